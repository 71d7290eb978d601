/*
 * Runs the BIG9000 module inside DesignerHost and checks what passes between them: default device
 * settings, a status data point per application, listener removal, saving and reloading ports, and
 * the Add PRP menu item. Each test gets a fresh module and host from the field initialisers. The
 * host's constructor already calls initialise, so the module starts with ETH1 and ETH2. Events
 * reach heard only after a test adds heard::add as a listener.
 */
package BIG9000;

import static BIG9000.ENodeModuleBIG9000Test.texts;
import static org.junit.jupiter.api.Assertions.*;

import enode.common.comport.ENodeEthernetPRP;
import enode.common.datapoint.ENodeDataPoint;
import enode.common.events.ENodeModuleDataPointAddEvent;
import enode.common.events.ENodeModuleDataPointRemoveEvent;
import enode.common.events.ENodeModuleEvent;
import enode.common.events.ENodeModuleEventListener;
import enode.common.events.ENodeModuleEventType;
import enode.common.events.ENodeModuleLogEvent;
import enode.common.interfac.ENodeDeviceSettings;
import enode.common.interfac.IENodeModule;
import enode.common.treenode.ENodeTreeNode;

import host.DesignerHost;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

class DesignerHostTest {
	private final ENodeModuleBIG9000 module = new ENodeModuleBIG9000();
	/**
	 * The constructor gives the module first-time designer settings with isLoading false and
	 * registers the host as a listener, so the host accepts every data point event the module
	 * fires.
	 */
	private final DesignerHost host = new DesignerHost(module);
	private final List<ENodeModuleEvent> heard = new ArrayList<>();
	
	private IENodeModule addApplication(String name) {
		ENodeTreeNode treeNode = new ENodeTreeNode(name, null, null);
		module.getTreeNode().add(treeNode);
		// IENodeModule has only getTreeNode, so a lambda over the new node is enough to act as an
		// application.
		IENodeModule application = () -> treeNode;
		module.informModuleAddedOrRemoved(application, module.getTreeNode(), true);
		return application;
	}
	
	@Test
	void designerSettingsDefaultOnlyForNewProject() {
		ENodeDeviceSettings settings = host.getENodeDeviceSettings(module);
		assertEquals(10000, settings.getCommandTimeout());
		assertEquals(10000, settings.getCommandArbitrationTimeout());
		assertEquals(10000, settings.getTimeSyncArbitrationTimeout());
		assertTrue(settings.isTimeSyncUTC());
		assertEquals(45000, settings.getCFEStartupTime());
		assertEquals("/", settings.getFtpLoginInformation().getBaseDirectory());
		assertEquals("admin", settings.getFtpLoginInformation().getUsername());
		assertEquals("default", settings.getFtpLoginInformation().getPassword());
		
		settings.setCommandTimeout(500);
		// This call has isLoading true and must keep the user's 500, so defaults are written only
		// for a new project, not when one is loaded.
		module.informENodeDesignerSettingsChanged(host, true, true);
		assertEquals(500, settings.getCommandTimeout());
	}
	
	@Test
	void applicationStatusPointFollowsApplication() {
		module.addENodeModuleEventListener(heard::add);
		IENodeModule application1 = addApplication("App1");
		assertEquals(1, heard.size());
		List<ENodeDataPoint> points = ((ENodeModuleDataPointAddEvent) heard.get(0)).getPointList();
		assertEquals(1, points.size());
		ENodeDataPoint point1 = points.get(0);
		assertEquals("APPSTATUS App1", point1.getTagName());
		assertEquals("Status of application App1", point1.getDescription());
		// The host sets the point's ID from the number carried in the event, so this checks that
		// the module chose application ID plus 13.
		assertEquals(host.getENodeInformationADHApplication(application1).getApplicationID() + 13, point1.getID().getObjectNumber());
		assertEquals(List.of(point1), module.getDataPoints());
		
		IENodeModule application2 = addApplication("App2");
		// Renaming fires TREE_NODE_LOCATION_TEXT_CHANGED up the tree, and the point's tag and
		// description must follow the new text.
		application2.getTreeNode().setText("Pump");
		ENodeDataPoint point2 = module.getDataPoints().toArray(new ENodeDataPoint[0])[1];
		assertEquals("APPSTATUS Pump", point2.getTagName());
		assertEquals("Status of application Pump", point2.getDescription());
		
		module.informModuleAddedOrRemoved(application2, module.getTreeNode(), false);
		// Index 2 because the two adds came first and the rename raised no module event.
		assertEquals(ENodeModuleEventType.DATA_POINT_REMOVE, heard.get(2).getEventType());
		assertEquals(List.of(point1), module.getDataPoints());
		
		// A remove event passed in directly must not drop point1, even though it names it; the
		// copy keeps the event's list apart from the module's own collection.
		module.informDataPointChange(false, new ENodeModuleDataPointRemoveEvent(module, new ArrayList<>(module.getDataPoints()), false));
		assertEquals(List.of(point1), module.getDataPoints());
	}
	
	@Test
	void removedListenerHearsNoMore() {
		ENodeModuleEventListener listener = heard::add;
		module.addENodeModuleEventListener(listener);
		module.removeENodeModuleEventListener(listener);
		addApplication("App1");
		assertTrue(heard.isEmpty());
		// The host, registered in its constructor, still accepts the add, so the point exists even
		// though heard is empty.
		assertEquals(1, module.getDataPoints().size());
	}
	
	@Test
	void saveAndLoadKeepsPortsOnce() throws Exception {
		Document document = ENodeModuleBIG9000Test.newDocument();
		Element save = module.saveToXMLElement(document, host);
		assertEquals("Save", save.getTagName());
		Element children = (Element) save.getFirstChild();
		assertEquals("Children", children.getTagName());
		// One element per port, each holding its text, so the concatenated text is ETH1ETH2.
		assertEquals("ETH1ETH2", children.getTextContent());
		// The module must not allow this element's class on load, so loadChildren skips it.
		children.appendChild(document.createElement("ENodeWiFi")).setTextContent("WIFI1");
		
		ENodeModuleBIG9000 loaded = new ENodeModuleBIG9000();
		loaded.loadFromXMLElement(save, host);
		// Running initialise after a load must not add the default ports again, so the two loaded
		// ones appear once.
		loaded.initialise();
		assertEquals(List.of("ETH1", "ETH2"), texts(loaded.getTreeNode()));
	}
	
	@Test
	void addPRPFromModuleMenu() {
		module.addENodeModuleEventListener(heard::add);
		// Menu 1 is Module and its item 3 is Add PRP; doClick runs the action on this thread
		// before returning.
		JMenuItem addPRP = module.getMenus().getMenus().get(1).getItem(3);
		addPRP.doClick();
		assertEquals(List.of("ETH1", "ETH2", "PRP1"), texts(module.getTreeNode()));
		ENodeTreeNode treeNode = (ENodeTreeNode) module.getTreeNode().getChildAt(2);
		ENodeEthernetPRP prp = (ENodeEthernetPRP) treeNode.getOwner();
		// A port prints as its full tree path, so the new PRP spans both Ethernet ports.
		assertEquals("[BIG9000/ETH1, BIG9000/ETH2]", prp.getEthernets().toString());
		assertTrue(treeNode.hasDeleteMenu() && treeNode.hasRenameMenu());
		LogRecord logRecord = ((ENodeModuleLogEvent) heard.get(0)).getLogRecord();
		assertEquals(Level.INFO, logRecord.getLevel());
		assertEquals("Added PRP " + prp, logRecord.getMessage());
		
		addPRP.doClick();
		treeNode = (ENodeTreeNode) module.getTreeNode().getChildAt(texts(module.getTreeNode()).indexOf("PRP2"));
		assertEquals(prp.getEthernets().toString(), ((ENodeEthernetPRP) treeNode.getOwner()).getEthernets().toString());
	}
}
