package android.parsic.parstel.Tools;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Shows a Gregorian "yyyy/MM/dd" date as a solar (Persian) date, e.g. "شنبه ۲۲ آذر ۱۴۰۵".
 */
public class SolarCalendar {

    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    private static final String[] WEEKDAYS = {"یکشنبه", "دوشنبه", "سه شنبه", "چهارشنبه", "پنجشنبه", "جمعه", "شنبه"};
    private static final int[] DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    public String getDescribedDateFormat_Abstracted(String date) {
        // Input must be three numeric "/" parts. Anything else throws when parsed or indexed.
        String[] parts = date.split("/");
        int gy = Integer.parseInt(parts[0]), gm = Integer.parseInt(parts[1]), gd = Integer.parseInt(parts[2]);
        // DAY_OF_WEEK runs from Sunday = 1, which is why WEEKDAYS starts with Sunday.
        int weekday = new GregorianCalendar(gy, gm - 1, gd).get(Calendar.DAY_OF_WEEK);

        // Days since the solar epoch, then whole 33-year cycles, 4-year groups and years.
        int gy2 = gm > 2 ? gy + 1 : gy;
        int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + DAYS_BEFORE_MONTH[gm - 1];
        int jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        // The first year of a four-year group has 366 days, so the extra day is taken off before
        // dividing.
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        // The first six months have 31 days, the next five 30, the last 29 or 30.
        int jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        int jd = days < 186 ? 1 + days % 31 : 1 + (days - 186) % 30;
        return WEEKDAYS[weekday - 1] + " " + Cls_ToolsFunction.EnglishDigitToPersian(jd) + " " + MONTHS[jm - 1] + " "
                + Cls_ToolsFunction.EnglishDigitToPersian(jy);
    }
}
