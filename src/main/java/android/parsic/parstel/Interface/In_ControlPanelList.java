package android.parsic.parstel.Interface;

/**
 * Clicks on the control panel cards: the card itself, and its refresh, collapse and more icons.
 */
public interface In_ControlPanelList {
    void ItemClicked(int Pos);

    /**
     * itm is passed as Object, so implementers cast it to their card's item type.
     */
    void RefreshClicked(Object itm, int Pos);

    void CollapseClicked(Object itm, int Pos);

    void MoreItemClicked(Object itm, int Pos);
}
