/*
 * Stores the result of an interstitial ad load on the owning activity: null after a failure,
 * otherwise the loaded ad with an AdDismissCallback built from the owner and 1 attached.
 */
package app.ads

import app.resourceids.AdDismissCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback(val owner: BaseAdActivity) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        owner.interstitialAd = null
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        owner.interstitialAd = interstitialAd
        interstitialAd.setFullScreenContentCallback(AdDismissCallback(owner, 1))
    }
}
