/*
 * Stand-in for play-services-ads (not served here): an ad request carries nothing, since the
 * stand-in never loads an ad.
 */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        /** Test devices only matter to a real ad server, which the stand-in never reaches. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
