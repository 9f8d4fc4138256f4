/*
 * Static helpers that store and read strings and booleans in one private SharedPreferences file
 * named "Sample". The handle is kept in a static field and opened lazily by whichever method first
 * finds it null, using the Context passed in. Every method catches and logs exceptions instead of
 * throwing, so a failed write is silent and a failed read returns false.
 */
package app.core.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {

    /**
     * Shared by all callers; once set, later Context arguments are ignored.
     */
    public static SharedPreferences prefs;

    public static void initPrefs(Context context) {
        try {
            PreferenceUtil.prefs = context.getSharedPreferences("Sample", Context.MODE_PRIVATE);
        } catch (Exception e) {
            LogUtil.logException("AppPreference", e);
        }
    }

    public static void putString(Context context, String value, String name) {
        try {
            if (PreferenceUtil.prefs == null) {
                PreferenceUtil.initPrefs(context);
            }

            // If opening failed, prefs stays null and the write is skipped without notice.
            if (PreferenceUtil.prefs != null) {
                SharedPreferences.Editor editor = PreferenceUtil.prefs.edit();

                try {
                    // The removal and the put are in the same editor, so after commit only the new
                    // value remains under that name.
                    editor.remove(name);
                } catch (Exception e) {
                    LogUtil.logException("AppPreference", e);
                }
                editor.putString(name, value);
                // commit writes synchronously on the calling thread; its success result is
                // ignored.
                editor.commit();
            }
        } catch (Exception e) {
            LogUtil.logException("AppPreference", e);
        }
    }

    public static void putBoolean(Context context, boolean value, String name) {
        try {
            if (PreferenceUtil.prefs == null) {
                PreferenceUtil.initPrefs(context);
            }

            if (PreferenceUtil.prefs != null) {
                SharedPreferences.Editor editor = PreferenceUtil.prefs.edit();

                try {
                    editor.remove(name);
                } catch (Exception e) {
                    LogUtil.logException("AppPreference", e);
                }
                editor.putBoolean(name, value);
                editor.commit();
            }
        } catch (Exception e) {
            LogUtil.logException("AppPreference", e);
        }
    }


    public static boolean getBoolean(Context context, String name) {
        // Returns false for a missing key, when prefs cannot be opened, or on any exception, so
        // false cannot be told apart from an error.
        boolean status = false;

        try {
            if (PreferenceUtil.prefs == null) {
                PreferenceUtil.initPrefs(context);
            }

            if (PreferenceUtil.prefs != null) {
                status = PreferenceUtil.prefs.getBoolean(name, false);
            }
        } catch (Exception e) {
            LogUtil.logException("AppPreference", e);

        }
        return status;
    }


}
