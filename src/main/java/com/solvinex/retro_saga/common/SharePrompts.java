/*
 * Uses the same counting scheme as RatePrompts, but for sharing the app. countSharePrompt counts
 * calls under a key that embeds count and shows showSharePrompt each time the counter reaches
 * count. The shared flag stops all further counting.
 */
package com.solvinex.retro_saga.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import res.Strings;

public class SharePrompts {

    public static void setSharedFlag(Activity activity, boolean flag) {
        writeSharedFlag(activity, flag);
    }

    @SuppressLint("ApplySharedPref")
    public static void writeSharedFlag(Activity activity, boolean flag) {
        // Written with commit, so the flag is stored before the next countSharePrompt reads it.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("sharecom.solvinex.retro_saga.psx_nds", flag).commit();
    }

    public static void showSharePrompt(final Activity activity, final boolean flag) {
        try {
            new AlertDialog.Builder(activity)
                    .setTitle(Strings.share_title)
                    .setMessage(Strings.share_message)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (flag) {
                                setSharedFlag(activity, true);
                            }
                            // Sharing happens on OK whether or not flag is set; flag only controls
                            // whether prompting stops afterwards.
                            CommonUtils.shareApp(activity);
                        }
                    }).setNegativeButton(Strings.negative_button, null)
                    .setCancelable(false).create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("ApplySharedPref")
    public static void countSharePrompt(Activity activity, int count) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        if (prefs.getBoolean("sharecom.solvinex.retro_saga.psx_nds", false)) {
            return;
        }
        // The prompt appears once the stored counter reaches count, then the counter restarts at 1
        String key = "com.solvinex.retro_saga.psx_ndsshare" + count;
        int next = 1;
        // With count 2, the first call stores 2, and the second finds 2, shows the prompt and
        // stores 1.
        int current = prefs.getInt(key, 1);
        if (current == count) {
            showSharePrompt(activity, true);
        } else {
            next = 1 + current;
        }
        // The counter resets when the prompt is shown, even if the user picks the negative button,
        // so the next prompt needs another count calls.
        prefs.edit().putInt("com.solvinex.retro_saga.psx_ndsshare" + count, next).commit();
    }

}
