/*
 * Static helpers that show alert dialogs, toasts and a loading popup, and that gate features on
 * the full-version flag from GameLauncher2. The dialog and toast helpers wrap building and showing
 * in catch blocks for Exception and Error, so a failure is logged or dropped instead of reaching
 * the caller. showAgreementDialog calls its OnAgreedListener only after agreement is stored or
 * found. showWatchVideoDialog either hands its AdCallback to AdManager or answers false itself.
 */
package com.solvinex.retro_saga.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import app.ads.AdCallback;
import app.ads.AdManager;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import res.Layouts;
import res.Strings;

public class DialogUtils {

    /**
     * A blocked item gets a message dialog whose positive button opens billing and whose Cancel
     * does nothing; any other item goes straight to showGameInfo.
     */
    public static void guardAction(Activity activity, model.GameItem item) {
        //非正版，且是受保护的平台，提示需要购买
        if (!GameLauncher2.getVersionFlag(activity) && GameLauncher2.BIOS_PLATFORM_LIST.contains(item.getConsole())) {
            showMessageDialog(activity, Strings.purchase, activity.getString(Strings.full_version_required), (dialog, which) -> GameLauncher2.openBilling(activity));
        } else {
            GameLauncher2.showGameInfo(activity, item);
        }
    }

    public static float dpToPx(Context context, float dp) {
        // applyDimension scales by the display density: for example, 16 dp on a screen with
        // density 2.0 gives 32.0 px. The result is a float and is not rounded.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static void showToastOnUi(Context context, int resId) {
        // Toast creation is deferred to the executor that AppExecutors exposes as main, unlike
        // showToast, which shows on the caller's thread; failures inside the task are swallowed.
        AppExecutors.getInstance().getMainExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
                } catch (Exception | Error ignore) {
                }
            }
        });
    }

    public static void disableCheckedChip(ChipGroup chipGroup) {
        // When no chip is checked, the lookup finds no view and returns null, so the method does
        // nothing.
        Chip chip = chipGroup.findViewById(chipGroup.getCheckedChipId());
        if (chip != null) {
            // Every child is made clickable first, so a chip disabled by an earlier call becomes
            // usable again once the selection moves.
            for (int i = 0; i < chipGroup.getChildCount(); i++) {
                chipGroup.getChildAt(i).setClickable(true);
            }
            chip.setClickable(false);
        }
    }

    public static void setupToolbar(AppCompatActivity activity, Toolbar toolbar, boolean showBack) {
        activity.setSupportActionBar(toolbar);
        if (showBack && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @SuppressLint("ApplySharedPref")
    public static void showAgreementDialog(Context context, OnAgreedListener onAgreedListener) {
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // Agreement is stored as a boolean in the default SharedPreferences; a missing key
            // reads as false, so the dialog shows until agreement is stored.
            if (!prefs.getBoolean("com.solvinex.retro_saga.psx_ndsagreem", false)) {
                new AlertDialog.Builder(context)
                        .setTitle(Strings.agreement_title)
                        .setMessage(Strings.agreement_message)
                        .setPositiveButton(Strings.agree, (dialog, which) -> {
                            // commit writes synchronously, so the flag is stored before onAccepted
                            // runs. Disagree only dismisses, and the listener is never called for
                            // that answer.
                            prefs.edit().putBoolean("com.solvinex.retro_saga.psx_ndsagreem", true).commit();
                            onAgreedListener.onAccepted();
                        })
                        .setNegativeButton(Strings.disagree, null).create().show();
                // Returning here keeps the listener from firing before the user answers.
                return;
            }
        } catch (Exception | Error e) {
            logging.GameLog.error("showAgreementDialog Error %s", e.getMessage());
        }
        // Reached when agreement is already stored, or when reading prefs or showing the dialog
        // threw, so a failure lets the guarded action proceed as if agreed.
        onAgreedListener.onAccepted();
    }

    /**
     * resId labels the positive button and message is a string resource for the body. The title is
     * the platform's alert title, and Cancel only dismisses.
     */
    public static void showAlertDialog(Context context, int resId, int message, DialogInterface.OnClickListener positiveListener) {
        try {
            new AlertDialog.Builder(context).setTitle(android.R.string.dialog_alert_title)
                    .setMessage(message).setPositiveButton(resId, positiveListener)
                    .setNegativeButton(android.R.string.cancel, null).create().show();
        } catch (Exception | Error e) {
            logging.GameLog.error("showAlertDialog Error %s", e.getMessage());
        }
    }

    public static void showOkDialog(Context context, int message, DialogInterface.OnClickListener positiveListener) {
        showAlertDialog(context, android.R.string.ok, message, positiveListener);
    }

    public static void showMessageDialog(Context context, int resId, String message, DialogInterface.OnClickListener positiveListener) {
        try {
            new AlertDialog.Builder(context).setTitle(android.R.string.dialog_alert_title)
                    .setMessage(message).setPositiveButton(resId, positiveListener)
                    .setNegativeButton(android.R.string.cancel, null).create().show();
        } catch (Exception | Error e) {
            logging.GameLog.error("showAlertDialog Error %s", e.getMessage());
        }
    }

    public static void showTipDialog(final Activity activity) {
        try {
            new AlertDialog.Builder(activity)
                    .setTitle(Strings.tip_title)
                    .setMessage(Strings.tip_message)
                    .setPositiveButton(Strings.open_link, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            CommonUtils.openStoreLink(activity, "https://blog.example/?p=583");
                        }
                    }).create().show();
        } catch (Exception | Error e) {
            logging.GameLog.error("showTipAlertDialog Error %s", e.getMessage());
        }
    }

    public static void showWifiDialog(Context context, boolean wifiOn) {
        // wifiOn picks which message to show. Either way the OK action opens the system Wi-Fi
        // settings, and a failure to start that screen is ignored.
        showOkDialog(context, wifiOn ? Strings.wifi_on_message : Strings.wifi_off_message,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                        } catch (Exception | Error ignore) {
                        }
                    }
                });
    }

    public static BasePopupView showInfoPopup(Context context, boolean touchOutSideDismiss) {
        return buildInfoPopup(context, touchOutSideDismiss, Strings.loading);
    }

    public static BasePopupView buildInfoPopup(Context context, boolean touchOutSideDismiss, @StringRes int textId) {
        BasePopupView popup = null;
        try {
            // Back press always dismisses, touchOutSideDismiss decides whether outside taps do,
            // and the layout comes from Layouts.popup_loading.
            popup = new XPopup.Builder(context)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(touchOutSideDismiss)
                    .asLoading(context.getString(textId))
                    .bindLayout(Layouts.popup_loading)
                    .show();
        } catch (Exception | Error ignore) {
        }
        // null when building or showing threw, so callers must check before dismissing.
        return popup;
    }

    public static void showTipMessage(Context context, int message) {
        try {
            new AlertDialog.Builder(context)
                    .setTitle(Strings.tip_title)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, null)
                    .create().show();
        } catch (Exception | Error e) {
            logging.GameLog.error("showTipAlertDialog Error %s", e.getMessage());
        }
    }

    /**
     * Shows on the calling thread with long duration, so it needs a thread that can host a toast,
     * unlike showToastOnUi; errors are swallowed.
     */
    public static void showToast(Context context, @StringRes int resId) {
        try {
            Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
        } catch (Exception | Error ignore) {
        }
    }

    public static void showWatchVideoDialog(Activity activity, AdCallback callback, boolean isFree) {
        // No dialog appears for a null activity or a full version; the callback gets false at
        // once. The callback must not be null, since it is dereferenced here and in the catch
        // block.
        if (activity == null || GameLauncher2.getVersionFlag(activity)) {
            callback.onResult(false);
            return;
        }
        try {
            new AlertDialog.Builder(activity)
                    .setMessage(isFree ? Strings.watch_video_free_message : Strings.watch_video_message)
                    .setNegativeButton(Strings.buy_full_version,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    // Choosing billing or dismissing the dialog never calls the
                                    // callback, so the caller gets no result on those paths.
                                    GameLauncher2.openBilling(activity);
                                }
                            })
                    .setPositiveButton(Strings.watch_video,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(
                                        DialogInterface dialogInterface,
                                        int i) {
                                    AdManager.getInstance().showRewardedAds(activity, callback);
                                }
                            }).create().show();
        } catch (Exception | Error e) {
            // A failure to show the dialog counts as no reward, so the caller still gets an
            // answer.
            callback.onResult(false);
            logging.GameLog.error("showWatchVideoDialog Error %s", e.getMessage());
        }
    }
}
