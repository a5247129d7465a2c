/*
 * Shows a laboratory's control panel and sends the user from it to the lab's other screens.
 * onCreate reads the selected lab and user from the application object, wires the toolbar, drawer
 * and pull-to-refresh, then asks ws_ControlPanel for the panel brief. The web service reports back
 * through the In_Services callbacks: StartedRequest opens a waiting dialog, and Finished or
 * FinishedWithException closes it and either builds the list or shows an error. Taps on list rows
 * come back through ItemClicked, which checks the user's page access before opening a screen.
 * MyWaitingDialog is shared between these callbacks, so StartedRequest must run before either
 * finish callback can close it.
 */
package android.parsic.parstel.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.parsic.parstel.Adapter.Adp_ControlPanelList_RecyclerView;
import android.parsic.parstel.Application.Cls_UncaughtExceptionHandler;
import android.parsic.parstel.Application.apl_ParsicLabOnline;
import android.parsic.parstel.Classes.Cls_AndroidLab;
import android.parsic.parstel.Classes.Cls_Brief_ControlPanel;
import android.parsic.parstel.Classes.Cls_ControlPanelItem;
import android.parsic.parstel.Classes.Cls_LabUser;
import android.parsic.parstel.Database.DatabaseHelper;
import android.parsic.parstel.Interface.In_ControlPanelList;
import android.parsic.parstel.Interface.In_Services;
import android.parsic.parstel.R;
import android.parsic.parstel.Tools.Cls_PublicDialog;
import android.parsic.parstel.Tools.Cls_ToolsFunction;
import android.parsic.parstel.Vectors.Vector_ControlPanlItem;
import android.parsic.parstel.WebService.ws_ControlPanel;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Implements In_Services to get the web service's request events, and In_ControlPanelList to get
 * taps from the list adapter built in Finished.
 */
public class Act_LabControlPanel extends Activity implements In_Services, In_ControlPanelList {
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * MyWaitingDialog is made anew in each StartedRequest, and the finish callbacks dismiss it.
     */
    Dialog MyWaitingDialog, MyLabMessage;
    NavigationView navigationView;
    /**
     * Set by the first Back press and cleared by a delayed task two seconds later. A second press
     * while it is true closes the app.
     */
    boolean doubleBackToExitPressedOnce = false;
    final Context context = this;
    Cls_AndroidLab MyLab;
    DrawerLayout mDrawerLayout;
    /**
     * Given to the list adapter in Finished. ItemClicked resolves a tapped position against this
     * same instance.
     */
    Vector_ControlPanlItem MyPanelItem;
    RecyclerView list;
    /**
     * Holds the brief from the last Finished call. A null result is kept as well, and it leads to
     * the error dialog.
     */
    Cls_Brief_ControlPanel MyControlPanelValue;
    Cls_LabUser MyUser;

    @Override
    public void  onCreate(Bundle savedInstanceState) {
        try {
            Log.d("ParstelLog","Act_LabControlPanel onCreate start");
            // Installed before anything else so that a crash later in startup still reaches the
            // custom handler. It is the default for every thread in the process, not only this
            // screen.
            Thread.setDefaultUncaughtExceptionHandler(new Cls_UncaughtExceptionHandler(this));
            super.onCreate(savedInstanceState);
            // Android needs window features requested before setContentView. A later call throws,
            // and the catch below would turn that into an error dialog.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.lyt_labcontrolpanel2);
            // MyLab and MyUser must be set before Initialization and GetControlPanelBrief. The
            // first reads persianName and userTitle from them, and the second reads serviceURL.
            MyLab = ((apl_ParsicLabOnline) getApplicationContext()).getSelectedLab();
            MyUser = ((apl_ParsicLabOnline) getApplicationContext()).getLabUser();
            MyPanelItem = new Vector_ControlPanlItem();
            Initialization();
            GetControlPanelBrief();
        } catch (Exception ex) {
            // Log.d rejects a null message, so it gets the message's text form.
            Log.d("ParstelLog", String.valueOf(ex.getMessage()));
            Cls_PublicDialog.ShowMessageDialog("بارگذاری کنترل پانل", ex, 10000, context);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs each time this screen comes back to the front from a stopped state, for
        // example after closing a screen opened from the list. The brief is fetched again, so the
        // counts shown are current.
        GetControlPanelBrief();
    }

    /**
     * Needs setContentView to have run already, or the findViewById calls return null. It also
     * needs MyLab and MyUser to be set for the drawer header texts.
     */
    public void Initialization() {
        try {
            mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.ControlPanel_swipe_refresh_layout);
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The pull gesture only schedules a reload. See RefreshContent for the delay
                    // and the spinner handling.
                    RefreshContent();
                }
            });

            navigationView = (NavigationView) findViewById(R.id.ControlPanel_navigation_view);
            mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

            View MyToolbar = findViewById(R.id.ControlPanel_Toolbar);
            final ImageView Toolbar_Menu = (ImageView) MyToolbar.findViewById(R.id.ControlPanel_Toolbar_Menu);
            final ImageView Toolbar_Exit = (ImageView) MyToolbar.findViewById(R.id.ControlPanel_Toolbar_Exit);

            // Index 0 is the drawer's first header view. The lab name, user name and version
            // labels are all looked up inside it.
            TextView LabName = (TextView) navigationView.getHeaderView(0).findViewById(R.id.ControlPanel_NavigationDrawer_LabName);
            LabName.setText(MyLab.persianName);

            TextView UserName = (TextView) navigationView.getHeaderView(0).findViewById(R.id.ControlPanel_NavigationDrawer_Username);
            UserName.setText(MyUser.userTitle);

            TextView MyAppVer = (TextView) navigationView.getHeaderView(0).findViewById(R.id.Txt_SplashScreen_AppVer);
            // Shows the version from GetAppVer followed by the release date from the string
            // resources.
            MyAppVer.setText(" نسخه " + Cls_ToolsFunction.GetAppVer(context) + "  " + getString(R.string.appreleasedate));

            Toolbar_Exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SignOut();
                }
            });

            Toolbar_Menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The drawer is opened from the right edge. DrawerLayout throws if no child
                    // drawer has that gravity, so the layout's drawer side must match.
                    mDrawerLayout.openDrawer(Gravity.RIGHT);

                }
            });

            navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(MenuItem menuItem) {
                    // Every menu choice closes the drawer first, including the choices that only
                    // show a "disabled" toast.
                    mDrawerLayout.closeDrawers();
                    switch (menuItem.getItemId()) {

                        case R.id.nav_Inbox:

                            ShowInbox();

                            break;

                        case R.id.nav_AboutMe:

                            Intent MyIntent = new Intent(Act_LabControlPanel.this, Act_AboutParsipol.class);
                            startActivity(MyIntent);

                            break;

                        case R.id.nav_TurnQueue:
                            startActivity(new Intent(Act_LabControlPanel.this, Act_TurnQueue.class));
                            break;

                        case R.id.nav_Profile:

                            Toast.makeText(Act_LabControlPanel.this, "این گزینه غیرفعال است", Toast.LENGTH_SHORT).show();

                            break;

                        case R.id.nav_Financial:

                            Toast.makeText(Act_LabControlPanel.this, "این گزینه غیرفعال است", Toast.LENGTH_SHORT).show();
                            break;

                        case R.id.nav_Setting:

                            Toast.makeText(Act_LabControlPanel.this, "این گزینه غیرفعال است", Toast.LENGTH_SHORT).show();

                            break;

                        case R.id.nav_Contact:

                            Toast.makeText(Act_LabControlPanel.this, "این گزینه غیرفعال است", Toast.LENGTH_SHORT).show();
                            break;

                        case R.id.nav_Exit:

                            SignOut();

                            break;
                        default:
                            Toast.makeText(Act_LabControlPanel.this, "این گزینه غیرفعال است", Toast.LENGTH_SHORT).show();
                            break;
                    }

                    // Returning true tells NavigationView the selection was handled, whichever
                    // branch ran.
                    return true;
                }
            });

        } catch (Exception ex) {
            Cls_PublicDialog.ShowMessageDialog("آماده سازی کنترل پانل", ex, 10000, context);
        }
    }

    public void GetControlPanelBrief() {
        try {
            // A new service object is made for every fetch, with this activity passed in to
            // receive its callbacks. The result does not come back here; it arrives in Finished or
            // FinishedWithException.
            ws_ControlPanel MyWebService = new ws_ControlPanel(Act_LabControlPanel.this, MyLab.serviceURL, 30);
            // The service credentials come from string resources, not from the signed-in user. The
            // user is only used later, for access checks on the list.
            MyWebService.Andriod_LabManagment_GetControlPanelBriefAsync(getString(R.string.wb_user), getString(R.string.wb_password));

        } catch (Exception ex) {
            Cls_PublicDialog.ShowMessageDialog("دریافت اطلاعات کنترل پانل", ex, 10000, context);
        }
    }

    public void ShowLabMessage() {
    }

    public void ShowInbox() {
        try {
            Intent MyIntent = new Intent(Act_LabControlPanel.this, Act_EmailSys.class);
            startActivity(MyIntent);
        } catch (Exception ex) {
        }
    }

    public void RefreshContent() {
        try {
            // Waits one second and then starts a new fetch. setRefreshing(false) runs right after
            // the asynchronous request is started, so the spinner stops before the data arrives.
            // The new data later shows through Finished and the waiting dialog.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    GetControlPanelBrief();
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }, 1000);
        } catch (Exception ex) {
        }
    }

    public void SignOut() {
        try {
            // Local user info is removed before the login screen opens. This activity is
            // finished, so Back from the login screen does not return here.
            final DatabaseHelper db = new DatabaseHelper(getApplicationContext());
            db.deleteUserInfo();
            db.closeDB();
            Intent MyIntent = new Intent(Act_LabControlPanel.this, Act_LabLogin.class);
            startActivity(MyIntent);
            finish();

        } catch (Exception ex) {
        }
    }

    @Override
    public void StartedRequest() {
        try {
            // The dialog is kept in a field so that Finished or FinishedWithException can close
            // it. Its transparent background leaves only the content of dlg_connectingdialog
            // visible.
            MyWaitingDialog = new Dialog(context);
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
            // The dialog from StartedRequest is closed first. If it is null, the exception goes to
            // the catch below and is only logged.
            MyWaitingDialog.dismiss();
            ShowLabMessage();
            // Data of any type other than Cls_Brief_ControlPanel throws a ClassCastException here,
            // which is logged and not shown to the user. A null Data shows the error dialog
            // instead.
            MyControlPanelValue = (Cls_Brief_ControlPanel) Data;
            if (MyControlPanelValue == null) {
                new AlertDialog.Builder(this)
                        .setTitle("خطا")
                        .setMessage("در بارگذاری اطلاعات خطا رخ داده است")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            } else {

                list = (RecyclerView) findViewById(R.id.ControlPanel_RecyclerView);
                // A new adapter and layout manager replace the old ones on every successful
                // result, so a refresh rebuilds the whole list. The activity is passed as the
                // listener for row events, and the user is passed along with the brief.
                RecyclerView.Adapter adapter = new Adp_ControlPanelList_RecyclerView(MyPanelItem, Act_LabControlPanel.this, MyControlPanelValue, MyUser, Act_LabControlPanel.this);
                // Tells RecyclerView that changes to the adapter's content do not change its own
                // size, so it can skip a layout pass on those changes.
                list.setHasFixedSize(true);

                LinearLayoutManager mLayoutManager = new LinearLayoutManager(Act_LabControlPanel.this);
                list.setLayoutManager(mLayoutManager);
                list.setAdapter(adapter);
            }
        } catch (Exception ex) {
            Log.d("ParstelLog", String.valueOf(ex.getMessage()));
        }
    }

    @Override
    public void FinishedWithException(Exception ex) {
        // The dismiss runs on the calling thread. The alert is built inside runOnUiThread, so it
        // appears even when the failure is reported from a background thread.
        MyWaitingDialog.dismiss();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(Act_LabControlPanel.this)
                        .setTitle("خطا")
                        .setMessage("در بارگذاری اطلاعات خطا رخ داده است")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public void EndedRequest() {
    }

    @Override
    public void RefreshClicked(Object itm, int Pos) {

    }

    @Override
    public void CollapseClicked(Object itm, int Pos) {
    }

    @Override
    public void MoreItemClicked(Object itm, int Pos) {

    }

    @Override
    public void ItemClicked(int Pos) {
        try {
            // The tapped position is looked up in MyPanelItem. A position out of range throws, and
            // the exception is only logged.
            Cls_ControlPanelItem MyCpItem = MyPanelItem.get(Pos);
            apl_ParsicLabOnline mApp = (apl_ParsicLabOnline) getApplicationContext();
            // The branch is chosen by the item's id, not by its place in the list. Ids 0 to 8 are
            // handled and any other id does nothing. Each case first checks the user's access to
            // the page key it names. For example, an item with id 2 and a user who may open
            // Parsitel_LabConfirm stores the item and opens the patient list. A user without that
            // access gets the "restricted access" dialog.
            switch (MyCpItem.id) {
                case 0:
                    if (Cls_ToolsFunction.HaveAccessToPageDetail(MyUser, "Parsitel_Financial")) {
                        // The tapped item is handed to the application object before the next
                        // screen starts, so that screen can read it from there.
                        mApp.setCpItem(MyCpItem);
                        Intent MyIntent_Financial = new Intent(Act_LabControlPanel.this, Act_Financial.class);
                        startActivity(MyIntent_Financial);
                    } else {
                        Cls_PublicDialog.ShowMessageDialog("دسترسی محدود", "دسترسی شما به این قسمت محدود می باشد", 3000, context);
                    }
                    break;
                case 1:
                    if (Cls_ToolsFunction.HaveAccessToPageDetail(MyUser, "Parsitel_Statistical")) {
                        // Ids 1, 3 and 6 pass the access check only to show a "currently disabled"
                        // toast. They open no screen.
                        Toast.makeText(this, "این گزینه در حال حاضر غیرفعال است", Toast.LENGTH_SHORT).show();
                    } else {
                        Cls_PublicDialog.ShowMessageDialog("دسترسی محدود", "دسترسی شما به این قسمت محدود می باشد", 3000, context);
                    }
                    break;
                case 2:
                    if (Cls_ToolsFunction.HaveAccessToPageDetail(MyUser, "Parsitel_LabConfirm")) {
                        mApp.setCpItem(MyCpItem);
                        Intent MyIntent_ResultConfirm = new Intent(Act_LabControlPanel.this, Act_LabConfirm_PatientList.class);
                        startActivity(MyIntent_ResultConfirm);
                    } else {
                        Cls_PublicDialog.ShowMessageDialog("دسترسی محدود", "دسترسی شما به این قسمت محدود می باشد", 3000, context);
                    }
                    break;
                case 3:
                    if (Cls_ToolsFunction.HaveAccessToPageDetail(MyUser, "Parsitel_SystemInfo")) {
                        Toast.makeText(this, "این گزینه در حال حاضر غیرفعال است", Toast.LENGTH_SHORT).show();
                    } else {
                        Cls_PublicDialog.ShowMessageDialog("دسترسی محدود", "دسترسی شما به این قسمت محدود می باشد", 3000, context);
                    }
                    break;
                case 4:
                    if (Cls_ToolsFunction.HaveAccessToPageDetail(MyUser, "Parsitel_Instrument")) {
                        mApp.setCpItem(MyCpItem);
                        Intent MyIntent_Instrument = new Intent(Act_LabControlPanel.this, Act_Temperature_MainPanel.class);
                        startActivity(MyIntent_Instrument);
                    } else {
                        Cls_PublicDialog.ShowMessageDialog("دسترسی محدود", "دسترسی شما به این قسمت محدود می باشد", 3000, context);
                    }
                    break;
                case 5:
                    if (Cls_ToolsFunction.HaveAccessToPageDetail(MyUser, "Parsitel_Storage")) {
                        mApp.setCpItem(MyCpItem);
                        Intent MyIntent_warehouse = new Intent(Act_LabControlPanel.this, Act_Warehouse.class);
                        startActivity(MyIntent_warehouse);
                    } else {
                        Cls_PublicDialog.ShowMessageDialog("دسترسی محدود", "دسترسی شما به این قسمت محدود می باشد", 3000, context);
                    }
                    break;
                case 6:
                    if (Cls_ToolsFunction.HaveAccessToPageDetail(MyUser, "Parsitel_QC")) {
                        Toast.makeText(this, "این گزینه در حال حاضر غیرفعال است", Toast.LENGTH_SHORT).show();
                    } else {
                        Cls_PublicDialog.ShowMessageDialog("دسترسی محدود", "دسترسی شما به این قسمت محدود می باشد", 3000, context);
                    }
                    break;

                case 7:
                    if (Cls_ToolsFunction.HaveAccessToPageDetail(MyUser, "Parsitel_OutsiteSampling")) {
                        mApp.setCpItem(MyCpItem);
                        Intent MyIntent_HomeSampling = new Intent(Act_LabControlPanel.this, Act_HomeSampling_RequestList.class);
                        startActivity(MyIntent_HomeSampling);
                    } else {
                        Cls_PublicDialog.ShowMessageDialog("دسترسی محدود", "دسترسی شما به این قسمت محدود می باشد", 3000, context);
                    }
                    break;
                case 8:
                    if (Cls_ToolsFunction.HaveAccessToPageDetail(MyUser, "Parsitel_SurveyReport")) {
                        mApp.setCpItem(MyCpItem);
                        Intent MyIntent_SurveyReport = new Intent(Act_LabControlPanel.this, Act_SurveyReport.class);
                        startActivity(MyIntent_SurveyReport);
                    } else {
                        Cls_PublicDialog.ShowMessageDialog("دسترسی محدود", "دسترسی شما به این قسمت محدود می باشد", 3000, context);
                    }
                    break;
            }
        } catch (Exception ex) {
            // A null message is logged as text, as in onCreate.
            Log.d("ParstelLog", String.valueOf(ex.getMessage()));
        }

    }

    @Override
    public void onBackPressed() {
        // A second press within two seconds calls finishAffinity. This closes this activity and
        // every activity below it in the task that has the same affinity, not just this screen.
        if (doubleBackToExitPressedOnce) {
            finishAffinity();
            return;
        }
        // For example, presses at 0 s and 1.5 s exit. Presses at 0 s and 2.5 s do not, because the
        // flag has been cleared by then, and the second press counts as a first press again.
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "برای خروج از برنامه دو بار دکمه بازگشت را بفشارید", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }
}
