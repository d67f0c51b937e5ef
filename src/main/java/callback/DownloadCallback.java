/*
 * Adapts Fetch's Func2 to a named onResult; call forwards its argument unchanged, null included.
 */
package callback;

import com.tonyodev.fetch2core.Func2;

/** Receives one download, or null when there is none. */
public interface DownloadCallback<T> extends Func2<T> {
    void onResult(T result);

    @Override
    default void call(T result) {
        onResult(result);
    }
}
