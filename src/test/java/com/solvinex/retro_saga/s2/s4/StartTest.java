/*
 * Robolectric tests of the launch flow. The main activity reads a cached host config JSON from the
 * default shared preferences and applies it to DownloadUtils and AppFlags. It checks purchases
 * through BillingManager to set the GameLauncher2 version flag, then starts the home activity once
 * and finishes. Further tests cover a malformed config, failing billing queries, the capped
 * acknowledgement retries in the billing listener, and the land screen that starts an external
 * frontend for a result and closes when the result arrives.
 */
package com.solvinex.retro_saga.s2.s4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.preference.PreferenceManager;

import com.solvinex.retro_saga.AppTest;
import com.solvinex.retro_saga.common.AppFlags;
import com.solvinex.retro_saga.common.DownloadUtils;
import com.solvinex.retro_saga.common.GameLauncher2;
import com.solvinex.retro_saga.s2.s3.NS26LandActivity;
import com.solvinex.retro_saga.s2.s5.NS26HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.billing.BillingManager;
import app.billing.log.BillingLog;
import com.solvinex.retro_saga.s3.s1.lib.billing.base.info.BillingEasyResult;

public class StartTest extends AppTest {
    /**
     * Preference key under which the host config JSON is cached; tests write it before start so
     * the main activity reads it during setup.
     */
    static final String HOST_KEY = "com.solvinex.retro_saga.psx_nds.host";

    static NS26MainActivity start() {
        return Robolectric.buildActivity(NS26MainActivity.class).setup().get();
    }

    /**
     * Polls with peek, which leaves the intent recorded, then takes it with getNextStartedActivity
     * so that a later null check sees only starts made afterwards.
     */
    static Intent homeStarted(Activity main) throws InterruptedException {
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void startOpensHomeOnceWithTheCachedHostConfig() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putString(HOST_KEY, "{\"gb_host\":\"http://127.0.0.1:8/\",\"gb_mode\":3,\"gb_gg\":0}").commit();
        NS26MainActivity main = start();
        Intent home = homeStarted(main);
        assertEquals(NS26HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(main.isFinishing());
        // These asserts tie gb_host to baseUrl, gb_mode 3 to maxConcurrent 3, and gb_gg 0 to ads
        // being disabled.
        assertEquals("http://127.0.0.1:8/", DownloadUtils.baseUrl);
        assertEquals(3, DownloadUtils.maxConcurrent);
        assertFalse(AppFlags.adsEnabled);
        assertFalse(GameLauncher2.getVersionFlag(main));
        // After settling, no second start may be recorded, which is the "once" in the test name.
        settle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void malformedHostConfigKeepsTheDefaults() throws Exception {
        // A truncated JSON string still lets startup reach home, and the test expects the default
        // base URL, a concurrency of 1 and ads enabled.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString(HOST_KEY, "{\"gb_host\":").commit();
        homeStarted(start());
        assertEquals("https://static.retrohost.example/", DownloadUtils.baseUrl);
        assertEquals(1, DownloadUtils.maxConcurrent);
        assertTrue(AppFlags.adsEnabled);
    }

    @Test
    public void purchasesDecideTheVersionFlagSubscriptionFirst() throws Exception {
        // An in-app purchase on its own makes the version flag true.
        BillingManager.billing.addTestPurchase("inapp-non-consumable", "ns26_inapp");
        NS26MainActivity main = start();
        homeStarted(main);
        assertTrue(GameLauncher2.getVersionFlag(main));

        // After resetApp, only a weekly subscription is granted and in-app queries fail, yet the
        // flag is still true, so the subscription alone decides it.
        resetApp();
        BillingManager.billing.addTestPurchase("subs", "ns26_subs_week");
        BillingManager.billing.failTestQueries("inapp-non-consumable");
        assertTrue(GameLauncher2.getVersionFlag(start()));
    }

    @Test
    public void failedInAppQueryLeavesTheFlagAndWaitsForTheTimer() throws Exception {
        // The flag starts false and the in-app query fails, so main is not ready, and even after
        // settling no activity has been started.
        GameLauncher2.setVersionFlag(app(), false);
        BillingManager.billing.failTestQueries("inapp-non-consumable");
        NS26MainActivity main = start();
        assertFalse(main.ready);
        settle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void acknowledgementRetriesStopAfterThree() {
        BillingManager.setInAppEnabled(true);
        BillingManager.BillingListenerImpl listener = new BillingManager.BillingListenerImpl();
        // Five ERROR_OTHER results for the in-app product leave the retry count at 3, so retries
        // stop at that cap.
        for (int i = 0; i < 5; i++) {
            listener.onInAppQueried(new BillingEasyResult(BillingEasyResult.State.ERROR_OTHER), "ns26_inapp");
        }
        assertEquals(3, BillingManager.getInAppRetryCount());
        // An ERROR_NOT_OWNED result after the cap does not raise the count.
        listener.onInAppQueried(new BillingEasyResult(BillingEasyResult.State.ERROR_NOT_OWNED), "ns26_inapp");
        assertEquals(3, BillingManager.getInAppRetryCount());
        // With subscriptionEnabled false, a subscription error triggers no retry and the count
        // stays 0.
        BillingManager.subscriptionEnabled = false;
        listener.onSubscriptionQueried(new BillingEasyResult(BillingEasyResult.State.ERROR_OTHER), "ns26_subs_year");
        assertEquals(0, BillingManager.getSubsRetryCount());
        assertFalse(BillingLog.enabled);
    }

    @Test
    public void landScreenLaunchesTheFrontendAndClosesOnItsResult() throws Exception {
        ActivityController<NS26LandActivity> controller = Robolectric.buildActivity(NS26LandActivity.class).setup();
        NS26LandActivity land = controller.get();
        org.robolectric.shadows.ShadowActivity.IntentForResult started;
        // Started-for-result intents are drained until one carries request code 889, which skips
        // any other activities the screen started before it.
        do {
            started = shadowOf(land).getNextStartedActivityForResult();
        } while (started.requestCode != 889);
        Intent frontend = started.intent;
        assertEquals("com.solvinex.retro_saga.psx_nds", frontend.getComponent().getPackageName());
        assertEquals("com.swordfish.lordadex.app.mobile.feature.main.MainActivity", frontend.getComponent().getClassName());
        // Delivering RESULT_OK for that intent makes the land screen finish.
        shadowOf(land).receiveResult(frontend, Activity.RESULT_OK, null);
        assertTrue(land.isFinishing());
    }
}
