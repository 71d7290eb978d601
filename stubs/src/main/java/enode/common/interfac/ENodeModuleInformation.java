// Stand-in of the host's enode.common library.
package enode.common.interfac;

import java.awt.Image;
import java.util.ArrayList;

public class ENodeModuleInformation {
	private final String menuName;
	private final int version;
	private final Image icon;
	private final ArrayList<String> processorTypes;
	
	private ENodeModuleInformation(String menuName, int version, Image icon, ArrayList<String> processorTypes) {
		this.menuName = menuName;
		this.version = version;
		this.icon = icon;
		this.processorTypes = processorTypes;
	}
	
	public static ENodeModuleInformation newDeviceInformation(String menuName, int version, Image icon, ArrayList<String> processorTypes) {
		return new ENodeModuleInformation(menuName, version, icon, processorTypes);
	}
	
	public String getMenuName() {
		return menuName;
	}
	
	public int getVersion() {
		return version;
	}
	
	public Image getIcon() {
		return icon;
	}
	
	public ArrayList<String> getProcessorTypes() {
		return processorTypes;
	}
}
