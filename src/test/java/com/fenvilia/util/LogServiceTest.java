/*
 * Checks that LogService.println returns the full 10000-character count for an overlong message
 * and logs it under its tag in pieces of at most 4048 characters.
 */
package com.fenvilia.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the library needs none of the app's
public class LogServiceTest {

    @Test
    public void longMessageIsLoggedInChunks() {
        // A new char array holds only NUL characters, so replacing them yields 10000 'x'
        // characters.
        String msg = new String(new char[10000]).replace('\0', 'x');
        assertEquals(10000, LogService.println(Log.INFO, "Printer", msg));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Printer");
        assertEquals(3, logs.size());
        assertEquals(4048, logs.get(0).msg.length());
        assertEquals(4048, logs.get(1).msg.length());
        // The last piece holds the remainder: 10000 - 2 * 4048 = 1904.
        assertEquals(1904, logs.get(2).msg.length());
    }
}
