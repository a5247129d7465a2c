/*
 * Shows survey statistics for the lab selected in the apl_ParsicLabOnline application object, as a
 * RecyclerView with swipe-to-refresh. The flow runs from onCreate, which reads the lab and user
 * and wires the toolbar and refresh layout, to LoadData, which asks ws_LabConfirm at the lab's
 * service URL for statistics using credentials from string resources. The In_Services callbacks
 * then do the rest: StartedRequest shows a waiting dialog, Finished dismisses it and binds the
 * result, and FinishedWithException dismisses it and shows the error. Refreshing repeats LoadData
 * and rebuilds the adapter from scratch.
 */
package android.parsic.parstel.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.parsic.parstel.Adapter.Adp_SurveyStatisticsDetails_RecyclerView;
import android.parsic.parstel.Application.apl_ParsicLabOnline;
import android.parsic.parstel.Classes.Cls_AndroidLab;
import android.parsic.parstel.Classes.Cls_LabUser;
import android.parsic.parstel.Interface.In_RecyclerList;
import android.parsic.parstel.Interface.In_Services;
import android.parsic.parstel.R;
import android.parsic.parstel.Tools.Cls_PublicDialog;
import android.parsic.parstel.Tools.Cls_ToolsFunction;
import android.parsic.parstel.Vectors.Vector_SurveyStatistic;
import android.parsic.parstel.WebService.ws_LabConfirm;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public class Act_SurveyReport extends Activity implements In_Services,In_RecyclerList{
    Dialog MyWaitingDialog;
    final Context context = this;
    Toolbar MyToolbar;
    Cls_AndroidLab MyLab;
    Cls_LabUser MyUser;
    SwipeRefreshLayout MySwipeRefreshLayout;
    /**
     * These are static, so every instance shares them. Initialization resets both to today's local
     * date on each creation.
     */
    static String FirstDate, LastDate;
    RecyclerView MyList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lyt_surveyreport);
        // LoadData reads MyLab.serviceURL, so a missing selected lab ends in that method's catch
        // block and an error dialog.
        MyLab = ((apl_ParsicLabOnline) Act_SurveyReport.this.getApplicationContext()).getSelectedLab();
        MyUser = ((apl_ParsicLabOnline) Act_SurveyReport.this.getApplicationContext()).getLabUser();
        // The views are wired before the request is issued, so the refresh layout exists before
        // any callback arrives.
        Initialization();
        LoadData();
    }

    public void Initialization() {
        FirstDate=Cls_ToolsFunction.GetLocalDate();
        LastDate=FirstDate;

        MyToolbar=(Toolbar)findViewById(R.id.tlb_SurveyReport_Toolbar);
        ImageView ToolBarBack = (ImageView) MyToolbar.findViewById(R.id.Toolbar_public_back);
        ToolBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Act_SurveyReport.this.finish();
            }
        });

        TextView Caption = (TextView) MyToolbar.findViewById(R.id.Toolbar_public_caption);
        Caption.setText("گزارش نظرسنجی");

        MySwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.SurveyReport_swipe_refresh_layout);
        MySwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        RefreshContent();
                    }
                }
        );
    }

    public void LoadData() {
        try {
            ws_LabConfirm MyWebService=new ws_LabConfirm(this, MyLab.serviceURL, 30);
            MyWebService.Andriod_LabManagment_GetSurveyStatisticsAsync(getString(R.string.wb_user), getString(R.string.wb_password));

        } catch (Exception ex) {
            // Failures while building or starting the request are shown for 10000 ms instead of
            // crashing the screen.
            Cls_PublicDialog.ShowMessageDialog("خطا در دریافت لیست پیام های سیستم", ex,10000, context);
        }
    }


    public void RefreshContent(){
        try{
            // After a one-second pause the request is re-issued and the spinner is cleared at
            // once. The waiting dialog covers the time until the result arrives.
            new android.os.Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            LoadData();
                            MySwipeRefreshLayout.setRefreshing(false);
                        }
                    }, 1000);
        }catch (Exception ex){}
    }

    @Override
    public void StartedRequest() {
        try {
            // A new dialog is made for each request. The field keeps only the latest one, which
            // both completion callbacks dismiss.
            MyWaitingDialog=new Dialog(context);
            MyWaitingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            MyWaitingDialog.setContentView(R.layout.dlg_connectingdialog);
            MyWaitingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            MyWaitingDialog.show();
        } catch (Exception ex) {
        }
    }

    @Override
    public void Finished(String methodName, Object Data) {
        try {
            // Dismissing first removes the waiting dialog whatever the result or method name turns
            // out to be.
            MyWaitingDialog.dismiss();
            // Only the survey statistics result is handled. Any other method name is ignored after
            // the dialog closes.
            if(methodName=="Andriod_LabManagment_GetSurveyStatistics") {
                Vector_SurveyStatistic Mydata = (Vector_SurveyStatistic) Data;
                if (Mydata == null) {
                    Cls_PublicDialog.ShowMessageDialog("خطا", "در بارگذاری اطلاعات خطا رخ داده است", 3000, context);
                } else {
                    // A new adapter and layout manager are set on every load, so a refresh
                    // replaces the whole list rather than merging rows.
                    MyList = (RecyclerView) findViewById(R.id.SurveyReport_RecyclerView);
                    Adp_SurveyStatisticsDetails_RecyclerView adapter1 = new Adp_SurveyStatisticsDetails_RecyclerView(Mydata, this, this);
                    MyList.setHasFixedSize(true);
                    LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(this);
                    MyList.setLayoutManager(mLayoutManager1);
                    MyList.setAdapter(adapter1);
                }
            }
        } catch (Exception ex) {
            Log.d("parstel", String.valueOf(ex.getMessage()));
        }
    }
    @Override
    public void FinishedWithException(final Exception ex) {
        // Unlike Finished, this dismiss is outside a try block. The error dialog itself is posted
        // to the UI thread and shown for 10000 ms.
        MyWaitingDialog.dismiss();
        Act_SurveyReport.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Cls_PublicDialog.ShowMessageDialog("خطا در ارتباط با سرور", ex,10000, context);
            }
        });
    }
    @Override
    public void EndedRequest() {

    }

    /**
     * Item and "more" clicks from the adapter are accepted but do nothing on this screen.
     */
    @Override
    public void ItemClicked(int Pos) {

    }

    @Override
    public void MoreItemClicked(int Pos) {

    }

}
