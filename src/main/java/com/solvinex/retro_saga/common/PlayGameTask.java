/*
 * Runnable that GameLauncher2.prepareBiosAndPlay posts to the main executor to gate the emulator
 * start. With no network and the stored version flag unset, it shows a Wi-Fi dialog. Otherwise it
 * shows the video dialog and, in that dialog's callback, starts the emulator unless the platform
 * is listed as unsupported.
 */
package com.solvinex.retro_saga.common;

import android.app.Activity;

import app.ads.AdCallback;
import model.GameItem;
import res.AppStrings;

public class PlayGameTask implements Runnable {
    private Activity activity;
    private GameItem game;
    private String path;

    public PlayGameTask(Activity activity, GameItem game, String path) {
        super();

        this.activity = activity;
        this.game = game;
        this.path = path;
    }

    @Override
    public void run() {
        if (!CommonUtils.isNetworkAvailable(activity)
                && !GameLauncher2.getVersionFlag(activity)) {
            DialogUtils.showWifiDialog(activity, true);
        } else {
            DialogUtils.showWatchVideoDialog(activity, new AdCallback() {
                @Override
                public void onResult(boolean disabledDueToError) {
                    // An unsupported platform only gets the tip dialog. An ad error still lets the
                    // game start, with a toast shown first.
                    if (GameLauncher2.UNSUPPORTED_PLATFORM_LIST.contains(game.getConsole())) {
                        DialogUtils.showTipDialog(activity);
                    } else {
                        if (disabledDueToError) {
                            DialogUtils.showToast(activity, AppStrings.ad_unavailable);
                        }

                        GameLauncher2.startEmulator(activity, game.getUudd(), game.getConsole(), path);
                    }
                }
            }, true);
        }
    }

}
