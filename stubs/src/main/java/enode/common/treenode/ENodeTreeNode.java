// Stand-in of the host's enode.common library.
package enode.common.treenode;

import enode.common.events.ENodeModuleEvent;
import enode.common.events.ENodeModuleEventHandler;
import enode.common.events.ENodeModuleEventListener;
import enode.common.events.ENodeModuleEventType;

import java.awt.Image;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.tree.DefaultMutableTreeNode;

public class ENodeTreeNode extends DefaultMutableTreeNode implements Comparable<ENodeTreeNode> {
	private final Object owner;
	private final ENodeModuleEventHandler eNodeModuleEventHandler = new ENodeModuleEventHandler();
	private boolean hasDeleteMenu;
	private boolean hasRenameMenu;
	
	public ENodeTreeNode(String text, Image icon, Object owner) {
		super(text);
		this.owner = owner;
	}
	
	public Object getOwner() {
		return owner;
	}
	
	public int compareTo(ENodeTreeNode other) {
		return toString().compareTo(other.toString());
	}
	
	public void insertSorted(ENodeTreeNode node) {
		int index = 0;
		while (index < getChildCount() && ((ENodeTreeNode) getChildAt(index)).compareTo(node) <= 0) {
			index++;
		}
		insert(node, index);
	}
	
	public String getTreeLocationStringConcise() {
		return toString();
	}
	
	public String getTreeLocationStringFull() {
		return Arrays.stream(getUserObjectPath()).map(String::valueOf).collect(Collectors.joining("/"));
	}
	
	public void setText(String text) {
		setUserObject(text);
		fireENodeModuleEvent(new ENodeModuleEvent(this, ENodeModuleEventType.TREE_NODE_LOCATION_TEXT_CHANGED));
	}
	
	public boolean hasDeleteMenu() {
		return hasDeleteMenu;
	}
	
	public void setHasDeleteMenu(boolean hasDeleteMenu) {
		this.hasDeleteMenu = hasDeleteMenu;
	}
	
	public boolean hasRenameMenu() {
		return hasRenameMenu;
	}
	
	public void setHasRenameMenu(boolean hasRenameMenu) {
		this.hasRenameMenu = hasRenameMenu;
	}
	
	/**
	 * Appends the lowest number from 1 that no sibling's text already has.
	 */
	public void triggerAutoName() {
		List<String> siblingTexts = parent == null ? List.of() : Collections.list(parent.children()).stream().map(Object::toString).collect(Collectors.toList());
		int number = 1;
		while (siblingTexts.contains(toString() + number)) {
			number++;
		}
		setText(toString() + number);
	}
	
	public void triggerTreeUpdate() {
		fireENodeModuleEvent(new ENodeModuleEvent(this, ENodeModuleEventType.TREE_UPDATE));
	}
	
	public void triggerFocusRequest() {
		fireENodeModuleEvent(new ENodeModuleEvent(this, ENodeModuleEventType.FOCUS_REQUEST));
	}
	
	public void addENodeModuleEventListener(ENodeModuleEventListener listener) {
		eNodeModuleEventHandler.addENodeModuleEventListener(listener);
	}
	
	// The node's own listeners hear the event first, then its parent's, up to the top of the tree.
	public void fireENodeModuleEvent(ENodeModuleEvent event) {
		eNodeModuleEventHandler.fireENodeModuleEvent(event);
		if (parent instanceof ENodeTreeNode) {
			((ENodeTreeNode) parent).fireENodeModuleEvent(event);
		}
	}
}
