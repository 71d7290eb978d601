// Stand-in of the host's enode.common library.
package enode.common.comport;

public class ENodeCANPort extends AENodeCommunicationPort {
	public ENodeCANPort(String name) {
		super(name);
	}
}
