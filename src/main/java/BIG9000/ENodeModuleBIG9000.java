/*
 * Defines a device module for the designer platform, with a tree of communication ports, File and
 * Module menus, a picture panel and a list of data points. initialise builds the menus, adds two
 * default Ethernet ports when the tree is empty, sorts the children and builds the panel. The
 * module never edits its data point list directly. It fires add or remove events through its
 * handler, and the list changes only when the platform calls back informDataPointChange with
 * accepted set. Each attached application module gets a status point whose object number comes
 * from its application ID. This path needs informENodeDesignerSettingsChanged to have run first so
 * that edpSettings is set.
 */
package BIG9000;

import enode.common.comport.ENodeCANPort;
import enode.common.comport.ENodeEthernet;
import enode.common.comport.ENodeEthernetPRP;
import enode.common.comport.ENodeSerial;
import enode.common.comport.IENodeCommunicationPort;
import enode.common.datapoint.AENodeDataPoint;
import enode.common.datapoint.ENodeDataPoint;
import enode.common.datapoint.ENodeDataPointDataType;
import enode.common.datapoint.ENodeDataPointExchangeType;
import enode.common.error.ENodeErrorMessage;
import enode.common.events.ENodeModuleDataPointAddEvent;
import enode.common.events.ENodeModuleDataPointRemoveEvent;
import enode.common.events.ENodeModuleEvent;
import enode.common.events.ENodeModuleEventHandler;
import enode.common.events.ENodeModuleEventListener;
import enode.common.events.ENodeModuleEventType;
import enode.common.generic.ENodeHelper;
import enode.common.generic.XMLHelper;
import enode.common.interfac.ENodeDeviceProcessorType;
import enode.common.interfac.ENodeDeviceSettings;
import enode.common.interfac.ENodeModuleInformation;
import enode.common.interfac.ENodeModuleMenus;
import enode.common.interfac.IENodeDesignerPlatformInformation;
import enode.common.interfac.IENodeDeviceModule;
import enode.common.interfac.IENodeModule;
import enode.common.interfac.IENodeModuleConfigurer;
import enode.common.interfac.IENodeModuleGlobalSettings;
import enode.common.interfac.IENodeModuleRestrictions;
import enode.common.treenode.ENodeTreeNode;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.logging.Level;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ENodeModuleBIG9000 implements IENodeDeviceModule {
	
	/**
	 * Root of this module's tree: communication ports and PRP groups become its children, and the
	 * node is created with this module as its owner.
	 */
	private final ENodeTreeNode eNodeModuleRootTreeNode;
	private final ENodeModuleMenus eNodeModuleMenus;
	private final ENodeModuleInformation eNodeModuleInformation;
	private final ENodeModuleEventHandler eNodeModuleEventHandler;
	/**
	 * Data points the platform has accepted; only informDataPointChange changes this list.
	 */
	private final ArrayList<AENodeDataPoint> moduleDataPoints;
	private JPanel eNodeModulePanel;
	private BIG9000UserRestrictions userRestrictions;
	private BIG9000GlobalSettings globalSettings;
	/**
	 * Stays null until informENodeDesignerSettingsChanged runs, and informModuleAddedOrRemoved
	 * dereferences it to look up application IDs.
	 */
	private IENodeDesignerPlatformInformation edpSettings = null;
	
	public ENodeModuleBIG9000() {
		// The icon is resolved relative to this class's package and is shared by the module
		// information and the root tree node.
		Image moduleIcon = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("eNodeModuleIcon.png"));
		String moduleName = "BIG9000";
		int moduleVersion = 270;
		ArrayList<String> processorTypes = new ArrayList<>();
		processorTypes.add(ENodeDeviceProcessorType.TQMA28.toString());
		
		eNodeModuleInformation = ENodeModuleInformation.newDeviceInformation(moduleName, moduleVersion, moduleIcon, processorTypes);
		eNodeModuleRootTreeNode = new ENodeTreeNode("", moduleIcon, this);
		eNodeModuleMenus = new ENodeModuleMenus();
		eNodeModuleEventHandler = new ENodeModuleEventHandler();
		moduleDataPoints = new ArrayList<>();
	}
	
	public void getAllPoints(ArrayList<ArrayList<String>> points) {
		
	}
	
	public ENodeModuleInformation getENodeModuleInformation() {
		return eNodeModuleInformation;
	}
	
	public ENodeTreeNode getTreeNode() {
		return eNodeModuleRootTreeNode;
	}
	
	public void initialise() {
		// A root with children, such as ports already restored by loadFromXMLElement, is not a
		// leaf, so the default ports are skipped and are not duplicated.
		boolean normalInitialisation = this.getTreeNode().isLeaf();
		final Image imageWithSwitch;
		final Image imageWithoutSwitch;
		ArrayList<ENodeSerial.CommunicationType> availableCommunicationTypes = new ArrayList<>();
		
		addMenuBarItems();
		availableCommunicationTypes.add(ENodeSerial.CommunicationType.RS232);
		availableCommunicationTypes.add(ENodeSerial.CommunicationType.RS422);
		availableCommunicationTypes.add(ENodeSerial.CommunicationType.RS485);
		availableCommunicationTypes.add(ENodeSerial.CommunicationType.RS485_4WIRE);

		if(normalInitialisation) {
			this.getTreeNode().insertSorted((new ENodeEthernet("ETH1")).getTreeNode());
			this.getTreeNode().insertSorted((new ENodeEthernet("ETH2")).getTreeNode());		
		}	
		
		// Sorts all existing children, including restored ones that were added without
		// insertSorted.
		this.refreshTreeNodeOrder();
		
		// The panel is rebuilt on each call, and getPanel returns null until initialise has run
		// once.
		eNodeModulePanel = new JPanel(new BorderLayout());	
		final JPanel centrePanel = new JPanel();
		centrePanel.setBackground(new Color(245, 245, 255));
		eNodeModulePanel.add(centrePanel, BorderLayout.CENTER);
		eNodeModulePanel.add(new JLabel("Configuration settings for " + eNodeModuleInformation.getMenuName() + "(with/without switch)", SwingConstants.CENTER), BorderLayout.NORTH);
		imageWithSwitch = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("BIG9000_switch.png"));
		// centrePanel keeps the default FlowLayout, so the BorderLayout constraints have no
		// effect: the two pictures sit left to right in the order added, with the spacer label
		// between them. A height of -1 keeps each image's aspect ratio at a width of 300.
		centrePanel.add(new JLabel() {{
		    setIcon(new ImageIcon(imageWithSwitch.getScaledInstance(300, -1, Image.SCALE_SMOOTH)));
		}}, BorderLayout.WEST);
		centrePanel.add(new JLabel("                              "), BorderLayout.CENTER);
		imageWithoutSwitch = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("BIG9000.png"));
		centrePanel.add(new JLabel() {{
		    setIcon(new ImageIcon(imageWithoutSwitch.getScaledInstance(300, -1, Image.SCALE_SMOOTH)));
		}}, BorderLayout.EAST);
	}
	
	public JPanel getPanel() {
		return eNodeModulePanel;
	}
	
	public ENodeModuleMenus getMenus() {
		return eNodeModuleMenus;
	}
	
	public Collection<AENodeDataPoint> getDataPoints() {
		return moduleDataPoints;
	}
	
	/**
	 * A rejected change (accepted false) leaves the list as it is, and each cast relies on the
	 * event's subclass matching its type.
	 */
	public void informDataPointChange(boolean accepted, ENodeModuleEvent event) {
		if (accepted) {
			switch (event.getEventType()) {
			case DATA_POINT_ADD:
				moduleDataPoints.addAll(((ENodeModuleDataPointAddEvent) event).getPointList());
				break;
			case DATA_POINT_REMOVE:
				moduleDataPoints.removeAll(((ENodeModuleDataPointRemoveEvent) event).getPointList());
			default:
				break;
			}
		}
	}
	
	public void informENodeDesignerSettingsChanged(IENodeDesignerPlatformInformation edpSettings, boolean firstTime, boolean isLoading) {
		// Defaults are written only the first time the settings are seen and not while loading, so
		// values restored from a saved project are kept. edpSettings itself is stored on every
		// call.
		if (firstTime && !isLoading) {
			ENodeDeviceSettings deviceSettings = edpSettings.getENodeDeviceSettings(this);
			deviceSettings.setCommandTimeout(10000);
			deviceSettings.setCommandArbitrationTimeout(10000);
			deviceSettings.setTimeSyncArbitrationTimeout(10000);
			deviceSettings.setTimeSyncUTC(true);
			deviceSettings.setCFEStartupTime(45000);
			deviceSettings.getFtpLoginInformation().setBaseDirectory("/");
			deviceSettings.getFtpLoginInformation().setUsername("admin");
			deviceSettings.getFtpLoginInformation().setPassword("default");
		}
		this.edpSettings = edpSettings;
	}
	
	public IENodeModuleRestrictions getDefaultModuleRestrictions() {
		return new BIG9000UserRestrictions();
	}
	
	public void setModuleRestrictions(IENodeModuleRestrictions userRestrictions) {
		// Throws ClassCastException if the platform passes restrictions of any other class.
		this.userRestrictions = (BIG9000UserRestrictions)userRestrictions;
	}
	
	public JPanel getNewRestrictionsPanel(IENodeModuleRestrictions userRestrictions, boolean isLoggedInUser) {
		// Returns no restrictions panel, whatever the user type.
		return null;
	}
	
	public IENodeModuleGlobalSettings getDefaultModuleGlobalSettings() {
		return new BIG9000GlobalSettings();
	}
	
	public void setModuleGlobalSettings(IENodeModuleGlobalSettings settings) {
		globalSettings = (BIG9000GlobalSettings)settings;
	}
	
	public boolean shouldRejectMultipleMappingsOfSingleDataPoint() {
		return true;
	}
	
	public void addENodeModuleEventListener(ENodeModuleEventListener e) {
		eNodeModuleEventHandler.addENodeModuleEventListener(e);
	}
	
	public void removeENodeModuleEventListener(ENodeModuleEventListener e) {
		eNodeModuleEventHandler.removeENodeModuleEventListener(e);
	}
	
	/**
	 * The configurer serializes the tree's children into a "Children" element, which is wrapped in
	 * "Save" so loadFromXMLElement can find it again.
	 */
	public Element saveToXMLElement(Document document, IENodeModuleConfigurer eNodeModuleConfigurer) {
		Element save = document.createElement("Save");
		Element eChildren = eNodeModuleConfigurer.saveChildren(this.getTreeNode(), document, document.createElement("Children"));
		save.appendChild(eChildren);
		return save;
	}
	
	public void loadFromXMLElement(Element save, IENodeModuleConfigurer eNodeModuleConfigurer) {
		Element eChildren = XMLHelper.getChildElementByTagName(save, "Children");
		// Only these four port classes are accepted when the configurer rebuilds children from the
		// saved "Children" element.
		eNodeModuleConfigurer.loadChildren(eChildren, this.getTreeNode(), new Class[] {ENodeEthernet.class, ENodeEthernetPRP.class, ENodeSerial.class, ENodeCANPort.class});
	}
	
	public boolean getWillAcceptADHModule(IENodeModule adhModule, ENodeTreeNode treeNode) {
		return true;
	}
	
	public void informModuleAddedOrRemoved(IENodeModule module, ENodeTreeNode location, boolean added) {
		ENodeDataPoint applicationStatusDataPoint;
		
		// On removal the scan finds the first real point whose object number matches the
		// application's status number, then requests its removal. The break stops the scan there,
		// so at most one point is removed per call.
		if (!added) {
			for (AENodeDataPoint dataPoint : this.getDataPoints()) {
				if (dataPoint.isRealPoint()) {
					int appID = this.edpSettings.getENodeInformationADHApplication(module).getApplicationID();
					
					if (dataPoint.asRealPoint().getID().getObjectNumber() == getObjectNumberOfApplicationStatus(appID)) {
						this.removeDataPoint(dataPoint.asRealPoint());
						break;
					}
				}
			}
			return;
		}
		
		applicationStatusDataPoint = new ENodeDataPoint(this, "~", ENodeDataPointExchangeType.PROTCOL_NODE, ENodeDataPointDataType.UNSIGNED_8);
		// Sets the tag and description from the module's tree location and keeps them updated when
		// that location text changes.
		this.bindApplicationStatusDataPoint(applicationStatusDataPoint, module);
		int appID = this.edpSettings.getENodeInformationADHApplication(module).getApplicationID();
		// Example: application ID 5 requests object number 18. The point joins moduleDataPoints
		// only after the platform accepts the add event.
		this.requestAddDataPoint(applicationStatusDataPoint, getObjectNumberOfApplicationStatus(appID));
	}
	
	public void saveModuleSetting() throws Throwable {
	}
	
	public String toString() {
		return "<" + this.getTreeNode().getTreeLocationStringFull() + ">";
	}
	
	private void addMenuBarItems() {
		
		// "File" Menu
		JMenu MenuFile = new JMenu("File");
		this.eNodeModuleMenus.addMenu(MenuFile);
		
		// File->Import Module Configuration
		JMenuItem MenuItemImportModuleConfiguration = new JMenuItem("Import Configuration to Selected Module");
		JMenuItem MenuItemExportModuleConfiguration = new JMenuItem("Export Selected Module Configuration");
		MenuFile.add(MenuItemImportModuleConfiguration);
		
		// File->Export Module Configuration
		MenuFile.add(MenuItemExportModuleConfiguration);
		
		// "Module" Menu
		JMenu MenuModule = new JMenu("Module");
		this.eNodeModuleMenus.addMenu(MenuModule);
		JMenuItem MenuItemUploadConfiguration = new JMenuItem("Upload Configuration to Module");
		JMenuItem MenuItemDownloadConfiguration = new JMenuItem("Download Configuration from Module");
		MenuModule.add(MenuItemUploadConfiguration);
		MenuModule.addSeparator();
		MenuModule.add(MenuItemDownloadConfiguration);
		JMenuItem MenuItemAddPRP = new JMenuItem("Add PRP");
		MenuModule.add(MenuItemAddPRP);
		// Add PRP is the only item with real behaviour; the other four are wired through
		// addSelectMessageListener and only show a message.
		MenuItemAddPRP.addActionListener((ActionEvent evt) -> addPRP());
		
		this.addSelectMessageListener(MenuItemImportModuleConfiguration);
		this.addSelectMessageListener(MenuItemExportModuleConfiguration);
		this.addSelectMessageListener(MenuItemUploadConfiguration);
		this.addSelectMessageListener(MenuItemDownloadConfiguration);
	}
	
	private void addSelectMessageListener(JMenuItem menuItem) {
		menuItem.addActionListener((ActionEvent evt) -> {
            // A null parent makes the dialog use the default frame, so it is not tied to any
            // module window.
            JOptionPane.showMessageDialog(null,
            "'" + menuItem.getText() + "' selected.",
            "Menu Item Selected", JOptionPane.INFORMATION_MESSAGE);
        });
	}
	
	private int getObjectNumberOfApplicationStatus(int appID) {
		// Both the add and the remove paths use this offset, so a removal finds the point that was
		// added for the same application ID.
		return appID + 13;
	}
	
	private void setApplicationStatusDataPointProperties(ENodeDataPoint dataPoint, IENodeModule module) {
		// The concise tree location goes into both strings, so two applications at different
		// locations get distinct tag names.
		dataPoint.setTagName(String.format("APPSTATUS %s", module.getTreeNode().getTreeLocationStringConcise()));
		dataPoint.setDescription(String.format("Status of application %s", module.getTreeNode().getTreeLocationStringConcise()));
	}
	
	private void bindApplicationStatusDataPoint(ENodeDataPoint dataPoint, IENodeModule module) {
		this.setApplicationStatusDataPointProperties(dataPoint, module);
		// The listener stays on the application's tree node, so renaming or moving it rewrites
		// this point's tag and description.
		module.getTreeNode().addENodeModuleEventListener((ENodeModuleEvent evt) -> {
            if (evt.getEventType() == ENodeModuleEventType.TREE_NODE_LOCATION_TEXT_CHANGED) {
                setApplicationStatusDataPointProperties(dataPoint, module);
            }
        });
	}
	
	/**
	 * Only announces the point with its object number; the list itself is updated later, in
	 * informDataPointChange.
	 */
	private void requestAddDataPoint(ENodeDataPoint dataPoint, Integer objectNumber) {
        ENodeModuleDataPointAddEvent event = new ENodeModuleDataPointAddEvent(this);
        event.addPoint(dataPoint, objectNumber);
        eNodeModuleEventHandler.fireENodeModuleEvent(event);
    }
	
	private void removeDataPoint(ENodeDataPoint dataPoint) {
        // Wraps the single point in a list because the remove event carries a list of points.
        ArrayList<AENodeDataPoint> pointList = new ArrayList<>();
        pointList.add(dataPoint);
        ENodeModuleDataPointRemoveEvent event = new ENodeModuleDataPointRemoveEvent(this, pointList, false);
        eNodeModuleEventHandler.fireENodeModuleEvent(event);
    }
	
	private ArrayList<ENodeEthernet> calculateRegularEthernets() {
		ArrayList<ENodeEthernet> regularEthernets;
		
		regularEthernets = new ArrayList<>();
		// Collects every ENodeEthernet port found among the tree's port descendants, at any depth.
		for (IENodeCommunicationPort commPort : ENodeHelper.getPortDescendants(this.getTreeNode())) {
			if (commPort instanceof ENodeEthernet) {
				regularEthernets.add((ENodeEthernet) commPort);
			}
		}
		
		return regularEthernets;
	}
	
	private void setupPRP(ENodeEthernetPRP newPRP) {
		// Unlike the default ports, a PRP node can be deleted and renamed from the tree.
		newPRP.getTreeNode().setHasDeleteMenu(true);
		newPRP.getTreeNode().setHasRenameMenu(true);
	}
	
	private void addPRP() {
		// The PRP receives the Ethernet ports that exist when it is created; ports added later are
		// not in this list.
		ENodeEthernetPRP newPRP = new ENodeEthernetPRP("PRP", this.calculateRegularEthernets());
		this.setupPRP(newPRP);
		// Steps run in order: insert in sorted position, refresh the tree, apply an automatic
		// name, focus the node, then log an INFO event that names the new PRP.
		this.getTreeNode().insertSorted(newPRP.getTreeNode());
		this.getTreeNode().triggerTreeUpdate();
		newPRP.getTreeNode().triggerAutoName();
		newPRP.getTreeNode().triggerFocusRequest();
		eNodeModuleEventHandler.fireENodeModuleEvent(ENodeHelper.newLogEvent(this, Level.INFO, "Added PRP " + newPRP, null));
	}
	
	private ArrayList<ENodeTreeNode> getTreeNodeChildren() {
		ENodeTreeNode child;
		Enumeration enumerationChildren;
		ArrayList<ENodeTreeNode> childList;
		
		childList = new ArrayList<>();
		enumerationChildren = this.getTreeNode().children();
		while (enumerationChildren.hasMoreElements()) {
			// The cast assumes every child is an ENodeTreeNode and throws ClassCastException
			// otherwise.
			child  = (ENodeTreeNode) enumerationChildren.nextElement();
			childList.add(child);
		}

		return childList;
	}
	
	private void refreshTreeNodeOrder() {
		ArrayList<ENodeTreeNode> treeNodeChildrenSorted = this.getTreeNodeChildren();
		// Relies on ENodeTreeNode's natural ordering. The copied list is sorted so the live
		// children stay untouched while the order is worked out.
		Collections.sort(treeNodeChildrenSorted);
		for (int index = 0; index < treeNodeChildrenSorted.size(); index++) {
			// Inserting each child at its sorted index places it in that order, for example a
			// sorted [ETH1, ETH2, PRP] ends at indices 0, 1 and 2.
			this.getTreeNode().insert(treeNodeChildrenSorted.get(index), index);
		}
	}
	
	public ArrayList<ENodeErrorMessage> generateConfigurationFiles(File baseDirectory, IENodeDesignerPlatformInformation edpSettings) {
		// Makes sure a CFG subdirectory exists under baseDirectory, creating any missing parent
		// directories.
		File configDirectory = new File(baseDirectory, "CFG");
		configDirectory.mkdirs();
		return null;
	}
	
	public void updateIPInfomation() {

	}
}
