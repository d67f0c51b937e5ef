/*
 * Base for Robolectric tests. Before each test it clears the app's static singletons, rebuilds the
 * games database, empties the billing test state, and resets the download, ad and store settings
 * and the storage root. Its helpers run work on a worker thread while turning the paused main
 * looper, wait for conditions with a deadline, and read or write private fields by reflection.
 */
package com.solvinex.retro_saga;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.solvinex.retro_saga.common.AppExecutors;
import com.solvinex.retro_saga.common.AppFlags;
import com.solvinex.retro_saga.common.DatabaseUtils;
import com.solvinex.retro_saga.common.DownloadUtils;
import com.solvinex.retro_saga.data.db.GamesDatabase;
import com.solvinex.retro_saga.s2.s5.s1.HomeFragment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import app.ads.AdManager;
import app.billing.BillingManager;
import app.game.dao.GameDao;
import fetch.FetchProvider;
import res.StorageDirs;

/** Each test starts from a new app: the process-wide singletons are cleared. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void resetApp() throws Exception {
        // newProcess runs first, letting the previous test's work settle and replacing the
        // database instance. Then games.db is deleted, and getInstance is called before the test
        // body starts.
        newProcess();
        app().deleteDatabase("games.db");
        GamesDatabase.getInstance(app());
        ((List<?>) get(BillingManager.billing, "testPurchases")).clear();
        ((List<?>) get(BillingManager.billing, "failingTypes")).clear();
        ((List<?>) get(BillingManager.billing, "listeners")).removeIf(l -> !(l instanceof BillingManager.BillingListenerImpl));
        // The billing lists above are emptied in place, and only BillingListenerImpl listeners
        // survive. Retry counts are cleared too, because BillingManager state is static and
        // outlives a test.
        BillingManager.clearRetryCounts();
        // Tests that really download replace this base through DownloadUtils.setBaseUrl with their
        // GameServer's address; a single concurrent download keeps their order predictable.
        DownloadUtils.baseUrl = "https://static.retrohost.example/";
        DownloadUtils.maxConcurrent = 1;
        // Every test starts with ads on and the store available; a test that needs otherwise
        // changes these flags itself.
        AppFlags.adsEnabled = true;
        AppFlags.playStoreUnavailable = false;
        // A fresh temporary folder for each test, so game files written by one test never appear
        // in another.
        StorageDirs.root = java.nio.file.Files.createTempDirectory("storage").toString();
    }

    /** Clears the process-wide singletons as a new process of the app would; files and database stay. */
    protected static void newProcess() throws Exception {
        settle(); // the last work on the old database ends before it is closed
        Field database = GamesDatabase.class.getDeclaredField("instance");
        database.setAccessible(true);
        // The old instance is closed only when one exists; the field is then nulled so getInstance
        // has to build a new one.
        if (database.get(null) != null) ((GamesDatabase) database.get(null)).close();
        database.set(null, null);
        GamesDatabase.getInstance(app()); // at once, so that no work left from another test binds it to its app
        set(FetchProvider.Companion.class, FetchProvider.Companion, "instance", null);
        set(AppExecutors.class, null, "instance", null);
        // The remaining singletons are dropped the same way. HomeFragment.games gets a new empty
        // list, since a static list would keep the last test's games.
        AdManager.instance = null;
        HomeFragment.games = new ArrayList<>();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static GameDao dao() {
        return DatabaseUtils.getGameDao(app());
    }

    /** Runs the call off the main thread, as the app runs its database work, and returns its result. */
    protected static <T> T disk(Callable<T> call) throws Exception {
        // The worker thread runs the call while this thread idles the main looper every 5 ms, so
        // work the call posts to the main thread can finish instead of blocking. task.get rethrows
        // a failure wrapped in ExecutionException.
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        while (!task.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return task.get();
    }

    /** Lets the main thread and the background work run until the condition holds (5 s at most). */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked after each idle, every 20 ms, and an AssertionError is thrown
        // once 5000 ms have passed.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    /** Lets the main thread and the background work settle for a moment. */
    protected static void settle() throws InterruptedException {
        // Ten rounds of idling and 20 ms pauses, about 200 ms in all, then one last idle for work
        // posted during the final pause.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * For a static field, pass null as the target.
     */
    protected static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /**
     * getDeclaredField on the target's runtime class does not search superclasses, so the field
     * must be declared on that exact class.
     */
    protected static Object get(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
