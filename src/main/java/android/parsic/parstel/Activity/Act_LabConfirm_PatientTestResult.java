/*
 * Shows one patient's lab test results for confirmation, lets the user move through a shared
 * patient list, and sends confirm, test-return, interview and comment actions to a lab web
 * service. Every server call goes through ws_LabConfirm asynchronously. This activity is the
 * service's In_Services listener: StartedRequest opens a waiting dialog and Finished branches on
 * methodName to update the screen. loadPatient starts the chain by resetting per-patient state and
 * requesting the test list, whose reply fills the department tabs, the result grid and the history
 * chart. A ViewFlipper, toggled by the floating button, switches between the grid and a paged
 * report image that is downloaded on first use and cached until the next patient loads.
 */
package android.parsic.parstel.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.parsic.parstel.Adapter.Adp_LabConfirm_PatientTestResult;
import android.parsic.parstel.Adapter.Adp_ResultReturnReason;
import android.parsic.parstel.Adapter.Adp_ResultReturnType;
import android.parsic.parstel.Application.apl_ParsicLabOnline;
import android.parsic.parstel.Classes.Cls_AndroidLab;
import android.parsic.parstel.Classes.Cls_ConfirmRequestResult;
import android.parsic.parstel.Classes.Cls_Department;
import android.parsic.parstel.Classes.Cls_LabUser;
import android.parsic.parstel.Classes.Cls_Patient;
import android.parsic.parstel.Classes.Cls_PatientResult;
import android.parsic.parstel.Classes.Cls_ResultReturn;
import android.parsic.parstel.Classes.Cls_TestResult;
import android.parsic.parstel.Classes.Cls_TestResult_HistoryGraph;
import android.parsic.parstel.CustomControl.TouchImageView;
import android.parsic.parstel.CustomControl.UC_EditText;
import android.parsic.parstel.Enum.Cls_PublicEnums;
import android.parsic.parstel.Interface.In_Services;
import android.parsic.parstel.Interface.In_TestList;
import android.parsic.parstel.R;
import android.parsic.parstel.Tools.Cls_PublicDialog;
import android.parsic.parstel.Tools.Cls_ToolsFunction;
import android.parsic.parstel.Tools.SwipeTouchListener;
import android.parsic.parstel.Vectors.VectorString;
import android.parsic.parstel.Vectors.Vector_Department;
import android.parsic.parstel.Vectors.Vector_Patient;
import android.parsic.parstel.Vectors.Vector_TestResult;
import android.parsic.parstel.Vectors.Vector_TestResult_HistoryGraph;
import android.parsic.parstel.WebService.ws_LabConfirm;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * In_TestList supplies the per-test callbacks (comment, normal range, more options) handled near
 * the end of the class; In_Services supplies the request start, finish and failure callbacks.
 */
public class Act_LabConfirm_PatientTestResult extends AppCompatActivity implements In_Services, In_TestList {

    Toolbar MyToolbar;
    TextView DepComment;
    TabLayout MyDeptab;
    FloatingActionButton Myfab;
    TouchImageView Img_Result;
    /**
     * StartedRequest recreates this for each request, and Finished or FinishedWithException
     * dismisses it; only the most recently created dialog is held here.
     */
    Dialog MyWaitingDialog;
    TextView Txt_ImageResultLabel;
    /**
     * Base64-encoded JPEG pages of the current patient's report. An empty vector means the report
     * is not downloaded yet, which makes ChangePageViewState request it; loadPatient clears it for
     * each new patient.
     */
    VectorString MyPrintViewResult;
    /**
     * The test chosen for return. RerunTestOnClick and RedoTest set it so the asynchronous replies
     * can refer back to it.
     */
    Cls_TestResult MyTest;
    private DecimalFormat df ;
    /**
     * Zero-based page shown from MyPrintViewResult. Swipes keep it within 0..size-1 and
     * loadPatient resets it to 0.
     */
    int ImageSliderIndex;
    /**
     * 0 shows the result grid; any other value asks for the report view.
     */
    int PageViewState;
    ViewFlipper MyFlipper;
    Cls_Patient MyPatient ;
    Cls_LabUser MyUser ;
    /**
     * Department whose tests are shown. Tab building sets it only while it is still null; after
     * that, tab selection sets it.
     */
    Cls_Department MyDep;
    Dialog MyTestReturnDialog ;
    Cls_AndroidLab MyLab;
    Dialog MyPatientMoreOptionDialog;
    Dialog MyPatientMoreInfoDialog;
    Dialog MyCommentLargeboxDialog;
    LinearLayout Lyt_Comment;
    /**
     * Departments in tab order; onTabSelected uses the tab position as an index into this vector.
     */
    Vector_Department MyDepartment;
    Vector_Patient MyPatientList;
    LineChart mChart;
    /**
     * Latest test-list reply. It holds both the test results and the history graph rows that
     * AssignPatientTest and ShowPatientTestHistory filter.
     */
    Cls_PatientResult MyPatientResult ;
    Dialog ConfirmSuccessfullyDialog;
    Dialog MyRedoTestSuccessfullyDialog;
    Dialog TestMoreOptionDialog;
    final Context context = this;


    /**
     * Reads the lab, user, current patient and patient list from the application object, so those
     * must be set before this activity starts. It then wires the toolbar, the comment strip, the
     * report image swipes and the floating button, hides the history chart and loads the current
     * patient. Any exception is only logged, which can leave the screen partly wired.
     */
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.lyt_labconfirm_testlist);
            MyLab = ((apl_ParsicLabOnline) getApplicationContext()).getSelectedLab();
            MyUser = ((apl_ParsicLabOnline) getApplicationContext()).getLabUser();
            MyPatient = ((apl_ParsicLabOnline) getApplicationContext()).getpatient();
            MyPatientList = ((apl_ParsicLabOnline) getApplicationContext()).getPatientList();

            MyToolbar = (Toolbar) findViewById(R.id.LabConfirm_TestResultList_Toolbar);

            ImageView MoreItem = (ImageView) MyToolbar.findViewById(R.id.TestList_Toolbar_MoreOption);
            MoreItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MoreItemClicked();
                }
            });

            ImageView ToolBarBack = (ImageView) MyToolbar.findViewById(R.id.TestList_Toolbar_Back);
            ToolBarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            TextView PatientTitle = (TextView) MyToolbar.findViewById(R.id.TestList_Toolbar_PatientInfo);
            PatientTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowPatientDeatil();
                }
            });

            // initializing Variable
            DepComment = (TextView) findViewById(R.id.LabConfirm_TestList_Comment);
            DepComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Call type 0 edits the department comment shown in the strip, for whichever
                    // MyDep is current at the moment of the tap.
                    ShowCommentOnLargeBox(0, DepComment.getText().toString(),null,MyDep,DepComment);
                }
            });

            Lyt_Comment = (LinearLayout) findViewById(R.id.LabConfirm_TestList_Comment_Layout);
            // The comment strip starts collapsed at zero height. AssignPatientDepartment and the
            // tab listener expand it to 100 when a department has a comment.
            Lyt_Comment.getLayoutParams().height = 0;
            Lyt_Comment.requestLayout();

            MyDeptab = (TabLayout) findViewById(R.id.Labconfirm_TestResultList_DepartmentTab);
            mChart = (LineChart) findViewById(R.id.chart1);
            MyFlipper = (ViewFlipper) findViewById(R.id.AVF_TestList);
            MyPrintViewResult = new VectorString();
            Txt_ImageResultLabel = (TextView) findViewById(R.id.Labconfirm_testlist_printview_imagelabel);
            Img_Result = (TouchImageView) findViewById(R.id.Labconfirm_testlist_printview_imageviewer);
            df = new DecimalFormat("#.##");

            // Swipes page the report only while the report is showing. A right swipe goes back a
            // page and a left swipe goes forward, clamped so ImageSliderIndex stays inside the
            // cached list; with 3 pages at index 2, a left swipe does nothing.
            Img_Result.setOnTouchListener(new SwipeTouchListener(this) {
                public void onSwipeRight() {
                    if (PageViewState != 0) {
                        if (ImageSliderIndex > 0) {
                            ImageSliderIndex = ImageSliderIndex - 1;
                            ChangePageViewState(MyPatient);
                        }
                    }
                }

                public void onSwipeLeft() {
                    if (PageViewState != 0) {
                        if (ImageSliderIndex < (MyPrintViewResult.size() - 1)) {
                            ImageSliderIndex = ImageSliderIndex + 1;
                            ChangePageViewState(MyPatient);
                        }
                    }
                }
            });

            Img_Result.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
                @Override
                public void onMove() {
                    PointF point = Img_Result.getScrollPosition();
                    RectF rect = Img_Result.getZoomedRect();
                    float currentZoom = Img_Result.getCurrentZoom();
                    boolean isZoomed = Img_Result.isZoomed();
                }
            });

            Myfab = (FloatingActionButton) findViewById(R.id.fab_testlist);
            // Toggles between the grid (0) and the report (1). Choosing the report before any
            // pages are cached only starts the download. The view switches when Finished receives
            // the pages, and FinishedWithException sets the state back to 0 on failure.
            Myfab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PageViewState == 0) {
                        PageViewState = 1;
                    } else {
                        PageViewState = 0;
                    }

                    ChangePageViewState(MyPatient);
                }
            });

            // The chart panel stays collapsed until a test with history is shown.
            RemoveHistoryChartPanel();
            loadPatient(MyPatient);
        }catch(Exception ex){
            Log.d("devlog",String.valueOf(ex.getMessage()));
            Log.d("devlog",ex.getStackTrace().toString());
        }
    }

    /**
     * Makes p the current patient. It clears the cached report, returns to the grid at page 0,
     * refreshes the toolbar text and attachment icon, rebinds the navigation and confirm buttons,
     * and requests the patient's test list. The reply arrives in Finished's final branch, which
     * fills the tabs and grid; until then the previous patient's grid stays on screen.
     */
    public void loadPatient(Cls_Patient p){

        try {

            MyPatient = p;

            // initializing Variable for new Patient
            MyPrintViewResult.clear();
            PageViewState = 0;
            ImageSliderIndex = 0;
            // PageViewState is already 0 here, so this only flips to the grid and never starts a
            // report download.
            ChangePageViewState(MyPatient);
            TextView txt_PatientInfo = (TextView) MyToolbar.findViewById(R.id.TestList_Toolbar_PatientInfo);
            // The title reads admit ID - name - sex - age, followed by a Persian suffix, with
            // digits converted to Persian numerals.
            txt_PatientInfo.setText(Cls_ToolsFunction.EnglishDigitToPersian(String.valueOf(p.admitID)) + " - " + p.patientName + " - " + p.sexText() + " - " + Cls_ToolsFunction.EnglishDigitToPersian(p.age) + " ساله ");
            ImageView HaveAttach = (ImageView) MyToolbar.findViewById(R.id.TestList_Toolbar_Attach);
            // haveAttach is treated as a flag: 0 hides the attachment icon and any other value
            // shows it.
            if (MyPatient.haveAttach == 0) {
                HaveAttach.setVisibility(View.INVISIBLE);
            } else {
                HaveAttach.setVisibility(View.VISIBLE);
            }

            // These listeners are set again on every load. Each setOnClickListener call replaces
            // the previous listener, so repeated loads do not stack handlers.
            ImageView Img_Next = (ImageView) findViewById(R.id.Labconfirm_TestResultList_Next);
            Img_Next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NextPatient();
                }
            });

            TextView Btn_Next = (TextView) findViewById(R.id.LabConfirm_TestList_Next);
            Btn_Next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NextPatient();
                }
            });

            ImageView Img_Previous = (ImageView) findViewById(R.id.Labconfirm_TestResultList_Previous);
            Img_Previous.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreviousPatient();
                }
            });

            TextView Btn_Previous = (TextView) findViewById(R.id.LabConfirm_TestList_Previous);
            Btn_Previous.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreviousPatient();
                }
            });

            ImageView Img_Confirm = (ImageView) findViewById(R.id.Labconfirm_TestResultList_Confirm);
            Img_Confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConfirmPatient();
                }
            });

            TextView Btn_Confirm = (TextView) findViewById(R.id.LabConfirm_TestList_Confirm);
            Btn_Confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConfirmPatient();
                }
            });

            ImageView Img_HistoryClosePin = (ImageView) findViewById(R.id.Labconfirm_TestResultList_HistoryClosePin);
            Img_HistoryClosePin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RemoveHistoryChartPanel();
                }
            });

            try {
                // If the request cannot be started, an error dialog is shown; the reply itself is
                // handled by Finished.
                ws_LabConfirm MyWebService = new ws_LabConfirm(Act_LabConfirm_PatientTestResult.this, MyLab.serviceURL, 30);
                MyWebService.Android_LabManagment_LabConfirmTestListAsync(getString(R.string.wb_user), getString(R.string.wb_password), p.admitID);
            } catch (Exception ex) {
                Cls_PublicDialog.ShowMessageDialog("خطا", ex, 10000, context);
            }
        }
        catch (Exception ex){};
    }

    /**
     * Finds the current patient in the shared list, loads the one after it and returns whether it
     * moved. If the patient is not found, indexOf gives -1, so index + 1 is 0 and the first
     * patient loads. With 5 patients and the current one at index 4, the check 5 < 5 fails and a
     * toast says there is no next patient. ConfirmSuccessfully uses a false result to close the
     * activity.
     */
    public Boolean NextPatient(){
        try {
            int index = MyPatientList.indexOf(MyPatient);
            if (index + 1 < MyPatientList.size()) {
                loadPatient(MyPatientList.elementAt(index + 1));
                return true;
            } else {
                Toast.makeText(this, "بیمار بعدی وجود ندارد", Toast.LENGTH_SHORT).show();
                return false;
            }
        }catch (Exception ex){return false;}
    }

    /**
     * Works like NextPatient in the other direction. At index 0, or -1 when the current patient is
     * missing from the list, it shows the no-previous toast and returns false instead of loading.
     */
    public Boolean PreviousPatient(){
        try {
            int index = MyPatientList.indexOf(MyPatient);
            if (index > 0) {
                loadPatient(MyPatientList.elementAt(index - 1));
                return true;
            } else {
                Toast.makeText(this, "بیمار قبلی وجود ندارد", Toast.LENGTH_SHORT).show();
                return false;
            }
        }catch (Exception ex){return false;}
    }

    /**
     * Asks the server to confirm the whole admission for the logged-in user. labUserID is stored
     * as a string, so a non-numeric value throws before the request starts and ends in the error
     * dialog. A Success reply leads to ConfirmSuccessfully, which moves on to the next patient.
     */
    public void ConfirmPatient() {
        try {
            ws_LabConfirm MyWebService = new ws_LabConfirm(Act_LabConfirm_PatientTestResult.this, MyLab.serviceURL, 30);
            MyWebService.Android_LabManagment_ConfirmRequestAsync(getString(R.string.wb_user), getString(R.string.wb_password), MyPatient.admitID, Integer.parseInt(MyUser.labUserID));
        }catch(Exception ex){
            Cls_PublicDialog.ShowMessageDialog("خطا", ex, 10000, context);
        }
    }

    /**
     * Rebuilds the department tabs from the test list and shows the first department's tests.
     * Vector_Department decides the order, and that order becomes the tab positions used by
     * onTabSelected. An empty department list makes firstElement throw; the exception is swallowed
     * and the grid is left unchanged.
     */
    public void AssignPatientDepartment(Vector_TestResult MyTest) {
        try {
            MyDepartment = new Vector_Department(MyTest,MyPatient);

            MyDeptab.removeAllTabs();
            for(Cls_Department D:MyDepartment){
                TabLayout.Tab NewTab =  MyDeptab.newTab();
                NewTab.setText(D.departmentName);

                // When MyDep is already set, it keeps its earlier value; after the first load it
                // is not reset to the first department here.
                if(MyDep == null){
                    MyDep = D;
                }
                if(D.Comment != null) {
                    NewTab.setIcon(R.drawable.ic_message_black_18dp);
                    // During tab building, only department 0 (the patient-level comment) fills and
                    // expands the strip. The other departments' comments only add the message icon
                    // to their tab.
                    if (D.departmentID==0){
                        DepComment.setText(D.Comment);
                        Lyt_Comment.getLayoutParams().height = 100;
                        Lyt_Comment.requestLayout();
                    }
                }
                MyDeptab.addTab(NewTab);

                // The listener is assigned once per loop pass, each time with the same behaviour.
                // Selecting a tab changes MyDep, stores it in the application, and refreshes the
                // grid and the comment strip.
                MyDeptab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        apl_ParsicLabOnline mApp = (apl_ParsicLabOnline) getApplicationContext();

                        // Tab position maps straight into MyDepartment because the tabs were added
                        // in the same order.
                        MyDep = MyDepartment.get(tab.getPosition());
                        mApp.setSelectedDep(MyDep);
                        AssignPatientTest(MyDep);
                        if(MyDep.Comment != null) {
                            DepComment.setText(MyDep.Comment);
                            Lyt_Comment.getLayoutParams().height = 100;
                            Lyt_Comment.requestLayout();
                        }
                        else{
                            Lyt_Comment.getLayoutParams().height = 0;
                            Lyt_Comment.requestLayout();
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            }

            MyDeptab.setTabGravity(TabLayout.GRAVITY_FILL);
            // Shows the first department's tests directly instead of through the listener, and
            // does not update MyDep.
            AssignPatientTest(MyDepartment.firstElement());
        } catch (Exception ex) {
        }
    }

    /**
     * Builds the grid for one department. departmentID 0 selects every test by using
     * MyPatientResult.myTestResult itself rather than a copy; any other ID keeps only tests whose
     * departmentID matches. Example: tests in departments 3, 5 and 3 give two rows for department
     * 3 and all three for department 0. The history chart is then refreshed from the same
     * selection.
     */
    public void AssignPatientTest(Cls_Department dep) {
        try {
            Vector_TestResult SelectedTest = new Vector_TestResult();

            if(dep.departmentID == 0){
                SelectedTest = MyPatientResult.myTestResult;
            }
            else {
                for (Cls_TestResult TR : MyPatientResult.myTestResult) {
                    if (TR.departmentID == dep.departmentID) {
                        SelectedTest.add(TR);
                    }
                }
            }

            final ListAdapter adapter = new Adp_LabConfirm_PatientTestResult(SelectedTest,Act_LabConfirm_PatientTestResult.this);
            GridView list = (GridView) findViewById(R.id.Labconfirm_TestResultList_ResultGrid);
            list.setAdapter(adapter);
            list.setTextFilterEnabled(true);
            ShowPatientTestHistory(SelectedTest);
        } catch (Exception ex) {
        };
    }

    /**
     * Sends a test-return request for one test with the chosen type and reason IDs. MyTest is set
     * first so Finished can pass it to RedoTestSuccessfully when the Success reply arrives.
     */
    public void RedoTest(Cls_TestResult TR , int returnTypeField, int returnReasonField, boolean sendAutoMessage){
        MyTest = TR;
        try {
            ws_LabConfirm MyWebService = new ws_LabConfirm(Act_LabConfirm_PatientTestResult.this, MyLab.serviceURL, 30);
            MyWebService.Android_LabManagment_ReturnTest_NewMethodAsync(getString(R.string.wb_user), getString(R.string.wb_password), MyPatient.admitID, TR.avtID, TR.testID, Integer.parseInt(MyUser.labUserID), returnTypeField, returnReasonField, sendAutoMessage);
        } catch (Exception ex) {
            new AlertDialog.Builder(this)
                    .setTitle("خطا")
                    .setMessage("در بارگذاری لیست تست های بیمار خطا رخ داده است")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();
        }
    }

    /**
     * Any value other than "set" sends "unset". A null argument throws on equals and ends in the
     * error dialog. Finished reports the reply as a toast or an error dialog.
     */
    public void SetInterview(Cls_Patient MyPat, String SetInterview) {
        try {
            ws_LabConfirm MyWebService = new ws_LabConfirm(Act_LabConfirm_PatientTestResult.this, MyLab.serviceURL, 30);
            if(SetInterview.equals("set")){
                MyWebService.Android_LabManagment_SetPatientInterViewAsync(getString(R.string.wb_user), getString(R.string.wb_password), MyPat.admitID, Integer.parseInt(MyUser.labUserID) , "set");
            }
            else{
                MyWebService.Android_LabManagment_SetPatientInterViewAsync(getString(R.string.wb_user), getString(R.string.wb_password), MyPat.admitID, Integer.parseInt(MyUser.labUserID) , "unset");
            }
        }catch(Exception ex){
            Cls_PublicDialog.ShowMessageDialog("خطا", ex, 10000, context);
        }
    }

    /**
     * First step of returning a test: remembers TR and fetches the lists of return types and
     * reasons. Finished builds the choice dialog from that reply, and the dialog's save button
     * calls RedoTest with the selected IDs.
     */
    public void RerunTestOnClick(Cls_TestResult TR){
        try {
            MyTest = TR;
            ws_LabConfirm MyWebService = new ws_LabConfirm(Act_LabConfirm_PatientTestResult.this, MyLab.serviceURL, 30);
            MyWebService.Andriod_LabManagment_GetResultReturnItemListAsync(getString(R.string.wb_user), getString(R.string.wb_password));
        }catch(Exception ex){
            Cls_PublicDialog.ShowMessageDialog("خطا", ex, 10000, context);
        }
    }

    /**
     * Applies PageViewState. With 0 it shows the grid and sets the button to the report icon.
     * Otherwise, an empty cache only starts the report download for p and leaves the grid visible.
     * A filled cache shows page ImageSliderIndex, decoded from Base64 into an ARGB_8888 bitmap,
     * with zoom capped at 4x.
     */
    public void ChangePageViewState(Cls_Patient p) {
        if (PageViewState == 0) {
            MyFlipper.setDisplayedChild(MyFlipper.indexOfChild((findViewById(R.id.testlist_gridview_layout))));
            Myfab.setImageResource(R.drawable.ic_fab_pdf_white_48dp);
        } else {
            if (MyPrintViewResult.size() == 0) {
                try {
                    ws_LabConfirm MyWebService = new ws_LabConfirm(Act_LabConfirm_PatientTestResult.this, MyLab.serviceURL, 30);
                    MyWebService.Android_LabManagment_ResultConfirm_Base64JPGAsync(getString(R.string.wb_user), getString(R.string.wb_password), String.valueOf(p.admitID), 1, 225);
                } catch (Exception ex) {
                    Cls_PublicDialog.ShowMessageDialog("خطا", ex, 10000, context);
                }
            }
            else {
                MyFlipper.setDisplayedChild(MyFlipper.indexOfChild((findViewById(R.id.testlist_printview_layout))));
                Myfab.setImageResource(R.drawable.ic_fab_list_white_48);
                // ImageSliderIndex must be a valid index here. Swipes clamp it and loadPatient
                // resets it, so an index from an earlier patient cannot carry over.
                byte[] decodedString = Base64.decode(MyPrintViewResult.get(ImageSliderIndex), Base64.DEFAULT);
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inDither = true;
                opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length,opt);
                Img_Result.setImageBitmap(decodedByte);
                Img_Result.setMaxZoom(4f);
                // The page label is one-based: index 0 of 3 pages reads page 1 of 3 inside angle
                // brackets.
                Txt_ImageResultLabel.setText("<صفحه " + (ImageSliderIndex + 1) + " از " + MyPrintViewResult.size() + ">");
            }
        }
    }

    /**
     * Charts the history of a single test. Rows from myHistoryGraph with the same testID are
     * collected only when the test is flagged as having history. With no rows the panel collapses;
     * otherwise the chart is titled with the first row's testName.
     */
    public void ShowPatientTestHistory(Cls_TestResult TR){

        try {
            Vector_TestResult_HistoryGraph SelectedTestHistory = new Vector_TestResult_HistoryGraph();
            if (TR.haveHistoryGraph){
                for (Cls_TestResult_HistoryGraph TRH : MyPatientResult.myHistoryGraph) {
                    if (TRH.testID == TR.testID) {
                        SelectedTestHistory.add(TRH);
                    }
                }
            }

            if (SelectedTestHistory.size() > 0){
                ShowHistoryChartPanel();
                DrawChart(SelectedTestHistory,SelectedTestHistory.get(0).testName);
            }
            else{
                RemoveHistoryChartPanel();
            }
        }
        catch(Exception ex){}
    }

    /**
     * Charts only the first test in the selection that is flagged with history and actually has
     * matching rows. A flagged test without rows is skipped and the scan goes on; once a match
     * sets MyTestID to a non-zero value, the scan ends. Example: A (not flagged), B (flagged, no
     * rows), C (flagged, 4 rows), D (flagged) charts C's 4 rows.
     */
    public void ShowPatientTestHistory(Vector_TestResult SelectedTest){
        try {
            int MyTestID = 0;
            Vector_TestResult_HistoryGraph SelectedTestHistory = new Vector_TestResult_HistoryGraph();
            for (Cls_TestResult TR : SelectedTest) {
                if (!TR.haveHistoryGraph){continue;}
                for (Cls_TestResult_HistoryGraph TRH : MyPatientResult.myHistoryGraph) {
                    if (TRH.testID == TR.testID) {
                        if(MyTestID == 0){MyTestID = TR.testID;}
                        SelectedTestHistory.add(TRH);
                    }
                }
                if(MyTestID != 0){break;}
            }
            if (SelectedTestHistory.size() > 0){
                ShowHistoryChartPanel();
                DrawChart(SelectedTestHistory,SelectedTestHistory.get(0).testName);
            }
            else{
                RemoveHistoryChartPanel();
            }
        }
        catch(Exception ex){}
    }

    /**
     * Collapses the history section by setting its height to 0 pixels, so it takes no space;
     * ShowHistoryChartPanel restores a height of 200.
     */
    public void RemoveHistoryChartPanel(){
        try {
            LinearLayout Lyt_HistorySection = (LinearLayout) findViewById(R.id.Labconfirm_TestResultList_HistorySection);
            Lyt_HistorySection.getLayoutParams().height = 0;
            Lyt_HistorySection.requestLayout();
        }catch(Exception ex){}
    }

    /**
     * Layout param heights are in pixels, so this fixed 200 gives a different physical size on
     * screens of different density.
     */
    public void ShowHistoryChartPanel(){
        try {
            LinearLayout Lyt_HistorySection = (LinearLayout) findViewById(R.id.Labconfirm_TestResultList_HistorySection);
            Lyt_HistorySection.getLayoutParams().height = 200;
            Lyt_HistorySection.requestLayout();
        }catch(Exception ex){}
    }

    /**
     * Draws a single-line history chart titled ChartName. Both Y axes are off, and the X labels
     * are forced to one per point but drawn at size 0 in a transparent colour, so only the line
     * and its fill are visible. Scaling is off while dragging and pinch zoom are on. setData loads
     * the points before the one-second X animation and the redraw.
     */
    public void DrawChart(List<Cls_TestResult_HistoryGraph> MyTestHistory , String ChartName){

        TextView ChartTestName = (TextView)findViewById(R.id.LabConfirm_TestList_ChartTestName);
        ChartTestName.setText(ChartName);

        mChart.setDrawGridBackground(false);
        mChart.getDescription().setEnabled(false);
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(false);
        mChart.setPinchZoom(true);

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf");

        mChart.getAxisRight().setEnabled(false);
        mChart.getAxisLeft().setEnabled(false);

        XAxis xAxisss = mChart.getXAxis();
        // The true flag forces exactly one label per history point, for example 6 labels for 6
        // results.
        xAxisss.setLabelCount(MyTestHistory.size(),true);
        xAxisss.setTextSize(0);
        xAxisss.setTextColor(Color.TRANSPARENT);

        setData(MyTestHistory,ChartName);
        mChart.animateX(1000);
        mChart.invalidate();
    }

    /**
     * Same chart setup as DrawChart, except that scaling is on, pinch zoom is off, the title
     * TextView is not set and invalidate is not called afterwards.
     */
    public void DrawChart_old(List<Cls_TestResult_HistoryGraph> MyTestHistory , String ChartName){
        mChart.setDrawGridBackground(false);
        mChart.getDescription().setEnabled(false);
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.setPinchZoom(false);

        LimitLine llXAxis = new LimitLine(10f, "Index 10");
        llXAxis.setLineWidth(4f);
        llXAxis.enableDashedLine(10f, 10f, 0f);
        llXAxis.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        llXAxis.setTextSize(10f);

        XAxis xAxis = mChart.getXAxis();

        xAxis.enableGridDashedLine(10f, 10f, 0f);
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf");

        mChart.getAxisRight().setEnabled(false);
        mChart.getAxisLeft().setEnabled(false);

        XAxis xAxisss = mChart.getXAxis();
        xAxisss.setLabelCount(MyTestHistory.size(),true);
        xAxisss.setTextSize(0);
        xAxisss.setTextColor(Color.TRANSPARENT);

        setData(MyTestHistory,ChartName);
        mChart.animateX(1000);
    }

    /**
     * Turns each history row into a point whose X is its position in the list and whose Y is its
     * result; results 5.1, 6.0 and 5.8 give (0,5.1), (1,6.0) and (2,5.8). indexOf returns the
     * first equal element, so two rows that are equal under the row class's equals share one X. If
     * the chart already holds data, its first data set is refilled; otherwise a new filled set is
     * created and attached.
     */
    private void setData(List<Cls_TestResult_HistoryGraph> MyTestHistory, String ChartName) {
        ArrayList<Entry> values = new ArrayList<Entry>();

        for (Cls_TestResult_HistoryGraph TRH:MyTestHistory){
            values.add(new Entry(MyTestHistory.indexOf(TRH),(float)TRH.result));
        }

        LineDataSet set1;

        // Reusing the existing set keeps the styling from the first draw. A later test's history
        // replaces the points, and both the data and the chart are notified so the change is
        // picked up.
        if (mChart.getData() != null &&  mChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        }
        else{
            set1 = new LineDataSet(values, "");
            set1.setDrawFilled(true);
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));

            // From API 18 up the fill uses the gradient drawable; older devices get a plain gray
            // fill.
            if (Utils.getSDKInt() >= 18){
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_gray);
                set1.setFillDrawable(drawable);
            }
            else{
                set1.setFillColor(Color.GRAY);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);

            // set data
            mChart.setData(data);
        }
    }

    /**
     * Saves a test comment on the server for the current patient. Finished closes the comment
     * dialog and reports success or failure.
     */
    private void UpdateTestComment(Cls_TestResult MyTest , String TestComment){
        try {
            ws_LabConfirm MyWebService = new ws_LabConfirm(Act_LabConfirm_PatientTestResult.this, MyLab.serviceURL, 30);
            MyWebService.Web_CommentForTestAsync(getString(R.string.wb_user), getString(R.string.wb_password), MyPatient , MyTest , TestComment);
        } catch (Exception ex) {
            Cls_PublicDialog.ShowMessageDialog("خطا", ex, 10000, context);
        }
    }

    /**
     * Same as UpdateTestComment, but for the patient-level comment shown under department 0.
     */
    private void UpdatePatientComment(String  PatientComment){
        try {
            ws_LabConfirm MyWebService = new ws_LabConfirm(Act_LabConfirm_PatientTestResult.this, MyLab.serviceURL, 30);
            MyWebService.Web_CommentForPatientAsync(getString(R.string.wb_user), getString(R.string.wb_password), MyPatient , PatientComment);
        } catch (Exception ex) {
            Cls_PublicDialog.ShowMessageDialog("خطا", ex, 10000, context);
        }
    }

    /**
     * Called when a web request begins. Builds and shows a title-less dialog with a transparent
     * background and keeps it in MyWaitingDialog so the completion callbacks can dismiss it.
     */
    @Override
    public void StartedRequest() {
        try {
            MyWaitingDialog = new Dialog(context);
            MyWaitingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            MyWaitingDialog.setContentView(R.layout.dlg_connectingdialog);
            MyWaitingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            MyWaitingDialog.show();
        } catch (Exception ex) {};
    }

    /**
     * Completion callback for every ws_LabConfirm request. The waiting dialog is dismissed first,
     * then methodName decides how Data is cast and used. Names without a branch fall through to
     * the last one, which treats Data as the patient test list. A cast that does not match the
     * reply's actual type throws and is only logged.
     */
    @Override
    public void Finished(String methodName, Object Data) {
        try {
            MyWaitingDialog.dismiss();
            // Confirm reply: null means the call failed, Success moves on through
            // ConfirmSuccessfully, and any other status shows the server's description.
            if (methodName == "Android_LabManagment_ConfirmRequest") {
                Cls_ConfirmRequestResult res = ((Cls_ConfirmRequestResult)Data);
                if(res == null){
                    new AlertDialog.Builder(this)
                            .setTitle("خطا")
                            .setMessage("در تایید بیمار خطا رخ داده است")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .show();
                }
                else if (res.status == Cls_PublicEnums.ConfirmRequestResult_Status.Success) {
                    ConfirmSuccessfully(MyPatient);
                }
                else{
                    Toast.makeText(this,res.description, Toast.LENGTH_SHORT).show();
                }
            }
            else if (methodName == "Android_LabManagment_ReturnTest_NewMethod") {
                Cls_ConfirmRequestResult res = ((Cls_ConfirmRequestResult)Data);
                if(res == null){
                    Cls_PublicDialog.ShowMessageDialog("خطا", "در بازگشت تست بیمار خطا رخ داده است", 3000, context);
                }
                else if (res.status == Cls_PublicEnums.ConfirmRequestResult_Status.Success) {
                    RedoTestSuccessfully(MyTest);
                }
                else{
                    Toast.makeText(this, res.description, Toast.LENGTH_SHORT).show();
                }
            }
            else if (methodName == "Android_LabManagment_SetPatientInterView") {
                Cls_ConfirmRequestResult res = ((Cls_ConfirmRequestResult)Data);
                if(res == null){
                    Cls_PublicDialog.ShowMessageDialog("خطا", "در ثبت گفتگو حضوری خطا رخ داده است", 3000, context);
                }
                else if (res.status == Cls_PublicEnums.ConfirmRequestResult_Status.Success) {
                    Toast.makeText(this, "با موفقیت ثبت گفتگو حضوری انجام گردید", Toast.LENGTH_SHORT).show();
                }
                else{
                    Toast.makeText(this, res.description, Toast.LENGTH_SHORT).show();
                }
            }
            else if (methodName == "Andriod_LabManagment_GetResultReturnItemList") {
                Cls_ResultReturn res = ((Cls_ResultReturn)Data);
                if(res == null){
                    Cls_PublicDialog.ShowMessageDialog("خطا", "در دریافت لیست انواع موارد بازگشت به جوابدهی خطا رخ داده است", 3000, context);
                }
                else {
                    try {
                        MyTestReturnDialog = new Dialog(context);
                        MyTestReturnDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        MyTestReturnDialog.setContentView(R.layout.dlg_testlist_returntoresulting_newmethod);


                        AppCompatSpinner Type = (AppCompatSpinner) MyTestReturnDialog.findViewById(R.id.Spin_ResultReturn_Type);
                        AppCompatSpinner Reason = (AppCompatSpinner) MyTestReturnDialog.findViewById(R.id.Spin_ResultReturn_Reason);
                        TextView SaveReurn = (TextView) MyTestReturnDialog.findViewById(R.id.Btn_SaveReturn);
                        TextView Cancel = (TextView) MyTestReturnDialog.findViewById(R.id.Btn_Cancel);

                        final Adp_ResultReturnType adapterType = new Adp_ResultReturnType(this,
                                android.R.layout.simple_spinner_item, res.myResultReturnTypeField);
                        Type.setAdapter(adapterType);

                        final Adp_ResultReturnReason adapterReason = new Adp_ResultReturnReason(this,
                                android.R.layout.simple_spinner_dropdown_item, res.myResultReturnReasonField);
                        Reason.setAdapter(adapterReason);

                        SaveReurn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MyTestReturnDialog.dismiss();
                                // Passes the auto IDs of the selected type and reason to RedoTest
                                // and always sends true for the automatic-message flag.
                                RedoTest(MyTest,adapterType.getItem(Type.getSelectedItemPosition()).resultReturnType_AutoIDField,adapterReason.getItem(Reason.getSelectedItemPosition()).resultReturnReason_AutoIDField,true);
                            }
                        });

                        Cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MyTestReturnDialog.dismiss();
                            }
                        });
                        MyTestReturnDialog.show();
                    }catch (Exception ex){};
                }
            }
            else if (methodName == "Android_LabManagment_ResultConfirm_Base64JPG") {
                VectorString res = ((VectorString)Data);
                if(res == null){
                    PageViewState = 0;
                    Cls_PublicDialog.ShowMessageDialog("خطا", "در دریافت گزارش جواب خطا رخ داده است", 3000, context);
                }
                else {
                    // An empty page list is reported as an error, and PageViewState goes back to
                    // the grid it shows. A non-empty list replaces the cache and switches to the
                    // report view.
                    if (res.size() > 0) {
                        MyPrintViewResult.clear();
                        MyPrintViewResult.addAll(res);
                        PageViewState = 1;
                        ChangePageViewState(MyPatient);
                    } else {
                        PageViewState = 0;
                        Cls_PublicDialog.ShowMessageDialog("خطا", "در دریافت گزارش جواب خطا رخ داده است", 3000, context);
                    }
                }
            }
            else if (methodName == "Web_CommentForTest") {
                Boolean res = ((Boolean)Data);
                try {
                    MyCommentLargeboxDialog.dismiss();
                }catch (Exception ex){};
                if(res ==false){
                    Cls_PublicDialog.ShowMessageDialog("خطا", "خطا در ویرایش کامنت تست بیمار", 3000, context);
                }
                else {
                    Toast.makeText(this, "کامنت تست مورد نظر ویرایش شد", Toast.LENGTH_SHORT).show();
                }
            }
            else if (methodName == "Web_CommentForPatient") {
                Boolean res = ((Boolean)Data);
                try {
                    MyCommentLargeboxDialog.dismiss();
                }catch (Exception ex){};
                if(res ==false){
                    Cls_PublicDialog.ShowMessageDialog("خطا", "خطا در ویرایش کامنت بیمار", 3000, context);
                }
                else {
                    Toast.makeText(this, "کامنت بیمار مورد نظر ویرایش شد", Toast.LENGTH_SHORT).show();
                }
            }
            else{
                MyPatientResult = ((Cls_PatientResult)Data);
                if(MyPatientResult == null){
                    Cls_PublicDialog.ShowMessageDialog("خطا", "در بارگذاری لیست تست های بیمار خطا رخ داده است", 3000, context);
                }
                else {
                    AssignPatientDepartment(MyPatientResult.myTestResult);
                }
            }
        } catch (Exception ex) {
            Log.d("devlog",String.valueOf(ex.getMessage()));
        }
    }

    /**
     * Failure callback: dismisses the waiting dialog and then, on the UI thread, goes back to grid
     * mode if no report pages are cached before showing the exception.
     */
    @Override
    public void FinishedWithException(final Exception ex) {
        MyWaitingDialog.dismiss();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A report download that failed leaves the grid showing, so the next fab press
                // asks for the report again.
                if (MyPrintViewResult.size() == 0) {
                    PageViewState = 0;
                }
                Cls_PublicDialog.ShowMessageDialog("خطا", ex, 10000, context);
            }
        });
    }

    @Override
    public void EndedRequest() {

    }

    /**
     * Opens the test comment in the editable large box (call type 1); saving writes the text back
     * into TR and into the given grid TextView.
     */
    @Override
    public void TestCommentOnClick(Cls_TestResult TR,TextView MyTextView) {
        ShowCommentOnLargeBox(1,TR.commnet,TR,null,MyTextView);
    }

    /**
     * The normal range opens read-only (call type 2), so no test, department or text box is
     * needed.
     */
    @Override
    public void TestNormalRangeOnClick(Cls_TestResult TR) {
        ShowCommentOnLargeBox(2,TR.normalRange,null,null,null);
    }

    /**
     * Per-test options dialog showing the name, result, normal range and comment. Sections for a
     * blank comment or normal range are removed with GONE. Each action dismisses the dialog before
     * it runs, and ReturnTest starts the return flow through RerunTestOnClick.
     */
    @Override
    public void TestMoreItemOnClick(final Cls_TestResult TR) {

        try {
            TestMoreOptionDialog = new Dialog(context);
            TestMoreOptionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            TestMoreOptionDialog.setContentView(R.layout.dlg_testlist_moreoption);

            TextView TestName = (TextView) TestMoreOptionDialog.findViewById(R.id.TestResult_MoreOption_TestName);
            TextView TestReulst = (TextView) TestMoreOptionDialog.findViewById(R.id.TestResult_MoreOption_TestResult);
            TextView NormalRange = (TextView) TestMoreOptionDialog.findViewById(R.id.TestResult_MoreOption_NormalRange);
            TextView Comment = (TextView) TestMoreOptionDialog.findViewById(R.id.TestResult_MoreOption_Comment);
            TextView ReturnTest = (TextView) TestMoreOptionDialog.findViewById(R.id.TestResult_MoreOption_ReturnTest);
            TextView SaveComment = (TextView) TestMoreOptionDialog.findViewById(R.id.TestResult_MoreOption_SaveComment);

            LinearLayout Lyt_NormalRange=(LinearLayout)TestMoreOptionDialog.findViewById(R.id.TestResult_MoreOption_NormalRange_layout);
            LinearLayout Lyt_SaveComment=(LinearLayout)TestMoreOptionDialog.findViewById(R.id.TestResult_MoreOption_Comment_layout);

            TestName.setText(TR.testSpecialName);
            TestReulst.setText(TR.result);
            NormalRange.setText(TR.normalRange);
            Comment.setText(TR.commnet);

            if (TR.commnet == null || TR.commnet.trim().isEmpty()) {
                Lyt_SaveComment.setVisibility(View.GONE);
            }

            if (TR.normalRange == null || TR.normalRange.trim().isEmpty()) {
                Lyt_NormalRange.setVisibility(View.GONE);
            }

            ReturnTest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TestMoreOptionDialog.dismiss();
                    RerunTestOnClick(TR);
                }
            });

            SaveComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TestMoreOptionDialog.dismiss();
                    SaveCommentOnClick(TR);
                }
            });

            TestMoreOptionDialog.show();
        } catch (Exception ex) {
        }
    }

    /**
     * Shows the returned test's name for 2.5 seconds and then closes the whole activity, so after
     * a return the user leaves this patient's screen.
     */
    public void RedoTestSuccessfully(Cls_TestResult TR) {
        try {
            MyRedoTestSuccessfullyDialog = new Dialog(context);
            MyRedoTestSuccessfullyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            MyRedoTestSuccessfullyDialog.setContentView(R.layout.dlg_returnsuccessfully);
            TextView TestName = (TextView) MyRedoTestSuccessfullyDialog.findViewById(R.id.TestName);
            TestName.setText(TR.testSpecialName);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MyRedoTestSuccessfullyDialog.dismiss();
                    finish();
                }
            }, 2500);
            MyRedoTestSuccessfullyDialog.show();
        } catch (Exception ex) {
        }
    }

    /**
     * Shows the confirmed admit ID for 2.5 seconds, then moves to the next patient. If NextPatient
     * returns false because this was the last patient, the activity closes.
     */
    public void ConfirmSuccessfully(Cls_Patient P) {
        try {
            ConfirmSuccessfullyDialog = new Dialog(context);
            ConfirmSuccessfullyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ConfirmSuccessfullyDialog.setContentView(R.layout.dlg_confirmsuccessfully);
            TextView AdmitID = (TextView) ConfirmSuccessfullyDialog.findViewById(R.id.AdmitID);
            AdmitID.setText(Cls_ToolsFunction.EnglishDigitToPersian(String.valueOf(P.admitID)));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ConfirmSuccessfullyDialog.dismiss();
                    if (!NextPatient()){
                        finish();
                    }
                }
            }, 2500);
            ConfirmSuccessfullyDialog.show();
        } catch (Exception ex) {
        }
    }

    public void SaveCommentOnClick(final Cls_TestResult TR) {
    }

    /**
     * Patient options dialog with an interview toggle and a way to send a message. interviewrID
     * "0" means no interview is set, which checks Unset and hides the state text. Any other ID
     * shows who was requested and checks Set.
     */
    public void MoreItemClicked(){
        try {
            MyPatientMoreOptionDialog = new Dialog(context);
            MyPatientMoreOptionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            MyPatientMoreOptionDialog.setContentView(R.layout.dlg_patientlist_moreoption);
            RadioGroup RadioGroup1 = (RadioGroup) MyPatientMoreOptionDialog.findViewById(R.id.PatientList_MoreOption_RadioGroup);
            TextView InterviewState = (TextView) MyPatientMoreOptionDialog.findViewById(R.id.patientList_MoreOption_InterviewState);
            RadioButton Rad_SetInterview = (RadioButton) MyPatientMoreOptionDialog.findViewById(R.id.PatientList_MoreOption_SetInterview);
            RadioButton Rad_UnsetInterview = (RadioButton) MyPatientMoreOptionDialog.findViewById(R.id.PatientList_MoreOption_UnsetInterview);
            TextView SendMessage = (TextView) MyPatientMoreOptionDialog.findViewById(R.id.PatientList_MoreOption_SendMessage);

            if (MyPatient.interviewrID.equals("0")) {
                InterviewState.setVisibility(View.INVISIBLE);
                InterviewState.setText("");
                Rad_UnsetInterview.setChecked(true);
            } else {
                InterviewState.setVisibility(View.VISIBLE);
                InterviewState.setText("درخواست گفتگو حضوری با " + MyPatient.interviewrName);
                Rad_SetInterview.setChecked(true);
            }

            // The listener is attached after the initial setChecked, so opening the dialog sends
            // no request. Only a user change sends one, and it dismisses the dialog first.
            RadioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    RadioButton checkedRadioButton = (RadioButton) group.findViewById(checkedId);
                    boolean isChecked = checkedRadioButton.isChecked();
                    if (isChecked) {
                        if (checkedRadioButton.getId() == R.id.PatientList_MoreOption_SetInterview) {
                            MyPatientMoreOptionDialog.dismiss();
                            SetInterview(MyPatient, "set");
                        } else {
                            MyPatientMoreOptionDialog.dismiss();
                            SetInterview(MyPatient, "unset");
                        }
                    }
                }
            });

            SendMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyPatientMoreOptionDialog.dismiss();
                    // The message screen receives the admission under the _AdmitID key.
                    Intent MyIntent = new Intent(Act_LabConfirm_PatientTestResult.this, Act_EmailSys.class);
                    Bundle b = new Bundle();
                    b.putInt("_AdmitID", MyPatient.admitID);
                    MyIntent.putExtras(b);
                    startActivity(MyIntent);
                }
            });

            MyPatientMoreOptionDialog.show();
        } catch (Exception ex) {
        }
    }

    /**
     * Read-only patient details dialog filled from MyPatient, with the admit ID, age and mobile
     * number shown in Persian digits.
     */
    public void ShowPatientDeatil(){
        try {
            MyPatientMoreInfoDialog = new Dialog(context);
            MyPatientMoreInfoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            MyPatientMoreInfoDialog.setContentView(R.layout.dlg_patientmoreinfo);
            TextView TitleInfo = (TextView) MyPatientMoreInfoDialog.findViewById(R.id.PatientMoreInfo_TitleInfo);
            TextView AdmitID = (TextView) MyPatientMoreInfoDialog.findViewById(R.id.PatientMoreInfo_AdmitID);
            TextView DoctorName = (TextView) MyPatientMoreInfoDialog.findViewById(R.id.PatientMoreInfo_DoctorName);
            TextView InsuranceName = (TextView) MyPatientMoreInfoDialog.findViewById(R.id.PatientMoreInfo_InsuranceName);
            TextView AdmitDate = (TextView) MyPatientMoreInfoDialog.findViewById(R.id.PatientMoreInfo_AdmitDate);
            TextView ResultDate = (TextView) MyPatientMoreInfoDialog.findViewById(R.id.PatientMoreInfo_ResultDate);
            TextView Phone = (TextView) MyPatientMoreInfoDialog.findViewById(R.id.PatientMoreInfo_Phone);

            TitleInfo.setText(MyPatient.patientName + " - " + MyPatient.sexText() + " - " + Cls_ToolsFunction.EnglishDigitToPersian(MyPatient.age) + " ساله ");
            AdmitID.setText(Cls_ToolsFunction.EnglishDigitToPersian(MyPatient.admitID));
            DoctorName.setText(MyPatient.doctorName);
            InsuranceName.setText(MyPatient.orgnaziationName);
            AdmitDate.setText(MyPatient.admitDate);
            ResultDate.setText(MyPatient.resultDate);
            Phone.setText(Cls_ToolsFunction.EnglishDigitToPersian(MyPatient.mobile));

            MyPatientMoreInfoDialog.show();
        } catch (Exception ex) {
        }
    }
    /**
     * Shared large-text dialog: calltype 0 is a department comment, 1 a test comment and 2 a
     * normal range. Null or blank text opens nothing. Type 2, and departments with an ID above 0,
     * are read-only; type 1 raises the keyboard. Edit writes the new text into the model and the
     * given TextView and sends it to the server, and the dialog then waits for Finished to close
     * it.
     */
    public void ShowCommentOnLargeBox(final int calltype, String text , final Cls_TestResult MyTest , final Cls_Department MyDep ,  final TextView MyTextBox){
        try {

            if ((text != null) && (!text.trim().isEmpty())) {
                MyCommentLargeboxDialog = new Dialog(context);
                MyCommentLargeboxDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                MyCommentLargeboxDialog.setContentView(R.layout.dlg_patientcommentedit);
                UC_EditText CommentText = (UC_EditText) MyCommentLargeboxDialog.findViewById(R.id.Txt_PatientCommentEdit_CommentText);
                TextView BtnEdit = (TextView) MyCommentLargeboxDialog.findViewById(R.id.Btn_PatientCommentEdit_Edit);
                TextView BtnCancel = (TextView) MyCommentLargeboxDialog.findViewById(R.id.Btn_PatientCommentEdit_Cancel);
                CommentText.setText(text);
                if(calltype == 2) {
                    CommentText.setEnabled(false);
                }
                else if(calltype == 1){
                    MyCommentLargeboxDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                }
                else if (MyDep.departmentID>0){
                    CommentText.setEnabled(false);
                }

                BtnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyCommentLargeboxDialog.dismiss();
                    }
                });

                BtnEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 0 saves only for department 0, the patient-level comment; for other
                        // departments pressing Edit does nothing.
                        if(calltype == 0) {
                            if (MyDep.departmentID == 0) {
                                MyDep.Comment = CommentText.getText().toString();
                                MyTextBox.setText(MyDep.Comment);
                                UpdatePatientComment(MyDep.Comment);
                            }
                        }
                        else if(calltype == 1) {
                            MyTest.commnet = CommentText.getText().toString();
                            MyTextBox.setText(MyTest.commnet);
                            UpdateTestComment(MyTest,MyTest.commnet);
                        }
                    }
                });

                MyCommentLargeboxDialog.show();
            }
        } catch (Exception ex) {
        }
    }
}
