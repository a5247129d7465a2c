/*
 * Builds ListView-style rows that each show one lab test result from a list of Cls_TestResult.
 * getView inflates a new row and fills in the test name, result, normal range and comment. It
 * picks the font from the test's type and the colours from its risk, then attaches click listeners
 * that pass the row's Cls_TestResult to In_TestList callbacks. The callback target is the Context
 * itself, cast in the constructor, so that Context must implement In_TestList. The row count is
 * fixed when the adapter is built.
 */
package android.parsic.parstel.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.parsic.parstel.Classes.Cls_TestResult;
import android.parsic.parstel.Interface.In_TestList;
import android.parsic.parstel.R;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class Adp_LabConfirm_PatientTestResult extends BaseAdapter {

    private List<Cls_TestResult> MyTest;
    private Context context;
    /**
     * Holds the list size at construction time, and getCount returns this value, so items added to
     * or removed from MyTest later are not counted until a new adapter is made.
     */
    private int numItems = 0;
    public In_TestList eventHandler;

    public Adp_LabConfirm_PatientTestResult(List<Cls_TestResult> items, Context context)
    {
        this.MyTest=items;
        this.context=context;
        this.numItems=items.size();
        // Throws ClassCastException here if the Context does not implement In_TestList, so the
        // adapter fails at construction and not at the first tap.
        eventHandler=(In_TestList) context;
    }

    @Override
    public int getCount() {
        return numItems;
    }

    @Override
    public Cls_TestResult getItem(int position) {
        return MyTest.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        View view = null;
        final Cls_TestResult item;
        try
        {
            // Each call inflates a fresh row, and the listeners below capture this call's item, so
            // every tap reports the test that row was drawn for.
            item = MyTest.get(position);
            LayoutInflater inflater= LayoutInflater.from(context);
            view=  inflater.inflate(R.layout.lst_labconfirm_testresult, parent, false);

            TextView Txt_normalRange= (TextView) view.findViewById(R.id.LabConfitm_TestResult_NormalRange);
            Txt_normalRange.setText(item.normalRange);

            TextView Txt_testSpecialName = (TextView) view.findViewById(R.id.LabConfitm_TestResult_TestName);
            // SubTest rows get three leading spaces, which indent them under their parent, and the
            // medium font. Parent rows get the bold font file, and any other type gets the medium
            // font without an indent. The Typeface is loaded from assets on every call.
            switch(item.typeOfTest)
            {
                case SubTest:
                {
                    Txt_testSpecialName.setText("   "+item.testSpecialName);
                    Typeface tf_subtest= Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
                    Txt_testSpecialName.setTypeface(tf_subtest);
                    break;
                }
                case Parent:
                {
                    Txt_testSpecialName.setText(item.testSpecialName);
                    Typeface tf_parent= Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold 1900-100.ttf");
                    Txt_testSpecialName.setTypeface(tf_parent);
                    break;
                }
                default:
                {
                    Txt_testSpecialName.setText(item.testSpecialName);
                    Typeface tf= Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
                    Txt_testSpecialName.setTypeface(tf);
                    break;
                }
            }

            TextView Txt_result = (TextView) view.findViewById(R.id.LabConfitm_TestResult_TestResult);
            // The risk value sets one colour for the name, result and normal range together. A
            // risk of 1 gives the low-result colour, 3 or 8 gives the high-result colour and a
            // 14sp result text, and any other value, such as 0 or 2, gives the default colour.
            int risk=item.risk;
            Txt_result.setText(item.result);
            switch(risk)
            {
                case 1:
                { //low result
                    Txt_result.setTextColor(ContextCompat.getColor(context, R.color.LabConfirm_TestList_LowResult));
                    Txt_testSpecialName.setTextColor(ContextCompat.getColor(context, R.color.LabConfirm_TestList_LowResult));
                    Txt_normalRange.setTextColor(ContextCompat.getColor(context, R.color.LabConfirm_TestList_LowResult));
                    break;
                }
                case 3:
                case 8:
                { //high result
                    Txt_result.setTextColor(ContextCompat.getColor(context, R.color.LabConfirm_TestList_HighResult));
                    Txt_testSpecialName.setTextColor(ContextCompat.getColor(context, R.color.LabConfirm_TestList_HighResult));
                    Txt_normalRange.setTextColor(ContextCompat.getColor(context, R.color.LabConfirm_TestList_HighResult));
                    Txt_result.setTextSize(14);
                    break;
                }

                default:
                { // Normal result
                    Txt_result.setTextColor(ContextCompat.getColor(context, R.color.LabConfirm_TestList_DefualtResult));
                    Txt_testSpecialName.setTextColor(ContextCompat.getColor(context, R.color.LabConfirm_TestList_DefualtResult));
                    Txt_normalRange.setTextColor(ContextCompat.getColor(context, R.color.LabConfirm_TestList_DefualtResult));
                    break;
                }
            }

            final TextView Txt_commnet = (TextView) view.findViewById(R.id.LabConfitm_TestResult_Comment);
            LinearLayout layout=(LinearLayout)view.findViewById(R.id.LabConfitm_TestResult_CommentLinearLayout);

            Txt_commnet.setText(item.commnet);

            ImageView Img_HistoryChart = (ImageView) view.findViewById(R.id.LabConfitm_TestResult_HistoryFlag);

            // The chart icon is shown and clickable only when a history graph exists; otherwise it
            // is INVISIBLE and keeps its space. Since every row is newly inflated, the hidden
            // branch needs no listener removal.
            if(item.haveHistoryGraph)
            {
                Img_HistoryChart.setVisibility(View.VISIBLE);
                Img_HistoryChart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        eventHandler.ShowPatientTestHistory(item);
                    }
                });
            }
            else{
                Img_HistoryChart.setVisibility(View.INVISIBLE);
            }

            ImageView Img_MoreInfo = (ImageView) view.findViewById(R.id.LabConfitm_TestResult_MoreInfo);
            Img_MoreInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    eventHandler.TestMoreItemOnClick(item);
                }
            });

            Txt_normalRange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    eventHandler.TestNormalRangeOnClick(item);
                }
            });

            Txt_commnet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The comment TextView is passed along with the item, so the handler receives
                    // the shown view as well as the data.
                    eventHandler.TestCommentOnClick(item,Txt_commnet);
                }
            });


        }
        catch (Exception ex)
        {
            // On any failure the message is logged under the tag labconfirm, and the method
            // returns null instead of a row.
            Log.d("labconfirm",ex.getMessage());
            view = null;
        }

        return view;

    }
}
