/*
 * Signs a lab user in with a one-time code in two stages. First, a central service sends an SMS
 * code to the lab manager's mobile, and once six characters are typed it checks that code. Second,
 * after the code passes, the lab's own service checks the username and password handed over by the
 * previous screen. All three async replies come back through Finished, which branches on the
 * method name and starts the next stage. On success the user is stored in the application and in
 * the local database, and the control panel opens. MyGeneratedCode stays empty until a code has
 * been issued, and while it is empty no check is sent.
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
import android.parsic.parstel.Application.apl_ParsicLabOnline;
import android.parsic.parstel.Classes.Cls_AndroidLab;
import android.parsic.parstel.Classes.Cls_AuthorizUserResponse;
import android.parsic.parstel.Classes.Cls_LabUser;
import android.parsic.parstel.CustomControl.PinEntryEditText;
import android.parsic.parstel.Database.DatabaseHelper;
import android.parsic.parstel.Enum.Cls_PublicEnums;
import android.parsic.parstel.Interface.In_Services;
import android.parsic.parstel.R;
import android.parsic.parstel.Tools.Cls_LabLogoGenerator;
import android.parsic.parstel.Tools.Cls_PublicDialog;
import android.parsic.parstel.Tools.Cls_ToolsFunction;
import android.parsic.parstel.WebService.ws_GetLabList;
import android.parsic.parstel.WebService.ws_LabAuthentication;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class Act_UserSignInByOTP extends Activity implements In_Services{

	final Context context = this;
	
	Dialog MyWaitingDialog;
	Act_UserSignInByOTP MyThis;
	Cls_AndroidLab MyLab;
    Cls_LabUser MyUser;
    
    TextView Txt_MobileNum;
    ImageView  img_RegenerateCode;
    TextView Txt_RegenerateCode;
    PinEntryEditText Txt_AuthCode;
    Button Btn_SignUp;
    
    TextView Txt_PasswordHint;
	
    /**
     * These default instances are replaced by new ones bound to this activity before each call is
     * made.
     */
    ws_GetLabList MyWebService_parsic = new ws_GetLabList();
    ws_LabAuthentication MyWebService = new ws_LabAuthentication();

    ImageView imgIcon;
    
    /**
     * An empty value means no code has been issued yet. After a successful reply it holds that
     * reply with "#Code#:" removed. The typed code is not compared with it here, because the
     * server does the check.
     */
    String MyGeneratedCode;
    
    //just for remember previous sign in request
    String username;
    String password;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyt_user_otp_authentication);
		MyThis=this;
		initialization();
	}
	
	private void initialization() {
        
        MyLab = ((apl_ParsicLabOnline) getApplicationContext()).getSelectedLab();
        
        Txt_MobileNum= (TextView) findViewById(R.id.txt_patientAuth_MobileNum);
        Txt_AuthCode= (PinEntryEditText) findViewById(R.id.txt_PatientAuth_AuthCode);
        Txt_RegenerateCode= (TextView) findViewById(R.id.txt_patientAuth_ReGenerateCode);
        img_RegenerateCode= (ImageView) findViewById(R.id.img_patientAuth_ReGenerateCode);
        
        Txt_PasswordHint= (TextView) findViewById(R.id.passwordincorrect_hint);
        imgIcon  = (ImageView) findViewById(R.id.Img_Login_ParsilabLogo);
        
        // The code goes to the lab manager's mobile, so that number is shown to tell the user
        // where to look.
        Txt_MobileNum.setText(MyLab.managerMobile);
        // The regenerate controls stay hidden until the first code request has an outcome.
        Txt_RegenerateCode.setVisibility(View.INVISIBLE);
        img_RegenerateCode.setVisibility(View.INVISIBLE);
        imgIcon.setImageResource(Cls_LabLogoGenerator.GUIDToImage(MyLab.gUID, false,false));
        
        Txt_RegenerateCode.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				GenerateAuthCode();
			}
		});
        
        img_RegenerateCode.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				GenerateAuthCode();
			}
		});
        
        Txt_AuthCode.addTextChangedListener(new TextWatcher() {
 			
 			@Override
 			public void onTextChanged(CharSequence s, int start, int before, int count) {
 				
 			}
 			
 			@Override
 			public void beforeTextChanged(CharSequence s, int start, int count,
 					int after) {
 				
 			}
 			
 			@Override
 			public void afterTextChanged(Editable s) {
 				// Verification starts each time the trimmed text reaches 6 characters. Any other
 				// length shows the SMS wait hint in black.
 				if (s.toString().trim().length()==6) {
 					// the central server checks the code
 		     		SignInByOTP();
 				}
 				else {
 					Txt_PasswordHint.setText("دریافت پیام کوتاه ممکن است کمی طول بکشد لطفا صبور باشید");
   		     		Txt_PasswordHint.setTextColor(getResources().getColor(R.color.Black));	     
     			}
 			}
 		});
        
        //just for remember previous sign in request
		username = (String)getIntent().getExtras().get("username");
		// The starting Intent must carry extras with both keys, because initialization has no try
		// block around these reads.
		password = (String)getIntent().getExtras().get("password");
		
        // The first code is requested as soon as the screen opens.
        GenerateAuthCode();
	}
	
	private void GenerateAuthCode() {
		try {
			// Clearing the code first stops SignInByOTP from sending anything until the new reply
			// arrives.
			MyGeneratedCode="";
			Txt_RegenerateCode.setVisibility(View.INVISIBLE);
	        img_RegenerateCode.setVisibility(View.INVISIBLE);
	        
	        // Without a connection, a warning dialog with a cancel button is shown and no request
	        // is made.
	        if (Cls_ToolsFunction.CheckInternetConnection(context)) {
				MyWebService_parsic = new ws_GetLabList(MyThis,
						getString(R.string.wb_url), 30);
				
				// async Method
				MyWebService_parsic.ParsiLab_Patient_GenerateAuthCodeAsync(
												Cls_ToolsFunction.pws_username(),
												Cls_ToolsFunction.pws_password(),
												MyLab.managerMobile); 
																	
			} else {
				final Dialog MyInternet_Warning = new Dialog(context);
				MyInternet_Warning
						.requestWindowFeature(Window.FEATURE_NO_TITLE);
				MyInternet_Warning.setContentView(R.layout.dlg_internetconnection);

				TextView Btn_Cancel = (TextView) MyInternet_Warning
						.findViewById(R.id.Btn_Cancel);
				Btn_Cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MyInternet_Warning.dismiss();
					}
				});
				MyInternet_Warning.show();
			}
		} catch (Exception e) {
		}
	}
	
	private void SignInByOTP() {
		try {
			// A full code entered before any code has been issued is ignored.
			if (MyGeneratedCode.compareTo("") != 0) {
				if (Cls_ToolsFunction.CheckInternetConnection(context)) {
					// The identity string is "OTP=>", the manager mobile, "=>", and then the typed
					// code. For a typed code of 123456 it ends in "=>123456". The lab GUID and the
					// app version are sent with it.
					MyWebService_parsic = new ws_GetLabList(MyThis,
							getString(R.string.wb_url), 30);
					
					// async Method
					MyWebService_parsic.UserAuthenticationAsync	(											
															Cls_ToolsFunction.pws_username(),
															Cls_ToolsFunction.pws_password(),
															"OTP=>" + MyLab.managerMobile + "=>" + Txt_AuthCode.getText().toString(),
															MyLab.gUID,
															String.valueOf(Cls_ToolsFunction.GetAppVer(context)));
																		
				} else {
					final Dialog MyInternet_Warning = new Dialog(context);
					MyInternet_Warning
							.requestWindowFeature(Window.FEATURE_NO_TITLE);
					MyInternet_Warning.setContentView(R.layout.dlg_internetconnection);

					TextView Btn_Cancel = (TextView) MyInternet_Warning
							.findViewById(R.id.Btn_Cancel);
					Btn_Cancel.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							MyInternet_Warning.dismiss();
						}
					});
					MyInternet_Warning.show();
				}
			}
		}

		catch (Exception e) {
		}
	}

	/* <Web Service Section> */
	@Override
	public void StartedRequest() {
		try {
			MyWaitingDialog = new Dialog(context);
			MyWaitingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			MyWaitingDialog.setContentView(R.layout.dlg_connectingdialog);
			MyWaitingDialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(Color.TRANSPARENT));
			MyWaitingDialog.show();
		} catch (Exception e) {
		}
	}

	@Override
	public void Finished(String methodName, Object Data) {
		try {
			MyWaitingDialog.dismiss();
			// An empty reply, or one without "#Code#:", counts as failure and shows the regenerate
			// controls at once. For a reply of "#Code#:4821", MyGeneratedCode becomes "4821" and
			// regenerating is allowed again after 1*60*1000 = 60000 ms.
			if (methodName == "ParsiLab_Patient_GenerateAuthCode"){				
				String GenCode = (String) Data;
				if(GenCode.equals(""))
				{
					//Error: Show Message
					Cls_PublicDialog
					.ShowMessageDialog(
									"خطا",
									"خطا در ارسال پیام کوتاه احراز هویت رخ داده است. لطفا دوباره سعی کنید",
									3000, context);
					Txt_RegenerateCode.setVisibility(View.VISIBLE);								
		        	img_RegenerateCode.setVisibility(View.VISIBLE);
				}else {
					if (GenCode.contains("#Code#:") == false) {
						Cls_PublicDialog.ShowMessageDialog("خطا",
								GenCode, 3000, context);	
						Txt_RegenerateCode.setVisibility(View.VISIBLE);								
			        	img_RegenerateCode.setVisibility(View.VISIBLE);
					} else {
						MyGeneratedCode=GenCode.replace("#Code#:", "");
						new Handler().postDelayed(new Runnable() {
				            	
				            @Override
				            public void run() {
				                Txt_RegenerateCode.setVisibility(View.VISIBLE);								
				            	img_RegenerateCode.setVisibility(View.VISIBLE);
				            }
				        }, 1 * 60 * 1000);
						}
				}
								
			}else if (methodName == "UserAuthentication"){
				// A null reply or a status other than Success shows an error and stops the flow.
				// Success moves on to the lab-level login.
				Cls_AuthorizUserResponse res = (Cls_AuthorizUserResponse) Data;
				if (res==null)
						Cls_PublicDialog.ShowMessageDialog("خطا",
								"در بررسی هویت کاربر در سرور پارسیپل خطا رخ داده است",
								3000, context);
				else if (res.status==Cls_PublicEnums.AuthorizUserResponse_Status.Success){					
					try {
						Log.d("ramin", "URL:");
						Log.d("ramin", MyLab.serviceURL);
						
			            // The second stage calls the lab's own serviceURL with the username and
			            // password carried over from the Intent.
			            MyWebService = new ws_LabAuthentication(MyThis,
			            		MyLab.serviceURL, 30);
			            MyWebService.Android_LabManagment_AuthenticationAsync
			            							(
			            									username,
			                                				password
			                                				);
					} catch (Exception e) {
						Cls_PublicDialog.ShowMessageDialog("خطا",e,10000,context);
					}
				}else {
					Cls_PublicDialog.ShowMessageDialog("خطا",
							res.description,
							3000, context);	
				}
			}else if (methodName == "Android_LabManagment_Authentication") {
				Log.d("ramin", "Android_LabManagment_Authentication raised");
				MyUser = (Cls_LabUser) Data;
				// A null labUserID means the lab service rejected the username and password.
				if (MyUser.labUserID == null) {
					Cls_PublicDialog.ShowMessageDialog("خطا",
							"نام کاربری یا رمزعبور اشتباه است", 3000, context);
				}else{
					try {
						// The signed-in user is kept in the application object and saved in the
						// database under the lab GUID before the control panel starts. This
						// activity is not finished, so it stays in the back stack.
						apl_ParsicLabOnline mApp = (apl_ParsicLabOnline) getApplicationContext();
						mApp.setUser(MyUser);
						DatabaseHelper db = new DatabaseHelper(getApplicationContext());									
						db.createUserInfo(MyLab.gUID,"1",MyUser.labUserID,MyUser.userTitle);
						db.closeDB();
						Toast.makeText(this, MyUser.userTitle + "  به پنل کاربری خوش آمدید", Toast.LENGTH_SHORT).show();
						//Start Controlpanel						
						Intent MyIntent = new Intent(this,
								Act_LabControlPanel.class);
						startActivity(MyIntent);
					} catch (Exception ex) {
						Log.d("ramin", String.valueOf(ex.getMessage()));						
						//Error
	                	Cls_PublicDialog.ShowMessageDialog("خطا",ex,10000,context);
					}
				}				
			}
			
		} catch (Exception e) {
			Log.d("ramin", String.valueOf(e.getMessage()));
		}

	}

	@Override
	public void FinishedWithException(Exception ex) {
		try {
			// After a connection failure the regenerate controls are shown, so the user can ask
			// for a new code.
			MyWaitingDialog.dismiss();
			runOnUiThread(new Runnable() {
	            @Override
	            public void run() {            
	                    
	            	Cls_PublicDialog.ShowMessageDialog("خطا","خطا در اتصال به سرور",5000,context);
	            	Txt_RegenerateCode.setVisibility(View.VISIBLE);
	            	img_RegenerateCode.setVisibility(View.VISIBLE);
	            }
	        });
			
		} catch (Exception e) {
		}

	}

	/**
	 * Nothing is needed once a request ends, because the other callbacks already close the waiting
	 * dialog.
	 */
	@Override
	public void EndedRequest() {

	}
}
