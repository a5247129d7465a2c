package jpos;

import android.content.Context;

/**
 * Stand-in for jpos.JavaPOSContext of the vendor's JavaPOS layer for Android (not in javapos
 * 1.14.3), which hands the device services the application's Context. This one finds the running
 * application itself, through android.app.ActivityThread.currentApplication().
 */
public final class JavaPOSContext {
    private static final JavaPOSContext instance = new JavaPOSContext();

    public static JavaPOSContext getInstance() {
        return instance;
    }

    /** The running application, or null outside an Android process. */
    public Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
