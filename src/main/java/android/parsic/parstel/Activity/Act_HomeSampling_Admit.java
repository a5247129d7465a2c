/*
 * Screen that loads one home-sampling pre-admission from the lab's web service, shows the patient,
 * insurance and price details with the test list, and lets the user enter a discount and an amount
 * paid before saving the admission. onCreate reads the selected lab, the lab user and the last
 * pre-admit from the application object, and Initialization binds the views and starts the details
 * request. Both web calls report back through the In_Services callbacks: StartedRequest shows a
 * waiting dialog and Finished dismisses it. Finished then either stores the returned record in
 * MyRequestItem and displays it, or handles the save result and moves on to the sampling screen.
 * MyRequestItem stays null until the details response arrives, so the text watchers and the save
 * button depend on that response having been handled.
 */
package android.parsic.parstel.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.parsic.parstel.Adapter.Adp_HomeSampling_TestList_RecyclerView;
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
import android.parsic.parstel.WebService.ws_LabConfirm;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Serves as the web-service listener (In_Services) and the list listener (In_RecyclerList), so
 * both request callbacks and adapter callbacks come back to this activity.
 */
public class Act_HomeSampling_Admit extends Activity implements In_Services, In_RecyclerList {
    View MyToolbar;
    Button MySaveBtn;
    TextView MyAdmitIDAndPatientName;
    TextView MyAgeSex;
    TextView MyInsName;
    TextView MySuppInsName;
    TextView MyInsNumber;
    TextView MyMobile;
    TextView MyNationalNum;
    TextView MyDoctor;
    TextView MyTotalAdmitValue;
    TextView MyPatientShare;
    TextView MyInsuranceShare;
    TextView MyDifferentialCharge;
    TextView MySuppIns;
    TextView MyPayable;
    TextView MyReminder;
    EditText MyDiscount;
    EditText MyPayed;
    RecyclerView list;

    Dialog MyWaitingDialog;
    /**
     * Kept as a final field so anonymous listeners and runnables can pass it to dialogs.
     */
    final Context context = this;
    apl_ParsicLabOnline mApp;
    ws_LabConfirm MyWebService;

    /**
     * Lab whose serviceURL is used for every ws_LabConfirm built here.
     */
    Cls_AndroidLab MyLab;
    Cls_LabUser MyUser;
    /**
     * Record returned by the details request; it holds the amounts shown on screen and the
     * discount, paid and remainder values the user edits.
     */
    Cls_RequestPreAdmit MyRequestItem;
    /**
     * Pre-admit handed over through the application object; only its frk_PreAdmitID is read here,
     * as the key for both the details request and the save.
     */
    Cls_RequestPreAdmit MyLastPreAdmit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lyt_homesampling_admit);

        // All three values must be read before Initialization, because GetItemList uses MyLab and
        // MyLastPreAdmit right away.
        MyLab = ((apl_ParsicLabOnline) getApplicationContext()).getSelectedLab();
        MyUser = ((apl_ParsicLabOnline) getApplicationContext()).getLabUser();
        MyLastPreAdmit = ((apl_ParsicLabOnline) getApplicationContext()).getMyPreAdmit();

        Initialization();
    }


    /**
     * Binds every view and wires the listeners before calling GetItemList. The listeners therefore
     * exist before any data does, and the final request starts only once the screen is ready to be
     * filled.
     */
    public void Initialization() {
        try {
            //region *** Finding Components ***
            list = (RecyclerView) findViewById(R.id.HomeSampling_TestList);
            MyToolbar = findViewById(R.id.tlb_HomeSampling_Admit_Toolbar);
            ImageView Toolbar_Back = (ImageView) MyToolbar.findViewById(R.id.Toolbar_public_back);
            Toolbar_Back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            TextView Toolbar_Caption = (TextView) MyToolbar.findViewById(R.id.Toolbar_public_caption);
            Toolbar_Caption.setText("پذیرش");

            // Saving sends MyRequestItem's paid and discount values, so it needs the details
            // response to have arrived first.
            MySaveBtn = (Button) findViewById(R.id.Btn_HomeSamplingAdmit_Save);
            MySaveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SaveAdmit();
                }
            });

            MyAdmitIDAndPatientName = (TextView) findViewById(R.id.HomeSamplingList_AdmitIDAndPatientName);
            MyAgeSex = (TextView) findViewById(R.id.HomeSamplingList_AgeSex);
            MyInsName = (TextView) findViewById(R.id.HomeSamplingList_InsName);
            MySuppInsName = (TextView) findViewById(R.id.HomeSamplingList_SuppInsNameValue);
            MyInsNumber = (TextView) findViewById(R.id.HomeSamplingList_InsNumberValue);
            MyMobile = (TextView) findViewById(R.id.HomeSamplingList_MobileValue);
            MyNationalNum = (TextView) findViewById(R.id.HomeSamplingList_NationalNumValue);
            MyDoctor = (TextView) findViewById(R.id.HomeSamplingList_DoctorValue);
            MyTotalAdmitValue = (TextView) findViewById(R.id.HomeSamplingList_TotalAdmitValue);
            MyPatientShare = (TextView) findViewById(R.id.HomeSamplingList_PatientShare);
            MyInsuranceShare = (TextView) findViewById(R.id.HomeSamplingList_InsuranceShare);
            MyDifferentialCharge = (TextView) findViewById(R.id.HomeSamplingList_DifferentialCharge);
            MySuppIns = (TextView) findViewById(R.id.HomeSamplingList_SuppIns);
            MyPayable = (TextView) findViewById(R.id.HomeSamplingList_Payable);
            MyReminder = (TextView) findViewById(R.id.HomeSampling_Reminder);

            MyDiscount = (EditText) findViewById(R.id.HomeSampling_Discount);
            // Each edit writes the parsed number back into MyRequestItem and recomputes the
            // remainder. Blank text counts as 0. Text that Integer.valueOf rejects, such as "12a",
            // throws; the catch then leaves the previous discount and the old remainder in place.
            // The same catch swallows the null MyRequestItem case if the user types before the
            // details arrive.
            MyDiscount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        if (editable.toString().trim().equals("")) {
                            MyRequestItem.int_Discount = 0;
                        } else {
                            MyRequestItem.int_Discount = Integer.valueOf(editable.toString().trim());
                        }
                        CalculateReminder();
                    } catch (Exception ex) {
                    }
                }
            });
            MyPayed = (EditText) findViewById(R.id.HomeSampling_Payed);
            // Same handling as the discount field, but it updates int_Payed: blank means 0, and
            // unparsable input keeps the last valid value.
            MyPayed.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        if (editable.toString().trim().equals("")) {
                            MyRequestItem.int_Payed = 0;
                        } else {
                            MyRequestItem.int_Payed = Integer.valueOf(editable.toString().trim());
                        }
                        CalculateReminder();
                    } catch (Exception ex) {
                    }
                }
            });
            //endregion

            GetItemList();
        } catch (Exception ex) {

        }
    }

    /**
     * Fills the screen from MyRequestItem after the details response. A frk_PreAdmitID of 0 is
     * treated as a failed lookup, and the server's str_Description is shown in an error dialog
     * instead of the data.
     */
    public void ShowAdmitInfo() {
        try {
            if (MyRequestItem.frk_PreAdmitID != 0) {
                MyAdmitIDAndPatientName.setText(Cls_ToolsFunction.EnglishDigitToPersian(String.valueOf(MyRequestItem.frk_PreAdmitID)) + " - " + MyRequestItem.str_FName + " " + MyRequestItem.str_LName );
                MyAgeSex.setText(" - " + MyRequestItem.sexText() + " - " + Cls_ToolsFunction.EnglishDigitToPersian(MyRequestItem.str_Age) + " ساله ");
                MyInsName.setText(MyRequestItem.str_InsuranceName);
                MySuppInsName.setText(MyRequestItem.str_SuppInsName);
                MyInsNumber.setText(MyRequestItem.str_PatientInsuranceNum);
                MyMobile.setText(MyRequestItem.str_Mobile);
                MyNationalNum.setText(MyRequestItem.str_PatientNational);
                MyDoctor.setText(MyRequestItem.str_DoctorName);
                // Each amount goes through Cls_ToolsFunction.ThereDigit_Separator and then
                // EnglishDigitToPersian before it is displayed. The remainder field shown below is
                // rewritten later by CalculateReminder in the same way.
                MyTotalAdmitValue.setText(Cls_ToolsFunction.EnglishDigitToPersian(String.valueOf(Cls_ToolsFunction.ThereDigit_Separator(MyRequestItem.int_AdmitValue))));
                MyPatientShare.setText(Cls_ToolsFunction.EnglishDigitToPersian(String.valueOf(Cls_ToolsFunction.ThereDigit_Separator(MyRequestItem.int_PatientShare))));
                MyInsuranceShare.setText(Cls_ToolsFunction.EnglishDigitToPersian(String.valueOf(Cls_ToolsFunction.ThereDigit_Separator(MyRequestItem.int_InsuranceShare))));
                MyDifferentialCharge.setText(Cls_ToolsFunction.EnglishDigitToPersian(String.valueOf(Cls_ToolsFunction.ThereDigit_Separator(MyRequestItem.int_DifferentialPrice))));
                MySuppIns.setText(Cls_ToolsFunction.EnglishDigitToPersian(String.valueOf(Cls_ToolsFunction.ThereDigit_Separator(MyRequestItem.int_SuppShare))));
                MyPayable.setText(Cls_ToolsFunction.EnglishDigitToPersian(String.valueOf(Cls_ToolsFunction.ThereDigit_Separator(MyRequestItem.int_Payable))));
                MyReminder.setText(Cls_ToolsFunction.EnglishDigitToPersian(String.valueOf(Cls_ToolsFunction.ThereDigit_Separator(MyRequestItem.int_Reminder))));

                // The adapter receives the record's test list plus this activity twice, once as
                // context and once as itself. ItemClicked and MoreItemClicked have empty bodies,
                // so any calls to them do nothing.
                RecyclerView.Adapter adapter = new Adp_HomeSampling_TestList_RecyclerView(MyRequestItem.myTestList, this, Act_HomeSampling_Admit.this);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
                list.setLayoutManager(mLayoutManager);
                list.setAdapter(adapter);
            } else {
                // Error path: the description text comes from the same response object, and 6 *
                // 1000 is passed as the dialog's display time argument.
                Cls_PublicDialog.ShowMessageDialog("خطا در بارگذاری اطلاعات بیمار", MyRequestItem.str_Description, 6 * 1000, context);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Starts the asynchronous details request for MyLastPreAdmit's ID with a timeout argument of
     * 30. The result comes back later through Finished, not as a return value. Any exception while
     * building or starting the request leads to the server-unreachable dialog.
     */
    public void GetItemList() {
        try {
            MyWebService = new ws_LabConfirm(this, MyLab.serviceURL, 30);
            MyWebService.Android_LabManagment_HomeSamplingGetAdmitDetailsAsync(getString(R.string.wb_user), getString(R.string.wb_password), MyLastPreAdmit.frk_PreAdmitID, Integer.valueOf(MyUser.labUserID));
        } catch (Exception ex) {
            Cls_PublicDialog.ShowMessageDialog("درخواست دریافت لیست انتظار نمونه برداری درب منزل", "سرور پارسپل در دسترس نیست.", 3 * 1000, context);
        }
    }

    /**
     * Called from both text watchers, so the remainder always reflects the latest parsed discount
     * and payment.
     */
    public void CalculateReminder(){
        try{
            // Remainder = payable − paid − discount. For example, with 500000 payable, 300000 paid
            // and 50000 discount the result is 150000. If paid plus discount is more than payable,
            // the remainder is negative.
            MyRequestItem.int_Reminder = MyRequestItem.int_Payable - MyRequestItem.int_Payed -MyRequestItem.int_Discount;
            MyReminder.setText(Cls_ToolsFunction.EnglishDigitToPersian(String.valueOf(Cls_ToolsFunction.ThereDigit_Separator(MyRequestItem.int_Reminder))));
        }catch (Exception ex){
        }
    }
    public boolean CheckValidation(){
        boolean Res = true;

        return Res;
    }
    /**
     * Sends the save request with the pre-admit ID, the user ID, and the paid and discount values
     * from MyRequestItem, plus an empty string as the last argument. The reply arrives in Finished
     * under the save method name.
     */
    public void SaveAdmit(){
        try {
            if(CheckValidation()) {
                MyWebService = new ws_LabConfirm(this, MyLab.serviceURL, 30);
                MyWebService.Android_LabManagment_HomeSamplingSaveAdmitAsync(getString(R.string.wb_user), getString(R.string.wb_password), MyLastPreAdmit.frk_PreAdmitID, Integer.valueOf(MyUser.labUserID), MyRequestItem.int_Payed, MyRequestItem.int_Discount , "");
            }
        } catch (Exception ex) {
            Cls_PublicDialog.ShowMessageDialog("درخواست دریافت لیست انتظار نمونه برداری درب منزل", "سرور پارسپل در دسترس نیست.", 3 * 1000, context);
        }

    }

    @Override
    public void ItemClicked(int Pos) {

    }

    @Override
    public void MoreItemClicked(int Pos) {

    }

    /**
     * Called when a request begins. Each request creates a new waiting dialog with a transparent
     * background, and Finished or FinishedWithException dismisses it.
     */
    @Override
    public void StartedRequest() {
        try {
            MyWaitingDialog = new Dialog(context);
            MyWaitingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            MyWaitingDialog.setContentView(R.layout.dlg_connectingdialog);
            MyWaitingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            MyWaitingDialog.show();
        } catch (Exception ex) {
            Log.d("ramin", ex.getMessage());
        }
    }

    @Override
    public void Finished(String methodName, Object Data) {
        try {
            MyWaitingDialog.dismiss();
            if (methodName == "Android_LabManagment_HomeSamplingGetAdmitDetails") {
                // Data is cast to the type that each method returns. If a different object type
                // arrives, the cast throws and the exception is only logged.
                MyRequestItem = (Cls_RequestPreAdmit) Data;
                ShowAdmitInfo();
            }else if (methodName == "Android_LabManagment_HomeSamplingSaveAdmit") {
                // Declared final so that the delayed runnable below can capture it and hand it to
                // the next screen.
                final Cls_HomeSampling_AdmitResult Myres = (Cls_HomeSampling_AdmitResult) Data;
                // An int_AdmitID of 0 means the save failed, and the server's str_Message is
                // shown. Any other value is a success, reported with str_AdmitID.
                if(Myres.int_AdmitID == 0){
                    Cls_PublicDialog.ShowMessageDialog("خطا در ثبت", Myres.str_Message, 3 * 1000, context);
                }else {
                    Cls_PublicDialog.ShowMessageDialog("ثبت موفق", "ثبت موفق با شماره " + Myres.str_AdmitID, 3 * 1000, context);
                    // Waits 3 * 1000 ms so the success dialog stays visible before the screen
                    // changes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The user may have gone back meanwhile.
                            if (isFinishing())
                                return;
                            // The sampling screen reads its input from the application object, so
                            // both the pre-admit record and the admit result are stored there
                            // before it starts.
                            apl_ParsicLabOnline mApp = ((apl_ParsicLabOnline) getApplicationContext());
                            mApp.setMyPreAdmit(MyRequestItem);
                            mApp.setMyAdmitResult(Myres);
                            Intent MyIntent_HomeSampling_Sampling = new Intent(Act_HomeSampling_Admit.this, Act_HomeSampling_Sampling.class);
                            Act_HomeSampling_Admit.this.startActivity(MyIntent_HomeSampling_Sampling);
                            // Finishing removes this admission screen from the back stack, so
                            // pressing back from sampling skips it.
                            finish();
                        }
                    }, 3 * 1000);

                }
            }
        } catch (Exception ex) {
            Log.d("ramin", ex.getMessage());
        }
    }

    @Override
    public void EndedRequest() {

    }

    @Override
    public void FinishedWithException(final Exception ex) {
        try {
            MyWaitingDialog.dismiss();
            // The dialog is shown through runOnUiThread, so it is posted to the main thread
            // whichever thread delivered the exception.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Cls_PublicDialog.ShowMessageDialog("ارتباط با سرور", ex, 10 * 1000, context);
                }
            });
        } catch (Exception e) {
            Log.d("ramin", String.valueOf(e.getMessage()));
        }
    }
}
