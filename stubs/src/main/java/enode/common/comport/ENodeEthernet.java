// Stand-in of the host's enode.common library.
package enode.common.comport;

public class ENodeEthernet extends AENodeCommunicationPort {
	public ENodeEthernet(String name) {
		super(name);
	}
}
