/* Stand-in for the Fetch2 download library (com.tonyodev.fetch2), written for this app. */
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;

import com.tonyodev.fetch2core.FetchObserver;
import com.tonyodev.fetch2core.Func;
import com.tonyodev.fetch2core.Func2;
import com.tonyodev.fetch2core.Reason;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads files over HTTP into the request's file, a limited number at a time. A paused or
 * failed download goes on from the bytes already written (HTTP Range). Downloads are kept in a
 * table in the app's files folder; one that was queued or running when the app ended is queued
 * again when Fetch is created. Every listener and callback runs on the main thread.
 */
public class Fetch {
    public static class Impl {
        public static Fetch getInstance(FetchConfiguration configuration) {
            return new Fetch(configuration);
        }
    }

    private final ExecutorService workers;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<Integer, Entry> downloads = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<Integer, List<FetchObserver<Download>>> observers = Collections.synchronizedMap(new LinkedHashMap<>());
    private final File table;

    Fetch(FetchConfiguration configuration) {
        workers = Executors.newFixedThreadPool(configuration.concurrentLimit);
        table = new File(configuration.context.getFilesDir(), "fetch_downloads.tsv");
        List<Entry> unfinished = new ArrayList<>();
        try {
            if (table.isFile()) {
                for (String line : Files.readAllLines(table.toPath())) {
                    String[] fields = line.split("\t");
                    Entry entry = new Entry(Integer.parseInt(fields[0]), fields[4], fields[5]);
                    entry.status = Status.valueOf(fields[1]);
                    entry.downloaded = Long.parseLong(fields[2]);
                    entry.total = Long.parseLong(fields[3]);
                    downloads.put(entry.id, entry);
                    if (entry.status != Status.COMPLETED && entry.status != Status.PAUSED && entry.status != Status.FAILED) {
                        unfinished.add(entry);
                    }
                }
            }
        } catch (IOException e) {
            // An unreadable table starts with no downloads.
        }
        for (Entry entry : unfinished) start(entry, Reason.DOWNLOAD_QUEUED);
    }

    public Fetch enqueue(Request request, Func<Request> onQueued, Func<Error> onError) {
        File file = new File(request.getFile());
        File parent = file.getParentFile();
        if (parent == null || !(parent.isDirectory() || parent.mkdirs())) {
            if (onError != null) main.post(() -> onError.call(Error.FILE_NOT_FOUND));
            return this;
        }
        Entry entry = downloads.get(request.getId());
        if (entry == null) {
            entry = new Entry(request.getId(), request.getUrl(), request.getFile());
            downloads.put(entry.id, entry);
            entry.status = Status.ADDED;
            notify(entry, Reason.DOWNLOAD_ADDED);
            start(entry, Reason.DOWNLOAD_QUEUED);
        }
        if (onQueued != null) main.post(() -> onQueued.call(request));
        return this;
    }

    public Fetch pause(int id) {
        Entry entry = downloads.get(id);
        if (entry != null && (entry.status == Status.QUEUED || entry.status == Status.DOWNLOADING || entry.status == Status.ADDED)) {
            entry.generation++;
            entry.status = Status.PAUSED;
            notify(entry, Reason.DOWNLOAD_PAUSED);
        }
        return this;
    }

    public Fetch resume(int id) {
        Entry entry = downloads.get(id);
        if (entry != null && entry.status == Status.PAUSED) start(entry, Reason.DOWNLOAD_RESUMED);
        return this;
    }

    public Fetch retry(int id) {
        Entry entry = downloads.get(id);
        if (entry != null && (entry.status == Status.FAILED || entry.status == Status.CANCELLED)) {
            entry.error = Error.NONE;
            start(entry, Reason.DOWNLOAD_QUEUED);
        }
        return this;
    }

    /** Forgets the download and stops it; the file stays. */
    public Fetch remove(int id) {
        Entry entry = downloads.remove(id);
        if (entry != null) {
            entry.generation++;
            entry.status = Status.REMOVED;
            notify(entry, Reason.DOWNLOAD_REMOVED);
        }
        return this;
    }

    public Fetch getDownload(int id, Func2<Download> func) {
        Entry entry = downloads.get(id);
        Download snapshot = entry == null ? null : entry.snapshot();
        main.post(() -> func.call(snapshot));
        return this;
    }

    public Fetch getDownloadsWithStatus(Status status, Func<List<Download>> func) {
        return getDownloadsWithStatus(Collections.singletonList(status), func);
    }

    public Fetch getDownloadsWithStatus(List<Status> statuses, Func<List<Download>> func) {
        List<Download> result = new ArrayList<>();
        synchronized (downloads) {
            for (Entry entry : downloads.values()) {
                if (statuses.contains(entry.status)) result.add(entry.snapshot());
            }
        }
        main.post(() -> func.call(result));
        return this;
    }

    public Fetch addListener(FetchListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
        return this;
    }

    public Fetch removeListener(FetchListener listener) {
        listeners.remove(listener);
        return this;
    }

    @SafeVarargs
    public final Fetch attachFetchObserversForDownload(int id, FetchObserver<Download>... fetchObservers) {
        // Attaching reports nothing here; Fetch2 sends an existing download to each new observer
        // at once, with Reason.OBSERVER_ATTACHED.
        List<FetchObserver<Download>> list = observers.computeIfAbsent(id, key -> new CopyOnWriteArrayList<>());
        for (FetchObserver<Download> observer : fetchObservers) {
            if (!list.contains(observer)) list.add(observer);
        }
        return this;
    }

    @SafeVarargs
    public final Fetch removeFetchObserversForDownload(int id, FetchObserver<Download>... fetchObservers) {
        List<FetchObserver<Download>> list = observers.get(id);
        if (list != null) {
            for (FetchObserver<Download> observer : fetchObservers) list.remove(observer);
        }
        return this;
    }

    private void start(Entry entry, Reason reason) {
        final int generation = ++entry.generation;
        entry.status = Status.QUEUED;
        notify(entry, reason);
        workers.execute(() -> run(entry, generation));
    }

    private void run(Entry entry, int generation) {
        if (entry.generation != generation) return;
        entry.status = Status.DOWNLOADING;
        File file = new File(entry.file);
        long have = file.isFile() ? file.length() : 0;
        HttpURLConnection connection = null;
        try {
            URL raw = new URL(entry.url);
            URL url = new URI(raw.getProtocol(), raw.getUserInfo(), raw.getHost(), raw.getPort(),
                    raw.getPath(), raw.getQuery(), raw.getRef()).toURL();
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            if (have > 0) connection.setRequestProperty("Range", "bytes=" + have + "-");
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                fail(entry, generation, Error.REQUEST_NOT_SUCCESSFUL, new IOException("HTTP " + code));
                return;
            }
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            long length = connection.getContentLengthLong();
            entry.downloaded = append ? have : 0;
            entry.total = length < 0 ? -1 : entry.downloaded + length;
            long started = System.currentTimeMillis();
            long startBytes = entry.downloaded;
            long lastReport = 0;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[16 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (entry.generation != generation) return;
                    out.write(buffer, 0, n);
                    entry.downloaded += n;
                    long now = System.currentTimeMillis();
                    // Progress goes out at most every 200 ms, a fixed step in this stub; Fetch2
                    // uses the configured progress reporting interval, two seconds by default.
                    if (now - lastReport >= 200) {
                        lastReport = now;
                        long elapsed = Math.max(1, now - started);
                        long perSecond = (entry.downloaded - startBytes) * 1000 / elapsed;
                        long eta = entry.total < 0 || perSecond == 0 ? -1 : (entry.total - entry.downloaded) * 1000 / perSecond;
                        progress(entry, generation, eta, perSecond);
                    }
                }
            }
            if (entry.generation != generation) return;
            entry.total = entry.downloaded;
            entry.status = Status.COMPLETED;
            notify(entry, Reason.DOWNLOAD_COMPLETED);
        } catch (IOException | URISyntaxException e) {
            fail(entry, generation, Error.CONNECTION_FAILED, e);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private void fail(Entry entry, int generation, Error error, Throwable throwable) {
        if (entry.generation != generation) return;
        entry.status = Status.FAILED;
        entry.error = error;
        entry.throwable = throwable;
        notify(entry, Reason.DOWNLOAD_ERROR);
    }

    /** Writes every download's id, status, bytes written, total, address and file, a line each. */
    private void save() {
        synchronized (downloads) {
            StringBuilder text = new StringBuilder();
            for (Entry entry : downloads.values()) {
                text.append(entry.id).append('\t').append(entry.status).append('\t').append(entry.downloaded)
                        .append('\t').append(entry.total).append('\t').append(entry.url).append('\t').append(entry.file).append('\n');
            }
            try {
                File written = new File(table.getPath() + ".new");
                Files.write(written.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
                Files.move(written.toPath(), table.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException ignored) {
                // The table is written again on the next change.
            }
        }
    }

    private void progress(Entry entry, int generation, long eta, long perSecond) {
        save();
        Download snapshot = entry.snapshot();
        main.post(() -> {
            if (entry.generation != generation) return;
            for (FetchListener listener : listeners) listener.onProgress(snapshot, eta, perSecond);
            observe(snapshot, Reason.DOWNLOAD_PROGRESS_CHANGED);
        });
    }

    private void notify(Entry entry, Reason reason) {
        save();
        Download snapshot = entry.snapshot();
        Throwable throwable = entry.throwable;
        main.post(() -> {
            for (FetchListener listener : listeners) {
                switch (reason) {
                    case DOWNLOAD_ADDED: listener.onAdded(snapshot); break;
                    // waitingOnNetwork is always false, since this stub never waits for a network
                    // and an offline download fails instead; Fetch2 keeps such a download queued
                    // until a network is available.
                    case DOWNLOAD_QUEUED: listener.onQueued(snapshot, false); break;
                    case DOWNLOAD_RESUMED: listener.onResumed(snapshot); break;
                    case DOWNLOAD_PAUSED: listener.onPaused(snapshot); break;
                    case DOWNLOAD_COMPLETED: listener.onCompleted(snapshot); break;
                    case DOWNLOAD_ERROR: listener.onError(snapshot, snapshot.getError(), throwable); break;
                    case DOWNLOAD_REMOVED: listener.onRemoved(snapshot); break;
                    default: break;
                }
            }
            observe(snapshot, reason);
        });
    }

    private void observe(Download snapshot, Reason reason) {
        List<FetchObserver<Download>> list = observers.get(snapshot.getId());
        if (list != null) {
            for (FetchObserver<Download> observer : list) observer.onChanged(snapshot, reason);
        }
    }

    private static class Entry {
        final int id;
        final String url;
        final String file;
        volatile Status status = Status.NONE;
        volatile Error error = Error.NONE;
        volatile Throwable throwable;
        volatile long downloaded;
        volatile long total = -1;
        volatile int generation;

        Entry(int id, String url, String file) {
            this.id = id;
            this.url = url;
            this.file = file;
        }

        Download snapshot() {
            return new Snapshot(id, url, status, error, downloaded, total);
        }
    }

    private static class Snapshot implements Download {
        private final int id;
        private final String url;
        private final Status status;
        private final Error error;
        private final long downloaded;
        private final long total;

        Snapshot(int id, String url, Status status, Error error, long downloaded, long total) {
            this.id = id;
            this.url = url;
            this.status = status;
            this.error = error;
            this.downloaded = downloaded;
            this.total = total;
        }

        @Override public int getId() { return id; }
        @Override public String getUrl() { return url; }
        @Override public Status getStatus() { return status; }
        @Override public Error getError() { return error; }

        @Override
        public int getProgress() {
            if (status == Status.COMPLETED) return 100;
            return total <= 0 ? -1 : (int) (downloaded * 100 / total);
        }
    }
}
