/*
 * Lists home-sampling requests in a RecyclerView, one card per request, with the patient's admit
 * id and name, sex and age, insurance, doctor, request and appointment dates, address and
 * distance. onBindViewHolder fills the card from the item and attaches fresh click listeners to
 * its map, address, call and more-option views, each capturing that item. A tap on the card itself
 * goes through DataObjectHolder.onClick. Row and more-option taps reach the In_RecyclerList
 * handler as positions; the map and call icons start other apps through intents, and the address
 * opens a dialog. The caller's list is kept, not copied, so addItem and deleteItem change it
 * directly.
 */
package android.parsic.parstel.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.parsic.parstel.Classes.Cls_RequestPreAdmit;
import android.parsic.parstel.Interface.In_RecyclerList;
import android.parsic.parstel.R;
import android.parsic.parstel.Tools.Cls_PublicDialog;
import android.parsic.parstel.Tools.Cls_ToolsFunction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class Adp_HomeSampling_RequestList_RecyclerView extends RecyclerView.Adapter<Adp_HomeSampling_RequestList_RecyclerView.DataObjectHolder> {
    private List<Cls_RequestPreAdmit> mDataset;
    /**
     * Receives the taps on this adapter's rows and their more-option icons.
     */
    private In_RecyclerList eventHandler;
    private MyClickListener myClickListener;
    private Context context;


    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        TextView AdmitIDAndPatientName;
        TextView SexAndAge;
        TextView InsuranceName;
        TextView DoctorName;
        TextView RequestDate;
        TextView SamplingDate;
        TextView Address;
        TextView Distance;
        ImageView PatientMoreOption;
        ImageView Map;//ارسال موقعیت بیمار به نقشه
        ImageView Call;//تماس با بیمار

        public DataObjectHolder(View itemView) {
            super(itemView);
            AdmitIDAndPatientName = (TextView) itemView.findViewById(R.id.HomeSamplingList_AdmitIDAndPatientName);
            SexAndAge = (TextView) itemView.findViewById(R.id.HomeSamplingList_AgeSex);
            InsuranceName = (TextView) itemView.findViewById(R.id.HomeSamplingList_InsName);
            DoctorName = (TextView) itemView.findViewById(R.id.HomeSamplingList_DoctorName);
            RequestDate = (TextView) itemView.findViewById(R.id.HomeSamplingList_RequestDate);
            SamplingDate = (TextView) itemView.findViewById(R.id.HomeSamplingList_SamplingDate);
            Address = (TextView) itemView.findViewById(R.id.HomeSamplingList_Address);
            Distance = (TextView) itemView.findViewById(R.id.HomeSamplingList_Distance);
            PatientMoreOption = (ImageView) itemView.findViewById(R.id.HomeSamplingList_MoreOption);
            Map = (ImageView) itemView.findViewById(R.id.HomeSamplingList_Map);
            Call = (ImageView) itemView.findViewById(R.id.HomeSamplingList_Call);

            // The whole card takes taps; the map, call, address and more-option views get their
            // own listeners in onBindViewHolder and handle their own taps.
            itemView.setOnClickListener(this);
        }


        /**
         * Reports getAdapterPosition(), which is -1 during a pending layout; such a tap is dropped.
         */
        @Override
        public void onClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            eventHandler.ItemClicked(getAdapterPosition());
            if (myClickListener != null)
                myClickListener.onItemClick(getAdapterPosition(), v);

        }
    }

    /**
     * context is used to start the map and dialer intents and to show dialogs; handler is called
     * on every row and more-option tap without a null check.
     */
    public Adp_HomeSampling_RequestList_RecyclerView(List<Cls_RequestPreAdmit> myDataset, In_RecyclerList handler, Context _context) {
        mDataset = myDataset;
        eventHandler = handler;
        context = _context;

    }


    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lst_homesampling_requestlist, parent, false);

        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {
        final Cls_RequestPreAdmit item = mDataset.get(position);
        try {
            // The admit id is shown with Persian digits, followed by " - " and str_FName and
            // str_LName joined by a space.
            holder.AdmitIDAndPatientName.setText(Cls_ToolsFunction.EnglishDigitToPersian(String.valueOf(item.frk_PreAdmitID)) + " - " + item.str_FName + " " + item.str_LName);
            // The age string is converted to Persian digits and placed after the text from
            // sexText, with a Persian word for years after it.
            holder.SexAndAge.setText(" - " + item.sexText() + " - " + Cls_ToolsFunction.EnglishDigitToPersian(item.str_Age) + " ساله ");
            holder.InsuranceName.setText(item.str_InsuranceName);
            holder.DoctorName.setText(item.str_DoctorName);
            holder.RequestDate.setText(item.str_LogDate);
            // Shows the appointment date followed by the start and end hours, joined by the
            // Persian words for from and to; the hours stay in Latin digits since they skip
            // EnglishDigitToPersian.
            holder.SamplingDate.setText(item.str_AppointmentDate + " از " + String.valueOf(item.int_StartAppointmentHour) + " الی " + String.valueOf(item.int_EndAppointmentHour));
            holder.Address.setText(item.str_Address);
            // A distance equal to 999999999 is compared as a marker value and shows a fixed text
            // instead of going through GetDistanceText.
            if (item.distance == 999999999){
                holder.Distance.setText("نا مشخص");

            }
            else {
                holder.Distance.setText(Cls_ToolsFunction.GetDistanceText(item.distance));
            }
            // Listeners are replaced on every bind because each captures this row's item; without
            // that, a recycled holder would act on the row it showed before.
            holder.Map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.str_Location != null && !"".equals(item.str_Location)) {
                        String [] separated = item.str_Location.trim().split("@");
                        // A missing second part or a non-numeric part throws here, and the
                        // error is shown in a dialog.
                        try {
                            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse("geo:" + Float.valueOf(separated[0]) + "," + Float.valueOf(separated[1]) + "?q=" + Float.valueOf(separated[0]) + "," + Float.valueOf(separated[1]) + "("+item.str_FName+" "+item.str_LName+")"));
                            context.startActivity(intent);
                        }
                        catch (Exception e1){
                            Cls_PublicDialog.ShowMessageDialog("نمایش محل بیمار", e1, 3000, context);
                        }
                    } else {
                        Cls_PublicDialog.ShowMessageDialog("نمایش محل بیمار", "به علت عدم ارسال موقعیت مکانی توسط بیمار ، امکان نمایش آن بر روی نقشه وجود ندارد", 3000, context);
                    }
                }
            });
            // A tap shows the whole address in a dialog, with a display value of 7000 where the
            // other messages here use 3000.
            holder.Address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Cls_PublicDialog.ShowMessageDialog("آدرس کامل بیمار", item.str_Address, 7000, context);
                }
            });
            holder.Call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.str_Mobile != null && !"".equals(item.str_Mobile)) {
                        // ACTION_VIEW with a tel: URI hands the number to an app that handles it;
                        // a null or empty mobile number shows a dialog instead.
                        Intent callIntent = new Intent(Intent.ACTION_VIEW);
                        callIntent.setData(Uri.parse("tel:" + item.str_Mobile));
                        context.startActivity(callIntent);
                    } else {
                        Cls_PublicDialog.ShowMessageDialog("تماس با بیمار", "به علت عدم تعریف شماره تلفن توسط بیمار ، امکان تماس وجود ندارد", 3000, context);
                    }
                }
            });
            holder.PatientMoreOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the row's position at click time, which stays right if items are
                    // later inserted or removed without a rebind.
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
    public void addItem(Cls_RequestPreAdmit dataObj, int index) {
        mDataset.add(index, dataObj);
        notifyItemInserted(index);
    }

    /**
     * index must be below the current size; later rows move up one position.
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
