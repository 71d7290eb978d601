// Stand-in of the host's enode.common library.
package enode.common.interfac;

public enum ENodeDeviceProcessorType {
	TQMA28
}
