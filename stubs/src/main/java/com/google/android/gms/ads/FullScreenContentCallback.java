// Stand-in for AdMob's FullScreenContentCallback.
package com.google.android.gms.ads;

/**
 * Has no onAdClicked or onAdImpression, unlike AdMob's callback; the hooks it keeps are empty
 * there too.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
