/*
 * Adapts Fetch's Func to a named onResult, to which call forwards the result unchanged.
 */
package callback;

import com.tonyodev.fetch2core.Func;

/** Receives the result of a download query or request. */
public interface DownloadsCallback<T> extends Func<T> {
    void onResult(T result);

    @Override
    default void call(T result) {
        onResult(result);
    }
}
