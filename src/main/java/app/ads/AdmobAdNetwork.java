/*
 * Loads and shows Google Mobile Ads interstitial, rewarded and rewarded-interstitial ads, keeping
 * at most one loaded ad of each kind in a field. init starts the SDK and requests all three kinds,
 * and each load callback stores the ad or clears it on failure. A show method returns false and
 * requests a new load when its field is empty; otherwise it attaches a full-screen callback, shows
 * the ad and returns true, leaving the outcome to that callback. For rewarded kinds, the reward
 * listener sets rewardGranted before the dismissal callback reports it.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import logging.GameLog;

public class AdmobAdNetwork {

    // Ad unit ids
    public final String rewardedUnitId = "YOUR_ADMOB_REWARDED_UNIT_ID";
    /**
     * Each loader skips its request when the matching id is null or empty.
     */
    public final String interstitialUnitId = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    public final String rewardedInterstitialUnitId = "YOUR_ADMOB_REWARDED_INTERSTITIAL_UNIT_ID";

    // Valid for showing rewarded
    public boolean rewardGranted = false;
    // Alternates which rewarded ad type is tried first
    public int showCount = 1;

    // Loaded ads
    public RewardedInterstitialAd rewardedInterstitialAd;
    /**
     * Each field is set by its load callback and cleared on load failure or once the ad has
     * appeared, so a non-null value means an ad that is ready to show.
     */
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;

    // Init network
    public AdmobAdNetwork init(Activity activity) {
        // The completion listener does nothing, so the loads below are requested without waiting
        // for initialization to finish.
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Each load is wrapped separately so that an exception or error from one does not stop the
        // other two requests.
        try {
            this.loadRewarded(activity);
        } catch (Exception | Error err) {
        }
        try {
            this.loadRewardedInterstitial(activity);
        } catch (Exception | Error err) {
        }
        try {
            this.loadInterstitial(activity);
        } catch (Exception | Error err) {
        }
        return this;
    }

    public final void loadInterstitial(Activity activity) {
        if (TextUtils.isEmpty(interstitialUnitId)) return;
        try {
            // The load is asynchronous, and interstitialAd keeps its old value until one of the
            // callbacks below runs.
            InterstitialAd.load(activity,
                    interstitialUnitId,
                    new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd ad) {
                            interstitialAd = ad;
                        }
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            interstitialAd = null;
                        }
                    });
        } catch (Exception | Error err) {
        }
    }

    public final void loadRewardedInterstitial(Activity activity) {
        if (TextUtils.isEmpty(rewardedInterstitialUnitId)) return;
        try {
            RewardedInterstitialAd.load(activity,
                    rewardedInterstitialUnitId,
                    new AdRequest.Builder().build(),
                    new RewardedInterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedInterstitialAd ad) {
                            rewardedInterstitialAd = ad;
                        }
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            rewardedInterstitialAd = null;
                        }
                    });
        } catch (Exception | Error err) {
        }
    }

    public final void loadRewarded(Activity activity) {
        if (TextUtils.isEmpty(rewardedUnitId)) return;
        try {
            RewardedAd.load(activity,
                    rewardedUnitId,
                    new AdRequest.Builder().build(),
                    new RewardedAdLoadCallback(){
                        @Override
                        public void onAdLoaded(@NonNull RewardedAd ad) {
                            rewardedAd = ad;
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            rewardedAd = null;
                        }
                    });
        } catch (Exception | Error err) {
        }
    }


    public boolean showInterstitial(Activity activity , AdCallback callback) {
        if (interstitialAd != null) {
            // Clearing and then setting replaces any callback left from an earlier show of this ad
            // object.
            interstitialAd.setFullScreenContentCallback(null);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Interstitials never grant a reward, so the caller always hears false, and a
                    // fresh ad is requested for the next show.
                    if (callback != null) callback.onResult(false);
                    loadInterstitial(activity);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    interstitialAd = null;
                    if (callback != null) callback.onResult(false);
                    loadInterstitial(activity);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Cleared as soon as the ad appears so that a second call cannot show the same
                    // ad object again; the reload happens on dismissal or failure.
                    interstitialAd = null;
                }
            });
            interstitialAd.show(activity);
        } else {
            // With no ad ready, a load is requested for a later call and the caller can fall back
            // to another network.
            loadInterstitial(activity);
            return false;
        }
        return true;
    }

    public final boolean showRewardedInterstitial(Activity activity, AdCallback callback) {
        GameLog.info("Admob AdNetwork showFullRewarded");
        if (rewardedInterstitialAd == null) {
            loadRewardedInterstitial(activity);
            return false;
        }
        rewardedInterstitialAd.setFullScreenContentCallback(null);

        rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
            @Override
            public void onAdDismissedFullScreenContent() {
                // Reports whether the reward listener fired during this showing; showRewardedAds
                // reset the flag to false beforehand.
                if (callback != null) callback.onResult(rewardGranted);
                loadRewardedInterstitial(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                rewardedInterstitialAd = null;
                if (callback != null) callback.onResult(false);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                rewardedInterstitialAd = null;
            }
        });

        // The listener only records the reward, and the caller is told when the ad is dismissed.
        rewardedInterstitialAd.show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                rewardGranted = true;
            }
        });

        return true;
    }

    public final boolean showRewarded(Activity activity, AdCallback callback) {
        GameLog.info("Admob AdNetwork showRewarded");
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(null);
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    if (callback != null) callback.onResult(rewardGranted);
                    loadRewarded(activity);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    rewardedAd = null;

                    if (callback != null) callback.onResult(false); // Failed , make callback
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    rewardedAd = null;
                }
            });
            rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    rewardGranted = true;
                }
            });
            // True only means the show was started; the reward outcome arrives later through the
            // callback.
            return true;
        } else {
            this.loadRewarded(activity);
            return false;
        }
    }

    public boolean showRewardedAds (Activity activity, AdCallback callback) {
        GameLog.info("Admob AdNetwork showRewardedAds");
        // Reset here because both rewarded paths report this shared flag when their ad is
        // dismissed.
        rewardGranted = false;
        boolean show = false;
        // Odd counts try the rewarded ad first and even counts try the rewarded interstitial
        // first. For example, count 1 starts with rewarded and count 2 with rewarded interstitial.
        // The counter is incremented whether or not anything was shown.
        if (this.showCount % 2 == 1){
            show = this.showRewarded(activity,callback);
            if (!show) {
               show = this.showRewardedInterstitial(activity, callback);
            }
        } else {
            show = this.showRewardedInterstitial(activity, callback);
            if (!show) {
                show = this.showRewarded(activity,callback);
            }
        }
        this.showCount ++;

        return show;
    }
}
