// Stand-in of the host's enode.common library.
package enode.common.interfac;

import enode.common.treenode.ENodeTreeNode;

public interface IENodeModule {
	ENodeTreeNode getTreeNode();
}
