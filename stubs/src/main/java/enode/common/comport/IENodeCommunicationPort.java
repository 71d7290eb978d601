// Stand-in of the host's enode.common library.
package enode.common.comport;

import enode.common.treenode.ENodeTreeNode;

public interface IENodeCommunicationPort {
	ENodeTreeNode getTreeNode();
}
