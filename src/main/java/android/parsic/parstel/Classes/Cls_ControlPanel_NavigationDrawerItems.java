/*
 * Plain holder for a slide menu entry's name and icon id, which is 0 when unset.
 */
package android.parsic.parstel.Classes;

public class Cls_ControlPanel_NavigationDrawerItems {
	// slide menu item
		public String itemName;
		public int iconID = 0;

		public void DrawerItem(String name, int iconid) {
			this.itemName = name;
			this.iconID = iconid;
		}
}
