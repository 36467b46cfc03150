/*
 * Stand-in for play-services-ads (not served here): the older listener of an ad's events. The
 * stand-in only ever reports a failed load.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
