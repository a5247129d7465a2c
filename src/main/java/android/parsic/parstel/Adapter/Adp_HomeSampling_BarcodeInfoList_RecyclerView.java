/*
 * Shows a list of home-sampling barcode entries in a RecyclerView, one card per entry with its
 * sample name, barcode, amount, test names and a sample-given checkbox. The adapter keeps the
 * caller's own list, so the checkbox handler, addItem and deleteItem all change that same list. A
 * flag set by a tap is what onBindViewHolder shows the next time the row is bound. A tap on the
 * checkbox flips the item's sampleGiven flag, then reports the row position to the In_RecyclerList
 * handler and, if one is set, to the MyClickListener.
 */
package android.parsic.parstel.Adapter;

import android.content.Context;
import android.parsic.parstel.Classes.Cls_HomeSamplingBarcodeInfo;
import android.parsic.parstel.Interface.In_RecyclerList;
import android.parsic.parstel.R;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class Adp_HomeSampling_BarcodeInfoList_RecyclerView extends RecyclerView.Adapter<Adp_HomeSampling_BarcodeInfoList_RecyclerView.DataObjectHolder> {
    /**
     * The list shown, which the holder's onClick reads directly.
     */
    private List<Cls_HomeSamplingBarcodeInfo> mDataset;
    /**
     * Gets ItemClicked with the row position on each checkbox tap; it is called directly, so it
     * must be set through the constructor.
     */
    private In_RecyclerList eventHandler;
    private MyClickListener myClickListener;
    private Context context;


    /**
     * Checkbox clicks are reported to this listener too, after eventHandler.
     */
    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        TextView SampleName;
        TextView Barcode;
        TextView SampleAmount;
        TextView TestList;
        CheckBox SampleGiven;
        CardView MyCardView;
        LinearLayout MyLayout;

        public DataObjectHolder(View itemView) {
            super(itemView);
            SampleGiven = (CheckBox) itemView.findViewById(R.id.homesampling_SampleGiven);
            SampleName = (TextView) itemView.findViewById(R.id.homesampling_SampleName);
            Barcode = (TextView) itemView.findViewById(R.id.homesampling_Barcode);
            SampleAmount = (TextView) itemView.findViewById(R.id.homesampling_SampleAmount);
            TestList = (TextView) itemView.findViewById(R.id.homesampling_TestList);
            MyCardView = (CardView) itemView.findViewById(R.id.card_view);
            MyLayout = (LinearLayout) itemView.findViewById(R.id.lyt_mainlayout);
            // Only the checkbox is wired to onClick, so taps elsewhere on the card reach no
            // handler from this adapter.
            SampleGiven.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
                // The new state comes from the model flag, not from the checkbox, and setChecked
                // then sets the box to that new flag, so view and model agree after the tap.
                if (mDataset.get(getAdapterPosition()).sampleGiven) {
                    mDataset.get(getAdapterPosition()).sampleGiven = false;
                    SampleGiven.setChecked(false);
                } else {
                    mDataset.get(getAdapterPosition()).sampleGiven = true;
                    SampleGiven.setChecked(true);
                }
                eventHandler.ItemClicked(getAdapterPosition());
                if (myClickListener != null)
                    myClickListener.onItemClick(getAdapterPosition(), v);
            } catch (Exception c) {
            }
        }
    }

    public Adp_HomeSampling_BarcodeInfoList_RecyclerView(List<Cls_HomeSamplingBarcodeInfo> myDataset, In_RecyclerList handler, Context _context) {
        mDataset = myDataset;
        eventHandler = handler;
        context = _context;
    }


    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lst_homesampling_barcodeinfolist, parent, false);

        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {
        final Cls_HomeSamplingBarcodeInfo item = mDataset.get(position);
        try {
            holder.SampleName.setText(item.sampleName);
            holder.Barcode.setText(item.barcodeNum);
            // setText with a bare int is read as a resource id, so the amount is first turned into
            // text with String.valueOf.
            holder.SampleAmount.setText(String.valueOf(item.sampleAmount));
            holder.TestList.setText(item.testListNames);
            // This is set on every bind because a recycled holder still carries the checked state
            // of the row it showed before.
            holder.SampleGiven.setChecked(item.sampleGiven);
        } catch (Exception e) {

        }

    }

    /**
     * index may range from 0 to the current size; notifyItemInserted lets the RecyclerView add
     * just that row and shift the ones after it.
     */
    public void addItem(Cls_HomeSamplingBarcodeInfo dataObj, int index) {
        mDataset.add(index, dataObj);
        notifyItemInserted(index);
    }

    /**
     * index must be below the current size; rows after it move up one position, and the
     * RecyclerView is told of that single removal.
     */
    public void deleteItem(int index) {
        mDataset.remove(index);
        notifyItemRemoved(index);
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public interface MyClickListener {
        public void onItemClick(int position, View v);

    }
}
