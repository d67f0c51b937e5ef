/*
 * Static helpers for network checks, intents, keyboard control, view ids and preference flags. Two
 * startup routines run on fresh background threads. One fetches the store page and, when the page
 * carries an error marker, sets the shared unavailable flag and shows a dialog on the main thread.
 * The other reads a remote JSON config and may clear a stored boolean before opening the main
 * screen. Both network paths go through fetchText, which returns null on any failure.
 * clearShowAllFlag writes the same preference key that checkPromoPending reads.
 */
package com.solvinex.retro_saga.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ShareCompat;
import androidx.preference.PreferenceManager;

import com.solvinex.retro_saga.s2.s4.NS26MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import res.AppStrings;
import logging.GameLog;

public class CommonUtils {

    /**
     * Fallback source for view ids. It starts at 1 and wraps back to 1 after 0x00FFFFFF, so ids
     * stay positive and leave the top byte clear.
     */
    public static final AtomicInteger idCounter = new AtomicInteger(1);


    /**
     * Returns at once when GameLauncher2.getVersionFlag is true. Otherwise the fetch runs off the
     * main thread and only the dialog is posted back through the main executor, because UI must be
     * touched on the main thread. A null page from a network failure or a non-200 reply leaves the
     * flag unchanged.
     */
    public static void checkStoreAndPrompt(final Activity activity) {

        if (GameLauncher2.getVersionFlag(activity)) {
            return;
        }

        AppExecutors.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    String url = "https://play.google.com/store/apps/details?id=com.solvinex.retro_saga.psx_nds";
                    String html = fetchText(url);
                    if (html != null) {
                        // The store page shows an error section when the app is not listed
                        if (html.contains("error-section")) {
                            AppFlags.playStoreUnavailable = true;
                            AppExecutors.getInstance().getMainExecutor().execute(new Runnable() {
                                @Override
                                public void run() {
                                    DialogUtils.showOkDialog(activity, AppStrings.app_unavailable_message, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            openUrl(activity, "https://www.app-site.example/app");
                                        }
                                    });
                                }
                            });
                        } else {
                            AppFlags.playStoreUnavailable = false;
                        }
                    }
                } catch (Exception | Error e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Reads one byte at a time until -1 and decodes the bytes with the platform default charset.
     * Any exception yields null, and the bytes read so far are dropped.
     */
    public static String readStream(InputStream is) {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        int i;
        try {
            i = is.read();
            while (i != -1) {
                bo.write(i);
                i = is.read();
            }
            return bo.toString();
        } catch (Exception | Error ignored) {
        }
        return null;
    }


    // Reads the remote config to decide whether to clear the preference flag, then opens the main screen
    public static void checkConfigAndLaunch(final Activity activity) {

        AppExecutors.runInBackground(new Runnable() {
            @SuppressLint("ApplySharedPref")
            @Override
            public void run() {
                try {
                    // When checkPromoPending is true, the config fetch is skipped and control
                    // falls straight through to opening the main screen.
                    if (checkPromoPending(activity)) {
                        GameLog.log("openEmu Case 1 check Show All Game ");

                    } else {
                        // Compared against the remote a_v value. With 5850 here, a config a_v of
                        // 6000 takes case 2 and clears the flag, while an a_v of 5850 or lower
                        // goes on to the a_o check.
                        int vCode = 5850;
                        String url = "https://config.app-site.example/cfg/n/s";
                        String response = fetchText(url);

                        // With no config, whether null or empty, the method returns without
                        // opening the main screen.
                        if (TextUtils.isEmpty(response)) {
                            GameLog.log("openEmu Case 5 check Show All Game ");
                            return;
                        }

                        // A malformed body or a missing key throws JSONException, which the catch
                        // below swallows, so the current screen stays as it is.
                        JSONObject json = new JSONObject(response);

                        int aV = json.getInt("a_v");

                        if (vCode < aV) {
                            GameLog.log("openEmu Case 2 check Show All Game ");
                            clearShowAllFlag(activity);

                        } else if (json.getInt("a_o") == 1) {
                            GameLog.log("openEmu Case 3 check Show All Game ");
                            clearShowAllFlag(activity);
                        } else {
                            GameLog.log("openEmu Case 4 check Show All Game ");
                            // In case 4 the flag is kept and no new screen opens.
                            return;
                        }

                    }

                    // Reached only in cases 1, 2 and 3. The current activity is finished, so Back
                    // does not return to it.
                    activity.startActivity(new Intent(activity, NS26MainActivity.class));
                    activity.finish();

                } catch (Exception | Error e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Lock-free increment: it reads the counter, computes the next value (0x00FFFFFF wraps to 1)
     * and retries if another thread changed the counter in between. It returns the value from
     * before the increment, so the first call returns 1 and the second returns 2.
     */
    public static int nextViewId() {
        int id, newId;

        do {
            id = idCounter.get();
            newId = id + 1;

            if (newId > 0x00FFFFFF) {
                newId = 1;
            }

        } while (!idCounter.compareAndSet(id, newId));

        return id;
    }


    /**
     * Flattens comma-separated entries into single values, drops duplicates through a set and
     * returns them sorted. For example, ["b, a", "a"] becomes ["a", "b"]. Only ", " is normalized,
     * so "a,  b" yields "a" and " b" with a leading space.
     */
    public static List<String> splitAndSort(List<String> list) {
        Set<String> newList = new HashSet<>();
        for (String s : list) {
            if (s.contains(",")) {
                newList.addAll(Arrays.asList(s.replace(", ", ",").split(",")));
            } else {
                newList.add(s);
            }
        }
        List<String> mList = new ArrayList<>(newList);
        Collections.sort(mList);
        return mList;
    }

    /**
     * Plain GET with a 3-second connect timeout. It returns the body only for HTTP 200, and null
     * for any other code or any exception. The finally block disconnects on every path.
     */
    public static String fetchText(String url) {
        HttpURLConnection con = null;
        try {
            URL u = new URL(url);
            con = (HttpURLConnection) u.openConnection();
            con.setConnectTimeout(3000);
            con.setRequestMethod("GET");
            con.setDoInput(true);
            if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                return readStream(con.getInputStream());
            }
        } catch (Exception | Error ignored) {
        } finally {
            if (con != null) con.disconnect();
        }
        return null;
    }

    /**
     * Store links are first sent to the Play Store app package. If that start throws, for example
     * because no activity handles it, the same link is opened with any handler. Failures of the
     * fallback are swallowed.
     */
    public static void openStoreLink(Activity activity, String link) {
        if (link.contains("play.google.com")) {
            try {
                Uri uri = Uri.parse(link);
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                i.setPackage("com.android.vending");
                activity.startActivity(i);
            } catch (Exception e) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                try {
                    activity.startActivity(i);
                } catch (Exception ignore) {
                }
            }
        } else {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            try {
                activity.startActivity(i);
            } catch (Exception ignore) {
            }
        }


    }

    public static void toggleKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // SHOW_FORCED toggling flips the current soft keyboard state, so calling it while the
        // keyboard is shown hides it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * The ResultReceiver's Handler binds to the calling thread's looper, so this must be called
     * from a thread that has one, normally the main thread. When the input method reports the
     * keyboard as still shown or now shown, the callback toggles it, which hides it.
     */
    public static void hideKeyboard(final Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0, new ResultReceiver(new Handler()) {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                if (resultCode == InputMethodManager.RESULT_UNCHANGED_SHOWN
                        || resultCode == InputMethodManager.RESULT_SHOWN) {
                    toggleKeyboard(activity);
                }
            }
        });
    }


    /**
     * A null context, no active network or any exception all yield false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    return activeNetworkInfo.isAvailable();
                }
            } catch (Exception | Error ignored) {
            }
        }
        return false;
    }


    /**
     * Two nulls compare equal. Null against non-null is false in either order, because
     * equalsIgnoreCase returns false for a null argument.
     */
    public static boolean equalsIgnoreCaseNullable(final String toCompare, final String compareWith) {
        if (toCompare == null) {
            return compareWith == null;
        }
        return toCompare.equalsIgnoreCase(compareWith);
    }


    public static void openUrl(Activity activity, String url) {
        try {
            Uri uri = Uri.parse(url);
            // Any failure, including having no handler for the URL, is swallowed.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception | Error ignored) {
        }
    }


    /**
     * Uses View.generateViewId on API 17 and above, and falls back to the local counter if that
     * throws or on older versions. Null views are ignored.
     */
    public static void assignViewId(View view) {
        if (view != null) {
            if (Build.VERSION.SDK_INT >= 17) {
                try {
                    view.setId(View.generateViewId());
                } catch (Exception e) {
                    view.setId(CommonUtils.nextViewId());
                }
            } else {
                view.setId(CommonUtils.nextViewId());

            }
        }

    }

    @SuppressLint("ApplySharedPref")
    public static void clearShowAllFlag(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String key = "pref_com.solvinex.retro_saga.psx_nds";
        // commit() writes synchronously, so the cleared value is stored before the caller goes on
        // to launch the next screen.
        prefs.edit()
                .putBoolean(key, false)
                .commit();
    }


    public static void shareText(Activity activity, String title, String body) {
        try {
            ShareCompat.IntentBuilder intentBuilder = ShareCompat.IntentBuilder.from(activity);
            Intent intent = intentBuilder
                    .setType("text/plain")
                    .setSubject(title)
                    .setText(body)
                    .createChooserIntent();

            // The chooser starts only when resolveActivity finds a handler, and all errors are
            // swallowed.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            }
        } catch (Exception | Error ignored) {

        }
    }

    public static void shareApp(Activity activity) {
        String url;

        // Uses the alternate web address once checkStoreAndPrompt has marked the store listing
        // unavailable, and the store listing otherwise. The chosen address fills the share_text
        // format argument.
        if (AppFlags.playStoreUnavailable) {
            url = "https://www.app-site.example/app";
        } else {
            url = "https://play.google.com/store/apps/details?id=com.solvinex.retro_saga.psx_nds";
        }
        String text = activity.getString(AppStrings.share_text, url);

        shareText(activity, activity.getString(AppStrings.share_subject), text);

    }

    // Returns false only while the flag is still set and the cutoff time has not passed; past the cutoff the flag is cleared
    @SuppressLint("ApplySharedPref")
    public static boolean checkPromoPending(Context context) {

        SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        String mKey = "pref_com.solvinex.retro_saga.psx_nds";
        // A missing key defaults to true, so a fresh install counts as set.
        boolean value = mSharedPreferences.getBoolean(mKey, true);

        if (value) {
            // Compares a fixed epoch-millisecond cutoff with the device clock, so changing the
            // device time changes the result.
            if (System.currentTimeMillis() > 1723759566000L) {

                // Clearing the key makes later calls return true at once through the outer branch.
                mSharedPreferences.edit()
                        .putBoolean(mKey, false)
                        .commit();

            } else {
                return false;
            }
            return true;
        }
        return true;
    }

}
