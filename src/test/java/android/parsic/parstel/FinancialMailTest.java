/*
 * Tests the daily financial report and the internal mail screens of lab 1. Each screen is built
 * with Robolectric after signIn, and the test waits for its asynchronous loads, then reads grids
 * and lists through small helpers. financial() and mail() return a screen only once its first data
 * shows. tab() switches a ViewFlipper page and checks the indicators. column() reads one view per
 * row, and fa() turns expected English digits into the Persian digits the screens show. record()
 * and lab1() edit the server's XML data in place between a load and a refresh. swipe() and pull()
 * replay gestures whose animations Robolectric does not run.
 */
package android.parsic.parstel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.parsic.parstel.Activity.Act_EmailSys;
import android.parsic.parstel.Activity.Act_Financial;
import android.parsic.parstel.Tools.Cls_ToolsFunction;
import android.parsic.parstel.Tools.SolarCalendar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.w3c.dom.Element;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import labserver.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The daily financial report (Act_Financial) and internal mail (Act_EmailSys) against the stand-in
 * lab server's shifts, admits and messages of lab 1. Amounts: rials in the records,
 * tomans (/10) in the income and cashier grids, rials in the lists. A phone-sized screen, so that
 * the grids show all their items.
 */
@Config(qualifiers = "w360dp-h640dp")
public class FinancialMailTest extends AppTestBase {

    @Test
    public void dayBriefGridsAndTabbedLists() throws Exception {
        Activity a = financial();
        // Labels and amounts alternate in view order.
        assertEquals(fa("جمع پذیرش", "895,000", "دریافتی", "675,000", "مانده بدهی", "150,000", "تخفیف", "70,000"), texts(a.findViewById(R.id.Financial_IncomeGrid)));
        // One block of texts per shift, and the open shift has no end time. Both sides pass
        // through fa, so the check holds whichever digits a text came out in.
        assertEquals(fa("شیفت از 07:00 تا 13:30", "صندوق بسته", "مریم کاظمی", "2,815,000", "920,000", "1,850,000", "15,000", "2,800,000", "45,000",
                "شیفت از 13:30", "صندوق باز", "علی نوروزی", "950,000", "310,000", "640,000", "950,000", "0", "0"), fa(texts(a.findViewById(R.id.Financial_CashierGrid))));

        // Each tab call checks that the page switched and only its indicator is lit; the list
        // itself is awaited after.
        tab(a, R.id.Btn_Financial_DebtorList, R.id.lbl_Financial_DebtorList_Indicator, R.id.financial_debtorlist_layout);
        waitUntil(() -> column(a, R.id.Financial_DebtorList_RecyclerView, R.id.Financial_DebtorList_PatientName).size() == 2);
        assertEquals(fa("سارا حسینی", "1002", "1,000,000", "0", "1,400,000", "2,400,000", "نرگس جعفری", "1004", "500,000", "200,000", "800,000", "1,500,000"),
                fa(texts(a.findViewById(R.id.Financial_DebtorList_RecyclerView))));
        tab(a, R.id.Btn_Financial_DiscountList, R.id.lbl_Financial_DiscountList_Indicator, R.id.financial_discountlist_layout);
        // The discount list reuses the debtor row ids, so its columns are read with the
        // Financial_DebtorList ids.
        waitUntil(() -> column(a, R.id.Financial_DiscountList_RecyclerView, R.id.Financial_DebtorList_TotalDiscountValue).equals(fa("500,000", "200,000")));
        assertEquals(Arrays.asList("مهدی کریمی", "نرگس جعفری"), column(a, R.id.Financial_DiscountList_RecyclerView, R.id.Financial_DebtorList_PatientName));
        tab(a, R.id.Btn_Financial_IncomeByOrganization, R.id.lbl_Financial_IncomeByOrganization_Indicator, R.id.financial_incomebyorganization_layout);
        // 15 texts are three organizations of five texts each.
        waitUntil(() -> texts(a.findViewById(R.id.Financial_IncomeByOrganization_RecyclerView)).size() == 15);
        assertEquals(fa("آزاد", "0", "500,000", "4,550,000", "5,050,000", "تامین اجتماعی", "1,000,000", "0", "1,400,000", "2,400,000", "بیمه دی", "500,000", "200,000", "800,000", "1,500,000"),
                texts(a.findViewById(R.id.Financial_IncomeByOrganization_RecyclerView)));
        // Switching back checks that the first tab's page and indicator return.
        tab(a, R.id.Btn_Financial_DayBrief, R.id.lbl_Financial_DayBrief_Indicator, R.id.financial_dailybrief_layout);
    }

    @Test
    public void swipeAndArrowsMoveTheDay() throws Exception {
        Activity a = financial();
        // A right swipe from x 50 to 300 moves to the previous day (Call.day(-1)), as the calendar
        // label then shows.
        swipe(a.findViewById(R.id.Financial_IncomeGrid), 50, 300);
        waitUntil(() -> texts(a.findViewById(R.id.Financial_IncomeGrid)).contains(fa("373,000").get(0)));
        assertEquals(fa("جمع پذیرش", "373,000", "دریافتی", "288,000", "مانده بدهی", "75,000", "تخفیف", "10,000"), texts(a.findViewById(R.id.Financial_IncomeGrid)));
        // The previous day has a single shift.
        assertEquals(Arrays.asList("شیفت از 07:00 تا 14:00"), column(a, R.id.Financial_CashierGrid, R.id.financial_cashier_time));
        assertEquals("تقویم (" + new SolarCalendar().getDescribedDateFormat_Abstracted(Call.day(-1)) + ")",
                ((TextView) a.findViewById(R.id.txt_financial_Cleander)).getText().toString());
        // Next moves one day forward, back to today with its two shifts and the 895,000 total.
        a.findViewById(R.id.txt_financial_Next).performClick();
        waitUntil(() -> column(a, R.id.Financial_CashierGrid, R.id.financial_cashier_Name).size() == 2);
        assertTrue(texts(a.findViewById(R.id.Financial_IncomeGrid)).contains(fa("895,000").get(0)));
    }

    @Test
    public void dayWithNoRecordsShowsZerosAndEmptyLists() throws Exception {
        Activity a = financial();
        // From today, the arrow goes to the following day, which has no records.
        a.findViewById(R.id.Img_financial_Next).performClick();
        // Waits for a Persian zero, the sign that the empty day has loaded.
        waitUntil(() -> texts(a.findViewById(R.id.Financial_IncomeGrid)).contains("۰"));
        assertEquals(fa("جمع پذیرش", "0", "دریافتی", "0", "مانده بدهی", "0", "تخفیف", "0"), texts(a.findViewById(R.id.Financial_IncomeGrid)));
        // With no shifts, the cashier grid has no children at all.
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.Financial_CashierGrid)).getChildCount());
        tab(a, R.id.Btn_Financial_DebtorList, R.id.lbl_Financial_DebtorList_Indicator, R.id.financial_debtorlist_layout);
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.Financial_DebtorList_RecyclerView)).getChildCount());
    }

    @Test
    public void pullToRefreshReloadsTheReport() throws Exception {
        Activity a = financial();
        tab(a, R.id.Btn_Financial_DebtorList, R.id.lbl_Financial_DebtorList_Indicator, R.id.financial_debtorlist_layout);
        waitUntil(() -> column(a, R.id.Financial_DebtorList_RecyclerView, R.id.Financial_DebtorList_PatientName).size() == 2);
        // An unpaid admit of 600000 rials is added to today after the first load. Only a reload
        // can show it, as a third debtor listed last.
        record("admit", "id", "1005", "date", Call.day(0), "patient", "کامران یزدانی", "organization", "آزاد", "total", "600000", "paid", "0");
        pull(a.findViewById(R.id.Financial_DebtorList_swipe_refresh_layout));
        waitUntil(() -> column(a, R.id.Financial_DebtorList_RecyclerView, R.id.Financial_DebtorList_PatientName).size() == 3);
        assertEquals("کامران یزدانی", column(a, R.id.Financial_DebtorList_RecyclerView, R.id.Financial_DebtorList_PatientName).get(2));
        tab(a, R.id.Btn_Financial_DayBrief, R.id.lbl_Financial_DayBrief_Indicator, R.id.financial_dailybrief_layout);
        // The day's total grows by 600000 / 10 = 60,000 tomans, from 895,000 to 955,000.
        assertTrue(texts(a.findViewById(R.id.Financial_IncomeGrid)).contains(fa("955,000").get(0)));
    }

    @Test
    public void inboxOutboxAndReceiversOnTheirTabs() throws Exception {
        Activity a = mail(LAB1, "admin", "admin123", null);
        assertEquals(Arrays.asList("نمونه های منزل", "درخواست کیت"), column(a, R.id.emailsys_inbox_PatientList_RecyclerView, R.id.emailsys_inbox_MessageTitle));
        assertEquals(Arrays.asList("خانم احمدی", "خانم احمدی"), column(a, R.id.emailsys_inbox_PatientList_RecyclerView, R.id.Emailsys_SenderName));
        // Only the time suffix is checked, since the date part follows the day the test runs.
        assertTrue(column(a, R.id.emailsys_inbox_PatientList_RecyclerView, R.id.emailsys_date).get(0).endsWith("۰۸:۴۰"));
        ViewGroup firstRow = (ViewGroup) ((ViewGroup) a.findViewById(R.id.emailsys_inbox_PatientList_RecyclerView)).getChildAt(0);
        // The first message has an attachment, so its attach icon is visible.
        assertEquals(View.VISIBLE, firstRow.findViewById(R.id.emailsys_inbox_Attach).getVisibility());

        tab(a, R.id.Btn_EmailSys_Outbox, R.id.lbl_EmailSys_Outbox_Indicator, R.id.emailsys_outbox_layout);
        waitUntil(() -> column(a, R.id.emailsys_outbox_PatientList_RecyclerView, R.id.emailsys_inbox_MessageTitle).size() == 1);
        // subList(1, 5) skips the row's first text and checks the next four texts, ending with the
        // body.
        assertEquals(Arrays.asList("سفارش کیت", "خانم احمدی", "گیرنده", "سفارش ثبت شد، فردا تحویل می شود."),
                texts(a.findViewById(R.id.emailsys_outbox_PatientList_RecyclerView)).subList(1, 5));
        tab(a, R.id.Btn_EmailSys_NewMessage, R.id.lbl_EmailSys_NewMessage_Indicator, R.id.emailsys_newmessage_layout);
        AppCompatSpinner receivers = a.findViewById(R.id.Spin_Emailsys_NewMessage_Receiver);
        // Index 1 holds the one receiver the sends below select.
        assertEquals(2, receivers.getCount());
        assertEquals("خانم احمدی", ((TextView) receivers.getAdapter().getView(1, null, receivers)).getText().toString());
        tab(a, R.id.Btn_EmailSys_Inbox, R.id.lbl_EmailSys_Inbox_Indicator, R.id.emailsys_inbox_layout);
    }

    @Test
    public void pullToRefreshReloadsTheMail() throws Exception {
        Activity a = mail(LAB1, "admin", "admin123", null);
        // A message dated today at 11:00, added after the first load. Being the newest, it must
        // come first after the refresh.
        record("message", "id", "9", "from", "12", "to", "11", "date", Call.day(0), "time", "11:00", "subject", "یادآوری", "body", "جلسه ساعت ۱۲");
        pull(a.findViewById(R.id.emailsys_inbox_swipe_refresh_layout));
        waitUntil(() -> column(a, R.id.emailsys_inbox_PatientList_RecyclerView, R.id.emailsys_inbox_MessageTitle).size() == 3);
        assertEquals("یادآوری", column(a, R.id.emailsys_inbox_PatientList_RecyclerView, R.id.emailsys_inbox_MessageTitle).get(0));
    }

    @Test
    public void sendReachesReceiverInboxAndSenderOutboxAndCancelClears() throws Exception {
        // Opening for admit 1002 fills the title with that admit's number and flips straight to
        // the new-message page.
        Activity a = mail(LAB1, "admin", "admin123", 1002);
        EditText title = a.findViewById(R.id.txt_Emailsys_NewMessage_Title), body = a.findViewById(R.id.txt_Emailsys_NewMessage_Body);
        waitUntil(() -> title.getText().toString().equals("شماره پذیرش 1002"));
        assertEquals(R.id.emailsys_newmessage_layout, ((ViewFlipper) a.findViewById(R.id.AVF_emailsys)).getCurrentView().getId());
        body.setText("پیش نویس");
        // Cancel empties both the title and the body.
        a.findViewById(R.id.Btn_Emailsys_NewMessage_cancel).performClick();
        assertEquals("", title.getText().toString() + body.getText());

        title.setText("پذیرش 1002");
        body.setText("لطفا نمونه را دوباره بگیرید.");
        ((AppCompatSpinner) a.findViewById(R.id.Spin_Emailsys_NewMessage_Receiver)).setSelection(1);
        a.findViewById(R.id.Btn_Emailsys_NewMessage_SendMessage).performClick();
        // After the success toast, both fields are cleared again.
        waitUntil(() -> "پیام شما با موفقیت ارسال گردید".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", title.getText().toString() + body.getText());

        // A new screen for the same user shows the sent message first in the outbox.
        Activity again = mail(LAB1, "admin", "admin123", null);
        tab(again, R.id.Btn_EmailSys_Outbox, R.id.lbl_EmailSys_Outbox_Indicator, R.id.emailsys_outbox_layout);
        waitUntil(() -> column(again, R.id.emailsys_outbox_PatientList_RecyclerView, R.id.emailsys_inbox_MessageTitle).equals(fa("پذیرش 1002", "سفارش کیت")));
        // The receiver's inbox shows it first, under the sender's display name.
        Activity receiver = mail(LAB1, "sampler", "sampler123", null);
        assertEquals(fa("پذیرش 1002", "سفارش کیت"), column(receiver, R.id.emailsys_inbox_PatientList_RecyclerView, R.id.emailsys_inbox_MessageTitle));
        assertEquals("دکتر رضایی", column(receiver, R.id.emailsys_inbox_PatientList_RecyclerView, R.id.Emailsys_SenderName).get(0));
    }

    @Test
    public void sendToAnUnknownReceiverIsRefused() throws Exception {
        Activity a = mail(LAB1, "admin", "admin123", null);
        // The spinner was filled before this removal, so selection 1 now names a user the server
        // no longer has.
        lab1().removeChild(Call.find(lab1(), "user", "id", "12")); // the receiver leaves the lab after the list was read
        ((EditText) a.findViewById(R.id.txt_Emailsys_NewMessage_Title)).setText("سلام");
        ((AppCompatSpinner) a.findViewById(R.id.Spin_Emailsys_NewMessage_Receiver)).setSelection(1);
        a.findViewById(R.id.Btn_Emailsys_NewMessage_SendMessage).performClick();
        assertEquals("در ثبت پیام خطا رخ داده است", dialogMessage());
        // On failure the title is kept and no message is stored, so the count stays at 3.
        assertEquals("سلام", ((EditText) a.findViewById(R.id.txt_Emailsys_NewMessage_Title)).getText().toString());
        assertEquals(3, Call.all(lab1(), "message").size());
    }

    /** Act_Financial of lab 1 for its manager, once today's figures show. */
    private static Activity financial() throws Exception {
        signIn(LAB1, "admin", "admin123");
        Activity a = Robolectric.buildActivity(Act_Financial.class).setup().get();
        // 895,000 is today's admit total in tomans, the first figure to load.
        waitUntil(() -> texts(a.findViewById(R.id.Financial_IncomeGrid)).contains(fa("895,000").get(0)));
        return a;
    }

    /** Act_EmailSys for the user (opened for an admit when admitId is given), once the inbox shows. */
    private static Activity mail(String lab, String user, String password, Integer admitId) throws Exception {
        signIn(lab, user, password);
        Intent intent = new Intent(app(), Act_EmailSys.class);
        // The extra is put only when an admit is given, under the key "_AdmitID".
        if (admitId != null)
            intent.putExtra("_AdmitID", admitId);
        Activity a = Robolectric.buildActivity(Act_EmailSys.class, intent).setup().get();
        // Either the inbox has rows or the receiver spinner has loaded, so the helper also returns
        // for a user with an empty inbox.
        waitUntil(() -> ((ViewGroup) a.findViewById(R.id.emailsys_inbox_PatientList_RecyclerView)).getChildCount() > 0
                || ((AppCompatSpinner) a.findViewById(R.id.Spin_Emailsys_NewMessage_Receiver)).getCount() > 0);
        return a;
    }

    /** Clicks a tab and checks that its page shows and that, of the tab row's indicators, only its own is lit. */
    private static void tab(Activity a, int button, int indicator, int page) {
        a.findViewById(button).performClick();
        wait(20);
        // The page's parent is the ViewFlipper, and its current view must be that page.
        assertEquals(page, ((ViewFlipper) a.findViewById(page).getParent()).getCurrentView().getId());
        // The indicator's parent is its tab cell, and that cell's parent is the tab row; each
        // cell's second child is its indicator.
        ViewGroup row = (ViewGroup) a.findViewById(indicator).getParent().getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            View lit = ((ViewGroup) row.getChildAt(i)).getChildAt(1);
            // An indicator counts as lit when its background is a ColorDrawable with non-zero
            // alpha. That must hold for the given indicator and for no other.
            assertEquals(lit.getId() == indicator, lit.getBackground() instanceof ColorDrawable && ((ColorDrawable) lit.getBackground()).getAlpha() > 0);
        }
    }

    /** The text of the view with that id in each row of the list. */
    private static List<String> column(Activity a, int list, int id) {
        List<String> values = new ArrayList<>();
        ViewGroup rows = a.findViewById(list);
        for (int i = 0; i < rows.getChildCount(); i++)
            values.add(((TextView) rows.getChildAt(i).findViewById(id)).getText().toString());
        return values;
    }

    /** The texts with Persian digits, as the screens show amounts. */
    private static List<String> fa(String... texts) {
        return fa(Arrays.asList(texts));
    }

    private static List<String> fa(List<String> texts) {
        List<String> result = new ArrayList<>();
        for (String text : texts)
            result.add(Cls_ToolsFunction.EnglishDigitToPersian(text));
        return result;
    }

    private Element lab1() {
        // The first lab element of the server's XML data. record and removeChild edit it in place,
        // so later requests see the change.
        return (Element) server.data.getDocumentElement().getElementsByTagName("lab").item(0);
    }

    /** A record that reaches lab 1 meanwhile (attribute name, value, ...). */
    private void record(String tag, String... attributes) {
        Element e = server.data.createElement(tag);
        // Attributes come as name and value pairs, so an odd count reads past the end of the
        // array.
        for (int i = 0; i < attributes.length; i += 2)
            e.setAttribute(attributes[i], attributes[i + 1]);
        lab1().appendChild(e);
    }

    /** A horizontal fling across the middle of the view, in ten steps of 10 ms. */
    private static void swipe(View v, int fromX, int toX) {
        // All events share the down time t. Each step adds 10 ms and a tenth of the distance; e.g.
        // 50 to 300 moves 25 px per step, and the tenth step is the UP at toX.
        long t = SystemClock.uptimeMillis();
        int y = v.getHeight() / 2;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 10; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, i < 10 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, fromX + (toX - fromX) * i / 10, y, 0));
    }

    /**
     * A pull-to-refresh: the refresh layout starts refreshing and calls its listener (the call the
     * widget makes once its spinner animation ends, which needs drawing); then its one-second delay.
     */
    private static void pull(View v) throws Exception {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) v;
        // Refreshing is set first, so the final check proves the reload turned it off.
        layout.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        // Covers the screen's one-second delay before it reloads.
        wait(1000);
        assertFalse(layout.isRefreshing());
    }
}
