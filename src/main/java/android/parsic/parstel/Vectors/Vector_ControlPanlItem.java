/*
 * Builds a fixed, ordered list of nine control-panel entries, each created, filled in and appended
 * in turn by the constructor. Nothing is read from outside, so every new instance starts with the
 * same entries in the same order.
 */
package android.parsic.parstel.Vectors;

import android.parsic.parstel.Classes.Cls_ControlPanelItem;

import java.util.Vector;

public class Vector_ControlPanlItem extends Vector<Cls_ControlPanelItem> {
    /**
     * Each entry's id equals its index in the list (0 to 8), so get(id) finds that entry as long
     * as nothing is inserted or removed before it. itm is pointed at a new object before each add,
     * so every entry is a separate instance.
     */
    public Vector_ControlPanlItem()
    {
        Cls_ControlPanelItem itm = new Cls_ControlPanelItem();
        itm.id=0;
        itm.name="Financial";
        itm.title="گزارشات مالی";
        itm.Expandable=true;
        this.add(itm);

        itm = new Cls_ControlPanelItem();
        itm.id=1;
        itm.name="statistics";
        itm.title="گزارشات آماری";
        itm.Expandable=true;
        this.add(itm);

        itm = new Cls_ControlPanelItem();
        itm.id=2;
        itm.name="ResultConfirm";
        itm.title="تایید بیماران/امضا دیجیتال";
        itm.Expandable=true;
        this.add(itm);

        itm = new Cls_ControlPanelItem();
        itm.id=3;
        itm.name="System";
        itm.title="سیستم";
        itm.Expandable=true;
        this.add(itm);

        itm = new Cls_ControlPanelItem();
        itm.id=4;
        itm.name="Instrument";
        itm.title="تجهیزات";
        itm.Expandable=true;
        this.add(itm);

        // From id 5 on, Expandable is false; only ids 0 to 4 are marked expandable.
        itm = new Cls_ControlPanelItem();
        itm.id=5;
        itm.name="Warehouse";
        itm.title="انبارداری";
        itm.Expandable=false;
        this.add(itm);

        itm = new Cls_ControlPanelItem();
        itm.id=6;
        itm.name="QC";
        itm.title="کنترل کیفی";
        itm.Expandable=false;
        this.add(itm);

        itm = new Cls_ControlPanelItem();
        itm.id=7;
        itm.name="HomeSampling";
        itm.title="نمونه گیری در منزل";
        itm.Expandable=false;
        this.add(itm);

        itm = new Cls_ControlPanelItem();
        itm.id=8;
        itm.name="TurnQueue";
        itm.title="صدور نوبت";
        itm.Expandable=false;
        this.add(itm);

    }
}
