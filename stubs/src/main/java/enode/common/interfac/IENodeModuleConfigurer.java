// Stand-in of the host's enode.common library.
package enode.common.interfac;

import enode.common.treenode.ENodeTreeNode;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public interface IENodeModuleConfigurer {
	Element saveChildren(ENodeTreeNode node, Document document, Element element);
	void loadChildren(Element element, ENodeTreeNode node, Class[] allowed);
}
