/*
 * Supplies one shared pair of executors: a single background thread for disk work, so tasks there
 * run one at a time in the order they were submitted, and a main-thread executor that posts to the
 * main looper. A separate static helper starts a new thread for each task and uses neither
 * executor.
 */
package com.solvinex.retro_saga.common;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {


    public static volatile AppExecutors instance;

    public final Executor diskExecutor;

    public final Executor mainExecutor;

    public AppExecutors(Executor diskExecutor, Executor mainExecutor) {
        this.diskExecutor = diskExecutor;
        this.mainExecutor = mainExecutor;
    }

    /**
     * Double-checked locking: the volatile field and the second null check inside the lock let
     * only one instance be built, even when several threads make their first call at once.
     */
    public static AppExecutors getInstance() {
        if (instance == null) {
            synchronized (AppExecutors.class) {
                if (instance == null) {
                    instance = new AppExecutors(
                            Executors.newSingleThreadExecutor(),
                            new MainThreadExecutor());
                }
            }
        }
        return instance;
    }

    /**
     * Null tasks are ignored, and each non-null task gets its own unpooled thread.
     */
    public static void runInBackground(Runnable task) {
        if (task != null) {
            new Thread(task).start();
        }
    }


    public Executor getDiskExecutor() {
        return diskExecutor;
    }


    public Executor getMainExecutor() {
        return mainExecutor;
    }


    public static class MainThreadExecutor implements Executor {
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            // Posting to the main looper's handler runs the command later on the UI thread, never
            // inline on the caller's thread.
            handler.post(command);
        }
    }

}
