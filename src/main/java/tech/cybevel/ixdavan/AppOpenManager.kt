/*
 * Shows a full-screen app-open ad whenever the whole process comes back to the foreground, on the
 * activity most recently started or resumed. Building an instance is enough to switch it on,
 * because the init block registers it for activity callbacks and process lifecycle events. At
 * process start, onStart waits 100 ms, skips premium users, then shows a cached ad or requests a
 * new one. A loaded ad stays usable for four hours. After it is dismissed it is dropped and the
 * next load starts.
 */
package tech.cybevel.ixdavan

import android.app.Activity
import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.preference.PreferenceManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Date

class AppOpenManager(private val myApplication: IxdavanApp) : DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Cached ad. It is null until onAdLoaded fires, and set back to null after dismissal.
     */
    private var appOpenAd: AppOpenAd? = null
    private lateinit var loadCallback: AppOpenAd.AppOpenAdLoadCallback
    private var currentActivity: Activity? = null
    /**
     * Wall-clock milliseconds of the last successful load. The age check in isAdAvailable measures
     * from this value.
     */
    private var loadTime: Long = 0

    init {
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    private val sharedPreferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(myApplication.applicationContext)

    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    private fun loadAd() {
        // Do not load an ad if a fresh one is already available.
        if (isAdAvailable()) {
            return
        }
        // Assigned each time a load actually starts. Its initialization is the condition onStart
        // tests before showing anything.
        loadCallback =
            object : AppOpenAd.AppOpenAdLoadCallback() {

                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    loadTime = Date().time
                }

                // A failed load leaves appOpenAd unchanged, and no retry is scheduled here.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                }
            }
        val request: AdRequest = AdRequest.Builder().build()
        AppOpenAd.load(
            myApplication,
            myApplication.getString(R.string.ad_unit_id_app_open),
            request,
            loadCallback)
    }

    /**
     * Example: an ad loaded 3h59m ago gives 14,340,000 < 14,400,000, so it is true; at exactly 4h
     * the values are equal and it is false.
     */
    private fun isAdAvailable(): Boolean {
        val hours = 4L
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return appOpenAd != null && dateDifference < numMilliSecondsPerHour * hours
    }

    private fun showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            val fullScreenContentCallback: FullScreenContentCallback =
                object : FullScreenContentCallback() {

                    override fun onAdDismissedFullScreenContent() {
                        // Clearing the ad first makes isAdAvailable false, so the loadAd call
                        // below really sends a new request.
                        appOpenAd = null
                        isShowingAd = false
                        loadAd()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    }

                    // The flag turns true only after the ad is on screen. The dismissal callback
                    // is what resets it.
                    override fun onAdShowedFullScreenContent() {
                        isShowingAd = true
                    }
                }
            appOpenAd!!.fullScreenContentCallback = fullScreenContentCallback
            // With no tracked activity nothing is shown, and the ad stays cached for the next
            // foreground.
            currentActivity?.let { appOpenAd!!.show(it) }
        } else {
            loadAd()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
            {
                // The premium flag is read on every foreground, so changing it takes effect
                // without a restart.
                val isPremium = sharedPreferences.getBoolean("premium", false)
                if (::loadCallback.isInitialized && !isPremium) {
                    showAdIfAvailable()
                }
            }, 100,
        )
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared when any activity is destroyed, even if another activity started later.
        currentActivity = null
    }

    companion object {
        /**
         * Kept in the companion object, so it is shared by every instance and readable from other
         * code.
         */
        var isShowingAd: Boolean = false
    }
}
