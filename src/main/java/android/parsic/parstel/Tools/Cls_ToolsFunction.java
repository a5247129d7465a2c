package android.parsic.parstel.Tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.parsic.parstel.Classes.Cls_LabUser;
import android.parsic.parstel.Classes.Cls_LabUserMenuAccess;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers shared by the screens: device facts, the central server's credentials, number and
 * date formatting for display, and the user's page rights.
 */
public class Cls_ToolsFunction {

    /** User name of this app on the central server. */
    public static String pws_username() {
        return "ParsTelAndroid";
    }

    /** Password of this app on the central server. */
    public static String pws_password() {
        return "Pt#Central1396";
    }

    /** The app's version name, "" when it can't be read. */
    public static String GetAppVer(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Any failure, including a missing package entry, gives "" rather than an exception.
            return "";
        }
    }

    /** The Wi-Fi MAC address of the device, "" when it can't be read. */
    public static String GetMACAddress(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Any failure, such as a missing service, gives "".
            return wifi.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean CheckInternetConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No service or no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A distance in metres as text: metres below one kilometre, else kilometres with one decimal. */
    public static String GetDistanceText(float meters) {
        // Example: 640.4 gives "۶۴۰ متر".
        if (meters < 1000)
            return EnglishDigitToPersian(Math.round(meters)) + " متر";
        // Locale.US keeps "." and ASCII digits, so the digit swap still applies. Example: 1234
        // gives "۱.۲ کیلومتر".
        return EnglishDigitToPersian(String.format(Locale.US, "%.1f", meters / 1000)) + " کیلومتر";
    }

    /** Today as "yyyy/MM/dd" (Gregorian), the form the lab server takes and AddOneDay steps. */
    public static String GetLocalDate() {
        // Locale.US keeps ASCII digits and the Gregorian calendar whatever the device locale is.
        return new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date());
    }

    /** Replaces the ASCII digits of the value's text with Persian digits; null gives "". */
    public static String EnglishDigitToPersian(Object value) {
        if (value == null)
            return "";
        char[] chars = value.toString().toCharArray();
        for (int i = 0; i < chars.length; i++)
            if (chars[i] >= '0' && chars[i] <= '9')
                chars[i] = (char) ('۰' + chars[i] - '0');
        return new String(chars);
    }

    /** Groups the digits of a whole number in threes with ",", e.g. 1234567 gives "1,234,567". */
    public static String ThereDigit_Separator(long value) {
        String digits = String.valueOf(Math.abs(value));
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A comma goes where the remaining digit count is a multiple of three. Example:
            // "1234567" gets commas before indices 1 and 4.
            if (i > 0 && (digits.length() - i) % 3 == 0)
                result.append(',');
            result.append(digits.charAt(i));
        }
        return (value < 0 ? "-" : "") + result;
    }

    /** Scales an amount in rials, as the lab server sends it, to the whole tomans shown. */
    public static long ConvertToToBillionOfToman(double rials) {
        // Half rounds up. Example: 12345 rials gives 1235.
        return Math.round(rials / 10);
    }

    /** True when the user holds a right on the page (sees its control panel card). */
    public static boolean HaveAccessToPage(Cls_LabUser user, String pageName) {
        return FindAccess(user, pageName) != null;
    }

    /** True when the user's right on the page also opens its detail screen. */
    public static boolean HaveAccessToPageDetail(Cls_LabUser user, String pageName) {
        Cls_LabUserMenuAccess access = FindAccess(user, pageName);
        return access != null && access.bit_DetailAccess;
    }

    private static Cls_LabUserMenuAccess FindAccess(Cls_LabUser user, String pageName) {
        // A missing user or right list means no access.
        if (user == null || user.menuAccess == null)
            return null;
        // The first entry with that exact, case-sensitive page name decides. Later duplicates are
        // ignored.
        for (Cls_LabUserMenuAccess access : user.menuAccess)
            if (pageName.equals(access.pageName))
                return access;
        return null;
    }
}
