/*
 * Holds a list of control-panel items together with one brief control-panel value for a
 * BaseAdapter. It returns items by position, and its getView returns null.
 */
package android.parsic.parstel.Adapter;

import android.content.Context;
import android.parsic.parstel.Classes.Cls_Brief_ControlPanel;
import android.parsic.parstel.Classes.Cls_ControlPanelItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

@SuppressWarnings("unused")
public class Adp_ControlPanelList extends BaseAdapter{
    /**
     * Taken from the list size in the constructor only, so later changes to the list do not change
     * getCount.
     */
    private int numItems = 0;
    private Context context;
    private List<Cls_ControlPanelItem> MyControlPanelItems;
    private Cls_Brief_ControlPanel MyControlPanelValue;
    public Adp_ControlPanelList(List<Cls_ControlPanelItem> items, Context context,Cls_Brief_ControlPanel ControlPanelValue) {
        this.MyControlPanelItems = items;
        this.context = context;
        this.numItems = items.size();
        this.MyControlPanelValue =ControlPanelValue;
    }

    @Override
    public int getCount() {
        return numItems;
    }

    @Override
    public Cls_ControlPanelItem getItem(int position) {
        return MyControlPanelItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return  null;

    }

}
