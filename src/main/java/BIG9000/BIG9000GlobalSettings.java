/*
 * Supplies module-wide settings that hold no values: saving writes an empty "save" element and
 * loading reads nothing.
 */
package BIG9000;

import enode.common.interfac.IENodeModuleGlobalSettings;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class BIG9000GlobalSettings implements IENodeModuleGlobalSettings {
	public Element saveToXMLElement(Document doc) {
		return doc.createElement("save");
	}
	public void loadFromXMLElement(Element element) {
	}
}
