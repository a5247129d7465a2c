/*
 * Fetches every lab from the central server, replaces the local lab table with it and shows it in
 * a list. onCreate starts ws_GetLabList with the URL from a string resource and credentials from
 * Cls_ToolsFunction. The In_Services callbacks show and close a waiting dialog. Finished stores
 * the labs, works out each lab's distance from the device and binds the list. A tap on an enabled
 * lab stores it as the selected lab in the application object and opens the login screen; a tap on
 * a disabled lab does nothing.
 */
package android.parsic.parstel.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.parsic.parstel.Adapter.Adp_AndroidLabList_RecyclerView;
import android.parsic.parstel.Application.apl_ParsicLabOnline;
import android.parsic.parstel.Classes.Cls_AndroidLab;
import android.parsic.parstel.Database.DatabaseHelper;
import android.parsic.parstel.Interface.In_RecyclerList;
import android.parsic.parstel.Interface.In_Services;
import android.parsic.parstel.R;
import android.parsic.parstel.Tools.Cls_PublicDialog;
import android.parsic.parstel.Tools.Cls_ToolsFunction;
import android.parsic.parstel.Vectors.Vector_AndroidLab;
import android.parsic.parstel.WebService.ws_GetLabList;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Fetches the labs from the central server, stores them in the local database and lists them; a tap
 * on an enabled lab selects it and opens its login screen.
 */
public class Act_LabSelector extends Activity implements In_Services, In_RecyclerList {
    Dialog MyWaitingDialog;
    final Context context = this;
    /**
     * Empty until Finished replaces it, so a tap before the answer arrives has nothing to index.
     */
    Vector_AndroidLab MyLabs = new Vector_AndroidLab();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lyt_labselector);

        Toolbar MyToolbar = (Toolbar) findViewById(R.id.tlb_LabSelector);
        ImageView ToolBarBack = (ImageView) MyToolbar.findViewById(R.id.Toolbar_public_back);
        ToolBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Act_LabSelector.this.finish();
            }
        });
        TextView Caption = (TextView) MyToolbar.findViewById(R.id.Toolbar_public_caption);
        Caption.setText("انتخاب آزمایشگاه");

        try {
            // The answer comes back through Finished under the method name GetLabList.
            new ws_GetLabList(this, getString(R.string.wb_url), 30).GetLabListAsync(Cls_ToolsFunction.pws_username(), Cls_ToolsFunction.pws_password());
        } catch (Exception ex) {
            Cls_PublicDialog.ShowMessageDialog("خطا در دریافت لیست آزمایشگاه ها", ex, 10000, context);
        }
    }

    @Override
    public void StartedRequest() {
        try {
            // If the dialog cannot be built or shown, the error is swallowed and the lab request
            // still runs.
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
        MyWaitingDialog.dismiss();
        // Only this method name stores and lists labs; any other name just closes the waiting
        // dialog.
        if (methodName == "GetLabList") {
            MyLabs = (Vector_AndroidLab) Data;
            DatabaseHelper db = new DatabaseHelper(getApplicationContext());
            // The old rows are deleted before the new list is written, so the table holds only the
            // latest server list and not duplicates of earlier fetches. closeDB releases the
            // database once both steps are done.
            db.deletelab();
            db.createlab(MyLabs);
            db.closeDB();

            // Without the device's location every distance stays unknown.
            Location MyLocation = ((apl_ParsicLabOnline) getApplicationContext()).getMylocation();
            for (Cls_AndroidLab lab : MyLabs) {
                // 1000000000.0f marks an unknown distance and stays when the device location or
                // either coordinate is missing. With mStr_Latitude "35.70" and mStr_Longitude
                // "51.40", the lab gets its distance from the device in metres.
                lab.distance = 1000000000.0f;
                if (MyLocation != null && lab.mStr_Latitude != null && lab.mStr_Longitude != null) {
                    Location LabLocation = new Location("");
                    LabLocation.setLatitude(Double.parseDouble(lab.mStr_Latitude));
                    LabLocation.setLongitude(Double.parseDouble(lab.mStr_Longitude));
                    lab.distance = MyLocation.distanceTo(LabLocation);
                }
            }
            RecyclerView MyList = (RecyclerView) findViewById(R.id.LabSelector_List);
            MyList.setHasFixedSize(true);
            MyList.setLayoutManager(new LinearLayoutManager(this));
            // The adapter is built after the distances are set, so each row can show its lab's
            // distance.
            MyList.setAdapter(new Adp_AndroidLabList_RecyclerView(MyLabs, this));
        }
    }

    @Override
    public void FinishedWithException(final Exception ex) {
        // The failure callback may come off the UI thread, so the dialog work is posted to it. The
        // null check covers a failure that comes before StartedRequest created the dialog.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (MyWaitingDialog != null)
                    MyWaitingDialog.dismiss();
                Cls_PublicDialog.ShowMessageDialog("خطا در ارتباط با سرور", ex, 10000, context);
            }
        });
    }

    @Override
    public void EndedRequest() {

    }

    @Override
    public void ItemClicked(int Pos) {
        Cls_AndroidLab lab = MyLabs.get(Pos);
        // enable arrives as text, so "1", or "true" in any letter case such as "TRUE", enables the
        // lab. Any other value, for example "0" or "false", leaves the tap with no effect.
        if (lab.enable.equals("1") || lab.enable.toLowerCase().equals("true")) {
            ((apl_ParsicLabOnline) getApplicationContext()).setSelectedLab(lab);
            // Act_HomeSampling_RequestList and other screens read this selection back through
            // getSelectedLab, for example for its serviceURL.
            startActivity(new Intent(this, Act_LabLogin.class));
        }
    }

    /**
     * This list has no secondary action, so the call is ignored.
     */
    @Override
    public void MoreItemClicked(int Pos) {

    }
}
