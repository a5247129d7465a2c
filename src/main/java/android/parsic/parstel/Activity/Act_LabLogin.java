/*
 * Drives a two-stage sign-in to a selected lab. onCreate takes the lab chosen earlier from the
 * application object, fills in the lab name, device MAC and logo, and pre-fills any saved
 * credentials. The Login button first makes an app-level authentication call to the central
 * service. Finished chains that result into a second call against the lab's own server with the
 * typed username and password, and on success it stores the user and opens the control panel. The
 * OTP button skips both calls and hands the typed credentials to the OTP sign-in screen.
 */
package android.parsic.parstel.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.parsic.parstel.Application.Cls_UncaughtExceptionHandler;
import android.parsic.parstel.Application.apl_ParsicLabOnline;
import android.parsic.parstel.Classes.Cls_AndroidLab;
import android.parsic.parstel.Classes.Cls_AuthorizUserResponse;
import android.parsic.parstel.Classes.Cls_LabUser;
import android.parsic.parstel.CustomControl.UC_CheckBox;
import android.parsic.parstel.Database.DatabaseHelper;
import android.parsic.parstel.Enum.Cls_PublicEnums;
import android.parsic.parstel.Interface.In_Services;
import android.parsic.parstel.R;
import android.parsic.parstel.Tools.Cls_LabLogoGenerator;
import android.parsic.parstel.Tools.Cls_PublicDialog;
import android.parsic.parstel.Tools.Cls_ToolsFunction;
import android.parsic.parstel.WebService.ws_GetLabList;
import android.parsic.parstel.WebService.ws_LabAuthentication;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class Act_LabLogin extends Activity implements In_Services {

    /**
     * Created in StartedRequest and dismissed in Finished and FinishedWithException, so those
     * callbacks expect StartedRequest to have run first for the same request.
     */
    Dialog MyWaitingDialog;
    Cls_AndroidLab MyLab;
    /**
     * The anonymous click listeners use this reference to pass the activity as the In_Services
     * callback target to the web service objects.
     */
    Act_LabLogin MyThis;
    Cls_LabUser MyUser;
	UC_CheckBox Chk_RememberMe;
	
	/**
	 * Both service fields are replaced with configured instances before use, in the Login click
	 * handler and in Finished.
	 */
	ws_LabAuthentication MyWebService= new ws_LabAuthentication();
	ws_GetLabList MyWebService_parsic= new ws_GetLabList();
	
	EditText Txt_UserName, Txt_Password;
	final Context context = this;
    
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lyt_lablogin);
        Thread.setDefaultUncaughtExceptionHandler(new Cls_UncaughtExceptionHandler(Act_LabLogin.this));        
    	// The selected lab comes from the shared application object, which another screen sets.
    	MyLab= ((apl_ParsicLabOnline) getApplicationContext()).getSelectedLab();
        MyThis=this;
        if (MyLab==null)
		{
        	Cls_PublicDialog.ShowMessageDialog("خطا", "آدرس سرور آزمایشگاه به درستی تنظیم نشده است لطفا گزینه انتخاب مجدد آزمایشگاه را انتخاب کنید", 3000, context);
        	// Returning here leaves every view unfilled and both buttons without listeners, so the
        	// user can only leave the screen.
        	return;
		}
		if (MyLab.serviceURL==null)
		{
        	Cls_PublicDialog.ShowMessageDialog("خطا", "آدرس سرور آزمایشگاه به درستی تنظیم نشده است لطفا گزینه انتخاب مجدد آزمایشگاه را انتخاب کنید", 3000, context);
		}
		else if (MyLab.serviceURL.equals(""  ))
		{
        	Cls_PublicDialog.ShowMessageDialog("خطا", "آدرس سرور آزمایشگاه به درستی تنظیم نشده است لطفا گزینه انتخاب مجدد آزمایشگاه را انتخاب کنید", 3000, context);
		}
        
        TextView txtLabel=(TextView) findViewById(R.id.Login_LabName);
        txtLabel.setText("به آزمایشگاه  "+MyLab.persianName +" خوش آمدید!");
        
        TextView txtMAC=(TextView) findViewById(R.id.Login_MAC);
        txtMAC.setText(Cls_ToolsFunction.GetMACAddress(context));
        
        ImageView imgIcon=(ImageView) findViewById(R.id.Login_LabLogo);
        imgIcon.setImageResource(Cls_LabLogoGenerator.GUIDToImage(MyLab.gUID, false, false));
        
		Txt_UserName = (EditText) findViewById(R.id.txt_Emailsys_NewMessage_Body);
		Txt_Password = (EditText) findViewById(R.id.Login_Password);
        Txt_UserName.setText("");
		Txt_Password.setText("");
		
		Chk_RememberMe = (UC_CheckBox) findViewById(R.id.UserLogin_RememberMe);
		
        // Pre-fills the saved login, if any; any exception is swallowed and the fields stay empty.
        try
        {
	       	DatabaseHelper db = new DatabaseHelper(getApplicationContext());

	       	String LastUserName=db.Get_LastLoginInfo_UserName();
	       	String lastPassword=db.Get_LastLoginInfo_Password();
    	
	       	// A stored username also ticks remember-me, matching the click handlers, which store
	       	// credentials only when the box is checked.
	       	if (LastUserName != "")
	       	{
	       		Txt_UserName.setText(LastUserName );
	       		Chk_RememberMe.setChecked(true);
	       	}
	       	if (lastPassword != "")
	       	{	
	       		Txt_Password.setText(lastPassword );
	       	}
	       	db.closeDB();
        }
        catch (Exception ex)
        {
        	
        }
       
		// login button
		Button Btn_Login = (Button) findViewById(R.id.Login_SignIn);
		Btn_Login.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				
				if (Txt_UserName.getText().toString().equals("")
						|| Txt_Password.getText().toString().equals(""))
					Cls_PublicDialog.ShowMessageDialog("خطا",
							"نام کاربری یا رمز عبور وارد نشده است", 3000, context);
				else
				{
					try
					{
						// Saving or deleting the remembered login happens before any network call,
						// so it does not depend on whether sign-in succeeds.
						if (Chk_RememberMe.isChecked())
						{	
				        	DatabaseHelper db = new DatabaseHelper(getApplicationContext());
				        	db.SaveLastLoginInfo(Txt_UserName.getText().toString(),Txt_Password.getText().toString());
				        	db.closeDB();
						}
						else
						{
							DatabaseHelper db = new DatabaseHelper(getApplicationContext());
							db.DeleteLastLoginInfo();
							db.closeDB();
						}							
						
						// The first stage goes to the URL in the string resource, not the lab
						// server, and sends app-level credentials plus the MAC, lab GUID and app
						// version; the typed credentials are used only in the second stage inside
						// Finished.
						MyWebService_parsic = new ws_GetLabList(MyThis, getString(R.string.wb_url), 30);
						MyWebService_parsic.UserAuthenticationAsync(Cls_ToolsFunction.pws_username(), 
                                                                    Cls_ToolsFunction.pws_password(), 
								                                    Cls_ToolsFunction.GetMACAddress(context),
                                                                    MyLab.gUID,
                                                                    String.valueOf(Cls_ToolsFunction.GetAppVer(context)) );
					}
					catch (Exception ex)
					{
					}
				}
			}
		});
	
		// login with OTP button
		
		Button Btn_SignInByOTP = (Button) findViewById(R.id.Login_SignInByOTP);
		// The OTP path checks the same two fields and applies the same remember-me rule, but makes
		// no web service call; it passes the typed username and password to Act_UserSignInByOTP as
		// the "username" and "password" extras.
		Btn_SignInByOTP.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (Txt_UserName.getText().toString().equals("")
						|| Txt_Password.getText().toString().equals(""))
					Cls_PublicDialog.ShowMessageDialog("خطا",
							"نام کاربری یا رمز عبور وارد نشده است", 3000, context);
				else
				{
					// OTP sign-in also requires the lab's managerMobile to be non-empty.
					if (MyLab.managerMobile.equals( ""))
						Cls_PublicDialog.ShowMessageDialog("خطا","شماره تلفن مدیریت آزمایشگاه جهت ارسال رمز یکبار مصرف تعریف نشده است. "+
							"لطفا با پشتیبانی آوانت تماس بفرمایید.", 3000, context);
					else
					{
						if (Chk_RememberMe.isChecked())
						{	
				        	DatabaseHelper db = new DatabaseHelper(getApplicationContext());
				        	db.SaveLastLoginInfo(Txt_UserName.getText().toString(),Txt_Password.getText().toString());
				        	db.closeDB();
						}
						else
						{
							DatabaseHelper db = new DatabaseHelper(getApplicationContext());
							db.DeleteLastLoginInfo();
							db.closeDB();
						}
						Intent MyIntent = new Intent(Act_LabLogin.this, Act_UserSignInByOTP.class);
						
						MyIntent.putExtra("username", Txt_UserName.getText().toString());
						MyIntent.putExtra("password", Txt_Password.getText().toString());
						
						startActivity(MyIntent);
					}
				}
			}
		});
		
        TextView Btn_RefreshDb = (TextView) findViewById(R.id.Login_RefreshDb);
        Btn_RefreshDb.setOnClickListener(new View.OnClickListener() { 
        @Override
            public void onClick(View v) {
        		RefreshDb();
            }
        });
    }
    /**
     * Opens the lab selector on top of this activity without finishing it.
     */
    public void RefreshDb()
    {
    	try
    	{
        	Intent MyIntent = new Intent(this, Act_LabSelector.class);
        	startActivity(MyIntent);
    	}
    	catch (Exception ex)
    	{
    	}
    }
	/**
	 * A new waiting dialog is built for each request, so the field always refers to the most
	 * recent one.
	 */
	@Override
	public void StartedRequest() {
		try
		{
			MyWaitingDialog =new Dialog(context);
			MyWaitingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			
			MyWaitingDialog.setContentView(R.layout.dlg_connectingdialog);
			// The transparent background lets only the connecting layout show over the login
			// screen.
			MyWaitingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		   	MyWaitingDialog.show();
		}
		catch (Exception ex)
		{
			
		}

	}   
	
	/**
	 * Dispatches on the method name that the web service reports. "UserAuthentication" is the
	 * first stage and starts the second; "Android_LabManagment_Authentication" is the second and
	 * completes sign-in.
	 */
	@Override
	public void Finished(String methodName, Object Data) {
		try
		{
			MyWaitingDialog.dismiss();
			if (methodName == "UserAuthentication")
			{
				Log.d("LabLogin","UserAuthentication raised");
				Cls_AuthorizUserResponse res= (Cls_AuthorizUserResponse)Data;
				// A null response means the central check gave no usable answer, so an error
				// dialog is shown and no second stage runs.
				if( res == null )
				{
					Cls_PublicDialog.ShowMessageDialog(
							"خطا",
							"در بررسی هویت کاربر در سرور آوانت خطا رخ داده است",
							3000, context);
				}
				else if( res.status == Cls_PublicEnums.AuthorizUserResponse_Status.Success)
				{
					try
					{
						Log.d("LabLogin","URL:");
						Log.d("LabLogin",MyLab.serviceURL);
						// The second stage uses the lab's own serviceURL and reads the username
						// and password from the fields again at this moment. Edits made during the
						// first call therefore take effect.
						MyWebService=new ws_LabAuthentication(MyThis,MyLab.serviceURL,30);
						
						MyWebService.Android_LabManagment_AuthenticationAsync(Txt_UserName.getText().toString(), Txt_Password.getText().toString());
						
					}
					catch (Exception ex)
					{
						Cls_PublicDialog.ShowMessageDialog("خطا",ex, 10000, context);
					}					
				}
				else
				{
					// Any status other than Success shows the server-supplied description.
					Cls_PublicDialog.ShowMessageDialog("خطا", res.description, 3000, context);
				}
			}
			else if (methodName=="Android_LabManagment_Authentication")
			{
				Log.d("LabLogin","Android_LabManagment_Authentication raised");
				// A returned user with a null labUserID means the lab server rejected the
				// credentials.
				MyUser= (Cls_LabUser)Data;
				if (MyUser.labUserID==null )
				{
					Cls_PublicDialog.ShowMessageDialog("خطا", "نام کاربری یا رمزعبور اشتباه است", 3000, context);
				}
				else
				{
					try
					{
						// The user is stored on the application object and in the local database
						// (lab GUID, "1", user ID, title) before the control panel opens, so later
						// screens can read it.
						apl_ParsicLabOnline mApp= (apl_ParsicLabOnline) getApplicationContext();
						mApp.setUser(MyUser);

						DatabaseHelper db = new DatabaseHelper(getApplicationContext());
						db.createUserInfo(MyLab.gUID,"1",MyUser.labUserID,MyUser.userTitle);
						db.closeDB();
				
						Toast.makeText(this, MyUser.userTitle+"  به پنل کاربری خوش آمدید",
								Toast.LENGTH_SHORT).show();
						// get into the control panel
						Intent MyIntent = new Intent(this,
								Act_LabControlPanel.class);
						startActivity(MyIntent);						
					}
					catch (Exception ex)
					{
						Log.d("LabLogin",String.valueOf(ex.getMessage()));
						Cls_PublicDialog.ShowMessageDialog("خطا",ex, 10000, context);					
					}

				}	
			}

		}
		catch (Exception ex)
		{
			// The outer catch only logs, so an error here leaves the user on the login screen with
			// no dialog.
			Log.d("LabLogin",String.valueOf(ex.getMessage()));
		}
	}
	
	@Override
	public void FinishedWithException(Exception ex)
	{
		// Dismisses the waiting dialog directly, then posts the exception dialog to the UI thread
		// with runOnUiThread.
		Log.d("LabLogin",String.valueOf(ex.getMessage()));
        MyWaitingDialog.dismiss(); 

        runOnUiThread(new Runnable() {
		    public void run()
		    {
				Cls_PublicDialog.ShowMessageDialog("خطا",ex, 10000, context);					
		    }
		});
			
	}
	
	/**
	 * Empty; the waiting dialog is closed in Finished and FinishedWithException instead.
	 */
	public void EndedRequest(){}

}
