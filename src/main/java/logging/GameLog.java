/*
 * Formats a message and writes it to the Android log under the single tag "GameLog", at debug,
 * info or error level. log and info both write at info level.
 */
package logging;

import android.util.Log;

/**
 * The app's logger. A message with arguments is formatted with String.format.
 */
public class GameLog {
    public static final String TAG = "GameLog";

    public static void debug(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void log(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public static void info(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public static void error(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    /**
     * With no arguments the message is returned as is, so a literal such as "100%" survives. With
     * arguments it goes through String.format, which throws on a bad pattern.
     */
    public static String format(String message, Object... args) {
        return args == null || args.length == 0 ? message : String.format(message, args);
    }
}
