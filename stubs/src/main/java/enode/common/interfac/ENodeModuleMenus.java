// Stand-in of the host's enode.common library.
package enode.common.interfac;

import java.util.ArrayList;

import javax.swing.JMenu;

public class ENodeModuleMenus {
	private final ArrayList<JMenu> menus = new ArrayList<>();
	
	public void addMenu(JMenu menu) {
		menus.add(menu);
	}
	
	public ArrayList<JMenu> getMenus() {
		return menus;
	}
}
