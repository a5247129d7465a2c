/*
 * Runs the home-sampling screen for the current pre-admission. onCreate takes the selected lab,
 * lab user, pre-admit and admit result from the application object, and Initialization then asks
 * the lab web service for the sample barcode list. Results come back through the In_Services
 * callbacks: StartedRequest opens a waiting dialog, and Finished closes it and then either fills
 * the RecyclerView with the barcode list or handles the save reply. Saving joins the barcodes of
 * the items marked as given into one '#'-separated string and sends it with the user and admit
 * IDs. A "#OK#" reply shows a success message and closes the activity after 1.5 seconds.
 * MyBarcodeInfoList and MyWaitingDialog are shared between the methods that send requests and the
 * callbacks that handle replies.
 */
package android.parsic.parstel.Activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.parsic.parstel.Adapter.Adp_HomeSampling_BarcodeInfoList_RecyclerView;
import android.parsic.parstel.Application.apl_ParsicLabOnline;
import android.parsic.parstel.Classes.Cls_AndroidLab;
import android.parsic.parstel.Classes.Cls_HomeSampling_AdmitResult;
import android.parsic.parstel.Classes.Cls_LabUser;
import android.parsic.parstel.Classes.Cls_RequestPreAdmit;
import android.parsic.parstel.Interface.In_RecyclerList;
import android.parsic.parstel.Interface.In_Services;
import android.parsic.parstel.R;
import android.parsic.parstel.Tools.Cls_PublicDialog;
import android.parsic.parstel.Tools.Cls_ToolsFunction;
import android.parsic.parstel.Vectors.Vector_HomeSamplingBarcodeInfo;
import android.parsic.parstel.WebService.ws_LabConfirm;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * In_Services receives the web-service callbacks, and In_RecyclerList receives adapter item
 * clicks, whose handlers here are empty.
 */
public class Act_HomeSampling_Sampling extends AppCompatActivity implements In_Services,In_RecyclerList {
    ////////////////////////////View//////////////////////////

    RecyclerView list;
    /**
     * Pull-to-refresh wrapper around the barcode list; its listener calls RefreshContent.
     */
    SwipeRefreshLayout mSwipeRefreshLayout;


    //Toolbar
    View MyToolbar;
    //Text
    TextView  MyAdmitIDAndPatientName
            , MyAgeSex
            , MyDoctor
            , MyNationalNum
            , MyInsName
            , MySuppInsName
            , MyInsNumber
            , MyMobile;
    //Button
    Button MySaveBtn;
    //////////////////////////////Simple Class Global//////////////////////////

    ///////////By Class/////////
    Cls_AndroidLab MyLab;
    /**
     * MyLab supplies serviceURL and MyUser supplies labUserID to both web-service requests.
     */
    Cls_LabUser MyUser;
    /////////Global Class///////////

    Cls_RequestPreAdmit MyLastPreAdmit;
    /**
     * MyLastPreAdmit feeds the toolbar caption and pre-admit ID, while MyAdmitResult supplies
     * int_AdmitID and app to both service methods.
     */
    Cls_HomeSampling_AdmitResult MyAdmitResult;


    /////////////////////////////List Vector Global///////////////

    Vector_HomeSamplingBarcodeInfo MyBarcodeInfoList;

    ////////////////////////////Application Global/////////////
    apl_ParsicLabOnline mApp;

    //////////////////////////////Context Global////////
    final Context context = this;

    ////////////////WebService/////
    ws_LabConfirm MyWebService;

    //////////////////////////Dialog//////////////////
    Dialog MyWaitingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lyt_homesampling_sampling);

        //////////////////Simple Class Calling///////////
        MyLab = ((apl_ParsicLabOnline) this.getApplicationContext()).getSelectedLab();
        MyUser = ((apl_ParsicLabOnline) this.getApplicationContext()).getLabUser();

        //////////////////Global Class Calling/////////////////////
        MyLastPreAdmit = ((apl_ParsicLabOnline) this.getApplicationContext()).getMyPreAdmit();
        // All four globals must be set before Initialization runs, because it builds the caption
        // from MyLastPreAdmit and starts GetBarcodeInfoList, which reads MyLab, MyUser and
        // MyAdmitResult.
        MyAdmitResult = ((apl_ParsicLabOnline) this.getApplicationContext()).getMyAdmitResult();

        //////////////////Start View///////////////

        Initialization();


    }

    /**
     * Looks up views, wires the listeners, builds the caption and then requests the first barcode
     * list; an exception ends the setup at that step without showing anything.
     */
    public void Initialization() {
        try {

            list = ((RecyclerView) findViewById(R.id.HomeSampling_BarcodeInfoList));
            mSwipeRefreshLayout=(SwipeRefreshLayout) findViewById(R.id.HomeSampling_BarcodeInfoList_swipe_refresh_layout);
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    RefreshContent();
                }
            });
            ///////////////Toolbar///////////////
            MyToolbar = findViewById(R.id.tlb_HomeSampling_Sampling_Toolbar);
            ImageView Toolbar_Back = ((ImageView) MyToolbar.findViewById(R.id.Toolbar_public_back));
            Toolbar_Back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The back icon only shows a 1500 ms message and never calls finish, so the
                    // screen is left only after a successful save.
                    Cls_PublicDialog.ShowMessageDialog("هشدار", "تا اتمام فرآیند نمونه برداری گزینه بازگشت در دسترس نیست", 1500, context);
                }
            });
            TextView Txt_ToolbarCaption = (TextView) MyToolbar.findViewById(R.id.Toolbar_public_caption);
            // Caption parts are joined by " - ": pre-admit ID, first and last name, sex text, then
            // age followed by a word after it; the ID and age are converted to Persian digits, so
            // an ID of 125 is shown as ۱۲۵.
            Txt_ToolbarCaption.setText(Cls_ToolsFunction.EnglishDigitToPersian(String.valueOf(MyLastPreAdmit.frk_PreAdmitID)) + " - " +
                    MyLastPreAdmit.str_FName + " " +MyLastPreAdmit.str_LName + " - " + MyLastPreAdmit.sexText() + " - " +
                    Cls_ToolsFunction.EnglishDigitToPersian(MyLastPreAdmit.str_Age) + " ساله ");

            //////////////////Button///
            MySaveBtn=((Button)findViewById(R.id.Btn_HomeSampling_SaveSampling));
            MySaveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SaveSampling();
                }
            });



            // The reply arrives later in Finished, which then calls ShowBarcodeInfo.
            GetBarcodeInfoList();
        } catch (Exception ex) {

        }
    }

    public void RefreshContent() {
        try {
            Handler handler = new Handler();
            // The list is requested again after 1000 ms and the spinner is hidden right after the
            // request is sent, not when the new data arrives.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    GetBarcodeInfoList();
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }, 1000);
        }catch ( Exception ex){

        }
    }

    public void ShowAdmitInfo(){

    }

    public void ShowBarcodeInfo(){
        try {
            RecyclerView.Adapter mAdapter;
            // Each list reply builds a new adapter and layout manager over the current
            // MyBarcodeInfoList, replacing the previous ones.
            mAdapter = new Adp_HomeSampling_BarcodeInfoList_RecyclerView(MyBarcodeInfoList
                    , this
                    ,this);
            final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            list.setLayoutManager(mLayoutManager);
            list.setAdapter(mAdapter);

        }catch (Exception ex) {

        }
    }

    public void GetBarcodeInfoList(){
        try {
            // Each request builds a new ws_LabConfirm for the lab's service URL; the catch shows a
            // dialog only for exceptions thrown while starting the request.
            MyWebService = new ws_LabConfirm(this, MyLab.serviceURL, 30);
            MyWebService.Android_LabManagment_HomeSampling_GetSamplingBarcodeInfoAsync(this.getString(R.string.wb_user), this.getString(R.string.wb_password), MyLastPreAdmit.frk_PreAdmitID, Integer.valueOf(MyUser.labUserID), MyAdmitResult.int_AdmitID, MyAdmitResult.app);
        }catch (Exception ex) {
            Cls_PublicDialog.ShowMessageDialog("درخواست دریافت لیست انتظار نمونه برداری درب منزل","سرور پارسپل در دسترس نیست.", 3000, context);
        }
    }

    /**
     * Returns true unconditionally, so SaveSampling always goes on to build and send the request.
     */
    public boolean CheckValidation(){
        return true;
    }

    public void SaveSampling(){
        try {
            if (CheckValidation()){
                // Barcodes of the given samples, joined with '#'
                String itms="";
                for(int i=0;i<MyBarcodeInfoList.size();i++){
                    // Only items flagged sampleGiven are sent.
                    if (MyBarcodeInfoList.elementAt(i).sampleGiven){
                        itms+=MyBarcodeInfoList.elementAt(i).barcodeNum + "#";
                    }
                }
                // Example: barcodes 1001 (given), 1002 (not given) and 1003 (given) build
                // "1001#1003#", which is trimmed to "1001#1003". If no item is marked as given,
                // itms stays empty and is sent as it is.
                if(itms.endsWith("#")){
                    itms=itms.substring(0,itms.length()-1);
                }

                MyWebService = new ws_LabConfirm(this, MyLab.serviceURL, 30);
                // Only the admit ID and app are sent here; the pre-admit ID used in the list
                // request is not part of the save.
                MyWebService.Android_LabManagment_HomeSampling_SaveSamplingAsync(this.getString(R.string.wb_user), this.getString(R.string.wb_password)
                        ,Integer.valueOf(MyUser.labUserID)
                        ,MyAdmitResult.int_AdmitID
                        ,MyAdmitResult.app
                        ,itms);
            }
        }catch (Exception ex) {
            Cls_PublicDialog.ShowMessageDialog("درخواست دریافت لیست انتظار نمونه برداری درب منزل","سرور پارسپل در دسترس نیست.", 3000, context);
        }
    }

    /**
     * A new dialog is created for each request and stored in MyWaitingDialog, which Finished and
     * FinishedWithException dismiss.
     */
    @Override
    public void StartedRequest() {

        try {
            MyWaitingDialog=new Dialog(context);
            MyWaitingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            MyWaitingDialog.setContentView(R.layout.dlg_connectingdialog);
            // A transparent window background makes only the connecting layout visible.
            MyWaitingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            MyWaitingDialog.show();
        }catch (Exception ex){Log.d("labapp", String.valueOf(ex.getMessage()));

        }
    }

    @Override
    public void Finished(String methodName,Object Data) {
        try {
            MyWaitingDialog.dismiss();
            // The service method name decides how Data is cast: a Vector_HomeSamplingBarcodeInfo
            // for the list request and a String for the save.
            if (methodName=="Android_LabManagment_HomeSampling_GetSamplingBarcodeInfo"){
                MyBarcodeInfoList=(Vector_HomeSamplingBarcodeInfo)Data;
                ShowBarcodeInfo();
            } else if (methodName == "Android_LabManagment_HomeSampling_SaveSampling") {
                String Myres = (String) Data;
                // Only the exact reply "#OK#" counts as success; any other text is shown to the
                // user as the error message for 5000 ms.
                if (Myres.equals("#OK#")) {
                    Cls_PublicDialog.ShowMessageDialog("ثبت موفق", "فرآیند نمونه برداری با موفقیت ثبت شد", 1500, context);
                    Handler handler = new Handler();
                    // The 1500 ms delay matches the success message duration, so the message is
                    // visible before the activity closes.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            finish();
                        }
                    }, 1500);

                } else {
                    Cls_PublicDialog.ShowMessageDialog("خطا در ثبت اطلاعات", Myres.toString(), 5000, context);

                }
            }
        } catch (Exception ex) {Log.d("labapp", String.valueOf(ex.getMessage()));
        }
    }

    @Override
    public void FinishedWithException(final Exception ex) {

        try {
            MyWaitingDialog.dismiss();
            // The error dialog is posted through runOnUiThread and receives the exception object
            // itself, not a message string.
            runOnUiThread(new Runnable() {
                public void run() {

                    Cls_PublicDialog.ShowMessageDialog("ارتباط با سرور", ex, 10000, context);
                }
            });

        }catch (Exception exm){Log.d("labapp", String.valueOf(exm.getMessage()));

        }
    }

    /**
     * No work is done here; the waiting dialog is already closed in Finished or
     * FinishedWithException.
     */
    @Override
    public void EndedRequest() {

    }

    /**
     * Item clicks from the adapter are received but trigger nothing; the sampleGiven flags read by
     * SaveSampling are not changed here.
     */
    @Override
    public void ItemClicked(int Pos) {

    }

    @Override
    public void MoreItemClicked(int Pos) {

    }

}
