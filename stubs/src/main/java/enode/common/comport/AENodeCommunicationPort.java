// Stand-in of the host's enode.common library.
package enode.common.comport;

import enode.common.treenode.ENodeTreeNode;

public abstract class AENodeCommunicationPort implements IENodeCommunicationPort {
	private final ENodeTreeNode treeNode;
	
	protected AENodeCommunicationPort(String name) {
		treeNode = new ENodeTreeNode(name, null, this);
	}
	
	public ENodeTreeNode getTreeNode() {
		return treeNode;
	}
	
	public String toString() {
		return treeNode.getTreeLocationStringFull();
	}
}
