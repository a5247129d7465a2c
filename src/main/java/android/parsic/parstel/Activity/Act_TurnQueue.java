/*
 * Shows a greeting and logo for the lab chosen in the application object, and lets the user ask
 * that lab's web service for a new admit or result queue number. When the screen opens it also
 * asks the service whether result numbers are offered, and it collapses the result button if they
 * are not. Every call goes through a new ws_LabConfirm that reports back to this activity.
 * StartedRequest opens the waiting dialog held in MyWaitingDialog, Finished closes it and branches
 * on the method name, and FinishedWithException closes it and shows the error. A lab must already
 * be selected in the application before this screen starts.
 */
package android.parsic.parstel.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.parsic.parstel.Application.apl_ParsicLabOnline;
import android.parsic.parstel.Classes.Cls_AndroidLab;
import android.parsic.parstel.Classes.Cls_LabUser;
import android.parsic.parstel.CustomControl.UC_TextView;
import android.parsic.parstel.Enum.Cls_PublicEnums;
import android.parsic.parstel.Interface.In_Services;
import android.parsic.parstel.R;
import android.parsic.parstel.Tools.Cls_LabLogoGenerator;
import android.parsic.parstel.Tools.Cls_PublicDialog;
import android.parsic.parstel.WebService.ws_LabConfirm;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public class Act_TurnQueue extends Activity implements In_Services {
	/**
	 * Keeps the activity as a Context so that dialogs can be built inside the listeners and
	 * service callbacks.
	 */
	final Context context = this;

	/**
	 * Created anew in StartedRequest and dismissed by Finished or FinishedWithException, so it
	 * always holds the dialog of the latest request.
	 */
	Dialog MyWaitingDialog;
	Act_TurnQueue MyThis;
	Cls_AndroidLab MyLab;
	Cls_LabUser MyUser;

	ImageView lablogo;
	TextView WelcomingText;
	UC_TextView Admit_TurnNumber, Result_TurnNumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Any exception during setup is swallowed, so a failure leaves a partly set up screen
		// rather than closing the activity.
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.lyt_controlpanel_turnqueue);
			MyThis = this;
			initialization();
		} catch (Exception ex) {
		}
	}

	private void initialization() {
		try {

			// The later steps read gUID, persianName and serviceURL from this lab object.
			MyLab = ((apl_ParsicLabOnline) getApplicationContext())
					.getSelectedLab();
			MyUser = ((apl_ParsicLabOnline) getApplicationContext())
					.getLabUser();

			lablogo = (ImageView) findViewById(R.id.img_lablogo);
			WelcomingText = (TextView) findViewById(R.id.Txt_WelcomingText);
			Admit_TurnNumber = (UC_TextView) findViewById(R.id.Btn_Admit_TurnNumber);
			Result_TurnNumber = (UC_TextView) findViewById(R.id.Btn_Result_TurnNumber);
			
			lablogo.setImageResource(Cls_LabLogoGenerator.GUIDToImage(
					MyLab.gUID, false, false));
			WelcomingText.setText("\u0628\u0647 \u0622\u0632\u0645\u0627\u06cc\u0634\u06af\u0627\u0647 "
					+ MyLab.persianName
					+ " \u062e\u0648\u0634 \u0622\u0645\u062f\u06cc\u062f");

			Admit_TurnNumber.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Do_AdmitTurnNumber();
				}
			});
			
			Result_TurnNumber.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Do_ResultTurnNumber();
				}
			});
			
			// This runs after both listeners are attached, and its reply arrives later in
			// Finished, where it may hide the result button.
			DetermineHaveResultTurnNumber();
			
		} catch (Exception e) {
		}
	}

	/* <Web Service Section> */
	private void DetermineHaveResultTurnNumber(){
		try{			
				// Each request builds its own client against the lab's serviceURL, with this
				// activity as the callback target and credentials taken from string resources.
				ws_LabConfirm MyWebService = new ws_LabConfirm(this,
						MyLab.serviceURL, 30);
				MyWebService
						.Android_LabManagment_HaveResultTurnNumberAsync(getString(R.string.wb_user),
								getString(R.string.wb_password));
				
			} catch (Exception e) {
			}
	}
	
	private void Do_AdmitTurnNumber(){
		try{			
				ws_LabConfirm MyWebService = new ws_LabConfirm(this,
						MyLab.serviceURL, 30);
				// The admit request and the result request differ only in the Cls_PublicEnums.Type
				// they pass.
				MyWebService
						.Android_LabManagment_GetTurnNumberAsync(getString(R.string.wb_user),
								getString(R.string.wb_password),				
								Cls_PublicEnums.Type.AdmitOrder);
				
			} catch (Exception e) {
			}
	}
	
	private void Do_ResultTurnNumber(){
		try{			
				ws_LabConfirm MyWebService = new ws_LabConfirm(this,
						MyLab.serviceURL, 30);
				MyWebService
						.Android_LabManagment_GetTurnNumberAsync(getString(R.string.wb_user),
								getString(R.string.wb_password),				
								Cls_PublicEnums.Type.ResultOrder);
				
			} catch (Exception e) {
			}
	}
	
	@Override
	public void StartedRequest() {
		 try {
			 // The dialog is given a transparent window background so that only the layout content
			 // of dlg_connectingdialog shows.
			 MyWaitingDialog = new Dialog(context);
			 MyWaitingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			 MyWaitingDialog.setContentView(R.layout.dlg_connectingdialog);
			 MyWaitingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			 MyWaitingDialog.show();
		        } catch (Exception e) {
		        }		
	}

	@Override
	public void Finished(String methodName, Object Data) {
		try {
			MyWaitingDialog.dismiss();
			
			// A reply that contains '#' is treated as success and shows nothing; any other reply
			// is shown as error text for 3000.
			if (methodName == "Android_LabManagment_GetTurnNumber"){
				String GenCode = (String) Data;
	            if (GenCode.toLowerCase().contains("#") == false) {
	                //Error: show message
	            	Cls_PublicDialog.ShowMessageDialog("خطا در صدور نوبت جدید",
	                        GenCode.toString(),3000,context);
	            }	     
			}else if (methodName == "Android_LabManagment_HaveResultTurnNumber"){
				String GenCode = (String) Data;
	            // The button stays only for an exact "#true#" in any letter case. INVISIBLE alone
	            // would keep the button's space, so its height is also set to 0 to close the gap.
	            if (GenCode.toLowerCase().equals("#true#") == false) {	                
	            	Result_TurnNumber.setVisibility(View.INVISIBLE);
	            	ViewGroup.LayoutParams params = Result_TurnNumber.getLayoutParams();
	                params.height = 0;	                
	                Result_TurnNumber.setLayoutParams(params);
	            }	     
			}
			
		} catch (Exception e) {
			Log.d("ramin", String.valueOf(e.getMessage()));
		}

	}

	@Override
	public void FinishedWithException(Exception ex) {
		MyWaitingDialog.dismiss();
		// The error dialog is posted to the UI thread because this callback is not assumed to run
		// there.
		runOnUiThread(new Runnable() {
            @Override
            public void run() {            
                    
            	Cls_PublicDialog.ShowMessageDialog("دریافت لیست بیماران از سرور",
						ex,10000,context);
            }
        });
		

	}

	/**
	 * Nothing is needed once a request ends, because Finished and FinishedWithException already
	 * close the waiting dialog.
	 */
	@Override
	public void EndedRequest() {

	}

}
