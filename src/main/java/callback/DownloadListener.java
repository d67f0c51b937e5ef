/*
 * Adapts Fetch's FetchObserver so implementers write onDownloadUpdated; onChanged forwards both
 * the data and the reason unchanged.
 */
package callback;

import com.tonyodev.fetch2core.FetchObserver;
import com.tonyodev.fetch2core.Reason;

/** Told of each change of one download. */
public interface DownloadListener<T> extends FetchObserver<T> {
    void onDownloadUpdated(T download, Reason reason);

    @Override
    default void onChanged(T data, Reason reason) {
        onDownloadUpdated(data, reason);
    }
}
