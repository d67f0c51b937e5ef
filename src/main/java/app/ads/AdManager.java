/*
 * Holds one lazily created shared instance that owns an AdMob network and a Unity network, and
 * shows full-screen or rewarded ads by trying AdMob first and then Unity. init must run before any
 * show, because both show methods report false at once while either network is still null. When no
 * network can show an ad, the caller's callback receives false.
 */
package app.ads;

import android.app.Activity;

public class AdManager {

    // Instance
    public static AdManager instance;
    public static AdManager getInstance() {
        // Created on the first request; later calls return the same object.
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public AdmobAdNetwork  admobNetwork;
    public UnityAdNetwork unityNetwork;

    public void init(Activity activity) {
        admobNetwork = new AdmobAdNetwork().init(activity);
        unityNetwork = new UnityAdNetwork().init(activity);
    }

    public void showFullAds(Activity activity, AdCallback callback) {
        if (unityNetwork == null || admobNetwork == null) {
            if (callback != null) callback.onResult(false);
            return;
        }

        // A true result means a network accepted the show and will deliver the callback itself, so
        // the final false is sent only when every attempt returned false.
        boolean result = admobNetwork.showInterstitial(activity, callback);
        if (!result) {
           result = unityNetwork.showInterstitial(activity, callback);
        }
        if (!result) {
            if (callback != null) callback.onResult(false);
        }
    }

    public void showRewardedAds(Activity activity, AdCallback callback) {
        if (unityNetwork == null || admobNetwork == null) {
            if (callback != null) callback.onResult(false);
            return;
        }

        // The AdMob attempt alternates between its two rewarded ad kinds on each call before
        // Unity's rewarded placement is tried.
        boolean result = admobNetwork.showRewardedAds(activity, callback);
        if (!result) {
            result = unityNetwork.showRewarded(activity, callback);
        }
        // Last resort is a plain AdMob interstitial, whose callback always receives false.
        if (!result) result = admobNetwork.showInterstitial(activity, callback);
        if (!result) {
            if (callback != null) callback.onResult(false);
        }
    }
}
