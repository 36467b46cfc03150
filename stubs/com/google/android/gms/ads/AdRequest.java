/*
 * Stand-in for play-services-ads (not served here): an ad request carries nothing, since the
 * stand-in never loads an ad.
 */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
