// Stand-in of the host's enode.common library.
package enode.common.generic;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XMLHelper {
	public static Element getChildElementByTagName(Element element, String name) {
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element && name.equals(child.getNodeName())) {
				return (Element) child;
			}
		}
		return null;
	}
}
