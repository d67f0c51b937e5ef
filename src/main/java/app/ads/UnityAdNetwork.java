/*
 * Wraps the Unity Ads SDK to load and show one interstitial placement and one rewarded placement.
 * Successful initialization triggers loadAds, and the shared load listener sets or clears a ready
 * flag for each placement. A show method stores the caller's callback in a field and shows the
 * placement only when the SDK is initialized and the flag is set; otherwise it starts
 * initialization or loading and returns false. Show outcomes go through notifyCallback, which
 * delivers the stored callback at most once and then requests new ads.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import logging.GameLog;

public class UnityAdNetwork {

    /**
     * initUnityAds does nothing when this id is null or empty.
     */
    public final String gameId = "YOUR_UNITY_GAME_ID";
    public final String interstitialPlacementId = "Interstitial_Android";
    public final String rewardedPlacementId = "Rewarded_Android";
    public boolean interstitialReady = false;
    public boolean rewardedReady = false;
    public AdCallback callback;

    public UnityAdNetwork init(Activity activity) {
        this.initUnityAds(activity);
        return this;
    }

    public final void initUnityAds(final Activity activity) {
        if (TextUtils.isEmpty(gameId)) return;
        try {
            if (!UnityAds.isInitialized()) {
                // The third argument turns test mode off. After success both placements are
                // requested; a failed initialization is left to the next show attempt, which calls
                // initUnityAds again.
                UnityAds.initialize(activity, gameId, false, new IUnityAdsInitializationListener() {
                    @Override
                    public void onInitializationComplete() {
                        loadAds();
                    }

                    @Override
                    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String message) {
                    }
                });
            }
        } catch (Exception | Error err) {
            err.printStackTrace();
        }
    }

    public final IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            // Placement ids are compared without regard to case, and any other id is ignored.
            if (placementId.equalsIgnoreCase(interstitialPlacementId)) {
                interstitialReady = true;
            } else if (placementId.equalsIgnoreCase(rewardedPlacementId)) {
                rewardedReady = true;
            }
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
            if (placementId.equalsIgnoreCase(interstitialPlacementId)) {
                interstitialReady = false;
            } else if (placementId.equalsIgnoreCase(rewardedPlacementId)) {
                rewardedReady = false;
            }
        }
    };

    public final void loadAds() {
        if (!TextUtils.isEmpty(interstitialPlacementId) || !interstitialReady) {
            UnityAds.load(interstitialPlacementId, loadListener);
        }
        if (!TextUtils.isEmpty(rewardedPlacementId) || !rewardedReady) {
            UnityAds.load(rewardedPlacementId, loadListener);
        }
    }

    public boolean showInterstitial(Activity activity, AdCallback callback) {
        GameLog.info("xxxx UnityAdNetwork showFullAds t8 = %s",System.currentTimeMillis());
        if (!TextUtils.isEmpty(interstitialPlacementId)) {
            // Stored before the checks so that notifyCallback can reach it from the show listener;
            // it is cleared again below on every path that returns false.
            this.callback = callback;
            if (UnityAds.isInitialized()) {
                GameLog.info("xxxx UnityAdNetwork showFullAds t9 = %s",System.currentTimeMillis());
                if (interstitialReady) {
                    GameLog.info("xxxx UnityAdNetwork showFullAds t12 = %s",System.currentTimeMillis());

                    // Interstitials report false whether the show fails or completes.
                    UnityAds.show(activity, interstitialPlacementId, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
                            notifyCallback(false);
                        }

                        @Override
                        public void onUnityAdsShowStart(String placementId) {}

                        @Override
                        public void onUnityAdsShowClick(String placementId) {}

                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                            notifyCallback(false);
                        }
                    });
                    // Cleared right away so the same loaded ad is not shown twice; notifyCallback
                    // reloads after the show ends.
                    interstitialReady = false;
                    return true;
                }
                else {
                    // With the ad not ready, a load is requested so that a later call can show it.
                    loadAds();
                }
            } else {
                GameLog.info("xxxx UnityAdNetwork showFullAds t10 = %s",System.currentTimeMillis());
                this.initUnityAds(activity);
            }
        }
        this.callback = null;
        return false;
    }

    public boolean showRewarded(Activity activity, AdCallback callback) {
        if (!TextUtils.isEmpty(rewardedPlacementId)) {
            this.callback = callback;
            if (UnityAds.isInitialized()) {
                if (rewardedReady) {
                    UnityAds.show(activity, rewardedPlacementId, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
                            notifyCallback(false);
                        }

                        @Override
                        public void onUnityAdsShowStart(String placementId) {}

                        @Override
                        public void onUnityAdsShowClick(String placementId) {}

                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                            // Only a COMPLETED state counts as a reward, so a skipped show reports
                            // false.
                            notifyCallback(UnityAds.UnityAdsShowCompletionState.COMPLETED == unityAdsShowCompletionState);
                        }
                    });
                    rewardedReady = false;
                    return true;
                } else {
                    loadAds();
                }
            } else {
                this.initUnityAds(activity);
            }
        }
        this.callback = null;
        return false;
    }
    /**
     * Synchronized, and nulls the field after use, so each stored callback fires at most once even
     * if several listener events arrive. An exception thrown by the callback is swallowed so that
     * the reload still runs.
     */
    public final synchronized void notifyCallback(boolean result) {
        try {
            if (callback != null) {
                callback.onResult(result);
                callback = null;
            }
        } catch (Exception | Error err) {}
        this.loadAds();
    }
}
