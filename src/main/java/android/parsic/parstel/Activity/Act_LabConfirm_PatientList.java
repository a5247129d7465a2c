/*
 * Shows the lab's patient list for confirmation, loaded from a web service, with local filtering
 * and per-patient actions. onCreate and onRestart call GetPatientList, which starts an async
 * ws_LabConfirm request. Replies come back through the In_Services callbacks: StartedRequest shows
 * a waiting dialog, and Finished or FinishedWithException dismisses it and handles the data.
 * MyPatientSource holds the server's full list and MyPatientSelected the subset that backs the
 * RecyclerView. ApplyFilterOnPatientList rebuilds that subset from the filter fields. Row clicks
 * arrive through In_RecyclerList as positions into MyPatientSelected and open the test result
 * screen or an options dialog.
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
import android.parsic.parstel.Adapter.Adp_LabConfirm_PatientList_RecyclerView;
import android.parsic.parstel.Application.apl_ParsicLabOnline;
import android.parsic.parstel.Classes.Cls_AndroidLab;
import android.parsic.parstel.Classes.Cls_ConfirmRequestResult;
import android.parsic.parstel.Classes.Cls_LabUser;
import android.parsic.parstel.Classes.Cls_Patient;
import android.parsic.parstel.Enum.Cls_PublicEnums;
import android.parsic.parstel.Interface.In_RecyclerList;
import android.parsic.parstel.Interface.In_Services;
import android.parsic.parstel.R;
import android.parsic.parstel.Tools.Cls_PublicDialog;
import android.parsic.parstel.Vectors.Vector_Patient;
import android.parsic.parstel.WebService.ws_LabConfirm;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Implements both callback interfaces so it can pass itself to ws_LabConfirm as the result
 * listener and to the adapter as the row click listener.
 */
public class Act_LabConfirm_PatientList extends Activity implements In_Services, In_RecyclerList {

    /**
     * Inside anonymous listeners `this` is the listener, so dialogs and messages created there use
     * this field as their Context.
     */
    final Context context = this;

    /**
     * A new waiting dialog is created on each StartedRequest, so this field holds only the most
     * recent one, which Finished or FinishedWithException dismisses.
     */
    Dialog MyWaitingDialog;
    Dialog MyFilterDialog;
    Dialog MyPatientMoreOptionDialog;

    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView list;

    Cls_LabUser MyUser;
    Cls_AndroidLab MyLab;
    /**
     * MyPatientSource stays null until the first list response arrives in Finished;
     * MyPatientSelected is the filtered subset whose positions match the adapter rows.
     */
    Vector_Patient MyPatientSource, MyPatientSelected;

    LinearLayout FilterLayout;
    TextView FilterTitle;


    /**
     * Filter_AllPatient set to true disables filtering. Otherwise a non-empty Filter_AdmitID takes
     * precedence over the three flags, which are combined with OR.
     */
    Boolean Filter_AllPatient=true,Filter_Emergency=false,Filter_VIP=false,Filter_Contractor=false;
    String Filter_AdmitID="";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lyt_labconfirm_patientlist);

        // The lab's serviceURL is used for every web service call, and the user's labUserID is
        // parsed to an int when an interview is set.
        MyLab = ((apl_ParsicLabOnline)getApplicationContext()).getSelectedLab();
        MyUser = ((apl_ParsicLabOnline)getApplicationContext()).getLabUser();

        // Initialization runs first so the views, listeners and filter fields exist before the
        // async response reaches Finished.
        Initialization();
        GetPatientList();


    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the list whenever the activity comes back from being stopped, for example after
        // returning from the test result or messaging screen.
        GetPatientList();
    }

    public void RefreshContent()
    {
        try
        {
            // After a 1000 ms delay this only starts the request and stops the spinner at once, so
            // the spinner ends before the new data arrives.
            new Handler().postDelayed(new Runnable() {
                @Override public void run() {
                    GetPatientList();
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }, 1000);

        }catch (Exception ex){}
    }


    public void Initialization()
    {
        try
        {
            // Resets the filter to show all patients, the same defaults used when the filter is
            // cleared.
            Filter_AllPatient=true;
            Filter_Emergency=false;
            Filter_VIP=false;
            Filter_Contractor=false;
            Filter_AdmitID="";

            mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.PatientList_swipe_refresh_layout);
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override public void onRefresh() {
                    RefreshContent();
                }
            });

            View MyToolbar = findViewById(R.id.LabConfirm_TestResultList_Toolbar);

            // These toolbar icons are looked up inside the included toolbar view, not in the
            // activity's root layout.
            ImageView Toolbar_Filter =(ImageView)MyToolbar.findViewById(R.id.TestList_Toolbar_Filter);
            ImageView Toolbar_Back =(ImageView)MyToolbar.findViewById(R.id.PatientList_Toolbar_Back);

            FilterLayout=(LinearLayout)findViewById(R.id.LabConfirm_PatientList_FilterLayout);

            Toolbar_Filter.setOnClickListener(new View.OnClickListener() {
                                                  @Override
                                                  public void onClick(View arg0) {
                                                      ShowFilterDialog();
                                                  }
                                              }
            );
            Toolbar_Back.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View arg0) {
                                                    finish();
                                                }
                                            }
            );


            TextView ClearFilter=(TextView)findViewById(R.id.LabConfirm_PatientList_FilterClear);
            ClearFilter.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View arg0) {
                                                   // Restores the defaults and reapplies them; with
                                                   // Filter_AllPatient true, the filter bar collapses
                                                   // and the full source list is shown again.
                                                   Filter_AllPatient=true;
                                                   Filter_Emergency=false;
                                                   Filter_VIP=false;
                                                   Filter_Contractor=false;
                                                   Filter_AdmitID="";
                                                   ApplyFilterOnPatientList();
                                               }
                                           }
            );

            FilterTitle=(TextView)findViewById(R.id.LabConfirm_PatientList_FilterText);

            ApplyFilterOnPatientList();
        }
        catch (Exception ex)
        {

        }
    }


    public void ShowFilterDialog()
    {
        try {
            // A new dialog is built on each call. Its checkboxes start from the layout defaults,
            // not from the current filter fields, so Apply overwrites all five fields.
            MyFilterDialog = new Dialog(context);
            MyFilterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            MyFilterDialog.setContentView(R.layout.dlg_patientlist_filter);

            final CheckBox AllPatient =(CheckBox)MyFilterDialog.findViewById(R.id.Chk_PatientList_Filter_AllPatient);
            final CheckBox Emergency =(CheckBox)MyFilterDialog.findViewById(R.id.Chk_PatientList_Filter_Emergency);
            final CheckBox VIP =(CheckBox)MyFilterDialog.findViewById(R.id.Chk_PatientList_Filter_VIP);
            final CheckBox Contractor =(CheckBox)MyFilterDialog.findViewById(R.id.Chk_PatientList_Filter_Contractor);
            final TextView AdmitID=(TextView)MyFilterDialog.findViewById(R.id.txt_Emailsys_NewMessage_Body);

            TextView ApplyFilter = (TextView)MyFilterDialog.findViewById(R.id.Btn_PatientList_Filter_ApplyFilter);
            ApplyFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every value is copied even when All stays checked; in that case the other
                    // flags and the admit ID are stored but ignored by ApplyFilterOnPatientList.
                    Filter_AllPatient=AllPatient.isChecked();
                    Filter_Emergency=Emergency.isChecked();
                    Filter_VIP=VIP.isChecked();
                    Filter_Contractor=Contractor.isChecked();
                    Filter_AdmitID=AdmitID.getText().toString();
                    ApplyFilterOnPatientList();
                    MyFilterDialog.dismiss();
                }
            });

            TextView Cancel = (TextView)MyFilterDialog.findViewById(R.id.Btn_PatientList_Filter_Cancel);
            Cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyFilterDialog.dismiss();
                }
            });

            MyFilterDialog.show();
        }catch (Exception ex){}
    }

    @Override
    public void MoreItemClicked(int Pos) {
        try
        {
            // Pos refers to the filtered list, not to MyPatientSource. MyPat is final so the
            // listeners below can use it.
            final Cls_Patient MyPat=MyPatientSelected.get(Pos);

            MyPatientMoreOptionDialog = new Dialog(context);;
            MyPatientMoreOptionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            MyPatientMoreOptionDialog.setContentView(R.layout.dlg_patientlist_moreoption);

           final RadioGroup RadioGroup1 = (RadioGroup) MyPatientMoreOptionDialog.findViewById(R.id.PatientList_MoreOption_RadioGroup);
            final TextView InterviewState = (TextView)MyPatientMoreOptionDialog.findViewById(R.id.patientList_MoreOption_InterviewState);
            final RadioButton Rad_SetInterview = (RadioButton)MyPatientMoreOptionDialog.findViewById(R.id.PatientList_MoreOption_SetInterview);
            final RadioButton Rad_UnsetInterview = (RadioButton)MyPatientMoreOptionDialog.findViewById(R.id.PatientList_MoreOption_UnsetInterview);

            final TextView SendMessage = (TextView)MyPatientMoreOptionDialog.findViewById(R.id.PatientList_MoreOption_SendMessage);

            // An interviewer ID of "0" hides the state label and pre-selects the unset option; any
            // other value shows the interviewer's name and pre-selects set.
            if(MyPat.interviewrID.equals("0"))
            {
                InterviewState.setVisibility(View.INVISIBLE);
                InterviewState.setText("");
                // The radio is checked before the change listener is attached below, so this
                // pre-selection does not call SetInterview.
                Rad_UnsetInterview.setChecked(true);
            }
            else
            {
                InterviewState.setVisibility(View.VISIBLE);
                InterviewState.setText("درخواست گفتگو حضوری با " + MyPat.interviewrName);
                Rad_SetInterview.setChecked(true);
            }

            RadioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Fires only when the selection changes, so tapping the option that is already
                    // checked sends nothing. Otherwise the dialog closes and the matching "set" or
                    // "unset" request is sent.
                    RadioButton checkedRadioButton = (RadioButton)group.findViewById(checkedId);
                    boolean isChecked = checkedRadioButton.isChecked();
                    if (isChecked)
                    {
                        if(checkedRadioButton.getId()==R.id.PatientList_MoreOption_SetInterview)
                        {
                            MyPatientMoreOptionDialog.dismiss();
                            SetInterview(MyPat,"set");
                        }
                        else
                        {
                            MyPatientMoreOptionDialog.dismiss();
                            SetInterview(MyPat, "unset");
                        }
                    }

                }
            });


            SendMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyPatientMoreOptionDialog.dismiss();
                    // Opens the messaging screen, passing the patient's admission number as an int
                    // extra under "_AdmitID".
                    Intent MyIntent = new Intent(Act_LabConfirm_PatientList.this, Act_EmailSys.class);
                    Bundle b = new Bundle();
                    b.putInt("_AdmitID", MyPat.admitID);
                    MyIntent.putExtras(b);
                    startActivity(MyIntent);
                }
            });

            MyPatientMoreOptionDialog.show();
        }catch (Exception ex){}

    }


    public void GetPatientList()
    {
        try
        {
            // The reply arrives later, either in Finished with the method name checked there or in
            // FinishedWithException. The web service credentials come from string resources.
            ws_LabConfirm MyWebService = new ws_LabConfirm(this, MyLab.serviceURL,30);
            MyWebService.Android_LabManagment_LabConfirmPatientListAsync(getString(R.string.wb_user),getString(R.string.wb_password));
        }
        catch (Exception ex)
        {
            // Only exceptions thrown while starting the request reach this dialog; failures during
            // the call go to FinishedWithException.
            Cls_PublicDialog.ShowMessageDialog("دریافت لیست بیماران",ex,10000,context);
        }
    }


    public void ApplyFilterOnPatientList()
    {
        try {
            // Example: with Emergency and VIP checked and no admit ID, a patient with emergency 0
            // and vIP 1 is kept. With admit ID "1234", only patients whose admitID prints as
            // "1234" are kept, whatever the flags.
            if(Filter_AllPatient)
            {
                // No filter active: collapse the filter bar and show every patient
                FilterLayout.setVisibility(View.INVISIBLE);
                ViewGroup.LayoutParams params = FilterLayout.getLayoutParams();
                // A height of 0 collapses the filter bar so the list gets its space; the other
                // branch sets it back to 100 pixels.
                params.height = 0;
                FilterLayout.setLayoutParams(params);
                MyPatientSelected = new Vector_Patient();
                MyPatientSelected.addAll(MyPatientSource);
            }
            else
            {
                FilterLayout.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = FilterLayout.getLayoutParams();
                params.height = 100;
                FilterLayout.setLayoutParams(params);
                // The title is cleared and then built by appending one label for each active flag.
                FilterTitle.setText("");

                if(Filter_AdmitID.equals(""))
                {
                    if (Filter_Emergency) {
                        FilterTitle.setText(FilterTitle.getText() + " اورژانسی ");
                    }
                    if (Filter_VIP) {
                        FilterTitle.setText(FilterTitle.getText() + " VIP ");
                    }
                    if (Filter_Contractor) {
                        FilterTitle.setText(FilterTitle.getText() + " ارسالی ");
                    }
                    // Reuses the current MyPatientSelected object, clearing and refilling it from
                    // the full source list each time.
                    MyPatientSelected.clear();
                    for (Cls_Patient P : MyPatientSource) {
                        // The flags are combined with OR. If All is unchecked and no flag is
                        // checked, no patient matches and the list becomes empty.
                        if ((Filter_Emergency && P.emergency == 1) || (Filter_VIP && P.vIP == 1) || (Filter_Contractor && P.contractor == 1)) {

                            MyPatientSelected.add(P);
                        }
                    }

                }
                else
                {
                    FilterTitle.setText(" شماره پذیرش:"+Filter_AdmitID);
                    MyPatientSelected.clear();
                    for (Cls_Patient P : MyPatientSource) {
                        // This is an exact string match against the number's decimal form, so
                        // input with spaces or leading zeros matches nothing.
                        if(String.valueOf(P.admitID).equals(Filter_AdmitID))
                        {
                            MyPatientSelected.add(P);
                        }
                    }
                }


            }


            // Each call attaches a new adapter and layout manager over MyPatientSelected so the
            // list shows the freshly filtered contents.
            if(MyPatientSelected!=null)
            {
                list= (RecyclerView) findViewById(R.id.LabConfitm_PatientList_RecyclerView);
                RecyclerView.Adapter<Adp_LabConfirm_PatientList_RecyclerView.DataObjectHolder>adapter=new Adp_LabConfirm_PatientList_RecyclerView(MyPatientSelected,this);
                list.setHasFixedSize(true);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
                list.setLayoutManager(mLayoutManager);
                list.setAdapter(adapter);
            }



        }catch (Exception ex){}

    }

    @Override
    public void ItemClicked(int Pos) {
        try
        {
            apl_ParsicLabOnline mApp=(apl_ParsicLabOnline)getApplicationContext();
            // The chosen patient is stored in the application object, where the test result screen
            // picks it up.
            Cls_Patient MyPat=MyPatientSelected.get(Pos);
            mApp.setPatient(MyPat);

            Intent MyIntent = new Intent(Act_LabConfirm_PatientList.this, Act_LabConfirm_PatientTestResult.class);
            startActivity(MyIntent);
        }
        catch (Exception ex)
        {
            // Failures here are only logged; the user sees no message.
            Log.d("labapp", String.valueOf(ex.getMessage()));
        }
    }

    public  void SetInterview(Cls_Patient MyPat,String SetInterview)
    {
        try
        {
            ws_LabConfirm MyWebService = new ws_LabConfirm(this,MyLab.serviceURL,30);
            // Both branches send the same arguments except the mode string; any value other than
            // "set" falls through to "unset".
            if (SetInterview.equals("set"))
            {
                // labUserID is parsed here, so a non-numeric ID throws before the call and is
                // reported by the catch below.
                MyWebService.Android_LabManagment_SetPatientInterViewAsync(getString(R.string.wb_user),getString(R.string.wb_password),MyPat.admitID,Integer.parseInt(MyUser.labUserID),"set");
            }
            else
            {
                MyWebService.Android_LabManagment_SetPatientInterViewAsync(getString(R.string.wb_user),getString(R.string.wb_password),MyPat.admitID,Integer.parseInt(MyUser.labUserID),"unset");
            }
        }
        catch (Exception ex)
        {
            Cls_PublicDialog.ShowMessageDialog("انتساب گفتگو حضوری",ex,10000,context);
        }
    }


    @Override
    public void StartedRequest() {
        try
        {
            // Each request gets a new undecorated dialog with a transparent window background, so
            // only the layout's own content shows.
            MyWaitingDialog = new Dialog(context);
            MyWaitingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            MyWaitingDialog.setContentView(R.layout.dlg_connectingdialog);
            MyWaitingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            MyWaitingDialog.show();
        }
        catch(Exception ex){}
    }

    /**
     * Nothing happens here; the waiting dialog is dismissed in Finished or FinishedWithException
     * instead.
     */
    @Override
    public void EndedRequest() {
    }

    @Override
    public void Finished(String methodName, Object Data) {

        try
        {
            MyWaitingDialog.dismiss();
            // The method name tells the two requests apart; any reply other than the patient list
            // is handled as an interview result.
            if(methodName=="Android_LabManagment_LabConfirmPatientList")
            {
                // A null Data means the list could not be loaded. MyPatientSelected is replaced
                // with an empty vector first, so the error case leaves it empty rather than null.
                MyPatientSource=(Vector_Patient)Data;
                MyPatientSelected = new Vector_Patient();
                if(MyPatientSource == null)
                {
                    Cls_PublicDialog.ShowMessageDialog("خطا","در بارگذاری لیست بیماران خطا رخ داده است",3000,context);
                }
                else
                {
                    MyPatientSelected.addAll(MyPatientSource);
                    apl_ParsicLabOnline mApp=(apl_ParsicLabOnline)getApplicationContext();
                    // The full unfiltered list is also stored in the application object for other
                    // screens.
                    mApp.setPatientList(MyPatientSource);

                    // Reapplying the current filter means a refresh keeps the user's filter; the
                    // adapter is then rebuilt again over the same filtered list.
                    ApplyFilterOnPatientList();

                    list= (RecyclerView) findViewById(R.id.LabConfitm_PatientList_RecyclerView);
                    RecyclerView.Adapter<Adp_LabConfirm_PatientList_RecyclerView.DataObjectHolder>adapter=new Adp_LabConfirm_PatientList_RecyclerView(MyPatientSelected,this);
                    list.setHasFixedSize(true);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
                    list.setLayoutManager(mLayoutManager);
                    list.setAdapter(adapter);
                }
            }
            else
            {
                // The interview reply is a Cls_ConfirmRequestResult. Success shows a confirmation
                // toast; any other status shows the server's description.
                Cls_ConfirmRequestResult res=(Cls_ConfirmRequestResult)Data;
                if(res==null)
                {
                    Cls_PublicDialog.ShowMessageDialog("خطا","در ثبت گفتگو حضوری خطا رخ داده است",3000,context);
                }
                else
                {
                    if(res.status== Cls_PublicEnums.ConfirmRequestResult_Status.Success)
                    {
                        Toast.makeText(this,"با موفقیت ثبت گفتگو حضوری انجام گردید",Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        Toast.makeText(this,res.description,Toast.LENGTH_SHORT).show();
                        }
                }

            }

        }catch (Exception e)
        {
            Log.d("labapp", String.valueOf(e.getMessage()));
        }

    }
    @Override
    public void FinishedWithException(final Exception ex) {
        // The dialog is dismissed on the thread that delivers the callback, while the error dialog
        // is posted to the UI thread with runOnUiThread.
        MyWaitingDialog.dismiss();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Cls_PublicDialog.ShowMessageDialog("دریافت لیست بیماران از سرور",ex,10000,context);
            }
        });
    }


}
