/*
 * Lists temperature sensors as RecyclerView rows. Each row shows the sensor and temperature names,
 * the last temperature and humidity values, the last read time and a status word. onBindViewHolder
 * copies these from the Cls_InstrumentTemperature at the position, passes the values and time
 * through EnglishDigitToPersian, and colours the status by isNormal. Row taps go to the
 * In_RecyclerList handler and then to an optional MyClickListener. The list given to the
 * constructor is kept by reference, and addItem and deleteItem edit it before notifying
 * RecyclerView.
 */
package android.parsic.parstel.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.parsic.parstel.Classes.Cls_InstrumentTemperature;
import android.parsic.parstel.Interface.In_RecyclerList;
import android.parsic.parstel.R;
import android.parsic.parstel.Tools.Cls_ToolsFunction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class Adp_TemperatureSensorList_RecyclerView extends RecyclerView.Adapter<Adp_TemperatureSensorList_RecyclerView.DataObjectHolder> {

    /**
     * Stays null until setOnItemClickListener is called, and onClick skips it while it is null.
     */
    private MyClickListener myClickListener;
    private In_RecyclerList eventHandler;
    private List<Cls_InstrumentTemperature> mDataset;
    /**
     * Context the status colour is read from.
     */
    private Context MyContext;

    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    /**
     * Looks up the six text views once per inflated row; the holder is then reused for other
     * sensors as the list scrolls.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder  implements View.OnClickListener  {
        TextView SensorName;
        TextView TemperatureName;
        TextView TempValue;
        TextView HumidityValue;
        TextView LastRead;
        TextView Status;


        public DataObjectHolder(View itemView) {
            super(itemView);
            SensorName = (TextView) itemView.findViewById(R.id.txt_ControlPanel_InsutrumentItem_SensorName);
            TemperatureName = (TextView) itemView.findViewById(R.id.txt_ControlPanel_InsutrumentItem_TemperatureName);
            TempValue = (TextView) itemView.findViewById(R.id.txt_ControlPanel_InsutrumentItem_TempValue);
            HumidityValue = (TextView) itemView.findViewById(R.id.txt_ControlPanel_InsutrumentItem_HumidityValue);
            LastRead = (TextView) itemView.findViewById(R.id.txt_ControlPanel_InsutrumentItem_LastRead);
            Status = (TextView) itemView.findViewById(R.id.txt_ControlPanel_InsutrumentItem_Status);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The handler is called first, and since there is no null check, it must be non-null.
            eventHandler.ItemClicked(getAdapterPosition());
            if (myClickListener != null)
                myClickListener.onItemClick(getAdapterPosition(), v);
        }
    }

    public Adp_TemperatureSensorList_RecyclerView(List<Cls_InstrumentTemperature> myDataset, In_RecyclerList handler,Context context)
    {
        mDataset = myDataset;
        eventHandler=handler;
        MyContext=context;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lst_controlpanel_instrument_item, parent, false);

        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        // The item is read outside the try, so an out-of-range position throws instead of being
        // swallowed by the empty catch.
        Cls_InstrumentTemperature item=mDataset.get(position);
        try
        {
            holder.SensorName.setText(item.refName);
            holder.TemperatureName.setText(item.tempName);
            holder.TempValue.setText(Cls_ToolsFunction.EnglishDigitToPersian(item.lastTempValue));
            holder.HumidityValue.setText(Cls_ToolsFunction.EnglishDigitToPersian(item.lastHumidityValue));
            holder.LastRead.setText(Cls_ToolsFunction.EnglishDigitToPersian(item.lastReadDateTime));
            // Both branches set the text and the colour because holders are recycled. A normal
            // sensor shows the Persian word for allowed in a colour resource, and any other sensor
            // shows the Persian words for not allowed in red.
            if(item.isNormal)
            {
                holder.Status.setText("مجاز");
                holder.Status.setTextColor(ContextCompat.getColor(MyContext, R.color.LabConfirm_PatientList_PatientName));
            }
            else
            {
                holder.Status.setText("غیر مجاز");
                holder.Status.setTextColor(Color.RED);
            }
        }
        catch (Exception ex)
        {

        }
    }

    /**
     * index may range from 0 to size. The list changes before the notify, so RecyclerView's next
     * getItemCount matches it.
     */
    public void addItem(Cls_InstrumentTemperature dataObj, int index) {
        mDataset.add(index, dataObj);
        notifyItemInserted(index);
    }

    /**
     * index must be from 0 to size minus 1, and the item is removed from the list before
     * notifyItemRemoved is sent.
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
        void onItemClick(int position, View v);
    }
}
