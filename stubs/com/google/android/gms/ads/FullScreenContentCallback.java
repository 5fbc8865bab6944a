/*
 * Stand-in for the Google Mobile Ads SDK (not served here): what a full-screen ad reports. The
 * stand-in never shows an ad, so nothing calls these.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
