/*
 * Immutable pair of an integer error code and a message marked non-null.
 */
package app.status;

import androidx.annotation.NonNull;

public class ErrorInfo {
    public final int code;
    public final String message;
    public ErrorInfo(int code , @NonNull String message) {
        this.code = code;
        this.message = message;
    }
}
