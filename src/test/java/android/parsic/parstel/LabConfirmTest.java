/*
 * Tests result confirmation on lab 1 by clicking through the patient list and the results screen,
 * then checking text, visibility, colours, dialogs, toasts and started activities. list() signs
 * in, builds the list through a controller kept in the field so back() can run the list through
 * stop and restart as if the user returned to it, and open() taps a row and follows into the
 * results screen. Most server calls show a waiting dialog, and settle() waits until it closes, so
 * steps that hit the server are followed by settle() before assertions. Positions 0 to 5 of the
 * list are admit numbers 1001 to 1006, as the class comment lists them.
 */
package android.parsic.parstel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.parsic.parstel.Adapter.Adp_LabConfirm_PatientList_RecyclerView;
import android.parsic.parstel.Activity.Act_EmailSys;
import android.parsic.parstel.Activity.Act_LabConfirm_PatientList;
import android.parsic.parstel.Activity.Act_LabConfirm_PatientTestResult;
import android.parsic.parstel.Classes.Cls_Patient;
import android.parsic.parstel.Classes.Cls_TestResult;
import android.parsic.parstel.WebService.ws_LabConfirm;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import labserver.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Result confirmation, driven through the patient list and the results screen against
 * the stand-in lab server. Lab 1's records list 1001 (emergency), 1002 (VIP, interview asked by
 * user 12), 1003 (contractor, a culture without result), 1004 (attachment), 1005 (no results yet)
 * and 1006, in that order.
 */
public class LabConfirmTest extends AppTestBase {
    /**
     * Kept between list() and the later calls of back() and open(), so it is set only after list()
     * has run, and each test uses a single list.
     */
    private ActivityController<Act_LabConfirm_PatientList> list;

    /** Signs in and opens the patient list (control panel card 2) with its patients loaded. */
    private Act_LabConfirm_PatientList list() throws Exception {
        signIn(LAB1, "admin", "admin123");
        list = Robolectric.buildActivity(Act_LabConfirm_PatientList.class).setup();
        // The adapter is set once the server has answered, which marks the list as loaded.
        waitUntil(() -> recycler(list.get()).getAdapter() != null);
        return list.get();
    }

    /** Comes back to the list from another screen. */
    private void back() throws Exception {
        // Running the list through pause, stop, restart and resume makes the list load its
        // patients again, as after returning from the results screen; settle() then waits for that
        // load.
        list.pause().stop().restart().resume();
        settle();
    }

    /** Waits until the last server call has answered (its waiting dialog is closed). */
    private static void settle() throws Exception {
        // Reads the most recent dialog, so a waiting dialog must have been shown at least once
        // before this is called.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        wait(20);
    }

    private static RecyclerView recycler(Activity a) {
        return a.findViewById(R.id.LabConfitm_PatientList_RecyclerView);
    }

    /** The list row at that position, scrolled into view. */
    private static View row(Activity a, int pos) {
        // A holder exists only for laid-out positions, so the row is scrolled into view and given
        // a moment before the lookup.
        recycler(a).scrollToPosition(pos);
        wait(20);
        return recycler(a).findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Admit number and name of every row. */
    private static List<String> names(Activity a) {
        List<String> names = new ArrayList<>();
        // Goes through row() for every position, so the whole list is scrolled through; an empty
        // adapter gives an empty list.
        for (int i = 0; i < recycler(a).getAdapter().getItemCount(); i++)
            names.add(text(row(a, i), R.id.PatientList_AdmitIDAndPatientName));
        return names;
    }

    /** Taps the row and opens the patient's results with the tests loaded. */
    private Act_LabConfirm_PatientTestResult open(int pos) throws Exception {
        row(list.get(), pos).performClick();
        Act_LabConfirm_PatientTestResult r = (Act_LabConfirm_PatientTestResult) startNext(list.get());
        settle();
        return r;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The grid cell of the shown test at that position, as the grid's adapter draws it. */
    private static View cell(Activity r, int pos) {
        GridView grid = r.findViewById(R.id.Labconfirm_TestResultList_ResultGrid);
        // The grid's adapter builds a new cell for each call, with no view to reuse, so each call
        // returns a fresh view, and clicks on it go to the listeners that getView attached.
        return grid.getAdapter().getView(pos, null, grid);
    }

    /** "name=result" of every shown test. */
    private static List<String> results(Activity r) {
        List<String> results = new ArrayList<>();
        for (int i = 0; i < ((GridView) r.findViewById(R.id.Labconfirm_TestResultList_ResultGrid)).getCount(); i++)
            results.add(text(cell(r, i), R.id.LabConfitm_TestResult_TestName).trim() + "=" + text(cell(r, i), R.id.LabConfitm_TestResult_TestResult));
        return results;
    }

    private static String patient(Activity r) {
        return text(r, R.id.TestList_Toolbar_PatientInfo);
    }

    private static void filter(Activity a, boolean emergency, boolean vip, String admitID) {
        // Opens the filter dialog; "all patients" is unticked so the category ticks and the admit
        // number take effect.
        a.findViewById(R.id.TestList_Toolbar_Filter).performClick();
        View d = dialog();
        ((CheckBox) d.findViewById(R.id.Chk_PatientList_Filter_AllPatient)).setChecked(false);
        ((CheckBox) d.findViewById(R.id.Chk_PatientList_Filter_Emergency)).setChecked(emergency);
        ((CheckBox) d.findViewById(R.id.Chk_PatientList_Filter_VIP)).setChecked(vip);
        ((TextView) d.findViewById(R.id.txt_Emailsys_NewMessage_Body)).setText(admitID);
        d.findViewById(R.id.Btn_PatientList_Filter_ApplyFilter).performClick();
        wait(20);
    }

    private static void swipe(View v, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        // A three-event drag at height 300 over 60 ms: down at fromX, move to the midpoint, up at
        // toX; for 500 to 50 the move event is at 275, a leftward swipe.
        for (MotionEvent e : new MotionEvent[]{MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0),
                MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0),
                MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, 300, 0)})
            v.dispatchTouchEvent(e);
    }

    @Test
    public void listShowsUnconfirmedPatientsWithFlagsAndRefreshes() throws Exception {
        Activity a = list();
        assertEquals(Arrays.asList("۱۰۰۱ - علی محمدی", "۱۰۰۲ - مریم حسینی", "۱۰۰۳ - رضا کریمی", "۱۰۰۴ - زهرا احمدی",
                "۱۰۰۵ - حسن رضایی", "۱۰۰۶ - نرگس صادقی"), names(a));
        assertEquals(" - مرد - ۴۵ ساله ", text(row(a, 0), R.id.PatientList_AgeSex));
        // Each pair is a list position and the flag view that only that row, among the first four,
        // should show; row 1 shows both VIP and pregnancy.
        int[][] flags = {{0, R.id.PatientList_Emergency}, {1, R.id.PatientList_VIP}, {1, R.id.PatientList_Pregnancy},
                {2, R.id.PatientList_Contractor}, {3, R.id.PatientList_Attach}};
        for (int[] f : flags)
            for (int pos = 0; pos < 4; pos++)
                assertEquals(pos == f[0], row(a, pos).findViewById(f[1]).getVisibility() == View.VISIBLE);
        // another user confirms 1004 meanwhile; pulling the list down fetches it again
        new ws_LabConfirm(null, app().getSelectedLab().serviceURL, 30).Android_LabManagment_ConfirmRequest(
                app().getString(R.string.wb_user), app().getString(R.string.wb_password), 1004, 12);
        ((Act_LabConfirm_PatientList) a).RefreshContent();
        // RefreshContent starts a reload; the pause leaves time for its waiting dialog to be
        // shown, so settle() does not return before the reload starts.
        wait(1000);
        settle();
        assertEquals(5, names(a).size());
        assertFalse(names(a).contains("۱۰۰۴ - زهرا احمدی"));
    }

    @Test
    public void filtersByCategoryAndAdmitNumberAndClears() throws Exception {
        Activity a = list();
        // Emergency and VIP together keep 1001 and 1002, and the filter bar names both categories.
        filter(a, true, true, "");
        assertEquals(Arrays.asList("۱۰۰۱ - علی محمدی", "۱۰۰۲ - مریم حسینی"), names(a));
        assertEquals(" اورژانسی  VIP ", text(a, R.id.LabConfirm_PatientList_FilterText));
        filter(a, false, false, "1004");
        assertEquals(Arrays.asList("۱۰۰۴ - زهرا احمدی"), names(a));
        a.findViewById(R.id.LabConfirm_PatientList_FilterClear).performClick();
        assertEquals(6, names(a).size());
        // Clearing shows all six patients again and collapses the filter bar to zero height.
        assertEquals(0, a.findViewById(R.id.LabConfirm_PatientList_FilterLayout).getLayoutParams().height);
    }

    @Test
    public void filterByUnknownAdmitNumberShowsNoRows() throws Exception {
        Activity a = list();
        filter(a, false, false, "9999");
        assertEquals(0, names(a).size());
        // An admit number the list does not hold gives no rows, but the filter bar still shows the
        // number that was searched for.
        assertEquals(" شماره پذیرش:9999", text(a, R.id.LabConfirm_PatientList_FilterText));
    }

    @Test
    public void interviewIsSetFromListAndUnsetFromResults() throws Exception {
        Activity a = list();
        row(a, 0).findViewById(R.id.PatientList_MoreOption).performClick();
        // Sets an interview for 1001 from the list's options dialog; the refresh afterwards makes
        // the row's dialog show the state from the server.
        dialog().findViewById(R.id.PatientList_MoreOption_SetInterview).performClick();
        settle();
        assertEquals("با موفقیت ثبت گفتگو حضوری انجام گردید", ShadowToast.getTextOfLatestToast());
        ((Act_LabConfirm_PatientList) a).RefreshContent();
        wait(1000);
        settle();
        row(a, 0).findViewById(R.id.PatientList_MoreOption).performClick();
        assertEquals("درخواست گفتگو حضوری با دکتر رضایی", text(dialog(), R.id.patientList_MoreOption_InterviewState));

        Activity r = open(1);
        r.findViewById(R.id.TestList_Toolbar_MoreOption).performClick();
        // 1002 already had an interview requested by another user, and the results screen's
        // options dialog shows it before it is unset there.
        assertEquals("درخواست گفتگو حضوری با خانم احمدی", text(dialog(), R.id.patientList_MoreOption_InterviewState));
        dialog().findViewById(R.id.PatientList_MoreOption_UnsetInterview).performClick();
        settle();
        assertEquals("با موفقیت ثبت گفتگو حضوری انجام گردید", ShadowToast.getTextOfLatestToast());
        back();
        row(a, 1).findViewById(R.id.PatientList_MoreOption).performClick();
        // After returning to the list, reloading marks 1002's dialog with the unset choice.
        assertTrue(((RadioButton) dialog().findViewById(R.id.PatientList_MoreOption_UnsetInterview)).isChecked());
    }

    @Test
    public void sendMessageOpensComposeWithAdmitNumber() throws Exception {
        Activity a = list();
        row(a, 2).findViewById(R.id.PatientList_MoreOption).performClick();
        dialog().findViewById(R.id.PatientList_MoreOption_SendMessage).performClick();
        // peekNextStartedActivity reads the intent without taking it off the queue, so startNext
        // below can still start the compose screen.
        Intent next = shadowOf(a).peekNextStartedActivity();
        assertEquals(Act_EmailSys.class.getName(), next.getComponent().getClassName());
        assertEquals(1003, next.getExtras().getInt("_AdmitID"));
        Activity mail = startNext(a);
        waitUntil(() -> text(mail, R.id.txt_Emailsys_NewMessage_Title).equals("شماره پذیرش 1003"));
    }

    @Test
    public void moreOptionAfterARowAboveIsRemovedActsOnItsOwnPatient() throws Exception {
        Activity a = list();
        // Binds rows 0 to 2 before the removal, so the holders already exist when the adapter
        // changes.
        row(a, 2);
        ((Adp_LabConfirm_PatientList_RecyclerView) recycler(a).getAdapter()).deleteItem(0);
        // With 1001 removed, position 1 holds 1003; the options must act on the patient now at
        // that row, not the one it was bound to first.
        row(a, 1).findViewById(R.id.PatientList_MoreOption).performClick();
        dialog().findViewById(R.id.PatientList_MoreOption_SendMessage).performClick();
        assertEquals(1003, shadowOf(a).peekNextStartedActivity().getExtras().getInt("_AdmitID"));
    }

    @Test
    public void resultsShowInDepartmentTabsColouredByRisk() throws Exception {
        list();
        Activity r = open(0);
        assertEquals("۱۰۰۱ - علی محمدی - مرد - ۴۵ ساله ", patient(r));
        TabLayout tabs = r.findViewById(R.id.Labconfirm_TestResultList_DepartmentTab);
        // One tab for all tests, then one per department that has tests; the all-tests tab is
        // selected at first.
        assertEquals(3, tabs.getTabCount());
        assertEquals(Arrays.asList("همه", "هماتولوژی", "بیوشیمی"), Arrays.asList(tabs.getTabAt(0).getText().toString(),
                tabs.getTabAt(1).getText().toString(), tabs.getTabAt(2).getText().toString()));
        assertEquals("بیمار ناشتا نبوده است", text(r, R.id.LabConfirm_TestList_Comment));
        // Position 0 is the CBC header without a result; positions 1 to 3 are WBC, RBC and Hb,
        // whose colours are checked next.
        assertEquals(Arrays.asList("CBC=", "WBC=11.8", "RBC=4.9", "Hb=11.2", "PLT=250", "FBS=182", "Cholesterol=180",
                "Creatinine=1.1"), results(r));
        int[] colours = {R.color.LabConfirm_TestList_HighResult, R.color.LabConfirm_TestList_DefualtResult, R.color.LabConfirm_TestList_LowResult};
        // Expected colours by risk: WBC 11.8 high, RBC 4.9 default, Hb 11.2 low.
        for (int i = 0; i < 3; i++)
            assertEquals(ContextCompat.getColor(r, colours[i]), ((TextView) cell(r, i + 1).findViewById(R.id.LabConfitm_TestResult_TestResult)).getCurrentTextColor());
        tabs.getTabAt(2).select();
        assertEquals(Arrays.asList("FBS=182", "Cholesterol=180", "Creatinine=1.1"), results(r));
        // A department without a patient comment collapses the comment area to zero height, while
        // the blood department shows its own comment.
        assertEquals(0, r.findViewById(R.id.LabConfirm_TestList_Comment_Layout).getLayoutParams().height);
        tabs.getTabAt(1).select();
        assertEquals("لام خون محیطی بررسی شد", text(r, R.id.LabConfirm_TestList_Comment));
    }

    @Test
    public void historyChartOfTestAndClose() throws Exception {
        list();
        Activity r = open(0);
        View section = r.findViewById(R.id.Labconfirm_TestResultList_HistorySection);
        // the first test with earlier results (Hb) is charted at once: earlier results, then today's
        assertEquals(200, section.getLayoutParams().height);
        assertEquals("Hb", text(r, R.id.LabConfirm_TestList_ChartTestName));
        // Points are flattened as x, y pairs: x is the order 0, 1, 2 and y the value, with earlier
        // results first and today's 11.2 last.
        assertEquals(Arrays.asList(0f, 12.5f, 1f, 11.9f, 2f, 11.2f), points(r));
        // WBC at position 1 has no earlier results, so its history button is hidden.
        assertEquals(View.INVISIBLE, cell(r, 1).findViewById(R.id.LabConfitm_TestResult_HistoryFlag).getVisibility());
        // Position 5 is FBS; its history button replaces the chart with its values 120, 150 and
        // 182.
        cell(r, 5).findViewById(R.id.LabConfitm_TestResult_HistoryFlag).performClick();
        assertEquals("FBS", text(r, R.id.LabConfirm_TestList_ChartTestName));
        assertEquals(Arrays.asList(0f, 120f, 1f, 150f, 2f, 182f), points(r));
        r.findViewById(R.id.Labconfirm_TestResultList_HistoryClosePin).performClick();
        assertEquals(0, section.getLayoutParams().height);
    }

    private static List<Float> points(Activity r) {
        // Only the first data set of the chart is read; each entry adds its x and then its y.
        ILineDataSet set = ((LineChart) r.findViewById(R.id.chart1)).getData().getDataSetByIndex(0);
        List<Float> points = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++)
            points.addAll(Arrays.asList(set.getEntryForIndex(i).getX(), set.getEntryForIndex(i).getY()));
        return points;
    }

    @Test
    public void reportPagesAreShownAndSwiped() throws Exception {
        list();
        Activity r = open(0);
        // A download that the server refuses (the admission is not found) is asked for again by the next press.
        Element p = Call.find((Element) server.data.getElementsByTagName("lab").item(0), "patient", "admitID", "1001");
        p.setAttribute("admitID", "1001-gone");
        r.findViewById(R.id.fab_testlist).performClick();
        assertTrue(dialogMessage().contains("یافت نشد"));
        p.setAttribute("admitID", "1001");
        r.findViewById(R.id.fab_testlist).performClick();
        settle();
        ViewFlipper flipper = r.findViewById(R.id.AVF_TestList);
        assertEquals(R.id.testlist_printview_layout, flipper.getCurrentView().getId());
        View image = r.findViewById(R.id.Labconfirm_testlist_printview_imageviewer);
        // The page image is drawn as a bitmap 595 pixels wide.
        assertEquals(595, ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap().getWidth());
        assertEquals("<صفحه 1 از 2>", text(r, R.id.Labconfirm_testlist_printview_imagelabel));
        // A leftward swipe goes to the next page; on the last page it stays put, and a rightward
        // swipe goes back.
        swipe(image, 500, 50);
        assertEquals("<صفحه 2 از 2>", text(r, R.id.Labconfirm_testlist_printview_imagelabel));
        swipe(image, 500, 50);
        assertEquals("<صفحه 2 از 2>", text(r, R.id.Labconfirm_testlist_printview_imagelabel));
        swipe(image, 50, 500);
        assertEquals("<صفحه 1 از 2>", text(r, R.id.Labconfirm_testlist_printview_imagelabel));
        // Pressing the same button again flips back from the report to the results grid.
        r.findViewById(R.id.fab_testlist).performClick();
        assertEquals(R.id.testlist_gridview_layout, flipper.getCurrentView().getId());
    }

    @Test
    public void reportWithoutResultsGivesErrorDialog() throws Exception {
        list();
        // Position 4 is 1005, which has no results yet, so the report download fails with an error
        // dialog.
        Activity r = open(4);
        r.findViewById(R.id.fab_testlist).performClick();
        assertEquals("در دریافت گزارش جواب خطا رخ داده است", dialogMessage());
    }

    @Test
    public void confirmMovesToNextPatientAndLeavesTheList() throws Exception {
        Activity a = list();
        Activity r = open(0);
        r.findViewById(R.id.LabConfirm_TestList_Confirm).performClick();
        // The confirmation dialog shows the confirmed admit number; the results screen moves to
        // the next patient after it, hence the wait.
        waitUntil(() -> dialog().findViewById(R.id.AdmitID) != null);
        assertEquals("۱۰۰۱", text(dialog(), R.id.AdmitID));
        wait(2500);
        settle();
        // After confirming 1001, the same screen shows 1002 and its tests rather than going back
        // to the list.
        assertEquals("۱۰۰۲ - مریم حسینی - زن - ۲۹ ساله ", patient(r));
        assertEquals(Arrays.asList("TSH=2.1", "Free T4=1.2", "FBS=88", "Ferritin=12"), results(r));
        r.finish();
        back();
        assertEquals(5, names(a).size());
        // Back on the list, the confirmed patient is gone: six rows become five, with 1002 first.
        assertEquals("۱۰۰۲ - مریم حسینی", names(a).get(0));
    }

    @Test
    public void confirmRefusedForTestWithoutResult() throws Exception {
        list();
        Activity r = open(2);
        // 1003 has a culture without a result, so confirming is refused with a toast naming that
        // test, and the screen keeps the same patient.
        r.findViewById(R.id.Labconfirm_TestResultList_Confirm).performClick();
        settle();
        assertEquals("جواب آزمایش Urine Culture هنوز ثبت نشده است", ShadowToast.getTextOfLatestToast());
        assertEquals("۱۰۰۳ - رضا کریمی - مرد - ۵۲ ساله ", patient(r));
        assertFalse(r.isFinishing());
    }

    @Test
    public void confirmOfLastPatientClosesResults() throws Exception {
        list();
        // Position 5 is the last row, so after confirming, there is no next patient to show: a
        // toast says so and the screen closes.
        Activity r = open(5);
        r.findViewById(R.id.LabConfirm_TestList_Confirm).performClick();
        waitUntil(() -> dialog().findViewById(R.id.AdmitID) != null);
        wait(2500);
        assertEquals("بیمار بعدی وجود ندارد", ShadowToast.getTextOfLatestToast());
        assertTrue(r.isFinishing());
    }

    @Test
    public void nextAndPreviousPatient() throws Exception {
        list();
        Activity r = open(0);
        // On the first patient, "previous" gives only a toast; both the toolbar and the list-area
        // buttons are used for next and previous.
        r.findViewById(R.id.LabConfirm_TestList_Previous).performClick();
        assertEquals("بیمار قبلی وجود ندارد", ShadowToast.getTextOfLatestToast());
        r.findViewById(R.id.Labconfirm_TestResultList_Next).performClick();
        settle();
        assertEquals("۱۰۰۲ - مریم حسینی - زن - ۲۹ ساله ", patient(r));
        r.findViewById(R.id.LabConfirm_TestList_Next).performClick();
        settle();
        // Two steps forward from 1001 reach 1003, whose culture has no result yet.
        assertEquals(Arrays.asList("PSA=6.2", "Urine Culture="), results(r));
        r.findViewById(R.id.Labconfirm_TestResultList_Previous).performClick();
        settle();
        assertEquals("۱۰۰۲ - مریم حسینی - زن - ۲۹ ساله ", patient(r));
    }

    @Test
    public void nextAndPreviousWalkTheWholeListAfterAFilteredReload() throws Exception {
        Activity a = list();
        filter(a, true, false, "");
        // back() reloads the list with the emergency filter still applied, so only 1001 remains
        // until the filter is cleared.
        back();
        assertEquals(Arrays.asList("۱۰۰۱ - علی محمدی"), names(a));
        a.findViewById(R.id.LabConfirm_PatientList_FilterClear).performClick();
        Activity r = open(2);
        // After clearing, stepping from 1003 reaches 1004 and back, so navigation follows the full
        // list and not the filtered reload.
        r.findViewById(R.id.LabConfirm_TestList_Next).performClick();
        settle();
        assertEquals("۱۰۰۴ - زهرا احمدی - زن - ۳۸ ساله ", patient(r));
        r.findViewById(R.id.LabConfirm_TestList_Previous).performClick();
        settle();
        assertEquals("۱۰۰۳ - رضا کریمی - مرد - ۵۲ ساله ", patient(r));
    }

    @Test
    public void returnTestToResulting() throws Exception {
        list();
        Activity r = open(0);
        cell(r, 5).findViewById(R.id.LabConfitm_TestResult_MoreInfo).performClick();
        // The options dialog of cell 5 (FBS) shows its result, 182.
        assertEquals("182", text(dialog(), R.id.TestResult_MoreOption_TestResult));
        dialog().findViewById(R.id.TestResult_MoreOption_ReturnTest).performClick();
        waitUntil(() -> dialog().findViewById(R.id.Spin_ResultReturn_Type) != null);
        AppCompatSpinner type = dialog().findViewById(R.id.Spin_ResultReturn_Type), reason = dialog().findViewById(R.id.Spin_ResultReturn_Reason);
        // The return dialog offers two return types and three reasons; the second of each is
        // chosen before saving.
        assertEquals(2, type.getAdapter().getCount());
        assertEquals(3, reason.getAdapter().getCount());
        type.setSelection(1);
        reason.setSelection(1);
        assertEquals("همولیز نمونه", text(reason.getAdapter().getView(1, null, reason), R.id.Txt_ResultReturn_Title));
        dialog().findViewById(R.id.Btn_SaveReturn).performClick();
        waitUntil(() -> dialog().findViewById(R.id.TestName) != null);
        assertEquals("FBS", text(dialog(), R.id.TestName));
        wait(2500);
        // After the return is saved, a dialog names the returned test, and the results screen
        // closes after the wait.
        assertTrue(r.isFinishing());
        back();
        r = open(0);
        // On reopening 1001, FBS (position 5) is listed again without a result.
        assertEquals("FBS=", results(r).get(5));
    }

    @Test
    public void commentsAreEditedAndRangeAndDetailsShown() throws Exception {
        list();
        Activity r = open(0);
        r.findViewById(R.id.LabConfirm_TestList_Comment).performClick();
        ((TextView) dialog().findViewById(R.id.Txt_PatientCommentEdit_CommentText)).setText("بیمار ناشتا بوده است");
        dialog().findViewById(R.id.Btn_PatientCommentEdit_Edit).performClick();
        settle();
        assertEquals("کامنت بیمار مورد نظر ویرایش شد", ShadowToast.getTextOfLatestToast());
        cell(r, 5).findViewById(R.id.LabConfitm_TestResult_Comment).performClick();
        ((TextView) dialog().findViewById(R.id.Txt_PatientCommentEdit_CommentText)).setText("تکرار شد");
        dialog().findViewById(R.id.Btn_PatientCommentEdit_Edit).performClick();
        settle();
        assertEquals("کامنت تست مورد نظر ویرایش شد", ShadowToast.getTextOfLatestToast());
        // the range opens read-only; a test without a comment opens nothing
        cell(r, 5).findViewById(R.id.LabConfitm_TestResult_NormalRange).performClick();
        // The normal range opens in the comment dialog with its text field disabled.
        assertEquals("70 - 100", text(dialog(), R.id.Txt_PatientCommentEdit_CommentText));
        assertFalse(dialog().findViewById(R.id.Txt_PatientCommentEdit_CommentText).isEnabled());
        Dialog range = ShadowDialog.getLatestDialog();
        cell(r, 6).findViewById(R.id.LabConfitm_TestResult_Comment).performClick();
        // Cholesterol at position 6 has no comment, so tapping it opens nothing and the latest
        // dialog is still the range dialog.
        assertEquals(range, ShadowDialog.getLatestDialog());
        r.findViewById(R.id.TestList_Toolbar_PatientInfo).performClick();
        assertTrue(texts(dialog()).containsAll(Arrays.asList("۱۰۰۱", "دکتر احمد کاظمی", "تامین اجتماعی", "۰۹۱۲۱۱۱۰۰۰۱")));
        r.finish();
        back();
        r = open(0);
        // Reopening after returning to the list shows both edited comments, so they were saved on
        // the server.
        assertEquals("بیمار ناشتا بوده است", text(r, R.id.LabConfirm_TestList_Comment));
        assertEquals("تکرار شد", text(cell(r, 5), R.id.LabConfitm_TestResult_Comment));
    }

    /** Records built empty but for their numbers (no App, WIP or kind of test) are still written and sent. */
    @Test
    public void commentsOfEmptyBuiltRecordsAreSent() throws Exception {
        signIn(LAB1, "admin", "admin123");
        // Only the admit number and test id are set; the web calls must still send comments for
        // records with no other fields filled.
        Cls_Patient p = new Cls_Patient();
        p.admitID = 1001;
        Cls_TestResult t = new Cls_TestResult();
        t.avtID = 10012;
        ws_LabConfirm ws = new ws_LabConfirm(null, app().getSelectedLab().serviceURL, 30);
        String user = app().getString(R.string.wb_user), password = app().getString(R.string.wb_password);
        // Both calls go straight to the web service without any UI and are expected to return
        // true.
        assertTrue(ws.Web_CommentForTest(user, password, p, t, "تکرار شد"));
        assertTrue(ws.Web_CommentForPatient(user, password, p, "بیمار ناشتا بوده است"));
    }
}
