/*
 * Forwards messages to android.util.Log at a chosen level, splitting any message longer than
 * MAX_LENGTH characters into consecutive pieces that are each logged under the same tag. Every
 * public method follows one pattern. A short message goes through in a single Log call, and that
 * call's result is returned. A long one is cut in order, and the method returns how many
 * characters were logged before the first piece Log rejected, or the whole length if none was.
 */
package com.fenvilia.util;

import android.util.Log;

public final class LogService {
	
	/**
	 * Longest piece, in characters, handed to a single Log call; a message of exactly this length
	 * is still logged whole.
	 */
	private static final int MAX_LENGTH = 4048;
	
	/**
	 * Logs at the given priority; the chunking loop below is the template every other method
	 * repeats with a different Log call.
	 */
	public static int println(int priority, String tag, String msg) {
        int ret = 0;
        // A null msg throws NullPointerException here, before anything is logged.
        if (msg.length() > MAX_LENGTH) {
            int i = 0;
            while (i < msg.length()) {
                // Piece length is the smaller of what remains and MAX_LENGTH: for 10000 characters
                // the pieces are 4048, 4048 and 1904, and the method returns 10000.
                int len = (msg.length() - i) < MAX_LENGTH ? msg.length() - i : MAX_LENGTH;
                String str = msg.substring(i, i + len);
                ret = Log.println(priority, tag, str);
                // A non-positive Log result stops the loop, and the start offset of the failed
                // piece is returned as the count already logged.
                if (ret <= 0) {
                    return i;
                }
                i += len;
            }
            return i;
        } else {
            // Here the value is Log's own return, not a character count.
            ret = Log.println(priority, tag, msg);
        }
        return ret;
    }
    
    public static int d(String tag, String msg) {
        int ret = 0;
        if (msg.length() > MAX_LENGTH) {
            int i = 0;
            while (i < msg.length()) {
                int len = (msg.length() - i) < MAX_LENGTH ? msg.length() - i : MAX_LENGTH;
                String str = msg.substring(i, i + len);
                ret = Log.d(tag, str);
                if (ret <= 0) {
                    return i;
                }
                i += len;
            }
            return i;
        } else {
            ret = Log.d(tag, msg);
        }
        return ret;
    }

    /**
     * The Throwable is passed with every piece, so its stack trace is written once per piece.
     */
    public static int d(String tag, String msg, Throwable tr) {
        int ret = 0;
        if (msg.length() > MAX_LENGTH) {
            int i = 0;
            while (i < msg.length()) {
                int len = (msg.length() - i) < MAX_LENGTH ? msg.length() - i : MAX_LENGTH;
                String str = msg.substring(i, i + len);
                ret = Log.d(tag, str, tr);
                if (ret <= 0) {
                    return i;
                }
                i += len;
            }
            return i;
        } else {
            ret = Log.d(tag, msg, tr);
        }
        return ret;
    }

    public static int e(String tag, String msg) {
        int ret = 0;
        if (msg.length() > MAX_LENGTH) {
            int i = 0;
            while (i < msg.length()) {
                int len = (msg.length() - i) < MAX_LENGTH ? msg.length() - i : MAX_LENGTH;
                String str = msg.substring(i, i + len);
                ret = Log.e(tag, str);
                if (ret <= 0) {
                    return i;
                }
                i += len;
            }
            return i;
        } else {
            ret = Log.e(tag, msg);
        }
        return ret;
    }

    /**
     * Error-level counterpart of the Throwable form of d; the trace is likewise repeated for each
     * piece.
     */
    public static int e(String tag, String msg, Throwable tr) {
        int ret = 0;
        if (msg.length() > MAX_LENGTH) {
            int i = 0;
            while (i < msg.length()) {
                int len = (msg.length() - i) < MAX_LENGTH ? msg.length() - i : MAX_LENGTH;
                String str = msg.substring(i, i + len);
                ret = Log.e(tag, str, tr);
                if (ret <= 0) {
                    return i;
                }
                i += len;
            }
            return i;
        } else {
            ret = Log.e(tag, msg, tr);
        }
        return ret;
    }

    public static int i(String tag, String msg) {
        int ret = 0;
        if (msg.length() > MAX_LENGTH) {
            int i = 0;
            while (i < msg.length()) {
                int len = (msg.length() - i) < MAX_LENGTH ? msg.length() - i : MAX_LENGTH;
                String str = msg.substring(i, i + len);
                ret = Log.i(tag, str);
                if (ret <= 0) {
                    return i;
                }
                i += len;
            }
            return i;
        } else {
            ret = Log.i(tag, msg);
        }
        return ret;
    }

    /**
     * Verbose level; chunking and return rules match println.
     */
    public static int v(String tag, String msg) {
        int ret = 0;
        if (msg.length() > MAX_LENGTH) {
            int i = 0;
            while (i < msg.length()) {
                int len = (msg.length() - i) < MAX_LENGTH ? msg.length() - i : MAX_LENGTH;
                String str = msg.substring(i, i + len);
                ret = Log.v(tag, str);
                if (ret <= 0) {
                    return i;
                }
                i += len;
            }
            return i;
        } else {
            ret = Log.v(tag, msg);
        }
        return ret;
    }

    public static int w(String tag, String msg) {
        int ret = 0;
        if (msg.length() > MAX_LENGTH) {
            int i = 0;
            while (i < msg.length()) {
                int len = (msg.length() - i) < MAX_LENGTH ? msg.length() - i : MAX_LENGTH;
                String str = msg.substring(i, i + len);
                ret = Log.w(tag, str);
                if (ret <= 0) {
                    return i;
                }
                i += len;
            }
            return i;
        } else {
            ret = Log.w(tag, msg);
        }
        return ret;
    }
}
