/*
 * Lists the home-sampling requests of the signed-in user and hands the tapped one to the admission
 * screen. onCreate reads the selected lab and user from the application object and starts an
 * asynchronous ws_LabConfirm call, whose progress comes back through the In_Services callbacks.
 * StartedRequest shows a waiting dialog. Finished or FinishedWithException closes it, and Finished
 * also fills MyRequests with a distance for each request and binds the list. ItemClicked reads
 * MyRequests by adapter position, so it relies on Finished having run first.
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
import android.parsic.parstel.Adapter.Adp_HomeSampling_RequestList_RecyclerView;
import android.parsic.parstel.Application.apl_ParsicLabOnline;
import android.parsic.parstel.Classes.Cls_AndroidLab;
import android.parsic.parstel.Classes.Cls_LabUser;
import android.parsic.parstel.Classes.Cls_RequestPreAdmit;
import android.parsic.parstel.Interface.In_RecyclerList;
import android.parsic.parstel.Interface.In_Services;
import android.parsic.parstel.R;
import android.parsic.parstel.Tools.Cls_PublicDialog;
import android.parsic.parstel.Vectors.Vector_RequestPreAdmit;
import android.parsic.parstel.WebService.ws_LabConfirm;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Lists the home-sampling requests assigned to the user; a tap on one opens its admission.
 */
public class Act_HomeSampling_RequestList extends Activity implements In_Services, In_RecyclerList {
    /**
     * Created by StartedRequest for each request and dismissed by Finished or
     * FinishedWithException.
     */
    Dialog MyWaitingDialog;
    final Context context = this;
    Cls_AndroidLab MyLab;
    Cls_LabUser MyUser;
    /**
     * Set only by Finished; the same vector is given to the adapter, so list positions index it
     * directly in ItemClicked.
     */
    Vector_RequestPreAdmit MyRequests;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lyt_homesampling_requestlist);
        // The lab chosen in Act_LabSelector supplies serviceURL, the server this screen asks for
        // its requests.
        MyLab = ((apl_ParsicLabOnline) getApplicationContext()).getSelectedLab();
        MyUser = ((apl_ParsicLabOnline) getApplicationContext()).getLabUser();

        Toolbar MyToolbar = (Toolbar) findViewById(R.id.tlb_HomeSampling_RequestList);
        ImageView ToolBarBack = (ImageView) MyToolbar.findViewById(R.id.Toolbar_public_back);
        ToolBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Act_HomeSampling_RequestList.this.finish();
            }
        });
        TextView Caption = (TextView) MyToolbar.findViewById(R.id.Toolbar_public_caption);
        Caption.setText("درخواست های نمونه گیری در منزل");

        try {
            // The answer arrives in Finished under the method name
            // Android_LabManagment_HomeSamplingRequestlist; a labUserID that is null or not
            // numeric makes Integer.parseInt throw here, and the catch shows the error dialog
            // instead.
            new ws_LabConfirm(this, MyLab.serviceURL, 30).Android_LabManagment_HomeSamplingRequestlistAsync(
                    getString(R.string.wb_user), getString(R.string.wb_password), Integer.parseInt(MyUser.labUserID));
        } catch (Exception ex) {
            Cls_PublicDialog.ShowMessageDialog("خطا در دریافت لیست درخواست ها", ex, 10000, context);
        }
    }

    @Override
    public void StartedRequest() {
        try {
            // A failure to build or show the dialog is swallowed, so the request still goes on
            // without it.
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
        // Only this method name fills the list; any other name just closes the waiting dialog.
        if (methodName == "Android_LabManagment_HomeSamplingRequestlist") {
            MyRequests = (Vector_RequestPreAdmit) Data;
            // Without the device's location every distance stays unknown.
            Location MyLocation = ((apl_ParsicLabOnline) getApplicationContext()).getMylocation();
            for (Cls_RequestPreAdmit request : MyRequests) {
                request.distance = 999999999;
                if (MyLocation != null && request.str_Location != null && request.str_Location.contains("@")) {
                    // Only the parts before and after the first "@" are read; any further parts
                    // are ignored.
                    String[] separated = request.str_Location.trim().split("@");
                    Location RequestLocation = new Location("");
                    RequestLocation.setLatitude(Double.parseDouble(separated[0]));
                    RequestLocation.setLongitude(Double.parseDouble(separated[1]));
                    request.distance = MyLocation.distanceTo(RequestLocation);
                }
            }
            // The adapter is built only after every distance is set, so the rows it draws already
            // have them.
            RecyclerView MyList = (RecyclerView) findViewById(R.id.HomeSampling_RequestList);
            MyList.setHasFixedSize(true);
            MyList.setLayoutManager(new LinearLayoutManager(this));
            MyList.setAdapter(new Adp_HomeSampling_RequestList_RecyclerView(MyRequests, this, this));
        }
    }

    @Override
    public void FinishedWithException(final Exception ex) {
        // The failure callback may come from a worker thread, so the dialog work is posted to the
        // UI thread. The null check covers a failure that comes before StartedRequest created the
        // dialog.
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
        ((apl_ParsicLabOnline) getApplicationContext()).setMyPreAdmit(MyRequests.get(Pos));
        // The tapped request travels through the application object, not the intent, so
        // Act_HomeSampling_Admit has to read it back from there.
        startActivity(new Intent(this, Act_HomeSampling_Admit.class));
    }

    /**
     * This list has no secondary action, so the call is ignored.
     */
    @Override
    public void MoreItemClicked(int Pos) {

    }
}
