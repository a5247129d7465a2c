/*
 * Shows a splash screen with the app version, then, after a two-second delay, decides where to
 * send the user from what the local database holds. If no labs are stored, or the stored
 * selected-lab GUID is empty or matches no lab, it opens Act_LabSelector. Otherwise it puts that
 * lab on the apl_ParsicLabOnline application object and opens Act_LabLogin. The In_Services
 * callbacks route a "UserAuthentication" result to Act_LabControlPanel on success, or to the lab
 * selector after an error dialog.
 */
package android.parsic.parstel.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.parsic.parstel.Application.apl_ParsicLabOnline;
import android.parsic.parstel.Classes.Cls_AndroidLab;
import android.parsic.parstel.Classes.Cls_AuthorizUserResponse;
import android.parsic.parstel.Database.DatabaseHelper;
import android.parsic.parstel.Enum.Cls_PublicEnums;
import android.parsic.parstel.Interface.In_Services;
import android.parsic.parstel.R;
import android.parsic.parstel.Tools.Cls_PublicDialog;
import android.parsic.parstel.Tools.Cls_ToolsFunction;
import android.parsic.parstel.Vectors.Vector_AndroidLab;
import android.parsic.parstel.WebService.ws_GetLabList;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

public class Act_SplashScreen extends Activity implements In_Services{

    Act_SplashScreen MyThis;
    ws_GetLabList MyWebService_parsic=new ws_GetLabList();
    DatabaseHelper db;
    Vector_AndroidLab MylabList;
    apl_ParsicLabOnline mApp;
    final Context context = this;
    /**
     * Milliseconds passed to postDelayed, so routing starts two seconds after onCreate.
     */
    long Delay=2000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.lyt_splashscreen);

            // setLayoutDirection needs API 17 (JELLY_BEAN_MR1), so older devices keep their
            // default direction. On newer ones the English locale forces left-to-right layout
            // whatever the device language is.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                Configuration config = getResources().getConfiguration();
                config.setLayoutDirection(new Locale("en"));
                getResources().updateConfiguration(config, getResources().getDisplayMetrics());
            }

            TextView MyAppVer = (TextView) findViewById(R.id.Txt_SplashScreen_AppVer);
            MyAppVer.setText(" نسخه " + Cls_ToolsFunction.GetAppVer(context));
            MyThis = this;
            // The Handler is created on the main thread, so the Runnable also runs there and can
            // call startActivity directly.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    try {

                        db = new DatabaseHelper(getApplicationContext());
                        MylabList = db.GetLabList();

                        // An empty lab list means nothing has been configured yet, so the user has
                        // to pick a lab first.
                        if (MylabList.size() == 0) {
                            db.closeDB();
                            Intent MyIntent = new Intent(Act_SplashScreen.this, Act_LabSelector.class);
                            startActivity(MyIntent);
                        } else {
                            // An empty value under "selectedlabGUID" means no lab was chosen
                            // before, which also leads to the selector.
                            String gUID = db.GetUserInfo("selectedlabGUID");
                            if (!gUID.equals("")) {
                                Cls_AndroidLab MyLab = db.GetLabList(gUID);
                                // Null here means the stored GUID no longer matches any saved lab.
                                if (MyLab != null) {
                                    // Storing the lab on the application object lets later screens
                                    // read it back through getSelectedLab, as Act_SurveyReport
                                    // does.
                                    mApp = (apl_ParsicLabOnline) getApplicationContext();
                                    mApp.setSelectedLab(MyLab);

                                    // Each branch closes the database before navigating, since
                                    // this activity opened it.
                                    db.closeDB();

                                    Intent MyIntent = new Intent(Act_SplashScreen.this, Act_LabLogin.class);
                                    startActivity(MyIntent);
                                } else {
                                    db.closeDB();
                                    Intent MyIntent = new Intent(Act_SplashScreen.this, Act_LabSelector.class);
                                    startActivity(MyIntent);
                                }

                            } else {
                                db.closeDB();
                                Intent MyIntent = new Intent(Act_SplashScreen.this, Act_LabSelector.class);
                                startActivity(MyIntent);
                            }
                        }
                    } catch (Exception e) {
                        Log.d("parstel", String.valueOf(e.getMessage()));
                    }
                }
            }, Delay);
        }catch (Exception ex){
            Log.d("parstel", String.valueOf(ex.getMessage()));
        }
    }

    @Override
    public void StartedRequest() {
        try {
            Toast.makeText(this, "در حال اعتبار سنجی از سرور پارسپل", Toast.LENGTH_SHORT).show();
        }catch (Exception ex){
        }
    }

    /**
     * Only a result tagged "UserAuthentication" is handled. Other method names fall through with
     * no effect.
     */
    @Override
    public void Finished(String methodName, Object Data) {
        try {
            if (methodName == "UserAuthentication") {
                Cls_AuthorizUserResponse res = (Cls_AuthorizUserResponse) Data;
                // A null result gets a generic error dialog shown for 3000 ms, then the lab
                // selector opens.
                if (res == null) {
                    Cls_PublicDialog.ShowMessageDialog("خطا", "در بررسی هویت کاربر در سرور پارسیپل خطا رخ داده است", 3000, context);
                    Intent MyIntent = new Intent(Act_SplashScreen.this, Act_LabSelector.class);
                    startActivity(MyIntent);
                } else {
                    if (res.status == Cls_PublicEnums.AuthorizUserResponse_Status.Success) {
                        Intent MyIntent = new Intent(Act_SplashScreen.this, Act_LabControlPanel.class);
                        startActivity(MyIntent);
                    } else {
                        // A non-success status shows the server's own description text before
                        // sending the user back to the selector.
                        Cls_PublicDialog.ShowMessageDialog("خطا", res.description, 3000, context);
                        Intent MyIntent = new Intent(Act_SplashScreen.this, Act_LabSelector.class);
                        startActivity(MyIntent);
                    }
                }
            }
        }catch (Exception ex){
            Log.d("parstel", String.valueOf(ex.getMessage()));
        }
    }

    @Override
    public void EndedRequest() {

    }

    /**
     * The dialog is posted to the UI thread so it is built there, whatever thread delivers the
     * failure. It stays up for 10000 ms.
     */
    @Override
    public void FinishedWithException(final Exception ex) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Cls_PublicDialog.ShowMessageDialog("خطا", ex, 10000, context);
            }
        });
    }
}
