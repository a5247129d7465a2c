/*
 * Drives the home-sampling screens (request list, admission, sampling) and the warehouse tabs
 * through Robolectric after signing in to lab 1 with a given user. requests() waits for the list's
 * adapter, and admit() builds on it: it taps a row, follows the activity that tap starts and waits
 * until the payable amount is filled, so later steps see loaded details. A saved admission hands
 * over to the sampling screen. Later steps rebuild fresh activities to check that what was saved
 * came back from the server, such as fewer open requests or ticked tubes.
 */
package android.parsic.parstel;

import android.app.Activity;
import android.location.Location;
import android.parsic.parstel.Activity.Act_HomeSampling_Admit;
import android.parsic.parstel.Activity.Act_HomeSampling_RequestList;
import android.parsic.parstel.Activity.Act_HomeSampling_Sampling;
import android.parsic.parstel.Activity.Act_Warehouse;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import labserver.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home sampling (requests, admission, samples taken) and the warehouse tabs. */
public class HomeSamplingTest extends AppTestBase {

    /** The request list of the signed-in user, once its answer has come. */
    private static RecyclerView requests(Activity list) throws Exception {
        // The adapter is only set once the server's answer has been handled, so callers must not
        // read rows before waitUntil returns.
        RecyclerView rows = list.findViewById(R.id.HomeSampling_RequestList);
        waitUntil(() -> rows.getAdapter() != null);
        // A short extra pause after the adapter appears, so the rows the callers reach through
        // getChildAt or findViewHolderForAdapterPosition have been laid out.
        wait(20);
        return rows;
    }

    /** The admin's admission screen of the request on the given row, with its details loaded. */
    private static Activity admit(int row) throws Exception {
        signIn(LAB1, "admin", "admin123");
        Activity list = Robolectric.buildActivity(Act_HomeSampling_RequestList.class).setup().get();
        // findViewHolderForAdapterPosition only returns a holder for a laid-out row, so the row
        // index must be one that is on screen after requests() returns.
        requests(list).findViewHolderForAdapterPosition(row).itemView.performClick();
        Activity admit = startNext(list);
        // The payable text stays empty until the request's details have loaded, so a non-empty
        // value marks the admission screen as ready for typing and saving.
        waitUntil(() -> text(admit, R.id.HomeSamplingList_Payable).length() > 0);
        return admit;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    @Test
    public void listShowsTheUsersOpenRequestsAndATapOpensTheAdmission() throws Exception {
        signIn(LAB1, "admin", "admin123");
        // The device location is set before the list is built so each row can show a distance (for
        // example the third expected text on row 0); a Location needs a provider name, and an
        // empty one is enough here.
        Location here = new Location("");
        here.setLatitude(35.6997);
        here.setLongitude(51.3380);
        app().setMyLocation(here);
        Activity list = Robolectric.buildActivity(Act_HomeSampling_RequestList.class).setup().get();
        RecyclerView rows = requests(list);
        // The admin has three open requests; rows 0 and 1 are checked in full, and the third is
        // the row without a location or phone used by the next test.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertTrue(texts(rows.getChildAt(0)).containsAll(Arrays.asList(" - زن - ۳۴ ساله ", "۳۰۱ - مریم کاظمی", "دکتر صالحی",
                "تامین اجتماعی", Call.day(0) + " از 9 الی 11", Call.day(-1), "۶.۶ کیلومتر")));
        assertTrue(texts(rows.getChildAt(1)).containsAll(Arrays.asList("۳۰۲ - حسین مرادی", Call.day(1) + " از 7 الی 9", "۷.۱ کیلومتر")));

        rows.getChildAt(1).performClick();
        Activity admit = startNext(list);
        assertTrue(admit instanceof Act_HomeSampling_Admit);
        waitUntil(() -> text(admit, R.id.HomeSamplingList_AdmitIDAndPatientName).equals("۳۰۲ - حسین مرادی"));
    }

    @Test
    public void mapOpensAtTheLocationAndMapAndCallWithoutLocationAndMobileSayWhy() throws Exception {
        signIn(LAB1, "admin", "admin123");
        Activity list = Robolectric.buildActivity(Act_HomeSampling_RequestList.class).setup().get();
        RecyclerView rows = requests(list);
        // Position 2 may be off screen, so it is scrolled to and given a moment to bind before its
        // holder is looked up.
        rows.scrollToPosition(2);
        wait(20);
        View row = rows.findViewHolderForAdapterPosition(2).itemView;
        assertTrue(texts(row).contains("۳۰۴ - علی نادری"));
        row.findViewById(R.id.HomeSamplingList_Map).performClick();
        assertEquals("به علت عدم ارسال موقعیت مکانی توسط بیمار ، امکان نمایش آن بر روی نقشه وجود ندارد", dialogMessage());
        row.findViewById(R.id.HomeSamplingList_Call).performClick();
        assertEquals("به علت عدم تعریف شماره تلفن توسط بیمار ، امکان تماس وجود ندارد", dialogMessage());
        // Neither the map nor the call button may start an activity when the data is missing; they
        // only explain why in a dialog.
        assertNull(shadowOf(list).getNextStartedActivity());

        // a request with a location opens the map at it
        rows.scrollToPosition(0);
        wait(20);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.HomeSamplingList_Map).performClick();
        // The geo URI carries the stored latitude and longitude twice: once as the map centre and
        // once as the query marker, labelled with the patient's name.
        assertEquals("geo:35.7219,51.4051?q=35.7219,51.4051(مریم کاظمی)", shadowOf(list).getNextStartedActivity().getDataString());
    }

    @Test
    public void aUserWithoutRequestsGetsAnEmptyList() throws Exception {
        signIn(LAB1, "sampler", "sampler123");
        RecyclerView rows = requests(Robolectric.buildActivity(Act_HomeSampling_RequestList.class).setup().get());
        // A signed-in user with no assigned requests still gets an adapter, just with zero items,
        // so requests() does not hang.
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void admissionTakesDiscountAndPaymentAndHandsOverToSampling() throws Exception {
        Activity admit = admit(0);
        // Expected amounts: insurance share 889,000 = total 4,270,000 − patient share 3,381,000,
        // and payable 3,281,000 = 3,381,000 − supplementary 100,000. With nothing paid yet, the
        // remainder equals the payable.
        assertEquals(Arrays.asList("۴,۲۷۰,۰۰۰", "۳,۳۸۱,۰۰۰", "۸۸۹,۰۰۰", "۴۰۰,۰۰۰", "۱۰۰,۰۰۰", "۳,۲۸۱,۰۰۰", "۳,۲۸۱,۰۰۰"), Arrays.asList(
                text(admit, R.id.HomeSamplingList_TotalAdmitValue), text(admit, R.id.HomeSamplingList_PatientShare),
                text(admit, R.id.HomeSamplingList_InsuranceShare), text(admit, R.id.HomeSamplingList_DifferentialCharge),
                text(admit, R.id.HomeSamplingList_SuppIns), text(admit, R.id.HomeSamplingList_Payable), text(admit, R.id.HomeSampling_Reminder)));
        RecyclerView tests = admit.findViewById(R.id.HomeSampling_TestList);
        // The test list fills in on its own after the payable, so its three rows are waited for
        // separately.
        waitUntil(() -> tests.getChildCount() == 3);
        assertEquals(Arrays.asList("۲,۶۰۰,۰۰۰", "Vitamin D", "۱۰۳"), texts(tests.getChildAt(2)));

        type(admit, R.id.HomeSampling_Payed, "2000000");
        type(admit, R.id.HomeSampling_Discount, "281000");
        // The remainder is recomputed as the fields change: 3,281,000 − paid 2,000,000 − discount
        // 281,000 = 1,000,000.
        assertEquals("۱,۰۰۰,۰۰۰", text(admit, R.id.HomeSampling_Reminder));
        type(admit, R.id.HomeSampling_Discount, "");
        // An emptied discount counts as zero, so the remainder goes back to 3,281,000 − 2,000,000
        // = 1,281,000.
        assertEquals("۱,۲۸۱,۰۰۰", text(admit, R.id.HomeSampling_Reminder));
        type(admit, R.id.HomeSampling_Discount, "281000");
        admit.findViewById(R.id.Btn_HomeSamplingAdmit_Save).performClick();
        assertEquals("ثبت موفق با شماره 5002", dialogMessage());
        // The sampling screen is started only after the success dialog has been shown for a while,
        // hence the wait before startNext.
        wait(3000);
        assertTrue(startNext(admit) instanceof Act_HomeSampling_Sampling);
        assertTrue(admit.isFinishing());

        RecyclerView rows = requests(Robolectric.buildActivity(Act_HomeSampling_RequestList.class).setup().get());
        // The admitted request leaves the open list, so 3 becomes 2 and the former second request
        // moves to row 0.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts(rows.getChildAt(0)).contains("۳۰۲ - حسین مرادی"));
    }

    @Test
    public void aPaymentAboveThePayableIsRefused() throws Exception {
        Activity admit = admit(0);
        // Paid 3,000,000 plus discount 500,000 = 3,500,000, which exceeds the payable 3,281,000,
        // so saving is refused and the message quotes the payable without grouping.
        type(admit, R.id.HomeSampling_Payed, "3000000");
        type(admit, R.id.HomeSampling_Discount, "500000");
        admit.findViewById(R.id.Btn_HomeSamplingAdmit_Save).performClick();
        assertEquals("مجموع پرداختی و تخفیف بیش از مبلغ قابل پرداخت (3281000) است", dialogMessage());
        wait(3000);
        // After the refusal, no sampling screen is opened, even after the same wait that a
        // successful save needs.
        assertNull(shadowOf(admit).getNextStartedActivity());
    }

    @Test
    public void samplingListsTheTubesAndSavesTheTickedOnes() throws Exception {
        Activity admit = admit(0);
        // Saved with paid and discount left empty, which the admission accepts; the dialog is
        // consumed so it does not stay as the latest one.
        admit.findViewById(R.id.Btn_HomeSamplingAdmit_Save).performClick();
        dialogMessage();
        wait(3000);
        Activity sampling = startNext(admit);
        assertEquals("۳۰۱ - مریم کاظمی - زن - ۳۴ ساله ", text(sampling, R.id.Toolbar_public_caption));
        RecyclerView tubes = sampling.findViewById(R.id.HomeSampling_BarcodeInfoList);
        // Tubes are grouped by sample type, so the three tests give two tubes: one holding CBC and
        // one holding both FBS and Vitamin D.
        waitUntil(() -> tubes.getChildCount() == 2);
        assertEquals(Arrays.asList("2.0", "500201", "خون کامل", "CBC"), texts(tubes.getChildAt(0)));
        assertEquals(Arrays.asList("3.0", "500202", "سرم", "FBS، Vitamin D"), texts(tubes.getChildAt(1)));

        sampling.findViewById(R.id.Btn_HomeSampling_SaveSampling).performClick();
        // Saving with no tube ticked is refused with a message, and the screen stays open for the
        // ticks below.
        assertEquals("هیچ نمونه ای انتخاب نشده است", dialogMessage());
        for (int i = 0; i < 2; i++)
            tubes.getChildAt(i).findViewById(R.id.homesampling_SampleGiven).performClick();
        sampling.findViewById(R.id.Btn_HomeSampling_SaveSampling).performClick();
        assertEquals("فرآیند نمونه برداری با موفقیت ثبت شد", dialogMessage());
        wait(1500);
        assertTrue(sampling.isFinishing());

        // A new sampling screen reads the saved state back, so both tubes come up already ticked.
        RecyclerView again = Robolectric.buildActivity(Act_HomeSampling_Sampling.class).setup().get().findViewById(R.id.HomeSampling_BarcodeInfoList);
        waitUntil(() -> again.getChildCount() == 2);
        for (int i = 0; i < 2; i++)
            assertTrue(((CheckBox) again.getChildAt(i).findViewById(R.id.homesampling_SampleGiven)).isChecked());
    }

    @Test
    public void warehouseTabsShowTheDaysItems() throws Exception {
        signIn(LAB1, "admin", "admin123");
        Activity warehouse = Robolectric.buildActivity(Act_Warehouse.class).setup().get();
        ViewFlipper tabs = warehouse.findViewById(R.id.AVF_Warehouse);
        // Each pair is a tab button and the RecyclerView it shows; the rows of shown[i] are the
        // texts of that tab's two items, three per item.
        int[][] tab = {{R.id.Btn_Warehouse_ExpiringItem, R.id.warehouse_ExpiringItem_RecyclerView},
                {R.id.Btn_Warehouse_ExpiredItem, R.id.warehouse_ExpiredItem_RecyclerView},
                {R.id.Btn_Warehouse_DueDateProduct, R.id.warehouse_DueDateProduct_RecyclerView},
                {R.id.Btn_Warehouse_ImportExportProduct, R.id.warehouse_ImportExportProduct_RecyclerView}};
        String[][] shown = {{"۵۴۰,۰۰۰", "۱۲", "کیت قند خون", "۱۹۰,۰۰۰", "۵", "کیت کلسترول"},
                {"۳۶۰,۰۰۰", "۳", "کیت TSH", "۵۰۰,۰۰۰", "۲", "سرم کنترل"},
                {"۱۹۰,۰۰۰", "۵", "کیت کلسترول", "۶۰۰,۰۰۰", "۴۰۰", "لوله EDTA"},
                {"۹۰۰,۰۰۰", "۲۰", "کیت قند خون", "۷۵,۰۰۰", "۵۰", "لوله EDTA"}};
        for (int i = 0; i < 4; i++) {
            // Clicking the tab button flips the ViewFlipper, so tabs.getCurrentView() is the page
            // whose texts are compared.
            warehouse.findViewById(tab[i][0]).performClick();
            RecyclerView rows = warehouse.findViewById(tab[i][1]);
            // Each tab loads its own data, so its two rows are waited for after the click rather
            // than once for the whole screen.
            waitUntil(() -> rows.getChildCount() == 2);
            assertEquals(Arrays.asList(shown[i]), texts(tabs.getCurrentView()));
        }
        RecyclerView moves = warehouse.findViewById(R.id.warehouse_ImportExportProduct_RecyclerView);
        // On the last tab, the icon tells the direction of each movement: the first movement is
        // drawn green and the second red.
        assertEquals(R.drawable.green, shadowOf(((ImageView) moves.getChildAt(0).findViewById(R.id.ProductList_icon)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.red, shadowOf(((ImageView) moves.getChildAt(1).findViewById(R.id.ProductList_icon)).getDrawable()).getCreatedFromResId());
    }
}
