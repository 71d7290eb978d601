/*
 * Holds one per-user restriction flag, allowing the right-click menu, and round-trips it through
 * XML as a "save" element with an "allowRightClickMenu" text child.
 */
package BIG9000;

import enode.common.interfac.IENodeModuleRestrictions;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class BIG9000UserRestrictions implements IENodeModuleRestrictions {
	boolean allowRightClickMenu = true;
	
	public Element saveToXMLElement(Document doc) {
		Element saveData = doc.createElement("save");
		Element eAllowRightClickMenu = doc.createElement("allowRightClickMenu");
		eAllowRightClickMenu.appendChild(doc.createTextNode(String.valueOf(allowRightClickMenu)));
		saveData.appendChild(eAllowRightClickMenu);
		return saveData;
	}
	
	public void loadFromXMLElement(Element saveData) {
		Node value = (saveData.getElementsByTagName("allowRightClickMenu")).item(0);
		// Reads the first matching element, which must be present; Boolean.valueOf gives true only
		// for "true" in any case, and false for any other text.
		allowRightClickMenu = Boolean.valueOf(value.getTextContent());
	}
	
	public String toString() {
		return "[restrictions: allowRCM=" + allowRightClickMenu + "]";
	}
}
