/*
 * Checks a first start with nothing saved, which lands on the lab selector, and the
 * Cls_ToolsFunction and SolarCalendar helpers the screens use: Persian digits, grouping in threes,
 * conversion of Rials, Gregorian and Solar dates, and page rights for a signed-in user.
 */
package android.parsic.parstel;

import android.app.Activity;
import android.parsic.parstel.Activity.Act_LabSelector;
import android.parsic.parstel.Activity.Act_SplashScreen;
import android.parsic.parstel.Classes.Cls_LabUser;
import android.parsic.parstel.Tools.Cls_ToolsFunction;
import android.parsic.parstel.Tools.SolarCalendar;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The app's start with nothing saved, and the rules of the tools that the screens rest on. */
public class StartTest extends AppTestBase {

    @Test
    public void firstStartOpensTheLabSelector() throws Exception {
        Activity splash = Robolectric.buildActivity(Act_SplashScreen.class).setup().get();
        wait(2100);
        assertTrue(startNext(splash) instanceof Act_LabSelector);
    }

    @Test
    public void numbersShowInPersianDigitsGroupedInThrees() {
        // Non-digit characters pass through unchanged, and null gives the empty string.
        assertEquals("۱۲۳", Cls_ToolsFunction.EnglishDigitToPersian(123));
        assertEquals("کد ۰۹۸-A", Cls_ToolsFunction.EnglishDigitToPersian("کد 098-A"));
        assertEquals("", Cls_ToolsFunction.EnglishDigitToPersian(null));
        assertEquals("999", Cls_ToolsFunction.ThereDigit_Separator(999));
        assertEquals("1,000", Cls_ToolsFunction.ThereDigit_Separator(1000));
        // The minus sign stays in front, and 999 has too few digits for a separator.
        assertEquals("-12,345,678", Cls_ToolsFunction.ThereDigit_Separator(-12345678));
        // Rials from the server show as whole tomans.
        assertEquals(123456789L, Cls_ToolsFunction.ConvertToToBillionOfToman(1234567890L));
        assertEquals(2L, Cls_ToolsFunction.ConvertToToBillionOfToman(15.0));
    }

    @Test
    public void datesAreGregorianOnTheWireAndSolarOnScreen() {
        // Today's date in Gregorian yyyy/MM/dd form, with US digits.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date()), Cls_ToolsFunction.GetLocalDate());
        SolarCalendar calendar = new SolarCalendar();
        assertEquals("یکشنبه ۲۲ آذر ۱۴۰۵", calendar.getDescribedDateFormat_Abstracted("2026/12/13"));
        // These two days straddle a Solar new year: 2017/03/20 is the last day of 1395 and
        // 2017/03/21 is the first day of 1396.
        assertEquals("دوشنبه ۳۰ اسفند ۱۳۹۵", calendar.getDescribedDateFormat_Abstracted("2017/03/20"));
        assertEquals("سه شنبه ۱ فروردین ۱۳۹۶", calendar.getDescribedDateFormat_Abstracted("2017/03/21"));
        assertEquals("سه شنبه ۳۱ شهریور ۱۴۰۵", calendar.getDescribedDateFormat_Abstracted("2026/09/22"));
    }

    @Test
    public void pageRightsDecideCardsAndDetailScreens() {
        // The sampler user's rights separate seeing a page's card from opening its detail screen.
        signIn(LAB1, "sampler", "sampler123");
        Cls_LabUser user = app().getLabUser();
        assertTrue(Cls_ToolsFunction.HaveAccessToPage(user, "Parsitel_Instrument"));
        assertTrue(Cls_ToolsFunction.HaveAccessToPageDetail(user, "Parsitel_Instrument"));
        assertTrue(Cls_ToolsFunction.HaveAccessToPage(user, "Parsitel_LabConfirm"));
        // LabConfirm shows as a card, but its detail screen is refused.
        assertFalse(Cls_ToolsFunction.HaveAccessToPageDetail(user, "Parsitel_LabConfirm"));
        assertFalse(Cls_ToolsFunction.HaveAccessToPage(user, "Parsitel_Financial"));
        assertFalse(Cls_ToolsFunction.HaveAccessToPageDetail(user, "Parsitel_Financial"));
    }
}
