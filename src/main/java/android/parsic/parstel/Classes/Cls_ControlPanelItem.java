/*
 * Plain holder for a control panel entry's id, name, title and nullable Expandable flag.
 */
package android.parsic.parstel.Classes;

public class Cls_ControlPanelItem {
    public int id;
    public String name;
    public String title;
    public Boolean Expandable;

    public void Cls_ControlPanelItem(int ID, String Name, String Title) {
        id = ID;
        name = Name;
        title = Title;
    }
}
