/* Stand-in for Google Mobile Ads (com.google.android.gms.ads): it initialises and never fills. */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
