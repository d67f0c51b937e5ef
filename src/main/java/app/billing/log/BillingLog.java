/*
 * Static logger that writes info and error messages to the Android log under a shared tag,
 * dropping every message while enabled is false.
 */
package app.billing.log;

import android.util.Log;

public class BillingLog {
    public static boolean enabled = false;
    public static String tag = "BillingEasyLog";

    public static void info(String message) {
        if (!enabled) return;
        Log.i(tag, message);
    }

    public static void error(String message) {
        if (!enabled) return;
        Log.e(tag, message);
    }

    public static void setTagSuffix(String value) {
        tag = "BillingEasyLog-" + value;
    }
}
