/*
 * Shows a lab's warehouse report as four tabbed product lists: items about to expire, expired
 * items, items due by date, and import/export movements. On creation it reads the selected lab and
 * user from the application object, wires the toolbar, the four pull-to-refresh layouts and the
 * four tab buttons, then asks the financial web service for the report. The service calls back
 * into this activity through the In_Services methods. StartedRequest shows a waiting dialog, and
 * Finished fills the four RecyclerViews from one Cls_Warehouse result. Any refresh gesture repeats
 * the same request for the same date range.
 */
package android.parsic.parstel.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.parsic.parstel.Adapter.Adp_Warehouse_ProductList_RecyclerView;
import android.parsic.parstel.Application.apl_ParsicLabOnline;
import android.parsic.parstel.Classes.Cls_AndroidLab;
import android.parsic.parstel.Classes.Cls_LabUser;
import android.parsic.parstel.Classes.Cls_Warehouse;
import android.parsic.parstel.Interface.In_RecyclerList;
import android.parsic.parstel.Interface.In_Services;
import android.parsic.parstel.R;
import android.parsic.parstel.Tools.Cls_PublicDialog;
import android.parsic.parstel.Tools.Cls_ToolsFunction;
import android.parsic.parstel.Vectors.Vector_Warehouse_Productlist;
import android.parsic.parstel.WebService.ws_Financial;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

public class Act_Warehouse extends Activity implements In_Services,In_RecyclerList {

    /**
     * Held so the anonymous listeners and callbacks can create dialogs without qualifying the
     * outer instance.
     */
    final Context context=this;
    /**
     * Static, so the range is shared by every instance of this activity. Initialization resets
     * both dates on each creation.
     */
    static String FirstDate,LastDate;

    Cls_AndroidLab MyLab;
    Cls_LabUser MyUser;
    Toolbar MyToolbar;
    ViewFlipper MyFlipper;

    SwipeRefreshLayout ExpiringItemSwipeRefreshLayout,ExpiredItemSwipeRefreshLayout,DueDateProductSwipeRefreshLayout,ImportExportProductSwipeRefreshLayout;
    RecyclerView ExpiringItemlist,ExpiredItemlist,DueDateProductlist,ImportExportProductlist;
    TextView ExpiringItemIndicator,ExpiredItemIndicator,DueDateProductIndicator,ImportExportProductIndicator;

    /**
     * Rebuilt from the latest Cls_Warehouse on every successful load, one list per tab, and each
     * handed to its own adapter.
     */
    Vector_Warehouse_Productlist MyExpiringItem,MyExpiredItem,MyDueDateProduct,MyImportExportProduct;
    /**
     * Created in StartedRequest and dismissed in Finished or FinishedWithException, so a callback
     * is expected to follow each StartedRequest.
     */
    Dialog MyWaitingDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so this order cannot be
        // swapped.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lyt_warehouse_mainpanel);
        // The selected lab supplies the service URL used by LoadData, so it must be read before
        // the first load.
        MyLab=((apl_ParsicLabOnline)getApplicationContext()).getSelectedLab();
        MyUser=((apl_ParsicLabOnline)getApplicationContext()).getLabUser();
        // Views and the date range must be ready before LoadData sends the request.
        Initialization();
        LoadData();
    }

    /**
     * Must run before LoadData, because it sets the dates that LoadData sends.
     */
    public void Initialization(){

        // Both ends of the range get the same local date, so the request asks for a range that
        // starts and ends on that one value.
        FirstDate=Cls_ToolsFunction.GetLocalDate();
        // Both ends of the range get the same local date, so the request asks for a range that
        // starts and ends on that one value.
        LastDate=FirstDate;

        MyToolbar =(Toolbar)findViewById(R.id.warehouse_Toolbar);

        ImageView ToolBarBack=(ImageView)MyToolbar.findViewById(R.id.Toolbar_public_back);
        ToolBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView ToolBarCaption=(TextView)MyToolbar.findViewById(R.id.Toolbar_public_caption);
        ToolBarCaption.setText("مدیریت انبار");

        ExpiringItemSwipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.warehouse_ExpiringItem_swipe_refresh_layout);
        // All four refresh layouts share RefreshContent, so pulling on any tab reloads the data
        // for every tab.
        ExpiringItemSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                RefreshContent();
            }
        });
        ExpiredItemSwipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.warehouse_ExpiredItem_swipe_refresh_layout);
        ExpiredItemSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                RefreshContent();
            }
        });
        DueDateProductSwipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.warehouse_DueDateProduct_swipe_refresh_layout);
        DueDateProductSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                RefreshContent();
            }
        });
        ImportExportProductSwipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.warehouse_ImportExportProduct_swipe_refresh_layout);
        ImportExportProductSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                RefreshContent();
            }
        });


        ExpiringItemIndicator = (TextView)findViewById(R.id.lbl_Warehouse_ExpiringItem_Indicator);
        ExpiredItemIndicator = (TextView)findViewById(R.id.lbl_Warehouse_ExpiredItem_Indicator);
        DueDateProductIndicator = (TextView)findViewById(R.id.lbl_Warehouse_DueDateProduct_Indicator);
        ImportExportProductIndicator = (TextView)findViewById(R.id.lbl_Warehouse_ImportExportProduct_Indicator);

        MyFlipper =(ViewFlipper)findViewById(R.id.AVF_Warehouse);

        // Each tab button flips to its own layout and colours only its own indicator, clearing the
        // other three, so exactly one indicator is highlighted after any tap.
        TextView Txt_ExpiringItem=(TextView)findViewById(R.id.Btn_Warehouse_ExpiringItem);
        Txt_ExpiringItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The child index is looked up from the layout id rather than hard-coded, so
                // reordering children in the ViewFlipper layout does not break the tabs.
                MyFlipper.setDisplayedChild(MyFlipper.indexOfChild(findViewById(R.id.warehouse_expiringitem_layout)));
                ExpiringItemIndicator.setBackgroundColor(getResources().getColor(R.color.Emailsys_Item_Indicator));
                ExpiredItemIndicator.setBackgroundResource(android.R.color.transparent);
                DueDateProductIndicator.setBackgroundResource(android.R.color.transparent);
                ImportExportProductIndicator.setBackgroundResource(android.R.color.transparent);
            }
        });
        TextView Txt_ExpiredItem=(TextView)findViewById(R.id.Btn_Warehouse_ExpiredItem);
        Txt_ExpiredItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyFlipper.setDisplayedChild(MyFlipper.indexOfChild(findViewById(R.id.warehouse_expireditem_layout)));
                ExpiredItemIndicator.setBackgroundColor(getResources().getColor(R.color.Emailsys_Item_Indicator));
                ExpiringItemIndicator.setBackgroundResource(android.R.color.transparent);
                DueDateProductIndicator.setBackgroundResource(android.R.color.transparent);
                ImportExportProductIndicator.setBackgroundResource(android.R.color.transparent);
            }
        });

        TextView Txt_DueDateProduct=(TextView)findViewById(R.id.Btn_Warehouse_DueDateProduct);
        Txt_DueDateProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyFlipper.setDisplayedChild(MyFlipper.indexOfChild(findViewById(R.id.warehouse_duedateproduct_layout)));
                DueDateProductIndicator.setBackgroundColor(getResources().getColor(R.color.Emailsys_Item_Indicator));
                ExpiringItemIndicator.setBackgroundResource(android.R.color.transparent);
                ExpiredItemIndicator.setBackgroundResource(android.R.color.transparent);
                ImportExportProductIndicator.setBackgroundResource(android.R.color.transparent);
            }
        });
        TextView Txt_ImportExportProduct=(TextView)findViewById(R.id.Btn_Warehouse_ImportExportProduct);
        Txt_ImportExportProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyFlipper.setDisplayedChild(MyFlipper.indexOfChild(findViewById(R.id.warehouse_importexportproduct_layout)));
                ImportExportProductIndicator.setBackgroundColor(getResources().getColor(R.color.Emailsys_Item_Indicator));
                ExpiringItemIndicator.setBackgroundResource(android.R.color.transparent);
                ExpiredItemIndicator.setBackgroundResource(android.R.color.transparent);
                DueDateProductIndicator.setBackgroundResource(android.R.color.transparent);
            }
        });
    }

    /**
     * Sends one asynchronous request. The result does not come back from this method; it arrives
     * later through Finished or FinishedWithException on this activity.
     */
    public void LoadData(){
        try {

            // The activity itself is passed as the callback target, together with the selected
            // lab's service URL and the value 30 as given.
            ws_Financial MyWebService =new ws_Financial(Act_Warehouse.this,MyLab.serviceURL,30);
            // Credentials come from string resources. The date pair set in Initialization selects
            // which warehouse report is returned.
            MyWebService.Android_LabManagment_GetWarehouseAsync(getString(R.string.wb_user), getString(R.string.wb_password), FirstDate, LastDate);
        } catch (Exception ex) {
            // This catch only sees failures raised while building or starting the request;
            // failures during the call itself arrive in FinishedWithException.
            Cls_PublicDialog.ShowMessageDialog("خطا در دریافت لیست پیام های سیستم", ex, 10000, context);
        }
    }

    /**
     * Called by the swipe listeners. For example, a pull at time 0 sends a new request at about
     * 1000 ms, and at that moment all four spinners are stopped, even on tabs that were not
     * pulled.
     */
    public  void RefreshContent() {
        try{
            // Reload after a short delay, then stop every refresh spinner
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LoadData();
                    // The spinners stop as soon as the request is sent, not when data arrives; the
                    // waiting dialog from StartedRequest covers the wait.
                    ExpiringItemSwipeRefreshLayout.setRefreshing(false);
                    ExpiredItemSwipeRefreshLayout.setRefreshing(false);
                    DueDateProductSwipeRefreshLayout.setRefreshing(false);
                    ImportExportProductSwipeRefreshLayout.setRefreshing(false);
                }
            }, 1000);
        }catch (Exception e){

        }
    }

    @Override
    public void StartedRequest() {
        try {
            MyWaitingDialog=new Dialog(context);
            MyWaitingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            MyWaitingDialog.setContentView(R.layout.dlg_connectingdialog);
            MyWaitingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            MyWaitingDialog.show();
        }catch (Exception ex){
        }
    }

    @Override
    public void Finished( String methodName, final Object Data) {
        try{
            MyWaitingDialog.dismiss();
            if (methodName=="Android_LabManagment_GetWarehouse"){
                Cls_Warehouse MyWarehouse=(Cls_Warehouse)Data;

                // A null result shows an error message and keeps the lists that are already on
                // screen.
                if (MyWarehouse==null)
                    Cls_PublicDialog.ShowMessageDialog("خطا","در بارگذاری اطلاعات خطا رخ داده است",3000,context);
                else{
                    // Each tab gets a fresh list copied from the result, so the adapters never
                    // share a list with the Cls_Warehouse object or with an earlier load.
                    MyExpiringItem=new Vector_Warehouse_Productlist();
                    MyExpiringItem.addAll(MyWarehouse.myExpiringItem);

                    MyExpiredItem=new Vector_Warehouse_Productlist();
                    MyExpiredItem.addAll(MyWarehouse.myExpiredItem);

                    MyDueDateProduct=new Vector_Warehouse_Productlist();
                    MyDueDateProduct.addAll(MyWarehouse.myDueDateItem);

                    MyImportExportProduct=new Vector_Warehouse_Productlist();
                    MyImportExportProduct.addAll(MyWarehouse.myImportExportItem);

                    // The adapter and layout manager are replaced on every load instead of
                    // updating the old adapter, so each refresh redraws the list from the first
                    // item.
                    ExpiringItemlist =(RecyclerView)findViewById(R.id.warehouse_ExpiringItem_RecyclerView);
                    RecyclerView.Adapter
                            <Adp_Warehouse_ProductList_RecyclerView.DataObjectHolder> adapter1 = new Adp_Warehouse_ProductList_RecyclerView(MyExpiringItem,Act_Warehouse.this);
                    // Tells the RecyclerView that item changes do not alter its own size, which
                    // lets it skip relayout of the container.
                    ExpiringItemlist.setHasFixedSize(true);
                    RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(Act_Warehouse.this);
                    ExpiringItemlist.setLayoutManager(mLayoutManager1);
                    ExpiringItemlist.setAdapter(adapter1);


                    ExpiredItemlist =(RecyclerView)findViewById(R.id.warehouse_ExpiredItem_RecyclerView);
                    RecyclerView.Adapter
                            <Adp_Warehouse_ProductList_RecyclerView.DataObjectHolder> adapter2 = new Adp_Warehouse_ProductList_RecyclerView(MyExpiredItem,Act_Warehouse.this);
                    ExpiredItemlist.setHasFixedSize(true);
                    RecyclerView.LayoutManager mLayoutManager2 = new LinearLayoutManager(Act_Warehouse.this);
                    ExpiredItemlist.setLayoutManager(mLayoutManager2);
                    ExpiredItemlist.setAdapter(adapter2);


                    DueDateProductlist =(RecyclerView)findViewById(R.id.warehouse_DueDateProduct_RecyclerView);
                    RecyclerView.Adapter
                            <Adp_Warehouse_ProductList_RecyclerView.DataObjectHolder> adapter3 = new Adp_Warehouse_ProductList_RecyclerView(MyDueDateProduct,Act_Warehouse.this);
                    DueDateProductlist.setHasFixedSize(true);
                    RecyclerView.LayoutManager mLayoutManager3 = new LinearLayoutManager(Act_Warehouse.this);
                    DueDateProductlist.setLayoutManager(mLayoutManager3);
                    DueDateProductlist.setAdapter(adapter3);

                    ImportExportProductlist =(RecyclerView)findViewById(R.id.warehouse_ImportExportProduct_RecyclerView);
                    RecyclerView.Adapter
                            <Adp_Warehouse_ProductList_RecyclerView.DataObjectHolder> adapter4 = new Adp_Warehouse_ProductList_RecyclerView(MyImportExportProduct,Act_Warehouse.this);
                    ImportExportProductlist.setHasFixedSize(true);
                    RecyclerView.LayoutManager mLayoutManager4 = new LinearLayoutManager(Act_Warehouse.this);
                    ImportExportProductlist.setLayoutManager(mLayoutManager4);
                    ImportExportProductlist.setAdapter(adapter4);
                }
            }
        }catch (Exception e){
            // Any failure while binding the lists is logged and shown. The screen keeps its
            // previous state.
            Log.d("warehouse_debug", String.valueOf(e.getMessage()));
            Cls_PublicDialog.ShowMessageDialog("خطا", e, 10000, context);
        }
    }

    @Override
    public void FinishedWithException(final Exception ex) {
        MyWaitingDialog.dismiss();
        runOnUiThread(new Runnable(){
            @Override
            public void run() {
                Cls_PublicDialog.ShowMessageDialog("خطا در ارتباط با سرور", ex, 10000, context);
            }
        });
    }

    @Override
    public void EndedRequest() {}

    @Override
    public void ItemClicked(int Pos) {

    }
    @Override
    public void MoreItemClicked(int Pos) {}
}
