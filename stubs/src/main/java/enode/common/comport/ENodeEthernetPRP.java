// Stand-in of the host's enode.common library.
package enode.common.comport;

import java.util.ArrayList;

public class ENodeEthernetPRP extends AENodeCommunicationPort {
	private final ArrayList<ENodeEthernet> ethernets;
	
	public ENodeEthernetPRP(String name, ArrayList<ENodeEthernet> ethernets) {
		super(name);
		this.ethernets = ethernets;
	}
	
	public ArrayList<ENodeEthernet> getEthernets() {
		return ethernets;
	}
}
