/*
 * Binds a Vector_Warehouse_Productlist to RecyclerView rows. Each row shows a product's name,
 * amount and value, formatted through Cls_ToolsFunction helpers, and an icon picked by the
 * product's action state. The adapter keeps the caller's list rather than a copy. addItem and
 * deleteItem change that list and then notify the RecyclerView so that row positions stay in step.
 * A tap on a row goes first to the In_RecyclerList handler given at construction and then to the
 * optional MyClickListener, and both receive the adapter position.
 */
package android.parsic.parstel.Adapter;

import android.parsic.parstel.Classes.Cls_Warehouse_Productlist;
import android.parsic.parstel.Enum.Cls_PublicEnums;
import android.parsic.parstel.Interface.In_RecyclerList;
import android.parsic.parstel.R;
import android.parsic.parstel.Tools.Cls_ToolsFunction;
import android.parsic.parstel.Vectors.Vector_Warehouse_Productlist;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class Adp_Warehouse_ProductList_RecyclerView extends RecyclerView.Adapter<Adp_Warehouse_ProductList_RecyclerView.DataObjectHolder> {
    /**
     * Optional second receiver of taps. While it is null, only eventHandler is told.
     */
    private MyClickListener myClickListener;
    /**
     * Receives the taps on this adapter's rows.
     */
    private In_RecyclerList eventHandler;
    /**
     * Shared with the caller, not copied. Any change made to it outside addItem or deleteItem
     * needs its own notify call on this adapter.
     */
    private Vector_Warehouse_Productlist mDataset;

    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public  interface MyClickListener {
        void onItemClick(int position, View v);
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView Name;
        TextView Amount;
        TextView Value;
        ImageView icon;


        public DataObjectHolder(View itemView) {
            super(itemView);
            Name=(TextView) itemView.findViewById(R.id.ProductList_name);
            Amount=(TextView) itemView.findViewById(R.id.ProductList_amount);
            Value=(TextView) itemView.findViewById(R.id.ProductList_value);
            icon=(ImageView)itemView.findViewById(R.id.ProductList_icon);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // eventHandler is called without a null check, so the constructor must be given a
            // non-null Event. getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a
            // removal is still pending layout.
            eventHandler.ItemClicked(getAdapterPosition());
            if (myClickListener != null)
                myClickListener.onItemClick(getAdapterPosition(), v);


        }
    }

    public Adp_Warehouse_ProductList_RecyclerView(Vector_Warehouse_Productlist myDataset, In_RecyclerList Event) {
        mDataset = myDataset;
        this.eventHandler=Event;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lst_warehouse_productdetail, parent, false);

        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {

        Cls_Warehouse_Productlist temp=mDataset.get(position);
        try {
            holder.Name.setText(temp.name);
            holder.Amount.setText(Cls_ToolsFunction.EnglishDigitToPersian(String.valueOf(temp.amount)));
            // The calls run innermost first: ConvertToToBillionOfToman on the raw value, then
            // ThereDigit_Separator, then EnglishDigitToPersian.
            holder.Value.setText(Cls_ToolsFunction.EnglishDigitToPersian( Cls_ToolsFunction.ThereDigit_Separator(Cls_ToolsFunction.ConvertToToBillionOfToman(temp.value))));
            // Import shows the green drawable, Export the red one, and unknown hides the icon but
            // keeps its space. Visibility is set in every branch because holders are reused across
            // rows.
            if(temp.action==Cls_PublicEnums.actionstate.Import)
            {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(R.drawable.green);
            }
            else if(temp.action==Cls_PublicEnums.actionstate.Export) {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(R.drawable.red);
            }
            else if(temp.action==Cls_PublicEnums.actionstate.unknown)
            {
                holder.icon.setVisibility(View.INVISIBLE);
            }

        }
        catch(Exception ex)
        {

        }


    }

    /**
     * index must lie in 0..size. For example, with three items, addItem(x, 1) moves the old rows 1
     * and 2 to 2 and 3, and notifyItemInserted tells the view the same shift.
     */
    public void addItem(Cls_Warehouse_Productlist dataObj, int index) {
        mDataset.add(index,dataObj);
        notifyItemInserted(index);
    }

    public void deleteItem(int index) {
        // The list is changed before the notify call, so the RecyclerView sees the new size when
        // it asks.
        mDataset.remove(index);
        notifyItemRemoved(index);
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }


}
