/*
 * Lists the tests of a home-sampling pre-admission in a RecyclerView, one card per test with its
 * id, name and insurance price. The price color depends on the item's reportedToInsurance flag. A
 * tap on the card reports its position to the In_RecyclerList handler's ItemClicked and then to
 * the optional MyClickListener. The more-option icon, wired again at each bind, reports through
 * MoreItemClicked. The adapter holds the caller's list, which addItem and deleteItem change in
 * place.
 */
package android.parsic.parstel.Adapter;

import android.content.Context;
import android.parsic.parstel.Classes.Cls_PreAdmitTest;
import android.parsic.parstel.Interface.In_RecyclerList;
import android.parsic.parstel.R;
import android.parsic.parstel.Tools.Cls_ToolsFunction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class Adp_HomeSampling_TestList_RecyclerView extends RecyclerView.Adapter<Adp_HomeSampling_TestList_RecyclerView.DataObjectHolder> {
    private List<Cls_PreAdmitTest> mDataset;
    /**
     * Receives the taps on this adapter's rows and their more-option icons.
     */
    private In_RecyclerList eventHandler;
    private MyClickListener myClickListener;
    private Context context;

    public void setOnItemClickListener(Adp_HomeSampling_TestList_RecyclerView.MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        TextView TestID;
        TextView TestName;
        TextView TestPrice;
        ImageView MoreOption;
        CardView MyCardView;
        LinearLayout MyLayout;

        public DataObjectHolder(View itemView) {
            super(itemView);
            TestID = (TextView) itemView.findViewById(R.id.HomeSampling_TestID);
            TestName = (TextView) itemView.findViewById(R.id.HomeSampling_TestName);
            TestPrice = (TextView) itemView.findViewById(R.id.HomeSampling_TestPrice);
            MoreOption = (ImageView) itemView.findViewById(R.id.HomeSampling_MoreOption);
            MyCardView = (CardView) itemView.findViewById(R.id.card_view);
            MyLayout = (LinearLayout) itemView.findViewById(R.id.lyt_mainlayout);
            // The card takes row taps; the more-option icon has its own listener set during
            // binding and handles its own taps.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at tap time, so it follows rows inserted or removed since
            // the bind.
            eventHandler.ItemClicked(getAdapterPosition());
            if (myClickListener != null)
                myClickListener.onItemClick(getAdapterPosition(), v);
        }
    }

    public Adp_HomeSampling_TestList_RecyclerView(List<Cls_PreAdmitTest> myDataset, In_RecyclerList handler, Context _context) {
        mDataset = myDataset;
        eventHandler = handler;
        context = _context;
    }


    @Override
    public Adp_HomeSampling_TestList_RecyclerView.DataObjectHolder onCreateViewHolder(ViewGroup parent,
                                                                                      int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lst_homesampling_testlist, parent, false);

        Adp_HomeSampling_TestList_RecyclerView.DataObjectHolder dataObjectHolder = new Adp_HomeSampling_TestList_RecyclerView.DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(Adp_HomeSampling_TestList_RecyclerView.DataObjectHolder holder, final int position) {
        final Cls_PreAdmitTest item = mDataset.get(position);
        try {
            // tesID is shown with Persian digits.
            holder.TestID.setText(Cls_ToolsFunction.EnglishDigitToPersian(item.tesID));
            holder.TestName.setText(item.testSpecialName);
            // The price gets thousands separators first and Persian digits second, so the
            // separators are placed on Latin digits; e.g. 1250000 gets a separator every three
            // digits, after the 1 and after the first 250, before conversion.
            holder.TestPrice.setText(Cls_ToolsFunction.EnglishDigitToPersian(Cls_ToolsFunction.ThereDigit_Separator(item.insurancePrice)));
            // Tests not reported to insurance get the FreeTest color and all others a second
            // color; setting the color in both branches keeps a recycled row from keeping the
            // previous test's color.
            if (item.reportedToInsurance == false){
                holder.TestPrice.setTextColor(ContextCompat.getColor(context, R.color.HomeSampling_TestList_FreeTest));
            }else {
                holder.TestPrice.setTextColor(ContextCompat.getColor(context, R.color.LabConfirm_PatientList_SexAndAge));
            }


            // A new listener at each bind replaces the one a recycled holder already had.
            holder.MoreOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the row's position at click time, so it stays right after list
                        // changes.
                        eventHandler.MoreItemClicked(holder.getAdapterPosition());
                    }
            });
        } catch (Exception e) {

        }

    }

    /**
     * index may range from 0 to the current size; the RecyclerView is told of just the inserted
     * row.
     */
    public void addItem(Cls_PreAdmitTest dataObj, int index) {
        mDataset.add(index, dataObj);
        notifyItemInserted(index);
    }

    /**
     * index must be below the current size; later rows shift up one position.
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
