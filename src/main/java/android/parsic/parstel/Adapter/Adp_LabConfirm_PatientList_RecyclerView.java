/*
 * Binds a list of lab-confirmation patients to RecyclerView rows, one Cls_Patient per row.
 * onCreateViewHolder inflates the row layout, and DataObjectHolder caches its views and listens
 * for row taps. onBindViewHolder then fills those views from the patient at that position and
 * wires the more-option icon. Row taps go to the In_RecyclerList handler given to the constructor
 * and then to an optional MyClickListener, while more-option taps go only to the handler. The list
 * passed in is stored by reference: addItem and deleteItem change it and then notify RecyclerView,
 * so callers that edit it directly must send their own notify call.
 */
package android.parsic.parstel.Adapter;

import android.parsic.parstel.Classes.Cls_Patient;
import android.parsic.parstel.Interface.In_RecyclerList;
import android.parsic.parstel.R;
import android.parsic.parstel.Tools.Cls_ToolsFunction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class Adp_LabConfirm_PatientList_RecyclerView extends RecyclerView.Adapter<Adp_LabConfirm_PatientList_RecyclerView.DataObjectHolder> {

    /**
     * Optional second receiver of row taps; it stays null until setOnItemClickListener is called,
     * and onClick checks for that.
     */
    private MyClickListener myClickListener;
    /**
     * Receives the taps on this adapter's rows and their more-option icons.
     */
    private In_RecyclerList eventHandler;
    /**
     * This is the same List object the caller passed, and this adapter reads and edits it in place
     * without keeping a copy.
     */
    private List<Cls_Patient> mDataset;

    /**
     * Row clicks are reported to this listener too, after eventHandler.
     */
    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    /**
     * Holds a row's views, looked up once per inflated row so each rebind skips findViewById; the
     * holder is reused for other positions as the list scrolls.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder  implements View.OnClickListener  {
        TextView AdmitIDAndPatientName;
        TextView SexAndAge;
        TextView InsuranceName;
        TextView DoctorName;
        TextView AdmitDate;
        TextView ResultDate;
        ImageView PatientMoreOption;
        ImageView Emergency;
        ImageView VIP;
        ImageView Pregnancy;
        ImageView Contractor;
        ImageView Attach;

        public DataObjectHolder(View itemView) {
            super(itemView);
            AdmitIDAndPatientName = (TextView) itemView.findViewById(R.id.PatientList_AdmitIDAndPatientName);
            SexAndAge = (TextView) itemView.findViewById(R.id.PatientList_AgeSex);
            InsuranceName = (TextView) itemView.findViewById(R.id.PatientList_InsName);
            DoctorName = (TextView) itemView.findViewById(R.id.PatientList_DoctorName);
            AdmitDate = (TextView) itemView.findViewById(R.id.PatientList_AdmitDate);
            ResultDate = (TextView) itemView.findViewById(R.id.PatientList_ResultDate);
            PatientMoreOption=(ImageView)itemView.findViewById(R.id.PatientList_MoreOption);
            Emergency=(ImageView)itemView.findViewById(R.id.PatientList_Emergency);
            VIP=(ImageView)itemView.findViewById(R.id.PatientList_VIP);
            Pregnancy=(ImageView)itemView.findViewById(R.id.PatientList_Pregnancy);
            Contractor=(ImageView)itemView.findViewById(R.id.PatientList_Contractor);
            Attach=(ImageView)itemView.findViewById(R.id.PatientList_Attach);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be NO_POSITION (-1) while a layout pass is pending, and such
            // a tap is dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            // eventHandler is called without a null check, so the handler given to the constructor
            // must be non-null for row taps to work.
            eventHandler.ItemClicked(getAdapterPosition());
            if (myClickListener != null)
                myClickListener.onItemClick(getAdapterPosition(), v);
        }
    }

    public Adp_LabConfirm_PatientList_RecyclerView(List<Cls_Patient> myDataset, In_RecyclerList handler)
    {
        mDataset = myDataset;
        eventHandler=handler;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lst_labconfirm_patientlist, parent, false);

        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {
         // The item is read outside the try, so an out-of-range position throws here rather than
         // being swallowed by the catch below.
         final Cls_Patient item=mDataset.get(position);
         try
         {

             // The first line joins the admit number, passed through EnglishDigitToPersian, with
             // the patient name: admitID 1205 and name N give the converted 1205 followed by " -
             // N".
             holder.AdmitIDAndPatientName.setText(Cls_ToolsFunction.EnglishDigitToPersian(String.valueOf(item.admitID))+" - "+item.patientName);
             holder.DoctorName.setText(item.doctorName);
             holder.InsuranceName.setText(item.orgnaziationName);
             // The sex text and the age each get a leading " - ", and a fixed Persian word meaning
             // years old follows the age.
             holder.SexAndAge.setText(" - "+item.sexText()+" - "+Cls_ToolsFunction.EnglishDigitToPersian(item.age)+" ساله ");
             holder.ResultDate.setText(Cls_ToolsFunction.EnglishDigitToPersian(item.resultDate));
             holder.AdmitDate.setText(Cls_ToolsFunction.EnglishDigitToPersian(item.admitDate));

             // Each flag sets both states because holders are recycled, and without the else
             // branch a row could keep an icon shown for an earlier patient. Zero hides the icon
             // with INVISIBLE, which keeps its space so the row layout does not shift, and any
             // non-zero value shows it.
             if (item.haveAttach==0) {
                 holder.Attach.setVisibility(View.INVISIBLE);
             }else{
                 holder.Attach.setVisibility(View.VISIBLE);
             }

             if (item.emergency==0) {
                 holder.Emergency.setVisibility(View.INVISIBLE);
             }else{
                 holder.Emergency.setVisibility(View.VISIBLE);
             }

             if (item.vIP==0) {
                 holder.VIP.setVisibility(View.INVISIBLE);
             }else{
                 holder.VIP.setVisibility(View.VISIBLE);
             }

             if (item.pregnant==0) {
                 holder.Pregnancy.setVisibility(View.INVISIBLE);
             }else{
                 holder.Pregnancy.setVisibility(View.VISIBLE);
             }

             if (item.contractor==0) {
                 holder.Contractor.setVisibility(View.INVISIBLE);
             }else{
                 holder.Contractor.setVisibility(View.VISIBLE);
             }

             // Reads the row's position at click time, which stays right after an insert or delete
             // above this row.
             holder.PatientMoreOption.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                      eventHandler.MoreItemClicked(holder.getAdapterPosition());
                 }
             });
         }
         catch (Exception ex)
         {

         }

    }

    /**
     * index may range from 0 to size. The list changes before notifyItemInserted, so getItemCount
     * already counts the new item when RecyclerView asks.
     */
    public void addItem(Cls_Patient dataObj, int index) {
        mDataset.add(index, dataObj);
        notifyItemInserted(index);
    }

    /**
     * index must be from 0 to size minus 1, or the List throws before any notify is sent.
     */
    public void deleteItem(int index) {
        mDataset.remove(index);
        notifyItemRemoved(index);
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Optional receiver of row taps, called after the handler with the position and the tapped row
     * view.
     */
    public interface MyClickListener {
        void onItemClick(int position, View v);
    }
}
