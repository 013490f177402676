/*
 * Application class that runs once per process start. It writes preference defaults the first time
 * only, sets up Firebase with Play Integrity App Check, calls z_2.g three times, and initializes
 * Mobile Ads only when the remote config flag "ads" is true. It then creates AppOpenManager and
 * subscribes to a messaging topic. The database property and its four accessors all return one
 * lazily built instance; workers reach it by casting their context to this class.
 */
package tech.cybevel.ixdavan

import android.app.Application
import android.app.NotificationManager
import androidx.preference.PreferenceManager
import androidx.work.z_2
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import tech.cybevel.ixdavan.db.AppDatabase

class IxdavanApp : Application() {

    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first reads still build one
     * database.
     */
    val database by lazy { AppDatabase.getDatabase(this) }
    val appDatabase get() = database
    fun database() = database
    fun appContainer() = database
    /**
     * Renamed on the JVM so it does not clash with getDatabase(), the getter generated for the
     * database property.
     */
    @JvmName("databaseInstance")
    fun getDatabase() = database

    override fun onCreate() {
        super.onCreate()
        // The framework's default file name is used, so the inflated defaults land in the file
        // that getDefaultSharedPreferences reads.
        val prefsName = android.preference.PreferenceManager.getDefaultSharedPreferencesName(this)
        // A separate private file holds only the marker flag.
        val defaultValuesPrefs = getSharedPreferences(
            "_has_set_default_values",
            MODE_PRIVATE
        )
        // Write the preference defaults only once
        if (!defaultValuesPrefs.getBoolean("_has_set_default_values", false)) {
            val preferenceManager = PreferenceManager(this)
            preferenceManager.sharedPreferencesName = prefsName
            preferenceManager.sharedPreferencesMode = MODE_PRIVATE
            // Inflating the preference screen with this manager stores each preference's default
            // value into that file.
            preferenceManager.inflateFromResource(this, R.xml.root_preferences, null)
            // The flag is written after inflation. If the process dies in between, the defaults
            // are written again on the next start.
            defaultValuesPrefs.edit().putBoolean("_has_set_default_values", true).apply()
        }
        val pr = PreferenceManager.getDefaultSharedPreferences(this)
        pr.getBoolean("premium", false)
        // Firebase is initialized before App Check and Remote Config are obtained.
        FirebaseApp.initializeApp(this)
        val firebaseAppCheck = FirebaseAppCheck.getInstance()
        firebaseAppCheck.installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance())

        z_2.g(
            this,
            "General",
            "IXDAVAN_DEFAULT",
            NotificationManager.IMPORTANCE_DEFAULT
        )

        z_2.g(
            this,
            "Important",
            "IXDAVAN_HIGH",
            NotificationManager.IMPORTANCE_HIGH
        )

        z_2.g(
            this,
            "Progress",
            "IXDAVAN_LOW",
            NotificationManager.IMPORTANCE_LOW
        )

        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // No fetch happens here. The value comes from already activated config, or false when none
        // exists.
        val ads = remoteConfig.getBoolean("ads")
        if (ads) {
            MobileAds.initialize(this)
        }

        // The constructor registers the manager with lifecycle callbacks, so no reference needs to
        // be kept.
        AppOpenManager(this)

        FirebaseMessaging.getInstance().subscribeToTopic("ixdavan")

    }
}
