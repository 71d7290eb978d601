// Stand-in of the host's enode.common library.
package enode.common.interfac;

public interface IENodeDesignerPlatformInformation {
	ENodeDeviceSettings getENodeDeviceSettings(IENodeModule module);
	ENodeInformationADHApplication getENodeInformationADHApplication(IENodeModule module);
}
