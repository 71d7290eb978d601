// Stand-in of the host's enode.common library.
package enode.common.interfac;

import enode.common.events.ENodeModuleEvent;
import enode.common.events.ENodeModuleEventListener;

import javax.swing.JPanel;

public interface IENodeDeviceModule extends IENodeModule {
	ENodeModuleInformation getENodeModuleInformation();
	void initialise();
	JPanel getPanel();
	ENodeModuleMenus getMenus();
	void informDataPointChange(boolean accepted, ENodeModuleEvent event);
	void informENodeDesignerSettingsChanged(IENodeDesignerPlatformInformation edpSettings, boolean firstTime, boolean isLoading);
	IENodeModuleRestrictions getDefaultModuleRestrictions();
	void setModuleRestrictions(IENodeModuleRestrictions userRestrictions);
	IENodeModuleGlobalSettings getDefaultModuleGlobalSettings();
	void setModuleGlobalSettings(IENodeModuleGlobalSettings settings);
	void addENodeModuleEventListener(ENodeModuleEventListener listener);
}
