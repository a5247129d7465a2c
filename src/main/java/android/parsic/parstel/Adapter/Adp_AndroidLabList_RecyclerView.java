/*
 * Binds each Cls_AndroidLab in the list given to the constructor to a lst_lablist card that shows
 * a logo, a name and a distance. The adapter keeps that same list, so addItem and deleteItem edit
 * the caller's list and then notify the RecyclerView at the same index. A tap on a card goes from
 * the holder's onClick to the In_RecyclerList handler first, then to the optional MyClickListener,
 * and both receive the row's adapter position.
 */
package android.parsic.parstel.Adapter;

import android.graphics.Color;
import android.parsic.parstel.Classes.Cls_AndroidLab;
import android.parsic.parstel.Interface.In_RecyclerList;
import android.parsic.parstel.R;
import android.parsic.parstel.Tools.Cls_LabLogoGenerator;
import android.parsic.parstel.Tools.Cls_ToolsFunction;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

@SuppressWarnings("unused")
public class Adp_AndroidLabList_RecyclerView extends RecyclerView.Adapter<Adp_AndroidLabList_RecyclerView.DataObjectHolder>
{
    /**
     * This is the caller's list itself, so click positions index straight into it.
     */
    private List<Cls_AndroidLab> mDataset;
    /**
     * This stays null until setOnItemClickListener is called, and onClick checks for that.
     */
    private MyClickListener myClickListener;
    /**
     * Receives the taps on this adapter's rows.
     */
    private In_RecyclerList eventHandler;

    /**
     * Holds the four views of one card so that binding does not search the layout again; the whole
     * row view is the click target.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView label;
        TextView Distance;
        ImageView logo;
        CardView MyCard;

        public DataObjectHolder(View itemView)
        {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.Txt_LabName);
            Distance = (TextView) itemView.findViewById(R.id.Txt_DistanceValue);
            logo = (ImageView) itemView.findViewById(R.id.Img_LabLogo);
            MyCard = (CardView) itemView.findViewById(R.id.card_view);
            itemView.setOnClickListener(this);
        }

        public void onClick(View v) {
            // getAdapterPosition() gives the row's current index, which stays correct after
            // insertions or removals shifted it; it is NO_POSITION (-1) while a layout is pending,
            // and such a tap is dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            eventHandler.ItemClicked(getAdapterPosition());
            if (myClickListener != null)
                myClickListener.onItemClick(getAdapterPosition(), v);
        }
    }
    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public Adp_AndroidLabList_RecyclerView(List<Cls_AndroidLab> myDataset,In_RecyclerList handler)
    {
        mDataset = myDataset;
        eventHandler=handler;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.lst_lablist, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position)
    {
        Cls_AndroidLab item = mDataset.get(position);
        // An item counts as enabled when enable is "1" or "true" in any letter case, so "TRUE"
        // gets the enabled logo and "0" gets the other one; the last GUIDToImage argument carries
        // that choice.
        if (item.enable.equals("1")|| item.enable.toLowerCase().equals("true"))
            holder.logo.setImageResource(Cls_LabLogoGenerator.GUIDToImage(item.gUID,true,true));
        else
        {
            holder.logo.setImageResource(Cls_LabLogoGenerator.GUIDToImage(item.gUID,true,false));
        }
        holder.label.setText(Cls_ToolsFunction.EnglishDigitToPersian(item.persianName));
        // Both branches set a color because holders are recycled; without the else branch, a card
        // reused for an unselected lab would stay gray.
        if (item.selected)
        {
            holder.MyCard.setCardBackgroundColor(Color.LTGRAY);
        }
        else
        {
            holder.MyCard.setCardBackgroundColor(Color.TRANSPARENT);
        }
        // 1E9 marks a lab whose distance is unknown
        if (item.distance==1000000000.0f)
            holder.Distance.setText("\u0646\u0627 \u0645\u0634\u062e\u0635");
        else
            holder.Distance.setText(Cls_ToolsFunction.GetDistanceText(item.distance));
    }

    /**
     * The list is changed before the notify call because the RecyclerView reads getItemCount
     * during the update; index must be in 0..size, or List.add throws IndexOutOfBoundsException.
     */
    public void addItem(Cls_AndroidLab dataObj, int index) {
        mDataset.add(index, dataObj);
        notifyItemInserted(index);
    }

    /**
     * Removes the item first and then notifies, so the later rows shift up; index must be in
     * 0..size-1.
     */
    public void deleteItem(int index) {
        mDataset.remove(index);
        notifyItemRemoved(index);
    }

    @Override
    public int getItemCount()
    {
        return mDataset.size();
    }

    public interface MyClickListener
    {
        void onItemClick(int position, View v);
    }
}
