/*
 * Builds the alert on the main looper, then uses the same Handler to queue its auto-dismiss, so
 * the timer counts from when the dialog is shown.
 */
package android.parsic.parstel.Tools;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Message dialogs that close themselves after the given milliseconds. Callers may be on any thread:
 * the dialog is always shown from the main thread.
 */
public class Cls_PublicDialog {

    public static void ShowMessageDialog(String title, Exception ex, int millis, Context context) {
        // An exception with a null message falls back to its toString, so the body is never empty.
        ShowMessageDialog(title, ex.getMessage() != null ? ex.getMessage() : ex.toString(), millis, context);
    }

    public static void ShowMessageDialog(final String title, final String message, final int millis, final Context context) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                final AlertDialog dialog = new AlertDialog.Builder(context)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton("تایید", null)
                        .show();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The user may already have closed it with the positive button, so only a
                        // dialog still showing is dismissed.
                        if (dialog.isShowing())
                            dialog.dismiss();
                    }
                }, millis);
            }
        });
    }
}
