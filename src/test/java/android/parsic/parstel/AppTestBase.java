package android.parsic.parstel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.parsic.parstel.Application.apl_ParsicLabOnline;
import android.parsic.parstel.Classes.Cls_AndroidLab;
import android.parsic.parstel.Classes.Cls_LabUser;
import android.parsic.parstel.Tools.Cls_ToolsFunction;
import android.parsic.parstel.WebService.ws_GetLabList;
import android.parsic.parstel.WebService.ws_LabAuthentication;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import labserver.LabServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in lab server, started in this process on the
 * port that R.string.wb_url names, with its records read afresh for every test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final String LAB1 = "3F2504E0-4F89-11D3-9A0C-0305E82C3301";
    protected LabServer server;

    @Before
    public void startServer() throws Exception {
        // A server is started for every test on the port of the app's own URL; getPort gives -1
        // when the URL names none.
        server = LabServer.start(Uri.parse(app().getString(R.string.wb_url)).getPort());
        server.reload();
    }

    protected static apl_ParsicLabOnline app() {
        return (apl_ParsicLabOnline) RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (background calls reach the server meanwhile). */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // 500 rounds with a 20 ms sleep bound the wait at about ten seconds, plus the time spent
        // idling.
        for (int i = 0; i < 500; i++) {
            // Runs the results that background calls posted back to the main thread.
            shadowOf(getMainLooper()).idle();
            if (condition.call())
                return;
            Thread.sleep(20);
        }
        // One last check, so a condition that turned true during the final sleep still passes.
        assertTrue("timed out waiting", condition.call());
    }

    /** Lets the given milliseconds of the app's clock pass. */
    protected static void wait(int millis) {
        // Advances the looper's clock, so delayed posts fire without real waiting.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Starts and shows the activity that the given one started last. */
    protected static Activity startNext(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started from " + from.getClass().getSimpleName(), next != null);
        // setup() takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    /** Waits for the message dialog that Cls_PublicDialog shows and gives its message. */
    protected static String dialogMessage() throws Exception {
        // While another kind of dialog is the latest one, this keeps waiting.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    /** Signs the user in as the login screen does, through the real central and lab calls. */
    protected static void signIn(String labGuid, String user, String password) {
        // Only a lab with a matching GUID is selected; this loop sets nothing when none matches.
        for (Cls_AndroidLab lab : new ws_GetLabList(null, app().getString(R.string.wb_url), 30)
                .GetLabList(Cls_ToolsFunction.pws_username(), Cls_ToolsFunction.pws_password()))
            if (lab.gUID.equals(labGuid))
                app().setSelectedLab(lab);
        // These calls run synchronously on the test thread, so no looper idling is needed.
        Cls_LabUser labUser = new ws_LabAuthentication(null, app().getSelectedLab().serviceURL, 30).Android_LabManagment_Authentication(user, password);
        app().setUser(labUser);
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> result = new ArrayList<>();
        // Hidden and empty TextViews are left out, so assertions see only text that is on screen.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0)
            result.add(((TextView) view).getText().toString());
        // Depth-first, so a parent's text comes before its children's and siblings keep their
        // child order.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                result.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return result;
    }
}
