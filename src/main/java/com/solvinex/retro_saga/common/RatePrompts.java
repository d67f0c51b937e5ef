/*
 * Asks the user to rate the app and opens its store listing, keeping a call counter and a rated
 * flag in the default SharedPreferences. countRatePrompt drives the flow: it stops once the rated
 * flag is set, and otherwise counts calls and periodically shows showRatePrompt, whose OK sets the
 * flag and opens the listing.
 */
package com.solvinex.retro_saga.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import res.Strings;

public class RatePrompts {

    public static void setRatedFlag(Activity activity, boolean flag) {
        writeRatedFlag(activity, flag);
    }

    public static void rateApp(Activity activity) {
        openStoreListing(activity);
    }

    public static void openStoreListing(Activity activity) {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.solvinex.retro_saga.psx_nds");
        // The first attempt pins the Play Store app. If that throws, the same URI goes to any
        // handler, and a second failure is dropped.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.android.vending");
            activity.startActivity(intent);
        } catch (Exception e) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                activity.startActivity(intent);
            } catch (Exception e2) {
            }
        }
    }

    @SuppressLint("ApplySharedPref")
    public static void writeRatedFlag(Activity activity, boolean flag) {
        // commit writes synchronously, so a countRatePrompt call right after sees the new value.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("ratecom.solvinex.retro_saga.psx_nds", flag).commit();
    }

    public static void showRatePrompt(final Activity activity, String appName, final boolean flag) {
        try {
            new AlertDialog.Builder(activity)
                    .setTitle(activity.getString(Strings.rate_title, appName))
                    .setMessage(Strings.rate_message)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // flag decides whether OK stops future prompts; the listing opens
                            // either way, and the negative button changes nothing.
                            if (flag) {
                                setRatedFlag(activity, true);
                            }
                            rateApp(activity);
                        }
                    })
                    .setNegativeButton(Strings.negative_button, null).setCancelable(false)
                    .create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("ApplySharedPref")
    public static void countRatePrompt(Activity activity, String appName, int count) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        if (prefs.getBoolean("ratecom.solvinex.retro_saga.psx_nds", false)) {
            return;
        }
        // The prompt appears once the stored counter reaches count, then the counter restarts at 1
        String key = "com.solvinex.retro_saga.psx_ndstrue" + count;
        int next = 1;
        // With count 3, the first call stores 2 and the second stores 3; the third finds 3, shows
        // the prompt and stores 1 again, so the prompt appears every third call. A count of 1
        // shows it on every call, and a count of 0 or less is reached only after the counter
        // overflows.
        int current = prefs.getInt(key, 1);
        if (current == count) {
            showRatePrompt(activity, appName, true);
        } else {
            next = 1 + current;
        }
        // The key embeds count, so each threshold keeps its own counter, and the reset happens
        // whatever the user answers.
        prefs.edit().putInt("com.solvinex.retro_saga.psx_ndstrue" + count, next).commit();
    }
}
