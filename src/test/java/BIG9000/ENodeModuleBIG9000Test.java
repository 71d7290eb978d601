/*
 * Checks ENodeModuleBIG9000 on its own, with no host: what it reports about itself, that
 * initialise adds ETH1 and ETH2 only to a module without ports and sorts loaded ones, the panel
 * and menus it builds and the dialog a menu item opens, the XML round trip of its restrictions,
 * and the CFG folder it creates. The static helpers texts, itemTexts and newDocument are also used
 * by DesignerHostTest.
 */
package BIG9000;

import static org.junit.jupiter.api.Assertions.*;

import enode.common.comport.ENodeEthernet;
import enode.common.treenode.ENodeTreeNode;

import java.awt.BorderLayout;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

class ENodeModuleBIG9000Test {
	private final ENodeModuleBIG9000 module = new ENodeModuleBIG9000();
	
	/**
	 * Gives the texts of a node's direct children in tree order; a tree node's toString is its
	 * text.
	 */
	static List<String> texts(ENodeTreeNode node) {
		return Collections.list(node.children()).stream().map(Object::toString).collect(Collectors.toList());
	}
	
	/**
	 * JMenu.getItem gives null for a separator, which this method writes as a dash.
	 */
	static List<String> itemTexts(JMenu menu) {
		List<String> texts = new ArrayList<>();
		for (int index = 0; index < menu.getItemCount(); index++) {
			texts.add(menu.getItem(index) == null ? "-" : menu.getItem(index).getText());
		}
		return texts;
	}
	
	static Document newDocument() throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
	}
	
	@Test
	void describesItself() {
		assertEquals("BIG9000", module.getENodeModuleInformation().getMenuName());
		assertEquals(270, module.getENodeModuleInformation().getVersion());
		assertEquals(16, new ImageIcon(module.getENodeModuleInformation().getIcon()).getIconWidth());
		assertEquals(List.of("TQMA28"), module.getENodeModuleInformation().getProcessorTypes());
		module.getTreeNode().setText("BIG9000");
		// toString wraps the tree node's text in angle brackets.
		assertEquals("<BIG9000>", module.toString());
	}
	
	@Test
	void initialiseAddsDefaultPortsOnlyToFreshModule() {
		module.initialise();
		assertEquals(List.of("ETH1", "ETH2"), texts(module.getTreeNode()));
		
		ENodeModuleBIG9000 loaded = new ENodeModuleBIG9000();
		// Ports added out of order stand for a loaded project: initialise adds no defaults and
		// must sort them, putting ETH3 before ETH9.
		loaded.getTreeNode().add(new ENodeEthernet("ETH9").getTreeNode());
		loaded.getTreeNode().add(new ENodeEthernet("ETH3").getTreeNode());
		loaded.initialise();
		assertEquals(List.of("ETH3", "ETH9"), texts(loaded.getTreeNode()));
	}
	
	@Test
	void initialiseBuildsPanel() {
		module.initialise();
		BorderLayout layout = (BorderLayout) module.getPanel().getLayout();
		assertEquals("Configuration settings for BIG9000(with/without switch)", ((JLabel) layout.getLayoutComponent(BorderLayout.NORTH)).getText());
		JPanel centre = (JPanel) layout.getLayoutComponent(BorderLayout.CENTER);
		for (int index : new int[] {0, 2}) {
			Icon picture = ((JLabel) centre.getComponent(index)).getIcon();
			assertEquals(300, picture.getIconWidth());
			assertEquals(200, picture.getIconHeight());
		}
	}
	
	@Test
	void menuItemsShowDialogNamingThemselves() throws Exception {
		module.initialise();
		List<JMenu> menus = module.getMenus().getMenus();
		assertEquals("File", menus.get(0).getText());
		assertEquals(List.of("Import Configuration to Selected Module", "Export Selected Module Configuration"), itemTexts(menus.get(0)));
		assertEquals("Module", menus.get(1).getText());
		assertEquals(List.of("Upload Configuration to Module", "-", "Download Configuration from Module", "Add PRP"), itemTexts(menus.get(1)));
		
		// The click runs later on the event thread, so a modal dialog opened by the item does not
		// block this thread.
		SwingUtilities.invokeLater(menus.get(1).getItem(2)::doClick);
		JDialog dialog = null;
		// Polls every 50 ms for at most 100 tries, about five seconds, until any JDialog is
		// showing.
		for (int tries = 0; tries < 100 && dialog == null; tries++) {
			Thread.sleep(50);
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					dialog = (JDialog) window;
				}
			}
		}
		assertNotNull(dialog);
		assertEquals("Menu Item Selected", dialog.getTitle());
		// A dialog built around a JOptionPane holds the pane as the first component of its content
		// pane.
		assertEquals("'Download Configuration from Module' selected.", ((JOptionPane) dialog.getContentPane().getComponent(0)).getMessage());
		// Disposes on the event thread and waits until that is done, so the dialog does not
		// outlive the test.
		SwingUtilities.invokeAndWait(dialog::dispose);
	}
	
	@Test
	void restrictionsAndGlobalSettingsSaveAndLoad() throws Exception {
		Document document = newDocument();
		BIG9000UserRestrictions restrictions = (BIG9000UserRestrictions) module.getDefaultModuleRestrictions();
		assertTrue(restrictions.allowRightClickMenu);
		// allowRightClickMenu is a public field that starts true; saving writes it as the text of
		// an element of the same name.
		restrictions.allowRightClickMenu = false;
		Element saved = restrictions.saveToXMLElement(document);
		assertEquals("false", saved.getElementsByTagName("allowRightClickMenu").item(0).getTextContent());
		BIG9000UserRestrictions loaded = new BIG9000UserRestrictions();
		loaded.loadFromXMLElement(saved);
		assertFalse(loaded.allowRightClickMenu);
		
		assertFalse(module.getDefaultModuleGlobalSettings().saveToXMLElement(document).hasChildNodes());
	}
	
	@Test
	void generateConfigurationFilesCreatesCFG(@TempDir File temp) {
		// Neither project nor out exists yet, so generateConfigurationFiles must create the
		// missing folders on the way to CFG.
		File base = new File(temp, "project/out");
		module.generateConfigurationFiles(base, null);
		assertTrue(new File(base, "CFG").isDirectory());
	}
}
