package android.parsic.parstel.Interface;

/**
 * Row clicks of a RecyclerView adapter, by adapter position.
 */
public interface In_RecyclerList {
    void ItemClicked(int Pos);

    /**
     * Pos is the adapter position at the time of the click.
     */
    void MoreItemClicked(int Pos);
}
