/*
 * Drives the lab control panel and the screens it opens through Robolectric, after signing in to a
 * lab, and checks what the cards, drawer, sensor list, survey chart and turn queue show. The panel
 * helper signs in, builds the panel and waits until card 0 has a view holder. The card helper then
 * scrolls the list and re-fetches a card's view for each lookup. Shown figures are compared in
 * Persian digits. Screens load from the server asynchronously, so steps wait through wait,
 * waitUntil and answered. Server data changes made earlier in a test, such as issued turns, shape
 * the later expectations in that same test.
 */
package android.parsic.parstel;

import android.app.Activity;
import android.parsic.parstel.Activity.Act_LabControlPanel;
import android.parsic.parstel.Activity.Act_LabLogin;
import android.parsic.parstel.Activity.Act_SplashScreen;
import android.parsic.parstel.Activity.Act_TurnQueue;
import android.parsic.parstel.Database.DatabaseHelper;
import android.parsic.parstel.Enum.Cls_PublicEnums;
import android.parsic.parstel.Tools.Cls_ToolsFunction;
import android.parsic.parstel.WebService.ws_LabConfirm;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import labserver.Call;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The control panel's cards, card taps and drawer, the instrument temperatures, the survey report
 * and the turn queue, driven through the screens against the stand-in lab server.
 */
@Config(qualifiers = "h2000dp")
public class ControlPanelTest extends AppTestBase {
    /**
     * Id of a second lab, signed into by the turn-queue test, which expects this lab to refuse
     * admit turns.
     */
    private static final String LAB2 = "9A7B3C1D-2E4F-4A5B-8C6D-7E8F9A0B1C2D";
    /**
     * Message the tests expect in the dialog whenever a user without the right taps a card, its
     * collapse control or its detail screen.
     */
    private static final String DENIED = "دسترسی شما به این قسمت محدود می باشد";

    /** Signs in as the login screen does and opens the control panel with its cards loaded. */
    private static ActivityController<Act_LabControlPanel> panel(String user, String password) throws Exception {
        // Sign-in comes first, so the panel is built for that lab and user.
        signIn(LAB1, user, password);
        ActivityController<Act_LabControlPanel> panel = Robolectric.buildActivity(Act_LabControlPanel.class).setup();
        // Card 0 having a holder means the adapter has items and the list was laid out, so callers
        // read card values only after this returns.
        waitUntil(() -> card(panel.get(), 0) != null);
        return panel;
    }

    /** The card of that id (its position), scrolled into view; null before the list is shown. */
    private static View card(Activity panel, int id) {
        RecyclerView list = panel.findViewById(R.id.ControlPanel_RecyclerView);
        // Scrolling first lets positions below the fold, up to 8 in these tests, be bound. The 20
        // ms wait lets the layout pass run before the holder is looked up.
        list.scrollToPosition(id);
        wait(20);
        // findViewHolderForAdapterPosition gives null while the position is not laid out, which
        // the waitUntil in panel treats as not loaded yet.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(id);
        return holder == null ? null : holder.itemView;
    }

    /** The texts of the list's shown rows, one string a row (a frame passes first, to lay it out). */
    private static List<String> rows(RecyclerView list) {
        wait(20);
        List<String> rows = new ArrayList<>();
        // getChildCount counts only attached rows, so this reads the shown rows, not the adapter's
        // full item count.
        for (int i = 0; i < list.getChildCount(); i++)
            rows.add(String.join("|", texts(list.getChildAt(i))));
        return rows;
    }

    private static String text(View view, int id) {
        // The id must name a TextView inside view; otherwise the cast or findViewById result fails
        // the test.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static List<String> values(View card, int... ids) {
        List<String> values = new ArrayList<>();
        for (int id : ids)
            values.add(text(card, id));
        return values;
    }

    private static int height(View card, int id) {
        // Reads the layout-params height that the collapse code sets, not the measured height, so
        // it can be WRAP_CONTENT (-2) rather than pixels.
        return card.findViewById(id).getLayoutParams().height;
    }

    /** Waits until the screen's last call has come back (its waiting dialog is gone). */
    private static void answered() throws Exception {
        // A dialog must already have been shown; with none, getLatestDialog returns null and the
        // lambda throws.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** A turn issued by the lab's kiosk, another client of the same server. */
    private static String issueTurn(Cls_PublicEnums.Type kind) {
        // A separate ws_LabConfirm, with a null first argument and the selected lab's service URL,
        // calls the turn-number method directly with the app's web-service credentials. It returns
        // the issued number as text, e.g. "#12#".
        return new ws_LabConfirm(null, app().getSelectedLab().serviceURL, 30)
                .Android_LabManagment_GetTurnNumber(app().getString(R.string.wb_user), app().getString(R.string.wb_password), kind);
    }

    @Test
    public void briefFillsTheCardsTogglesAndReloads() throws Exception {
        Act_LabControlPanel panel = panel("admin", "admin123").get();
        // Values follow the order of the ids passed, in Persian digits with thousands separators.
        assertEquals(asList("۸۹۵,۰۰۰", "۷۰,۰۰۰", "۱۵۰,۰۰۰", "۲,۴۹۰,۰۰۰", "۲"), values(card(panel, 0), R.id.txt_controlPanelItem_Income_IncomeValue,
                R.id.txt_controlPanelItem_Income_DiscountValue, R.id.txt_controlPanelItem_Income_DeficitValue,
                R.id.txt_controlPanelItem_Income_CashValue, R.id.txt_controlPanelItem_Income_CashierCountValue));
        assertEquals(asList("۶", "۳", "۴", "۲", "۳", "۱", "۲", "۱", "-"), values(card(panel, 1),
                R.id.txt_controlPanelItem_performance_AdmitedCount, R.id.txt_controlPanelItem_performance_AdmitedWaitCount,
                R.id.txt_controlPanelItem_performance_AdmitConfirmCount, R.id.txt_controlPanelItem_performance_AdmitConfirmWaitCount,
                R.id.txt_controlPanelItem_performance_CashierCount, R.id.txt_controlPanelItem_performance_CashierWaitCount,
                R.id.txt_controlPanelItem_performance_SamplingCount, R.id.txt_controlPanelItem_performance_SamplingWaitCount,
                R.id.txt_controlPanelItem_performance_SamplingSpeed));
        assertEquals(asList("۶", "۱", "۱", "۱"), values(card(panel, 2), R.id.txt_controlPanelItem_Confirmation_AllUnconfirmed,
                R.id.txt_controlPanelItem_Confirmation_EmergencyUnconfirmed, R.id.txt_controlPanelItem_Confirmation_InterviewRequest,
                R.id.txt_controlPanelItem_Confirmation_TodayConfirmed));
        // Expected times are built from Call.day offsets, so they follow whatever day the test
        // runs on.
        assertEquals(asList("۴۹,۷۳۰ تومان ", Cls_ToolsFunction.EnglishDigitToPersian(Call.day(0) + " 03:00"),
                Cls_ToolsFunction.EnglishDigitToPersian(Call.day(-1) + " 18:40"), "180GB / 500GB"), values(card(panel, 3),
                R.id.Txt_ControlPanelItem_SystemInfo_SMSReminder, R.id.Txt_ControlPanelItem_SystemInfo_LastBackup,
                R.id.Txt_ControlPanelItem_SystemInfo_LastTelegram, R.id.Txt_ControlPanelItem_SystemInfo_ServerHDDSpace));
        assertEquals(asList("۴", "۳", "۱"), values(card(panel, 4), R.id.txt_controlPanelItem_instrument_AllInstalledSensor,
                R.id.txt_controlPanelItem_instrument_ActivedSensor, R.id.txt_controlPanelItem_instrument_FailureSensor));
        assertEquals(asList("۲", "۷۳۰,۰۰۰", "۲", "۸۶۰,۰۰۰", "۲", "۷۹۰,۰۰۰", "۱ | ۱", "۹۰۰,۰۰۰ | ۷۵,۰۰۰"), values(card(panel, 5),
                R.id.txt_controlPanelItem_warehouse_ExpiringItemCount, R.id.txt_controlPanelItem_warehouse_ExpiringItemValue,
                R.id.txt_controlPanelItem_warehouse_ExpiredItemCount, R.id.txt_controlPanelItem_warehouse_ExpiredItemValue,
                R.id.txt_controlPanelItem_warehouse_DueDateProductCount, R.id.txt_controlPanelItem_warehouse_DueDateProductValue,
                R.id.txt_controlPanelItem_warehouse_ImportExportProductCount, R.id.txt_controlPanelItem_warehouse_ImportExportProductValue));
        assertEquals(asList("۳", "۱", "۴", "۱", "۲", "۱", "۲"), values(card(panel, 6), R.id.txt_controlPanelItem_QC_ControlTotalCount,
                R.id.txt_controlPanelItem_QC_ControlTotalFailedCount, R.id.txt_controlPanelItem_QC_TestControlTotalCount,
                R.id.txt_controlPanelItem_QC_TestControlTotalFailedCount, R.id.txt_controlPanelItem_QC_TbiritinTotalCount,
                R.id.txt_controlPanelItem_QC_TbiritinTotalFailedCount, R.id.txt_controlPanelItem_QC_CorrectionActionCount));

        View income = card(panel, 0);
        // The open height is recorded so the second click can be checked to restore exactly this
        // value.
        int open = height(income, R.id.ControlPanel_Income_CardView);
        income.findViewById(R.id.ControlPanel_Income_collapse).performClick();
        // One collapse click sets the CardView's layout height to 116 at once, without waiting for
        // a frame.
        assertEquals(116, height(income, R.id.ControlPanel_Income_CardView));
        income.findViewById(R.id.ControlPanel_Income_collapse).performClick();
        assertEquals(open, height(income, R.id.ControlPanel_Income_CardView));

        // a turn issued at the lab's kiosk shows after a pull to refresh
        issueTurn(Cls_PublicEnums.Type.AdmitOrder);
        // SwipeRefreshLayout calls its listener only after its spinner animation, which
        // Robolectric does not draw. So the private mListener field is read by reflection and
        // onRefresh is called directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(panel.findViewById(R.id.ControlPanel_swipe_refresh_layout))).onRefresh();
        // The one-second wait covers the refresh delay. waitUntil then polls until the admit wait
        // count has grown from 3 to 4 with the kiosk's turn.
        wait(1000);
        waitUntil(() -> text(card(panel, 1), R.id.txt_controlPanelItem_performance_AdmitedWaitCount).equals("۴"));

        // The first back press leaves the panel open and only the second finishes it.
        panel.onBackPressed();
        assertFalse(panel.isFinishing());
        panel.onBackPressed();
        assertTrue(panel.isFinishing());
    }

    @Test
    @Config(qualifiers = "+xhdpi")
    public void collapseResizesTheCardInDensityPixelsAtOnce() throws Exception {
        // At xhdpi one dp is two pixels, so these heights are measured pixels. 232 px is the 116
        // dp collapsed height, and 492 px is the card after the first click.
        Act_LabControlPanel panel = panel("admin", "admin123").get();
        View confirmation = card(panel, 2);
        confirmation.findViewById(R.id.ControlPanel_Confirmation_collapse).performClick();
        // A single 20 ms frame is enough, so the resize is applied at once, not animated.
        wait(20);
        assertEquals(492, confirmation.getHeight());
        confirmation.findViewById(R.id.ControlPanel_Confirmation_collapse).performClick();
        wait(20);
        assertEquals(232, confirmation.getHeight());
    }

    @Test
    public void cardTapsOpenTheirScreens() throws Exception {
        Act_LabControlPanel panel = panel("admin", "admin123").get();
        // The index is the card position, 0 to 8. Null marks a card with no screen, whose tap must
        // only show the disabled toast.
        String[] screens = {"Act_Financial", null, "Act_LabConfirm_PatientList", null, "Act_Temperature_MainPanel",
                "Act_Warehouse", null, "Act_HomeSampling_RequestList", "Act_SurveyReport"};
        for (int id = 0; id < screens.length; id++) {
            // The count is taken before each click, so the check proves this click added exactly
            // one toast.
            int toasts = ShadowToast.shownToastCount();
            card(panel, id).performClick();
            if (screens[id] == null) {
                // getNextStartedActivity also removes the intent it returns, so a start from an
                // earlier card cannot leak into this check.
                assertNull(shadowOf(panel).getNextStartedActivity());
                assertEquals(toasts + 1, ShadowToast.shownToastCount());
                assertEquals("این گزینه در حال حاضر غیرفعال است", ShadowToast.getTextOfLatestToast());
            } else
                assertEquals(screens[id], startNext(panel).getClass().getSimpleName());
        }
    }

    @Test
    public void userWithoutRightsSeesCollapsedCardsAndLimitedAccess() throws Exception {
        // The sampler account lacks the income right, so card 0 starts at the collapsed 116, and
        // the confirmation CardView stays WRAP_CONTENT.
        Act_LabControlPanel panel = panel("sampler", "sampler123").get();
        View income = card(panel, 0);
        assertEquals(116, height(income, R.id.ControlPanel_Income_CardView));
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, height(card(panel, 2), R.id.ControlPanel_confirmation_CardView));
        // Collapse without the right shows the denial and leaves the height at 116.
        income.findViewById(R.id.ControlPanel_Income_collapse).performClick();
        assertEquals(DENIED, dialogMessage());
        assertEquals(116, height(income, R.id.ControlPanel_Income_CardView));
        // Each dialog is dismissed before the next tap, so only one is open at a time.
        ShadowDialog.getLatestDialog().dismiss();
        income.performClick();
        assertEquals(DENIED, dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        // a right on the confirmation page without its detail screen
        card(panel, 2).performClick();
        assertEquals(DENIED, dialogMessage());
        // The denial comes without any activity being started.
        assertNull(shadowOf(panel).getNextStartedActivity());
    }

    @Test
    public void drawerShowsTheUserOpensItsItemsAndSignsOut() throws Exception {
        // The login screen then signs in again through its own fields, so the panel is reached the
        // way a user reaches it.
        signIn(LAB1, "admin", "admin123");
        new DatabaseHelper(app()).createlab(app().getSelectedLab()); // as the lab selector keeps the chosen lab
        Activity login = Robolectric.buildActivity(Act_LabLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.txt_Emailsys_NewMessage_Body)).setText("admin");
        ((EditText) login.findViewById(R.id.Login_Password)).setText("admin123");
        login.findViewById(R.id.Login_SignIn).performClick();
        // peekNextStartedActivity does not consume the intent, so startNext can still take it on
        // the next line.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity panel = startNext(login);

        panel.findViewById(R.id.ControlPanel_Toolbar_Menu).performClick();
        DrawerLayout drawerLayout = panel.findViewById(R.id.drawer_layout);
        for (int i = 0; i < 40; i++) { // the frames of the slide, which Robolectric does not draw
            wait(16);
            // Each computeScroll advances the drawer's settle scroller by one frame; 40 frames of
            // 16 ms give it about 640 ms.
            drawerLayout.computeScroll();
        }
        // The drawer opens from the right edge.
        assertTrue(drawerLayout.isDrawerOpen(Gravity.RIGHT));
        NavigationView drawer = panel.findViewById(R.id.ControlPanel_navigation_view);
        // The header shows the lab name, the user's display name and a version line built from
        // GetAppVer and the release-date string, with the exact spacing the header uses.
        assertEquals(asList("آزمایشگاه مرکزی پارس", "دکتر رضایی", " نسخه " + Cls_ToolsFunction.GetAppVer(panel) + "  " + panel.getString(R.string.appreleasedate)),
                texts(drawer.getHeaderView(0)));
        // performIdentifierAction runs the menu's selection handling as a tap would. Inbox and
        // About start screens, while Setting only toasts.
        drawer.getMenu().performIdentifierAction(R.id.nav_Inbox, 0);
        assertEquals("Act_EmailSys", startNext(panel).getClass().getSimpleName());
        drawer.getMenu().performIdentifierAction(R.id.nav_AboutMe, 0);
        assertEquals("Act_AboutParsipol", startNext(panel).getClass().getSimpleName());
        drawer.getMenu().performIdentifierAction(R.id.nav_Setting, 0);
        assertEquals("این گزینه غیرفعال است", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(panel).getNextStartedActivity());

        // Before sign-out, the database still holds LAB1 as the selected lab, saved by createlab
        // above.
        assertEquals(LAB1, new DatabaseHelper(app()).GetUserInfo(DatabaseHelper.KEY_selectedlabGUID));
        // Exit opens the login screen, finishes the panel and clears the stored lab id to an empty
        // string.
        drawer.getMenu().performIdentifierAction(R.id.nav_Exit, 0);
        assertEquals("Act_LabLogin", startNext(panel).getClass().getSimpleName());
        assertTrue("Back from the login screen does not return to the panel", panel.isFinishing());
        assertEquals("", new DatabaseHelper(app()).GetUserInfo(DatabaseHelper.KEY_selectedlabGUID));
        // With no lab stored, the splash screen goes to the lab selector after its delay, which
        // the 2500 ms wait covers.
        Activity splash = Robolectric.buildActivity(Act_SplashScreen.class).setup().get();
        wait(2500);
        assertEquals("Act_LabSelector", startNext(splash).getClass().getSimpleName());
    }

    @Test
    public void temperaturesFillTheTabsAndSensors() throws Exception {
        Act_LabControlPanel panel = panel("admin", "admin123").get();
        // Card 4 opens the sensor screen, whose list loads asynchronously, so the test waits for
        // all four rows.
        card(panel, 4).performClick();
        Activity sensors = startNext(panel);
        RecyclerView list = sensors.findViewById(R.id.Temperature_mainpanel_RecyclerView);
        waitUntil(() -> rows(list).size() == 4);
        TabLayout tabs = sensors.findViewById(R.id.Temperature_mainpanel_TemperatureTab);
        // The first tab lists every sensor, and each later tab lists one kind.
        assertEquals(asList("همه", "یخچال", "فریزر", "انکوباتور"), texts(tabs));
        String today = Cls_ToolsFunction.EnglishDigitToPersian(Call.day(0));
        // Each row joins its texts in view order and ends with the reading's date and time. The
        // last sensor's reading is three days old (Call.day(-3)).
        assertEquals(asList("یخچال کیت ها|یخچال|مجاز|۴۱|۵.۲|" + today + " ۰۸:۰۰", "یخچال نمونه ها|یخچال|غیر مجاز|۴۵|۹.۴|" + today + " ۰۸:۰۵",
                "فریزر بانک خون|فریزر|مجاز|۲۰|-۲۲.۵|" + today + " ۰۷:۵۵",
                "انکوباتور میکروب|انکوباتور|مجاز|۶۰|۳۶.۸|" + Cls_ToolsFunction.EnglishDigitToPersian(Call.day(-3)) + " ۱۶:۲۰"), rows(list));
    }

    @Test
    public void temperatureTabShowsAllSensorsOfItsName() throws Exception {
        // The sampler account can open the sensor screen as well.
        Act_LabControlPanel panel = panel("sampler", "sampler123").get();
        card(panel, 4).performClick();
        Activity sensors = startNext(panel);
        RecyclerView list = sensors.findViewById(R.id.Temperature_mainpanel_RecyclerView);
        waitUntil(() -> rows(list).size() == 4);
        TabLayout tabs = sensors.findViewById(R.id.Temperature_mainpanel_TemperatureTab);
        // Selecting a tab filters the list: tab 1 down to the two sensors of its kind, and tab 2
        // down to one. waitUntil polls until the filtered count shows.
        tabs.getTabAt(1).select();
        waitUntil(() -> rows(list).size() == 2);
        assertTrue(rows(list).get(0).startsWith("یخچال کیت ها|یخچال|") && rows(list).get(1).startsWith("یخچال نمونه ها|یخچال|"));
        tabs.getTabAt(2).select();
        waitUntil(() -> rows(list).size() == 1);
        assertTrue(rows(list).get(0).startsWith("فریزر بانک خون|"));
    }

    @Test
    public void surveyReportDrawsAChartPerQuestion() throws Exception {
        Act_LabControlPanel panel = panel("admin", "admin123").get();
        // Card 8, the last position, opens the survey report.
        card(panel, 8).performClick();
        Activity report = startNext(panel);
        RecyclerView list = report.findViewById(R.id.SurveyReport_RecyclerView);
        waitUntil(() -> rows(list).size() == 2);
        // Each row holds the question and a legend of its answer options, ordered right to left as
        // the label says.
        assertEquals(asList("برخورد پرسنل پذیرش|از راست به چپ: عالی    -    خوب    -    ضعیف    -    ",
                "زمان انتظار|از راست به چپ: کم    -    زیاد    -    "), rows(list));
        // Only the first row's chart is read; its first data set holds the bars.
        BarDataSet bars = (BarDataSet) ((BarChart) list.getChildAt(0).findViewById(R.id.SurveyReport_Chart)).getData().getDataSetByIndex(0);
        List<String> points = new ArrayList<>();
        for (int i = 0; i < bars.getEntryCount(); i++)
            points.add(bars.getEntryForIndex(i).getX() + ":" + bars.getEntryForIndex(i).getY());
        assertEquals(asList("101.0:14.0", "102.0:6.0", "103.0:2.0"), points);
    }

    @Test
    public void turnQueueFromTheDrawerIssuesNumbersPerKindAndDay() throws Exception {
        // The controller is kept so the panel can later be taken from pause through resume.
        ActivityController<Act_LabControlPanel> controller = panel("admin", "admin123");
        Act_LabControlPanel panel = controller.get();
        ((NavigationView) panel.findViewById(R.id.ControlPanel_navigation_view)).getMenu().performIdentifierAction(R.id.nav_TurnQueue, 0);
        Activity queue = startNext(panel);
        // Waits for the queue screen's first server call before checking the buttons.
        answered();
        // Lab 1 issues result turns, so its result button is visible.
        assertEquals(View.VISIBLE, queue.findViewById(R.id.Btn_Result_TurnNumber).getVisibility());
        // Two admit turns and then one result turn, each awaited before the next click so the
        // calls do not overlap.
        for (int id : new int[]{R.id.Btn_Admit_TurnNumber, R.id.Btn_Admit_TurnNumber, R.id.Btn_Result_TurnNumber}) {
            queue.findViewById(id).performClick();
            answered();
        }
        // The kiosk's next numbers, #12# for admits and #4# for results, show that each kind keeps
        // its own counter.
        assertEquals("#12#", issueTurn(Cls_PublicEnums.Type.AdmitOrder));
        assertEquals("#4#", issueTurn(Cls_PublicEnums.Type.ResultOrder));
        // back on the control panel, the new admit turns wait for admission
        queue.finish();
        // Stopping and restarting the panel makes it reload on resume. The admit wait count goes
        // from 3 to 6 with the two queue turns and the kiosk turn.
        controller.pause().stop().restart().start().resume();
        waitUntil(() -> text(card(panel, 1), R.id.txt_controlPanelItem_performance_AdmitedWaitCount).equals("۶"));

        // a lab that issues no turns
        signIn(LAB2, "manager", "pasteur1");
        Activity other = Robolectric.buildActivity(Act_TurnQueue.class).setup().get();
        answered();
        // INVISIBLE, not GONE, so the hidden result button keeps its space in the layout.
        assertEquals(View.INVISIBLE, other.findViewById(R.id.Btn_Result_TurnNumber).getVisibility());
        // The admit button stays clickable and answers with a refusal dialog.
        other.findViewById(R.id.Btn_Admit_TurnNumber).performClick();
        assertEquals("این آزمایشگاه نوبت پذیرش صادر نمی کند", dialogMessage());
    }
}
