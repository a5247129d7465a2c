/*
 * Shows a lab's financial figures for a chosen date range on four tab pages held in a ViewFlipper,
 * plus an income grid and a cashier grid. onCreate takes the selected lab from the application
 * object, wires the views and gestures in Initialization, and then loads one day, the date from
 * Cls_ToolsFunction.GetLocalDate. LoadData updates the period labels and starts an asynchronous
 * ws_Financial request with this activity passed in. Through the In_Services methods,
 * StartedRequest shows a waiting dialog and Finished binds the returned Cls_Financial lists to
 * adapters. Previous and next buttons and left or right swipes shift the range by one day from
 * FirstDate, and a pull to refresh reloads the current range after a delay.
 */
package android.parsic.parstel.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.parsic.parstel.Adapter.Adp_Cashier;
import android.parsic.parstel.Adapter.Adp_FinancialIncomeByOrganization_RecyclerView;
import android.parsic.parstel.Adapter.Adp_FinancialPatientList_RecyclerView;
import android.parsic.parstel.Adapter.Adp_Income;
import android.parsic.parstel.Application.apl_ParsicLabOnline;
import android.parsic.parstel.Classes.Cls_AndroidLab;
import android.parsic.parstel.Classes.Cls_Financial;
import android.parsic.parstel.Interface.In_RecyclerList;
import android.parsic.parstel.Interface.In_Services;
import android.parsic.parstel.R;
import android.parsic.parstel.Tools.Cls_PublicDialog;
import android.parsic.parstel.Tools.Cls_ToolsFunction;
import android.parsic.parstel.Tools.SolarCalendar;
import android.parsic.parstel.Tools.SwipeTouchListener;
import android.parsic.parstel.Vectors.Vector_Income;
import android.parsic.parstel.WebService.ws_Financial;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Implements In_Services to receive the request lifecycle and result, and In_RecyclerList for row
 * clicks from the recycler adapters, which are given this activity.
 */
public class Act_Financial extends Activity implements In_Services , In_RecyclerList {
    /**
     * Kept as a final field so the anonymous listeners, runnables and dialogs can all use the
     * activity as their Context.
     */
    final Context context = this;
    /**
     * Created anew by each StartedRequest call, and dismissed by Finished and by
     * FinishedWithException.
     */
    Dialog MyWaitingDialog;
    Toolbar MyToolbar;
    /**
     * All four layouts run the same RefreshContent, which stops the spinner on all four together.
     */
    SwipeRefreshLayout mSwipeRefreshLayout,mSwipeRefreshLayout2,mSwipeRefreshLayout3,mSwipeRefreshLayout4;
    Cls_Financial MyFinancial;
    Vector_Income MyIncome,MyCashier;
    /**
     * "yyyy/MM/dd" strings, the form AddOneDay parses. Being static, they are shared by every
     * instance of the activity, and Initialization resets both on each onCreate.
     */
    static String       FirstDate,LastDate;
    /**
     * Turns the stored dates into the text shown on the calendar label and the period labels.
     */
    SolarCalendar MyCleander;
    TextView txt_Cleander,IncomeByOrganizationIndicator,DiscountListIndicator,DebtorListIndicator,DayBriefIndicator;
    /**
     * Looked up again and given new adapters on every successful Finished.
     */
    RecyclerView DebtorList,DiscountList,IncomeByOrganization;
    ViewFlipper             MyFlipper;
    /**
     * The selected lab; its serviceURL is the address every ws_Financial request uses.
     */
    Cls_AndroidLab          MyLab;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lyt_financial2);
        // The cast only succeeds while the application class is apl_ParsicLabOnline.
        MyLab = ((apl_ParsicLabOnline)getApplicationContext()).getSelectedLab();

        // Must run before LoadData, which uses txt_Cleander, MyCleander and the dates that
        // Initialization sets.
        Initialization();
        LoadData(FirstDate,LastDate);
    }

    public void Initialization(){
        FirstDate = Cls_ToolsFunction.GetLocalDate();
        // Both ends start on the same day, so the first load covers a single day.
        LastDate = FirstDate;
        MyCleander = new SolarCalendar();
        mSwipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.Financial_swipe_refresh_layout);
        // The main page and the three list pages each get an identical refresh listener, so a pull
        // on any page reloads everything.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                RefreshContent();
            }

        });
        mSwipeRefreshLayout2 = (SwipeRefreshLayout)findViewById(R.id.Financial_DebtorList_swipe_refresh_layout);
        mSwipeRefreshLayout2.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                RefreshContent();
            }

        });
        mSwipeRefreshLayout3 = (SwipeRefreshLayout)findViewById(R.id.Financial_DiscountList_swipe_refresh_layout);
        mSwipeRefreshLayout3.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                RefreshContent();
            }

        });
        mSwipeRefreshLayout4 = (SwipeRefreshLayout)findViewById(R.id.Financial_IncomeByOrganization_swipe_refresh_layout);
        mSwipeRefreshLayout4.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                RefreshContent();
            }

        });
        MyToolbar = (Toolbar) findViewById(R.id.Financial_Toolbar);
        ImageView ToolBarBack = (ImageView) MyToolbar.findViewById(R.id.Toolbar_Financial_Back);
        ToolBarBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        IncomeByOrganizationIndicator    = (TextView) findViewById(R.id.lbl_Financial_IncomeByOrganization_Indicator);
        DiscountListIndicator    = (TextView) findViewById(R.id.lbl_Financial_DiscountList_Indicator);
        DebtorListIndicator    = (TextView) findViewById(R.id.lbl_Financial_DebtorList_Indicator);
        DayBriefIndicator    = (TextView) findViewById(R.id.lbl_Financial_DayBrief_Indicator);

        MyFlipper = (ViewFlipper) findViewById(R.id.AVF_Financial);
        TextView Txt_IncomeByOrganizatio = (TextView)findViewById(R.id.Btn_Financial_IncomeByOrganization);
        Txt_IncomeByOrganizatio.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                // Each tab picks its page by the index of that page's layout inside the flipper,
                // so the order of children in the layout does not matter. It then colours its own
                // indicator and clears the other three; the three tabs below follow the same
                // pattern.
                MyFlipper.setDisplayedChild(MyFlipper.indexOfChild(findViewById(R.id.financial_incomebyorganization_layout)));
                IncomeByOrganizationIndicator.setBackgroundColor( getResources().getColor(R.color.Emailsys_Item_Indicator) );
                DiscountListIndicator.setBackgroundResource(android.R.color.transparent);
                DebtorListIndicator.setBackgroundResource(android.R.color.transparent);
                DayBriefIndicator.setBackgroundResource(android.R.color.transparent);
            }
        });

        TextView Txt_DiscountList = (TextView)findViewById(R.id.Btn_Financial_DiscountList);
        Txt_DiscountList.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                MyFlipper.setDisplayedChild(MyFlipper.indexOfChild(findViewById(R.id.financial_discountlist_layout)));
                DiscountListIndicator.setBackgroundColor( getResources().getColor(R.color.Emailsys_Item_Indicator) );
                IncomeByOrganizationIndicator.setBackgroundResource(android.R.color.transparent);
                DebtorListIndicator.setBackgroundResource(android.R.color.transparent);
                DayBriefIndicator.setBackgroundResource(android.R.color.transparent);
            }
        });

        TextView Txt_DebtorList = (TextView)findViewById(R.id.Btn_Financial_DebtorList);
        Txt_DebtorList.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                MyFlipper.setDisplayedChild(MyFlipper.indexOfChild(findViewById(R.id.financial_debtorlist_layout)));
                DebtorListIndicator.setBackgroundColor( getResources().getColor(R.color.Emailsys_Item_Indicator) );
                IncomeByOrganizationIndicator.setBackgroundResource(android.R.color.transparent);
                DiscountListIndicator.setBackgroundResource(android.R.color.transparent);
                DayBriefIndicator.setBackgroundResource(android.R.color.transparent);
            }
        });
        TextView Txt_DayBrief = (TextView)findViewById(R.id.Btn_Financial_DayBrief);
        Txt_DayBrief.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                MyFlipper.setDisplayedChild(MyFlipper.indexOfChild(findViewById(R.id.financial_dailybrief_layout)));
                DayBriefIndicator.setBackgroundColor( getResources().getColor(R.color.Emailsys_Item_Indicator) );
                IncomeByOrganizationIndicator.setBackgroundResource(android.R.color.transparent);
                DiscountListIndicator.setBackgroundResource(android.R.color.transparent);
                DebtorListIndicator.setBackgroundResource(android.R.color.transparent);
            }
        });
        LinearLayout MainLayout = (LinearLayout) findViewById(R.id.Financial_main_layout);
        // A swipe right goes back one day and a swipe left goes forward one day. Both ends are set
        // to the same shifted day, so a wider range collapses to one day: with FirstDate
        // "1402/05/10", a swipe left loads "1402/05/11" to "1402/05/11".
        MainLayout.setOnTouchListener(new SwipeTouchListener(this){
            public void onSwipeRight(){
                LoadData(AddOneDay(FirstDate, false), AddOneDay(FirstDate, false));
            }
            public void onSwipeLeft(){
                LoadData(AddOneDay(FirstDate, true), AddOneDay(FirstDate, true));
            }
        });
        LinearLayout IncomeLayout = (LinearLayout) findViewById(R.id.Financial_Income_IncomeLayout);
        // The income layout repeats the same day-shift gestures as the main layout.
        IncomeLayout.setOnTouchListener(new SwipeTouchListener(this){
            public void onSwipeRight(){
                LoadData(AddOneDay(FirstDate, false), AddOneDay(FirstDate, false));
            }
            public void onSwipeLeft(){
                LoadData(AddOneDay(FirstDate, true), AddOneDay(FirstDate, true));
            }
        });
        GridView IncomeGrid = (GridView) findViewById(R.id.Financial_IncomeGrid);
        // The income grid gets the same gestures as well.
        IncomeGrid.setOnTouchListener(new SwipeTouchListener(this){
            public void onSwipeRight(){
                LoadData(AddOneDay(FirstDate, false), AddOneDay(FirstDate, false));
            }
            public void onSwipeLeft(){
                LoadData(AddOneDay(FirstDate, true), AddOneDay(FirstDate, true));
            }
        });
        ImageView Img_Next = (ImageView)findViewById(R.id.Img_financial_Next);
        // The next and previous icons and their labels do the same as the swipes, always shifting
        // from FirstDate and ignoring LastDate.
        Img_Next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                LoadData(AddOneDay(FirstDate, true), AddOneDay(FirstDate, true));
            }});
        TextView Btn_Next = (TextView)findViewById(R.id.txt_financial_Next);
        Btn_Next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                LoadData(AddOneDay(FirstDate, true), AddOneDay(FirstDate, true));
            }});
        ImageView Img_Previous = (ImageView)findViewById(R.id.Img_financial_Previous);
        Img_Previous.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                LoadData(AddOneDay(FirstDate, false), AddOneDay(FirstDate, false));
            }});
        TextView Btn_Previous = (TextView)findViewById(R.id.txt_financial_Previous);
        Btn_Previous.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                LoadData(AddOneDay(FirstDate, false), AddOneDay(FirstDate, false));
            }});
        ImageView Img_Cleander = (ImageView)findViewById(R.id.Img_financial_Cleander);
        // The calendar icon and its label only show a fixed toast; no date picker is opened.
        Img_Cleander.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                Toast.makeText(Act_Financial.this,"این گزینه فعلا غیرفعال می باشد",Toast.LENGTH_SHORT).show();
            }});
        txt_Cleander = (TextView)findViewById(R.id.txt_financial_Cleander);
        txt_Cleander.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                Toast.makeText(Act_Financial.this,"این گزینه فعلا غیرفعال می باشد",Toast.LENGTH_SHORT).show();
            }});

    }

    public void LoadData(String _firstDate,String _lastDate){
        try {
            // The range is stored before anything else, so RefreshContent and the day shifts work
            // from the range last asked for, even if the request below fails.
            FirstDate = _firstDate;
            LastDate = _lastDate;
            // The calendar label shows only the first date of the range.
            txt_Cleander.setText("تقویم" + " (" + MyCleander.getDescribedDateFormat_Abstracted(FirstDate) + ")");
            // The same period text, built from both ends of the range, goes to both the income
            // label and the cashier label.
            String DescribedDate = "از" + "(" + MyCleander.getDescribedDateFormat_Abstracted(FirstDate) + ")" + " تا " + "(" + MyCleander.getDescribedDateFormat_Abstracted(LastDate) + ")";
            TextView Incomelabel = (TextView) findViewById(R.id.Financial_Income_PerioDateLabel);
            Incomelabel.setText(DescribedDate);
            TextView Cashierlabel = (TextView) findViewById(R.id.Financial_Cashier_PerioDateLabel);
            Cashierlabel.setText(DescribedDate);

            try {
                // A new web service object is built on every load, pointed at the selected lab's
                // service URL.
                ws_Financial MyWebService = new ws_Financial(Act_Financial.this, MyLab.serviceURL, 30);
                // Credentials come from string resources. The call only starts the request;
                // results arrive later in Finished or FinishedWithException.
                MyWebService.Android_LabManagment_GetFinancialAsync(getString(R.string.wb_user), getString(R.string.wb_password), FirstDate, LastDate);
            } catch (Exception ex) {
                // A failure to build or start the request is shown to the user for 3000 ms, and
                // the labels above keep the new range.
                Cls_PublicDialog.ShowMessageDialog("بارگذاری اطلاعات مالی", ex, 3000, context);
            }
        }catch (Exception ex){}
    }
    /**
     * Shifts a "yyyy/MM/dd" date by one day, forward when Increase is true. The Gregorian Calendar
     * rolls months and years by its own month lengths, so "1402/12/29" plus one gives "1402/12/30",
     * and a day that the Gregorian month lacks rolls over: "1402/06/31" plus one gives
     * "1402/07/02". If parsing fails, or Increase is null and unboxing throws, the input string is
     * returned as it was.
     */
    public String AddOneDay(String MyDate,Boolean Increase){
        try {
            // SimpleDateFormat is lenient by default, which is what lets out-of-range days roll
            // over as described above.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            Calendar c = Calendar.getInstance();
            c.setTime(sdf.parse(MyDate));
            if (Increase) {
                c.add(Calendar.DATE, 1);
            } else {
                c.add(Calendar.DATE, -1);
            }
            // Formatting with the same pattern keeps the result in the form that LoadData and the
            // next shift expect.
            MyDate = sdf.format(c.getTime());
        } catch (Exception ex){}
        return MyDate;
    }
    public void RefreshContent(){
        try{
            // The Handler is created on the UI thread, so the runnable runs on the main looper
            // after 1000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override public void run() {
                    // Reloads the stored range unchanged, then clears the spinners on all four
                    // layouts whichever one was pulled. The spinners stop once the request is
                    // started, not when its data arrives.
                    LoadData(FirstDate,LastDate);
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout2.setRefreshing(false);
                    mSwipeRefreshLayout3.setRefreshing(false);
                    mSwipeRefreshLayout4.setRefreshing(false);
                }
            }, 1000);
        }catch (Exception ex){}
    }
    /****************************************************************************************************************
     * Interface Methods **********************************************************************************************
     ****************************************************************************************************************/
    @Override
    public void StartedRequest(){
        // Each request makes a new waiting dialog; MyWaitingDialog keeps only the newest, so an
        // older one still showing is dismissed first.
        try{
            if (MyWaitingDialog != null)
                MyWaitingDialog.dismiss();
            // The dialog is built on the activity context, so it belongs to this activity's
            // window.
            MyWaitingDialog = new Dialog(context);
            MyWaitingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            MyWaitingDialog.setContentView(R.layout.dlg_connectingdialog);
            // The transparent background leaves only the content of the connecting layout visible.
            MyWaitingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            MyWaitingDialog.show();
        }catch(Exception ex){}
    }
    @Override
    public void Finished(String methodName, Object Data){
        try{
            // Dismissed before the data is checked, so the waiting dialog closes whether the
            // result is good, null or of the wrong type.
            MyWaitingDialog.dismiss();
            // The cast throws if the data is not a Cls_Financial; the catch below then logs it and
            // tells the user.
            MyFinancial = (Cls_Financial) Data;
            // A null result counts as a failed load and shows a message for 3000 ms; none of the
            // lists are touched, so the previous results stay on screen.
            if(MyFinancial == null){
                Cls_PublicDialog.ShowMessageDialog("خطا", "در بارگذاری اطلاعات مالی خطا رخ داده است", 3000, context);
            }else{
                // The income grid and the cashier grid each get a new adapter over their list from
                // the result, replacing the previous day's data.
                ListAdapter adapter = new Adp_Income(MyFinancial.myIncome,this);
                GridView list = (GridView) findViewById(R.id.Financial_IncomeGrid);
                list.setAdapter(adapter);
                list.setTextFilterEnabled(true);

                ListAdapter adapter_Cashier = new Adp_Cashier(MyFinancial.myCashiers, this);
                GridView list_Cashier = (GridView) findViewById(R.id.Financial_CashierGrid);
                list_Cashier.setAdapter(adapter_Cashier);
                list_Cashier.setTextFilterEnabled(true);

                // Each of the three recycler views gets a new adapter and a new
                // LinearLayoutManager on every result. The previous adapter is replaced, not
                // updated.
                DebtorList = (RecyclerView) findViewById(R.id.Financial_DebtorList_RecyclerView);
                // The debtor and discount lists share one adapter class and pass this activity for
                // row clicks.
                RecyclerView.Adapter<Adp_FinancialPatientList_RecyclerView.DataObjectHolder> adapter1 = new Adp_FinancialPatientList_RecyclerView(MyFinancial.myDebtorList, this);
                // setHasFixedSize tells the RecyclerView that changes to the adapter's contents do
                // not change the view's own size, so it can skip a full layout on item changes.
                DebtorList.setHasFixedSize(true);
                LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(this);
                DebtorList.setLayoutManager(mLayoutManager1);
                DebtorList.setAdapter(adapter1);

                DiscountList = (RecyclerView) findViewById(R.id.Financial_DiscountList_RecyclerView);
                RecyclerView.Adapter<Adp_FinancialPatientList_RecyclerView.DataObjectHolder> adapter2 = new Adp_FinancialPatientList_RecyclerView(MyFinancial.myDiscountList, this);
                DiscountList.setHasFixedSize(true);
                LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(this);
                DiscountList.setLayoutManager(mLayoutManager2);
                DiscountList.setAdapter(adapter2);

                IncomeByOrganization = (RecyclerView) findViewById(R.id.Financial_IncomeByOrganization_RecyclerView);
                // Organisation income uses its own adapter class over myIncomeByOrganization.
                RecyclerView.Adapter<Adp_FinancialIncomeByOrganization_RecyclerView.DataObjectHolder> adapter3 = new Adp_FinancialIncomeByOrganization_RecyclerView(MyFinancial.myIncomeByOrganization, this);
                IncomeByOrganization.setHasFixedSize(true);
                LinearLayoutManager mLayoutManager3 = new LinearLayoutManager(this);
                IncomeByOrganization.setLayoutManager(mLayoutManager3);
                IncomeByOrganization.setAdapter(adapter3);
            }
        }catch(Exception ex){
            // getMessage may be null, which Log.d does not take.
            Log.d("devlog",String.valueOf(ex.getMessage()));
            // Any failure while binding, including a bad cast, is shown to the user for 10000 ms
            // after being logged.
            Cls_PublicDialog.ShowMessageDialog("دریافت اطلاعات مالی از سرور", ex, 10000, context);
        }
    }
    @Override
    public void FinishedWithException(final Exception ex){
        // The dismiss runs on the thread that called this method, while the message goes through
        // runOnUiThread.
        MyWaitingDialog.dismiss();
        // runOnUiThread runs the runnable at once when already on the UI thread, and otherwise
        // posts it to the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Cls_PublicDialog.ShowMessageDialog("دریافت اطلاعات مالی از سرور", ex, 10000, context);
            }
        });
    }
    /**
     * Nothing needs doing once a request ends, because Finished and FinishedWithException already
     * close the dialog.
     */
    @Override
    public void EndedRequest(){
    }

    /**
     * The activity takes no action on item clicks reported through In_RecyclerList.
     */
    @Override
    public void ItemClicked(int Pos) {

    }

    /**
     * More-item clicks from the lists are ignored in the same way.
     */
    @Override
    public void MoreItemClicked(int Pos) {

    }
}
