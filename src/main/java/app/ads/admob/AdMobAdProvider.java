/*
 * Creates AdMob interstitial and rewarded ad objects for an ad unit and starts loading them
 * through TaskRunner. For each ad, the unit key is looked up in adIdResolver to get the ad id, and
 * the object is built with the inherited adOptions and the caller's listener. An ad is put into
 * the inherited loadedAds under the unit key only once its load callback reports success.
 */
package app.ads.admob;

import admob.AdMobRewardedAd;

import android.content.Context;

import adids.AdIdProvider;
import adids.AdIdResolver;

import adcore.AdConfig;
import adcore.AdProvider;
import adcore.InterstitialAdListener;
import adcore.RewardedAdListener;
import adcore.TaskRunner;

import admob.AdMobInterstitialAd;

/**
 * Класс для обьединения Rewarded и Interstitial AdMob
 */

public class AdMobAdProvider extends AdProvider {

    public AdIdResolver adIdResolver = new AdIdResolver();

    public AdMobAdProvider(AdConfig adIdResolverConfig) {
        super(adIdResolverConfig);
        // Field initializers run after super() returns, so adIdResolver is already set here, but
        // the base constructor cannot see it.
        adIdProvider = new AdIdProvider(adIdResolver);
    }

    @Override
    public void loadInterstitial(final Context context, final adunits.AdUnit adUnit, final InterstitialAdListener adActionListener) {
        final AdMobInterstitialAd interstitialAd = new AdMobInterstitialAd(
                context, adIdResolver.getAdId(adUnit.getKey()), adUnit, adOptions, adActionListener);

        TaskRunner.run(new Runnable() {
            @Override
            public void run() {
                // If the load never calls onAdLoaded, nothing is stored and the ad cannot be found
                // through loadedAds.
                interstitialAd.load(new adunits.AdLoadListener(){

                    @Override
                    public void onAdLoaded() {
                        AdMobAdProvider.this.loadedAds.put(adUnit.getKey(), interstitialAd);
                    }
                });
            }
        });
    }


    @Override
    public void loadRewarded(final Context context, final adunits.AdUnit adUnit, final RewardedAdListener adActionListener) {
        final AdMobRewardedAd rewardedAd = new AdMobRewardedAd(
                context, adIdResolver.getAdId(adUnit.getKey()), adUnit, adOptions, adActionListener);
        TaskRunner.run(new Runnable() {
            @Override
            public void run() {
                rewardedAd.load(new adunits.AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        // This is the same loadedAds that interstitials use, and entries are keyed
                        // only by unit key.
                        AdMobAdProvider.this.loadedAds.put(adUnit.getKey(), rewardedAd);
                    }
                });
            }
        });
    }
}
