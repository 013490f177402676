package app.resourceids

import app.ads.BaseAdActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/** An interstitial is shown once: dismissed or failed to show, the activity drops it. */
class AdDismissCallback(
    private val owner: BaseAdActivity,
    private val kind: Int
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        owner.interstitialAd = null
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        owner.interstitialAd = null
    }
}
