/*
 * Logs an exception at error level with its stack trace. A null message is logged as the text
 * "null".
 */
package app.core.util;

import android.util.Log;

public class LogUtil {
    public static void logException(String tag, Exception e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }
}
