/*
 * Acts as the app's launch gate: if CommonUtils.checkPromoPending returns false it hands off to
 * NS26LandActivity and closes. Otherwise it connects billing and checks subscriptions, then
 * one-time purchases, to store a version flag. On a background thread it loads a remote host
 * config that sets the download base URL, download concurrency and the ads flag. It then opens
 * NS26HomeActivity, either right after the config loads if billing has already reported, or when a
 * six-second timer fires. The synchronized openHome and its homeOpened flag keep the home screen
 * from opening twice.
 */
package com.solvinex.retro_saga.s2.s4;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import com.solvinex.retro_saga.s2.s3.NS26LandActivity;
import com.solvinex.retro_saga.s2.s5.NS26HomeActivity;
import com.solvinex.retro_saga.common.AppExecutors;
import com.solvinex.retro_saga.common.AppFlags;
import com.solvinex.retro_saga.common.CommonUtils;
import com.solvinex.retro_saga.common.DownloadUtils;
import com.solvinex.retro_saga.common.GameLauncher2;
import com.solvinex.retro_saga.common.DialogUtils;
import com.solvinex.retro_saga.s3.s1.lib.billing.base.info.BillingEasyResult;

import app.billing.BillingManager;

import res.AppLayouts;
import res.IdRes;
import res.StorageDirs;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import model.Purchase;

import listener.ResultCallback;

import org.json.JSONObject;

import logging.GameLog;

public class NS26MainActivity extends AppCompatActivity {
    /**
     * Both flags are reset in onCreate. ready is set only by setReady from a billing callback and
     * is read once on the background thread; homeOpened changes only inside openHome.
     */
    public boolean homeOpened = false;
    public boolean ready = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!CommonUtils.checkPromoPending(this)) {
            startActivity(new Intent(this, NS26LandActivity.class));
            finish();
            return;
        }

        homeOpened = false;
        ready = false;
        initBilling();
        setContentView(AppLayouts.activity_main);
        DialogUtils.setupToolbar(this, (Toolbar) findViewById(IdRes.toolbar), false);
        startupTasks();
    }

    public synchronized void openHome(Activity activity) {
        try {
            // The immediate path and the timer can both call this; the check-and-set under the
            // lock lets only the first caller start the home screen and finish this one.
            // homeOpened is set after startActivity, so if that call throws, the flag stays false
            // and a later call can try again.
            if (!homeOpened) {
                activity.startActivity(new Intent(activity, NS26HomeActivity.class));
                activity.finish();
                homeOpened = true;
            }
        } catch (Exception | Error e) {
        }
    }

    @SuppressLint("ApplySharedPref")
    public final void loadHostConfig() {
        try {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            // Non-empty fetched text replaces the stored copy. When the fetch returns empty text,
            // the last stored copy is used instead, so an earlier good fetch still configures this
            // start.
            String currentHost = CommonUtils.fetchText("https://config.example/cfg/n/h");
            GameLog.debug("MainActivity openEmu currentHost.Json = %s", currentHost);
            if (TextUtils.isEmpty(currentHost)) {
                currentHost = sp.getString("com.solvinex.retro_saga.psx_nds.host", null);
            } else {
                sp.edit().putString("com.solvinex.retro_saga.psx_nds.host", currentHost).commit();
            }
            GameLog.debug("MainActivity openEmu currentHost = %s", currentHost);

            if (!TextUtils.isEmpty(currentHost)) {
                // The JSON must hold integers gb_mode and gb_gg and a string gb_host; getInt and
                // getString throw when a key is missing, and the catch below then skips every
                // later setting. Example: {"gb_mode":3,"gb_host":"","gb_gg":1} keeps the current
                // base URL and concurrency but turns ads on.
                JSONObject host = new JSONObject(currentHost);
                int maxConcurrent = host.getInt("gb_mode");
                String newHostUrl = host.getString("gb_host");
                if (!TextUtils.isEmpty(newHostUrl)) {
                    DownloadUtils.setBaseUrl(newHostUrl);
                    DownloadUtils.setMaxConcurrent(maxConcurrent);
                }

                int gg = host.getInt("gb_gg");
                AppFlags.adsEnabled = (gg == 1);
            }
        } catch (Exception | Error e) {
        }
    }

    public final void proceedToHome() {
        // StorageDirs.init runs only when the stored version flag is false, and setReady stores
        // false when no owned one-time purchase is found. It is posted to the UI thread because
        // this method is called from the background and timer threads, so it may run after
        // openHome.
        if (!GameLauncher2.getVersionFlag(this)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    StorageDirs.init();
                }
            });
        }

        openHome(this);
    }

    public final void initBilling() {
        // Product ids are queued by type, one in-app id and four subscription ids, before connect
        // is called with this activity.
        BillingManager.queueProducts("inapp-non-consumable",
                "ns26_inapp");
        BillingManager.queueProducts("subs",
                "ns26_subs_month", "ns26_subs_year", "ns26_subs_week", "ns26_subs_quarter");
        BillingManager.setInAppEnabled(true);
        BillingManager.connect(this);
    }

    public final void startupTasks() {
        // queryPurchases starts before the background work, so billing may set ready before
        // loadHostConfig finishes; if it has not, only the timer leads home.
        queryPurchases();
        AppExecutors.runInBackground(new Runnable() {
            @SuppressLint("ApplySharedPref")
            @Override
            public void run() {
                loadHostConfig();

                GameLog.debug("MainActivity openEmu DownloadUtils.baseUrl = %s", DownloadUtils.baseUrl);
                // ready is read once, right after the config load. Whichever runs first, this call
                // or the timer's, opens home, and openHome ignores the other.
                if (ready) proceedToHome();
                Timer timer = new Timer();
                // The 6000 ms delay counts from the end of the config load, not from onCreate, so
                // the longest wait is the fetch time plus six seconds.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        proceedToHome();
                        // The timer's thread ends after its single task.
                        timer.cancel();
                    }
                }, 6000);
            }
        });
    }

    public final void queryPurchases() {
        BillingManager.queryPurchases("subs", new ResultCallback<List<Purchase>>() {
            @Override
            public void onResult(@NonNull BillingEasyResult result, @NonNull List<Purchase> data) {
                // Any owned subscription counts; each owned but unacknowledged one is passed by
                // token to BillingManager.queryInAppPurchase.
                boolean subscribed = false;
                if (result.isSuccess) {
                    for (Purchase purchase : data) {
                        if (purchase.isPurchased()) {
                            subscribed = true;
                            if (!purchase.isAcknowledged()) {
                                BillingManager.queryInAppPurchase(purchase.getPurchaseToken());
                            }
                        }
                    }
                }
                // One-time purchases are checked only when no subscription is owned or the query
                // failed. If that second query fails too, setReady is never called, ready stays
                // false and the version flag keeps its earlier value.
                if (subscribed) setReady(subscribed);
                else {
                    BillingManager.queryPurchases("inapp-non-consumable", new ResultCallback<List<Purchase>>() {
                        @Override
                        public void onResult(@NonNull BillingEasyResult result, @NonNull List<Purchase> data) {
                            if (result.isSuccess) {
                                boolean inapp = false;
                                for (Purchase purchase : data) {
                                    if (purchase.isPurchased()) {
                                        inapp = true;
                                        if (!purchase.isAcknowledged()) {
                                            BillingManager.queryInAppPurchase(purchase.getPurchaseToken());
                                        }
                                    }
                                }
                                setReady(inapp);
                            }
                        }
                    });
                }
            }
        });
    }

    public final void setReady(boolean flag) {
        // The flag is stored first and ready is raised after it, so proceedToHome finds the new
        // flag once it sees ready.
        GameLauncher2.setVersionFlag(this, flag);
        ready = true;
    }
}
