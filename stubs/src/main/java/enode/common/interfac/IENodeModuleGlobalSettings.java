// Stand-in of the host's enode.common library.
package enode.common.interfac;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public interface IENodeModuleGlobalSettings {
	Element saveToXMLElement(Document doc);
	void loadFromXMLElement(Element element);
}
