/*
 * Fetches a remote notice as JSON on a background thread and, when it is current and not yet
 * acknowledged, shows it in a dialog on the UI thread. Acknowledgement is a boolean in the default
 * SharedPreferences keyed by the notice id. checkRemoteNotice reads it and showNoticeDialog sets
 * it, so each id keeps appearing until its OK button is pressed or its end time passes.
 */
package com.solvinex.retro_saga.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeDialogs {

    public static void showNotice(final Activity activity, final String id, final String title, final String msg, final String url, final SharedPreferences prefs) {
        showNoticeDialog(activity, id, title, msg, url, prefs);
    }

    public static void checkRemoteNotice(final Activity activity) {
        new Thread(new Runnable() {
            @SuppressLint("ApplySharedPref")
            @Override
            public void run() {
                try {
                    // Any exception from the fetch, or from a missing no, url, id or end key,
                    // lands in the outer catch and no dialog is shown.
                    final JSONObject ja = new JSONObject(CommonUtils.fetchText("https://config.example/cfg/n/a"));
                    String no = ja.getString("no");
                    String url = ja.getString("url");
                    // Notices that point at this app itself are skipped
                    if (
                        (TextUtils.isEmpty(no) || !no.contains("com.solvinex.retro_saga.psx_nds"))
                            && (TextUtils.isEmpty(url) || !url.contains("com.solvinex.retro_saga.psx_nds"))
                    ) {
                        final String id = ja.getString("id");
                        long end = ja.getLong("end");
                        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
                        // end is compared with epoch milliseconds: for example, an end of now plus
                        // 86400000 keeps the notice eligible for one more day. An id already
                        // stored as true is skipped.
                        if (end > System.currentTimeMillis() && !prefs.getBoolean(id, false)) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // title and msg are read only here on the UI thread, so a
                                        // missing one is caught by this inner handler and the
                                        // dialog is skipped.
                                        showNotice(activity, id, ja.getString("title"), ja.getString("msg"), url, prefs);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception | Error e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static void showNoticeDialog(final Activity activity, final String id, String title, String msg, final String url, final SharedPreferences prefs) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(title);
            builder.setMessage(msg);

            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @SuppressLint("ApplySharedPref")
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CommonUtils.openStoreLink(activity, url);
                    dialog.dismiss();
                    // The id is marked only when OK is pressed; dismissing by back or an outside
                    // tap leaves it unmarked, so the notice returns on the next check.
                    prefs.edit().putBoolean(id, true).commit();
                }
            });
            builder.show();
        } catch (Exception | Error ignore) {
        }
    }
}
