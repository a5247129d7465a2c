/*
 * Shows temperature sensor readings for the selected lab, grouped under tabs. After onCreate finds
 * the views, LoadData asks ws_ControlPanel for instrument values. Finished stores the returned
 * sensor list in MySensorList and passes it to AssignTempList, which builds a Vector_Temperature
 * from it and adds one tab per entry, in order. Picking a tab calls AssignSensorList, which
 * filters MySensorList by that tab's name and binds the result to the RecyclerView. Both lists are
 * kept in fields because the tab listener reads them long after the load finished.
 * Swipe-to-refresh reloads everything after a one-second delay.
 */
package android.parsic.parstel.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.parsic.parstel.Adapter.Adp_TemperatureSensorList_RecyclerView;
import android.parsic.parstel.Application.apl_ParsicLabOnline;
import android.parsic.parstel.Classes.Cls_AndroidLab;
import android.parsic.parstel.Classes.Cls_InstrumentTemperature;
import android.parsic.parstel.Classes.Cls_LabUser;
import android.parsic.parstel.Classes.Cls_Temperature;
import android.parsic.parstel.Interface.In_RecyclerList;
import android.parsic.parstel.Interface.In_Services;
import android.parsic.parstel.R;
import android.parsic.parstel.Tools.Cls_PublicDialog;
import android.parsic.parstel.Vectors.Vector_InstrumentTemperature;
import android.parsic.parstel.Vectors.Vector_Temperature;
import android.parsic.parstel.WebService.ws_ControlPanel;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public class Act_Temperature_MainPanel extends Activity implements In_Services, In_RecyclerList
{
    Dialog MyWaitingDialog;
    Toolbar MyToolbar;
    RecyclerView MyItemlist;
    final Context context = this;
    Cls_AndroidLab MyLab;
    Cls_LabUser MyUser;
    SwipeRefreshLayout MyRefreshLayout;
    TabLayout MyTempTab;
    /**
     * This is the last sensor list received. Every tab switch filters it again rather than asking
     * the server.
     */
    Vector_InstrumentTemperature MySensorList;
    /**
     * Its order matches the tab order, so a tab's position indexes straight into it.
     */
    Vector_Temperature MyTemperatureList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lyt_temperature_mainpanel);
        MyLab = ((apl_ParsicLabOnline) Act_Temperature_MainPanel.this.getApplicationContext()).getSelectedLab();
        MyUser = ((apl_ParsicLabOnline) Act_Temperature_MainPanel.this.getApplicationContext()).getLabUser();
        Initialization();

    }

    public void Initialization() {

        MyToolbar=(Toolbar)findViewById(R.id.instrument_Toolbar);

        ImageView ToolBarBack = (ImageView) MyToolbar.findViewById(R.id.Toolbar_public_back);
        ToolBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Act_Temperature_MainPanel.this.finish();
            }
        });

        TextView Caption = (TextView) MyToolbar.findViewById(R.id.Toolbar_public_caption);
        Caption.setText("مدیریت دماسنج");

        MyRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.Temperature_mainpanel_swipe_refresh_layout);
        MyRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        RefreshContent();
                    }
                }
        );

        MyItemlist = (RecyclerView) findViewById(R.id.Temperature_mainpanel_RecyclerView);
        MyTempTab = (TabLayout) findViewById(R.id.Temperature_mainpanel_TemperatureTab);

        // The request starts only after the tab layout and RecyclerView are found, because the
        // result callback fills both.
        LoadData();


    }

    public void LoadData() {
        try {
            ws_ControlPanel MyWebService=new ws_ControlPanel(this, MyLab.serviceURL, 30);
            MyWebService.Andriod_LabManagment_GetInstrumentValueAsync(getString(R.string.wb_user), getString(R.string.wb_password));

        } catch (Exception ex) {
            Cls_PublicDialog.ShowMessageDialog("خطا در دریافت لیست پیام های سیستم", ex,10000, context);
        }
    }

    public void RefreshContent(){

        try{
            // After one second the data is reloaded and the spinner is cleared straight away. The
            // waiting dialog stays up until the result arrives.
            new android.os.Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            LoadData();
                            MyRefreshLayout.setRefreshing(false);
                        }
                    }, 1000);
        }catch (Exception ex){}
    }

    public void AssignTempList(Vector_InstrumentTemperature MySensorList) {
        try {
            // Each entry of this list becomes one tab, in the list's order.
            MyTemperatureList = new Vector_Temperature(MySensorList);
            // Old tabs are cleared so a refresh does not append a second set of the same names.
            MyTempTab.removeAllTabs();
            for (final Cls_Temperature tmp : MyTemperatureList) {
                TabLayout.Tab NewTab=MyTempTab.newTab();
                NewTab.setText(tmp.temperatureName);
                MyTempTab.addTab(NewTab);
                // TabLayout keeps a single listener set this way, so each pass replaces the last.
                // All of them are identical, so the effect is the same as setting it once.
                MyTempTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Tab positions line up with MyTemperatureList indexes only because tabs
                        // are added in list order right after removeAllTabs.
                        Cls_Temperature MyTmp = MyTemperatureList.get(tab.getPosition());
                        AssignSensorList(MyTmp);
                    }
                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                });

            }
            MyTempTab.setTabGravity(TabLayout.GRAVITY_FILL);
            // Adding the first tab selects it before any listener exists, so its sensors are shown
            // by this explicit call. If the list is empty, firstElement throws, the catch swallows
            // it, and the RecyclerView keeps its previous contents.
            AssignSensorList(MyTemperatureList.firstElement());
        } catch (Exception ex) {
        }
    }

    public void AssignSensorList(Cls_Temperature MyTmp) {
        try {
            // This stays empty when no sensor matches the tab name, and an empty list is then
            // shown.
            Vector_InstrumentTemperature SelectedSensor = new Vector_InstrumentTemperature();
            // The tab with this exact name shows the full MySensorList itself, unfiltered.
            if(MyTmp.temperatureName.equals("همه")) {
                SelectedSensor = MySensorList;
            }
            else{
                for (Cls_InstrumentTemperature TR : MySensorList) {
                    // Names are compared by their text, so every sensor of the tab's name is kept.
                    if (TR.tempName.equals(MyTmp.temperatureName))
                        SelectedSensor.add(TR);
                }
            }
            // A new adapter is built for each tab switch, replacing the previous one.
            Adp_TemperatureSensorList_RecyclerView adapter = new Adp_TemperatureSensorList_RecyclerView(SelectedSensor,this,context);
            MyItemlist.setHasFixedSize(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            MyItemlist.setLayoutManager(mLayoutManager);
            MyItemlist.setAdapter(adapter);
        } catch (Exception ex) {
        }
    }

    @Override
    public void StartedRequest() {
        try {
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
            // Dismissing first removes the waiting dialog whatever the result is.
            MyWaitingDialog.dismiss();

            // Only the instrument-value result is handled. Other method names leave the screen
            // unchanged.
            if (methodName == "Andriod_LabManagment_GetInstrumentValue") {
                    MySensorList = (Vector_InstrumentTemperature) Data;
                    if (MySensorList == null) {
                        Cls_PublicDialog.ShowMessageDialog("خطا", "در بارگذاری اطلاعات خطا رخ داده است", 3000, context);
                    } else {
                        // The same list is stored in the field and passed on, so later tab
                        // switches filter exactly this data.
                        AssignTempList(MySensorList);
                    }
            }

        } catch (Exception ex) {
            Log.d("parstel", String.valueOf(ex.getMessage()));
        }
    }

    @Override
    public void FinishedWithException(final Exception ex) {
        // The waiting dialog is dismissed before the error dialog is posted to the UI thread,
        // where it is shown for 10000 ms.
        MyWaitingDialog.dismiss();
        runOnUiThread(new Runnable() {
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
     * Sensor rows report clicks here, but no action is taken.
     */
    @Override
    public void ItemClicked(int Pos) {

    }

    @Override
    public void MoreItemClicked(int Pos) {

    }
}
