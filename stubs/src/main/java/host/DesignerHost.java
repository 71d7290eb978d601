// Stand-in of the designer program that hosts the module: it starts, keeps, saves, loads and shows it.
package host;

import BIG9000.ENodeModuleBIG9000;
import enode.common.comport.ENodeEthernet;
import enode.common.comport.ENodeEthernetPRP;
import enode.common.comport.IENodeCommunicationPort;
import enode.common.events.ENodeModuleDataPointAddEvent;
import enode.common.events.ENodeModuleEvent;
import enode.common.events.ENodeModuleEventListener;
import enode.common.events.ENodeModuleLogEvent;
import enode.common.datapoint.ENodeDataPointID;
import enode.common.interfac.ENodeDeviceSettings;
import enode.common.interfac.ENodeInformationADHApplication;
import enode.common.interfac.IENodeDesignerPlatformInformation;
import enode.common.interfac.IENodeDeviceModule;
import enode.common.interfac.IENodeModule;
import enode.common.interfac.IENodeModuleConfigurer;
import enode.common.treenode.ENodeTreeNode;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.LogRecord;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DesignerHost implements IENodeDesignerPlatformInformation, IENodeModuleConfigurer, ENodeModuleEventListener {
	private final Map<IENodeModule, ENodeDeviceSettings> deviceSettings = new HashMap<>();
	private final Map<IENodeModule, ENodeInformationADHApplication> applications = new HashMap<>();
	private final JTree tree;
	
	public DesignerHost(IENodeDeviceModule module) {
		module.setModuleRestrictions(module.getDefaultModuleRestrictions());
		module.setModuleGlobalSettings(module.getDefaultModuleGlobalSettings());
		module.getTreeNode().setText(module.getENodeModuleInformation().getMenuName());
		module.informENodeDesignerSettingsChanged(this, true, false);
		module.addENodeModuleEventListener(this);
		module.getTreeNode().addENodeModuleEventListener(this);
		module.initialise();
		tree = new JTree(module.getTreeNode());
	}
	
	public static void main(String[] args) {
		ENodeModuleBIG9000 module = new ENodeModuleBIG9000();
		DesignerHost host = new DesignerHost(module);
		JFrame frame = new JFrame(module.getENodeModuleInformation().getMenuName());
		JMenuBar menuBar = new JMenuBar();
		module.getMenus().getMenus().forEach(menuBar::add);
		frame.setJMenuBar(menuBar);
		frame.add(new JScrollPane(host.tree), BorderLayout.WEST);
		frame.add(module.getPanel(), BorderLayout.CENTER);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
	}
	
	public ENodeDeviceSettings getENodeDeviceSettings(IENodeModule module) {
		return deviceSettings.computeIfAbsent(module, key -> new ENodeDeviceSettings());
	}
	
	// Application IDs run 1, 2, 3... in the order the modules are first asked about.
	public ENodeInformationADHApplication getENodeInformationADHApplication(IENodeModule module) {
		return applications.computeIfAbsent(module, key -> new ENodeInformationADHApplication(applications.size() + 1));
	}
	
	public Element saveChildren(ENodeTreeNode node, Document document, Element element) {
		for (Object child : Collections.list(node.children())) {
			Object owner = ((ENodeTreeNode) child).getOwner();
			if (owner instanceof IENodeCommunicationPort) {
				Element ePort = document.createElement(owner.getClass().getSimpleName());
				ePort.setTextContent(child.toString());
				element.appendChild(ePort);
			}
		}
		return element;
	}
	
	// A PRP is rebuilt over the ethernets loaded before it; elements of other classes are skipped.
	public void loadChildren(Element element, ENodeTreeNode node, Class[] allowed) {
		ArrayList<ENodeEthernet> ethernets = new ArrayList<>();
		try {
			for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
				for (Class<?> portClass : allowed) {
					if (portClass.getSimpleName().equals(child.getNodeName())) {
						IENodeCommunicationPort port = portClass == ENodeEthernetPRP.class
								? new ENodeEthernetPRP(child.getTextContent(), new ArrayList<>(ethernets))
								: (IENodeCommunicationPort) portClass.getConstructor(String.class).newInstance(child.getTextContent());
						if (port instanceof ENodeEthernet) {
							ethernets.add((ENodeEthernet) port);
						}
						node.add(port.getTreeNode());
					}
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
	
	public void eNodeModuleEventOccurred(ENodeModuleEvent event) {
		switch (event.getEventType()) {
		case DATA_POINT_ADD:
			((ENodeModuleDataPointAddEvent) event).getPoints().forEach((point, objectNumber) -> point.setID(new ENodeDataPointID(objectNumber)));
			((IENodeDeviceModule) event.getSource()).informDataPointChange(true, event);
			break;
		case DATA_POINT_REMOVE:
			((IENodeDeviceModule) event.getSource()).informDataPointChange(true, event);
			break;
		case LOG:
			LogRecord logRecord = ((ENodeModuleLogEvent) event).getLogRecord();
			System.out.println(logRecord.getLevel() + ": " + logRecord.getMessage());
			break;
		case TREE_UPDATE:
		case TREE_NODE_LOCATION_TEXT_CHANGED:
			((DefaultTreeModel) tree.getModel()).reload();
			break;
		case FOCUS_REQUEST:
			tree.setSelectionPath(new TreePath(((ENodeTreeNode) event.getSource()).getPath()));
			break;
		default:
			break;
		}
	}
}
