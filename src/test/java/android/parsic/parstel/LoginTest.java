/*
 * Drives the login screens through Robolectric. selector() starts the splash screen and waits for
 * the lab list, loginScreen taps one lab row to reach Act_LabLogin, and type fills the two fields
 * that a sign-in tap then sends. Tests change the server's records through server.data between
 * taps, such as a lab's enable flag or an OTP code, so the app's reaction to server-side changes
 * can be checked. Each helper call starts again from a new splash screen.
 */
package android.parsic.parstel;

import android.app.Activity;
import android.parsic.parstel.Activity.Act_LabControlPanel;
import android.parsic.parstel.Activity.Act_LabLogin;
import android.parsic.parstel.Activity.Act_LabSelector;
import android.parsic.parstel.Activity.Act_SplashScreen;
import android.parsic.parstel.Activity.Act_UserSignInByOTP;
import android.parsic.parstel.Classes.Cls_AndroidLab;
import android.parsic.parstel.CustomControl.UC_CheckBox;
import android.parsic.parstel.Database.DatabaseHelper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import labserver.Call;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Lab choice, sign-in by password and by one-time code, and the login screen's other paths. */
public class LoginTest extends AppTestBase {

    /** The lab selector, reached from a first start, once its list has come from the server. */
    private Act_LabSelector selector() throws Exception {
        // The wait lets the splash screen's delay pass, so that startNext finds the activity the
        // splash screen started.
        Activity splash = Robolectric.buildActivity(Act_SplashScreen.class).setup().get();
        wait(2100);
        Act_LabSelector selector = (Act_LabSelector) startNext(splash);
        RecyclerView list = selector.findViewById(R.id.LabSelector_List);
        // The list fills from the server after the activity is shown, so the test waits for its
        // rows. Three is the number of labs the first test finds listed.
        waitUntil(() -> list.getChildCount() == 3);
        return selector;
    }

    /**
     * The lab argument is an adapter position. In these tests, positions 0 and 1 are enabled labs
     * and position 2 is the disabled one.
     */
    private Act_LabLogin loginScreen(int lab) throws Exception {
        Act_LabSelector selector = selector();
        RecyclerView list = selector.findViewById(R.id.LabSelector_List);
        // findViewHolderForAdapterPosition gives a holder only for rows that are laid out, which
        // the wait in selector() ensures.
        list.findViewHolderForAdapterPosition(lab).itemView.performClick();
        return (Act_LabLogin) startNext(selector);
    }

    /**
     * The field with id txt_Emailsys_NewMessage_Body takes the user name. An empty string leaves a
     * field blank for the empty-field check.
     */
    private static void type(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.txt_Emailsys_NewMessage_Body)).setText(user);
        ((EditText) login.findViewById(R.id.Login_Password)).setText(password);
    }

    @Test
    public void selectorListsTheLabsAndOpensTheLoginOfAnEnabledOne() throws Exception {
        Act_LabSelector selector = selector();
        assertTrue(texts(selector.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                "آزمایشگاه مرکزی پارس", "آزمایشگاه پاستور", "آزمایشگاه نور")));
        RecyclerView list = selector.findViewById(R.id.LabSelector_List);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // No intent is queued after tapping the disabled lab, so no login screen was started.
        assertNull("a disabled lab is not chosen", shadowOf(selector).peekNextStartedActivity());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity login = startNext(selector);
        // The expected text keeps its double space exactly, because the comparison is character
        // for character.
        assertEquals("به آزمایشگاه  آزمایشگاه پاستور خوش آمدید!", ((TextView) login.findViewById(R.id.Login_LabName)).getText().toString());
        // The labs loaded by the selector are also stored in the local database, all three of
        // them, the disabled one included.
        assertEquals(3, new DatabaseHelper(app()).GetLabList().size());
    }

    @Test
    public void aSelectorOpenedAgainFromTheLoginLeavesTheFirstOneItsTaps() throws Exception {
        Act_LabSelector first = selector();
        RecyclerView list = first.findViewById(R.id.LabSelector_List);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Act_LabLogin login = (Act_LabLogin) startNext(first);
        // the lab is disabled meanwhile, and the login's refresh lists the labs again
        Call.find(server.data.getDocumentElement(), "lab", "path", "lab2").setAttribute("enable", "false");
        // Refresh starts a new Act_LabSelector, which loads the list again; the test waits for its
        // three rows before going back.
        login.findViewById(R.id.Login_RefreshDb).performClick();
        Activity second = startNext(login);
        waitUntil(() -> ((RecyclerView) second.findViewById(R.id.LabSelector_List)).getChildCount() == 3);
        // back on the first list, where the lab still shows enabled, a tap opens its login
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(startNext(first) instanceof Act_LabLogin);
    }

    @Test
    public void passwordSignInOpensTheControlPanelAndTheNextStartReturnsToTheLab() throws Exception {
        Act_LabLogin login = loginScreen(0);
        // With the user name blank, the message comes back at once, with no wait for the server.
        type(login, "", "admin123");
        login.findViewById(R.id.Login_SignIn).performClick();
        assertEquals("نام کاربری یا رمز عبور وارد نشده است", dialogMessage());

        type(login, "admin", "wrong");
        login.findViewById(R.id.Login_SignIn).performClick();
        assertEquals("نام کاربری یا رمزعبور اشتباه است", dialogMessage());

        type(login, "admin", "admin123");
        ((UC_CheckBox) login.findViewById(R.id.UserLogin_RememberMe)).setChecked(true);
        login.findViewById(R.id.Login_SignIn).performClick();
        // Sign-in finishes asynchronously, so the test waits until an activity has been started.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(Act_LabControlPanel.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("دکتر رضایی  به پنل کاربری خوش آمدید", ShadowToast.getTextOfLatestToast());
        // The signed-in user's id comes from the server's record for admin in this lab.
        assertEquals("11", app().getLabUser().labUserID);

        // A new splash screen after a remembered sign-in skips the selector and opens the last
        // lab's login screen.
        Activity splash = Robolectric.buildActivity(Act_SplashScreen.class).setup().get();
        wait(2100);
        Activity again = startNext(splash);
        assertEquals("به آزمایشگاه  آزمایشگاه مرکزی پارس خوش آمدید!", ((TextView) again.findViewById(R.id.Login_LabName)).getText().toString());
        assertEquals("admin", ((EditText) again.findViewById(R.id.txt_Emailsys_NewMessage_Body)).getText().toString());
        assertEquals("admin123", ((EditText) again.findViewById(R.id.Login_Password)).getText().toString());
        assertTrue(((UC_CheckBox) again.findViewById(R.id.UserLogin_RememberMe)).isChecked());

        ((UC_CheckBox) again.findViewById(R.id.UserLogin_RememberMe)).setChecked(false);
        // Signing in with the box unchecked clears the stored user name, which then reads as the
        // empty string.
        again.findViewById(R.id.Login_SignIn).performClick();
        waitUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals("", new DatabaseHelper(app()).Get_LastLoginInfo_UserName());
    }

    @Test
    public void centralSignInRefusesAnUnknownOrDisabledLab() throws Exception {
        DatabaseHelper db = new DatabaseHelper(app());
        // The lab is set on the app directly, with no selector. Its enable field says 1, yet the
        // first tap still gets the disabled-lab message.
        Cls_AndroidLab lab = new Cls_AndroidLab();
        lab.gUID = "C4D5E6F7-0812-4A3B-9C4D-5E6F70819203";
        lab.persianName = "آزمایشگاه نور";
        lab.serviceURL = "http://localhost:8765/lab3/Service.asmx";
        lab.enable = "1";
        lab.managerMobile = "";
        app().setSelectedLab(lab);
        Activity login = Robolectric.buildActivity(Act_LabLogin.class).setup().get();
        type(login, "admin", "noor1234");
        login.findViewById(R.id.Login_SignIn).performClick();
        assertEquals("آزمایشگاه انتخاب شده غیر فعال است", dialogMessage());

        // Only the gUID changes before the second tap. This time the reply is the lab-not-found
        // message, which arrives after a wait.
        lab.gUID = "00000000-0000-0000-0000-000000000000";
        login.findViewById(R.id.Login_SignIn).performClick();
        waitUntil(() -> dialogMessage().equals("آزمایشگاه انتخاب شده یافت نشد"));
    }

    @Test
    public void oneTimeCodeSignsInWithTheCodeSentToTheManager() throws Exception {
        // The Pasteur lab has no manager mobile, so the OTP request stops with a message and opens
        // no screen.
        Act_LabLogin pasteur = loginScreen(1);
        type(pasteur, "manager", "pasteur1");
        pasteur.findViewById(R.id.Login_SignInByOTP).performClick();
        assertTrue(dialogMessage().startsWith("شماره تلفن مدیریت آزمایشگاه جهت ارسال رمز یکبار مصرف تعریف نشده است."));

        Act_LabLogin login = loginScreen(0);
        type(login, "admin", "admin123");
        login.findViewById(R.id.Login_SignInByOTP).performClick();
        Act_UserSignInByOTP otp = (Act_UserSignInByOTP) startNext(login);
        // The OTP screen shows the lab manager's mobile number, which the server then uses to
        // record a code.
        assertEquals("09121234567", ((TextView) otp.findViewById(R.id.txt_patientAuth_MobileNum)).getText().toString());
        waitUntil(() -> Call.find(server.data.getDocumentElement(), "otp", "mobile", "09121234567") != null);
        String code = Call.find(server.data.getDocumentElement(), "otp", "mobile", "09121234567").getAttribute("code");
        wait(100);

        EditText pin = otp.findViewById(R.id.txt_PatientAuth_AuthCode);
        // Picks a code that surely differs from the one sent: if the server holds 111111, the test
        // types 222222, otherwise 111111. Setting the text alone triggers the check.
        pin.setText(code.equals("111111") ? "222222" : "111111");
        assertEquals("کد احراز هویت معتبر نیست", dialogMessage());
        // the server, not the app, holds the code that counts: the one the SMS carries
        code = code.equals("333333") ? "444444" : "333333";
        Call.find(server.data.getDocumentElement(), "otp", "mobile", "09121234567").setAttribute("code", code);
        // The new value now matches the server's record, so entering it signs in to the control
        // panel as user 11.
        pin.setText(code);
        waitUntil(() -> shadowOf(otp).peekNextStartedActivity() != null);
        assertEquals(Act_LabControlPanel.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
        assertEquals("11", app().getLabUser().labUserID);
    }

    @Test
    public void loginScreenReselectsTheLabAndShowsUncaughtErrors() throws Exception {
        // The handler in place before the test is saved here and restored in finally, so later
        // tests do not inherit the collector.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> killed = new ArrayList<>();
        try {
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> killed.add(error));
            Act_LabLogin login = loginScreen(0);
            // Refresh on the login screen goes straight back to the lab selector.
            login.findViewById(R.id.Login_RefreshDb).performClick();
            assertEquals(Act_LabSelector.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

            Thread worker = new Thread(() -> { throw new IllegalStateException("خرابی آزمایشی"); });
            worker.start();
            // join makes sure the worker has thrown before the dialog is read.
            worker.join();
            // The error from the worker thread ends up in a dialog and never reaches the test's
            // collector, so the app has put its own default handler in place.
            assertTrue(dialogMessage().contains("خرابی آزمایشی"));
            assertTrue(killed.isEmpty());

            // the main thread's looper is dead after its throw: the system's handler ends the app
            IllegalStateException onMain = new IllegalStateException("خرابی در رشته اصلی");
            // For the main thread, the app's handler passes the error on to the handler that was
            // set before it, and that is the collector.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), onMain);
            assertEquals(asList(onMain), killed);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
