/*
 * Wraps one Fetch instance and forwards the app's download calls to it, mostly by download id.
 * Companion.getInstance builds it lazily from the application context, which it finds by
 * reflection, so callers need no Context. The constructor registers one listener that records each
 * completed download. Screens attach their own listeners, either for every download or for one id,
 * through the addListener overloads.
 */
package fetch;

import android.content.Context;

import com.solvinex.retro_saga.common.DatabaseUtils;
import com.solvinex.retro_saga.common.DownloadUtils;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.Status;

import java.util.List;

import callback.DownloadCallback;
import callback.DownloadListener;
import callback.DownloadsCallback;

/**
 * The app's one download manager, made on first use with DownloadUtils.maxConcurrent downloads at
 * a time. Results and events come on the main thread. Each completed download's game gets its
 * download time in the database.
 */
public class FetchProvider {
    /**
     * Callers reach the shared instance as FetchProvider.Companion.getInstance(), as
     * BaseListAdapter does.
     */
    public static final Companion Companion = new Companion();

    public static class Companion {
        private FetchProvider instance;

        /**
         * synchronized so that two threads calling it at the same time build only one
         * FetchProvider, and so register only one completion listener.
         */
        public synchronized FetchProvider getInstance() {
            if (instance == null) {
                instance = new FetchProvider(applicationContext());
            }
            return instance;
        }

        private static Context applicationContext() {
            try {
                // Calls the static ActivityThread.currentApplication by reflection, which is why
                // invoke receives null as the target.
                return (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                // Reflection failures become an unchecked IllegalStateException, so getInstance
                // declares no checked exception.
                throw new IllegalStateException(e);
            }
        }
    }

    public final Fetch fetch;

    public FetchProvider(Context context) {
        // The constructor is public, so each call made outside Companion builds another Fetch and
        // registers another completion listener.
        fetch = Fetch.Impl.getInstance(new FetchConfiguration.Builder(context)
                .setDownloadConcurrentLimit(DownloadUtils.maxConcurrent)
                .build());
        // The listener keeps the context for as long as the Fetch keeps the listener; getInstance
        // passes the application context.
        fetch.addListener(new FetchListenerAdapter() {
            @Override
            public void onCompleted(Download download) {
                DatabaseUtils.recordCompletion(context, download);
            }
        });
    }

    public void enqueue(Request request, DownloadsCallback<Request> onQueued, DownloadsCallback<Error> onError) {
        fetch.enqueue(request, onQueued, onError);
    }

    public void pause(int id) {
        fetch.pause(id);
    }

    public void resume(int id) {
        fetch.resume(id);
    }

    public void retry(int id) {
        fetch.retry(id);
    }

    public void remove(int id) {
        fetch.remove(id);
    }

    public void getDownload(int id, DownloadCallback<Download> callback) {
        fetch.getDownload(id, callback);
    }

    /**
     * Takes a single status; getDownloadsWithStatus below takes several statuses in one call.
     */
    public void loadDownloads(Status status, DownloadsCallback<List<Download>> callback) {
        fetch.getDownloadsWithStatus(status, callback);
    }

    public void getDownloadsWithStatus(List<Status> statuses, DownloadsCallback<List<Download>> callback) {
        fetch.getDownloadsWithStatus(statuses, callback);
    }

    public void addListener(FetchListener listener) {
        fetch.addListener(listener);
    }

    public void removeListener(FetchListener listener) {
        fetch.removeListener(listener);
    }

    /**
     * Observers attached here hear only the download with this id, unlike
     * addListener(FetchListener), which hears every download. Detach them with the same id and
     * listener.
     */
    public void addListener(int id, DownloadListener<Download> listener) {
        fetch.attachFetchObserversForDownload(id, listener);
    }

    public void removeListener(int id, DownloadListener<Download> listener) {
        fetch.removeFetchObserversForDownload(id, listener);
    }
}
