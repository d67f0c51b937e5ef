/* Stand-in for Unity Ads (com.unity3d.ads): it initialises and never fills. */
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
