/*
 * Binds each Cls_FinancialPatientList in a Vector_FinancialPatientList to a
 * lst_financial_patientlist row that shows the admit ID, the patient's name and four amounts. The
 * adapter keeps the vector given to its constructor and reads it through get and size. addItem and
 * deleteItem change that vector and then notify the RecyclerView at the same index. A row tap goes
 * to the In_RecyclerList handler's ItemClicked and then to the optional MyClickListener.
 */
package android.parsic.parstel.Adapter;

import android.parsic.parstel.Classes.Cls_FinancialPatientList;
import android.parsic.parstel.Interface.In_RecyclerList;
import android.parsic.parstel.R;
import android.parsic.parstel.Tools.Cls_ToolsFunction;
import android.parsic.parstel.Vectors.Vector_FinancialPatientList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

@SuppressWarnings("unused")
public class Adp_FinancialPatientList_RecyclerView extends RecyclerView.Adapter<Adp_FinancialPatientList_RecyclerView.DataObjectHolder>
{
    /**
     * This is the caller's vector itself; changes made to it elsewhere need a matching notify
     * call, or the rows shown drift from getItemCount.
     */
    private Vector_FinancialPatientList mDataset;
    private MyClickListener myClickListener;
    /**
     * Receives the taps on this adapter's rows.
     */
    private In_RecyclerList eventHandler;
    /**
     * Holds the six text views of one row; the whole row view is the click target.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView AdmitID;
        TextView PatientName;
        TextView TotalAdmitValue;
        TextView TotalPatientPayment;
        TextView LastReminder;
        TextView TotalDiscountValue;

        public DataObjectHolder(View itemView)
        {
            super(itemView);
            AdmitID = (TextView) itemView.findViewById(R.id.Financial_DebtorList_AdmitID);
            PatientName = (TextView) itemView.findViewById(R.id.Financial_DebtorList_PatientName);
            TotalAdmitValue = (TextView) itemView.findViewById(R.id.Financial_DebtorList_TotalAdmitValue);
            TotalPatientPayment = (TextView) itemView.findViewById(R.id.Financial_DebtorList_TotalPatientPayment);
            LastReminder = (TextView) itemView.findViewById(R.id.Financial_DebtorList_LastReminder);
            TotalDiscountValue = (TextView) itemView.findViewById(R.id.Financial_DebtorList_TotalDiscountValue);
            itemView.setOnClickListener(this);
        }

        public void onClick(View v) {
            // The handler is called first and without a condition; the MyClickListener is called
            // only when one has been set.
            eventHandler.ItemClicked(getAdapterPosition());
            if (myClickListener != null)
                myClickListener.onItemClick(getAdapterPosition(), v);
        }
    }
    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public Adp_FinancialPatientList_RecyclerView(Vector_FinancialPatientList myDataset, In_RecyclerList handler)
    {
        mDataset=myDataset;
        eventHandler=handler;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.lst_financial_patientlist, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position)
    {
        Cls_FinancialPatientList item = mDataset.get(position);
        try
        {
            // The admit ID and name are shown as they are, while each amount passes through
            // ThereDigit_Separator and then EnglishDigitToPersian.
            holder.AdmitID.setText(item.Str_AdmitID);
            holder.PatientName.setText(item.Str_PatientFullName);
            holder.TotalAdmitValue.setText(Cls_ToolsFunction.EnglishDigitToPersian(Cls_ToolsFunction.ThereDigit_Separator(item.Int_TotalAdmitValue)));
            holder.TotalPatientPayment.setText(Cls_ToolsFunction.EnglishDigitToPersian(Cls_ToolsFunction.ThereDigit_Separator(item.Int_TotalPatientPayment)));
            holder.LastReminder.setText(Cls_ToolsFunction.EnglishDigitToPersian(Cls_ToolsFunction.ThereDigit_Separator(item.Int_LastReminder)));
            holder.TotalDiscountValue.setText(Cls_ToolsFunction.EnglishDigitToPersian(Cls_ToolsFunction.ThereDigit_Separator(item.Int_TotalDiscountValue)));
        }
        catch (Exception ex)
        {
        }
    }

    /**
     * The vector is changed before the notify call because the RecyclerView reads getItemCount
     * during the update.
     */
    public void addItem(Cls_FinancialPatientList dataObj, int index) {
        mDataset.add(index, dataObj);
        notifyItemInserted(index);
    }

    /**
     * Removes the item first and then notifies, so the later rows shift up at that index.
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
