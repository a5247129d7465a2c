/*
 * Shows survey statistics as RecyclerView rows, each with a question title, a description listing
 * answer titles and a bar chart of vote counts. onBindViewHolder takes the Cls_SurveyStatistic at
 * the position and builds the description from its detail list. It then hands the same list to
 * DrawChart, which styles the holder's BarChart and calls setData to load one bar per detail. Row
 * taps go to the In_RecyclerList handler and then to an optional MyClickListener. The
 * Vector_SurveyStatistic given to the constructor is stored by reference, and addItem and
 * deleteItem change it before notifying RecyclerView.
 */
package android.parsic.parstel.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.parsic.parstel.Classes.Cls_SurveyStatistic;
import android.parsic.parstel.Classes.Cls_SurveyStatisticDetails;
import android.parsic.parstel.CustomControl.UC_TextView;
import android.parsic.parstel.Interface.In_RecyclerList;
import android.parsic.parstel.R;
import android.parsic.parstel.Vectors.Vector_SurveyStatistic;
import android.parsic.parstel.Vectors.Vector_SurveyStatisticDetails;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;

public class Adp_SurveyStatisticsDetails_RecyclerView extends RecyclerView.Adapter<Adp_SurveyStatisticsDetails_RecyclerView.DataObjectHolder> {

    private MyClickListener myClickListener;
    /**
     * Receives the taps on this adapter's rows.
     */
    private In_RecyclerList eventHandler;
    private Vector_SurveyStatistic mDataset;
    private Context context;

    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    /**
     * Caches a row's title, description and chart views. A recycled holder's chart still has the
     * data from its previous row, and setData reuses that data set.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder  implements View.OnClickListener  {
        UC_TextView Title;
        UC_TextView Description;
        BarChart Chart;

        public DataObjectHolder(View itemView){
            super(itemView);
            Title = (UC_TextView) itemView.findViewById(R.id.SurveyReport_Title);
            Description=(UC_TextView) itemView.findViewById(R.id.SurveyReport_Description);
            Chart= (BarChart) itemView.findViewById(R.id.SurveyReport_Chart);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The handler is called first and without a null check, so the constructor's handler
            // must be non-null.
            eventHandler.ItemClicked(getAdapterPosition());
            if (myClickListener != null)
                myClickListener.onItemClick(getAdapterPosition(), v);
        }
    }

    public Adp_SurveyStatisticsDetails_RecyclerView(Vector_SurveyStatistic myDataset, In_RecyclerList handler, Context _context){
        mDataset = myDataset;
        eventHandler=handler;
        context=_context;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lst_survey_statisticsdetails, parent, false);

        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }



    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {
         // The item is fetched outside the try, so a bad position throws instead of being logged.
         Cls_SurveyStatistic item=mDataset.get(position);
         try {
             holder.Title.setText(item.Str_QuestionTitle);
             // The prefix is Persian for "from right to left". Every title, the last one included,
             // is followed by the separator, so titles A and B give the prefix and then "A    -
             // B    -    ".
             String Description="از راست به چپ: ";
             for (Cls_SurveyStatisticDetails srv:item.MyStatisticDetails)
                 Description+=srv.Str_Title + "    -    ";
             holder.Description.setText(Description);
             DrawChart(item.MyStatisticDetails,holder.Chart);
         }catch(Exception Exx){
             // getStackTrace().toString() logs the array reference, not the frames; a null message
             // shows as "null".
             Log.d("survey",Exx.getMessage() + " " + Exx.getStackTrace().toString());
         }
    }



    /**
     * The list changes before notifyItemInserted, so getItemCount already reflects the insert when
     * RecyclerView asks.
     */
    public void addItem(Cls_SurveyStatistic dataObj, int index) {
        mDataset.add(index, dataObj);
        notifyItemInserted(index);
    }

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

    /**
     * Called on every bind, so the styling is reapplied and the one-second X animation replays
     * each time a row is shown. The X axis gets one forced label per detail, with text size 0 and
     * a transparent colour, so no label text shows; the description line lists the titles instead.
     */
    public void DrawChart(Vector_SurveyStatisticDetails MyStatisticDetails, BarChart mChart){
        mChart.setDrawGridBackground(false);
        mChart.getDescription().setEnabled(false);
        mChart.setTouchEnabled(false);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(false);
        mChart.setPinchZoom(true);
        mChart.getAxisRight().setEnabled(false);
        mChart.getAxisLeft().setEnabled(false);
        XAxis xAxisss = mChart.getXAxis();
        xAxisss.setLabelCount(MyStatisticDetails.size(),true);
        xAxisss.setTextSize(0);
        xAxisss.setTextColor(Color.TRANSPARENT);
        setData(MyStatisticDetails,mChart);
        mChart.animateX(1000);
        // invalidate redraws the chart with the data that setData just loaded.
        mChart.invalidate();
    }

    /**
     * Each detail becomes one bar at x equal to its Prk_questionPartsVQuestion_AutoID, with a
     * height of MyVoteCount. For example, details with ids 7 and 9 and with 3 and 5 votes give a
     * bar of height 3 at x 7 and one of height 5 at x 9.
     */
    private void setData(Vector_SurveyStatisticDetails MyStatisticDetails, BarChart mChart) {
        ArrayList<BarEntry> values = new ArrayList<BarEntry>();
        ArrayList<String> Title=new ArrayList<String>();
        for (Cls_SurveyStatisticDetails srv:MyStatisticDetails){
            values.add(new BarEntry(srv.Prk_questionPartsVQuestion_AutoID, srv.MyVoteCount));
            Title.add(srv.Str_Title);
        }

        // A recycled chart already holds a data set, so the values of its first set are replaced
        // and both the data and the chart are told to recompute. A chart without data gets a new
        // BarData with one set and an empty label.
        if (mChart.getData() != null &&  mChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(values, "");
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            mChart.setData(data);
        }
    }

}
