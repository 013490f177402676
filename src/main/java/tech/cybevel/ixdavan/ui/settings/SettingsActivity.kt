/*
 * Hosts the preference screen and checks the stored app lock before letting protected actions go
 * ahead. onCreate puts SettingsFragment in the container, fills the static appVersion and
 * deviceInfo strings, and passes each secure-record emission to an observer. checkLockAndProceed
 * uses the lockSettings field and shows either a lockout message or a PIN or pattern dialog whose
 * listeners get the intent. The fragment builds its screen from XML, replaces the language choices
 * with a remote-config JSON list, fills in summaries, and enables or disables the biometric
 * preference based on what BiometricManager reports.
 */
package tech.cybevel.ixdavan.ui.settings

import adapter.ActivityLauncher
import app.ads.BaseAdActivity
import alerts.DialogHost
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.biometric.BiometricManager
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Q_2
import androidx.lifecycle.Observer
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import biometric.BiometricPreferenceListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.ui.binding.AppBarBaseBinding
import app.ui.binding.UnlockMethodBinding
import app.model.SecurityQuestion
import observers.ActivityStateHandler
import org.json.JSONException
import org.json.JSONObject
import app.auth.DialogShowListener
import app.settings.wrappers.SettingsCallback
import prefscreen.SettingsViewModel
import secret.list.ObjectFactory
import tech.cybevel.ixdavan.R
import app.category.PatternLockListener
import app.category.PinTextWatcher
import java.util.Locale

class SettingsActivity : BaseAdActivity() {
	lateinit var binding: AppBarBaseBinding

	/**
	 * Null until something assigns it; checkLockAndProceed does nothing while it is null.
	 */
	var lockSettings: SecurityQuestion? = null

	val viewModel: SettingsViewModel by viewModels()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = AppBarBaseBinding.inflate(layoutInflater)

		setContentView(binding.root)
		setSupportActionBar(binding.toolbar)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)

		binding.toolbar.setNavigationOnClickListener(ActivityLauncher(this, 11))
		val fragmentManager = supportFragmentManager
		val transaction = fragmentManager.beginTransaction()
		// replace rather than add, so the container holds one SettingsFragment after this commit.
		transaction.replace(binding.container.id, SettingsFragment())
		transaction.commit()

		try {
			// Gives "versionName (versionCode)", for example "2.1 (21)". If the package lookup
			// throws, appVersion keeps its previous value and deviceInfo stays unset.
			appVersion = packageManager.getPackageInfo(packageName, 0).versionName + " (" + packageManager.getPackageInfo(packageName, 0).versionCode + ")"

			// Builds a block of device details that starts with blank lines and a divider line,
			// and stores it in the static deviceInfo field.
			deviceInfo = "\n\n" + "-----------------------------" + "\n" + "Please don't remove this information" + "\n" + " Device OS: Android " + "\n" + " Device OS version: " + Build.VERSION.RELEASE + "\n" + " App Version: " + appVersion + "\n" + " Device Brand: " + Build.BRAND + "\n" + " Device Model: " + Build.MODEL + "\n" + " Device Manufacturer: " + Build.MANUFACTURER + "\n" + " Application: " + resources.getString(R.string.app_name)
		}
		catch (e: PackageManager.NameNotFoundException) { /* Unexpected, but not fatal */
		}
		// The observer is tied to this activity, so it gets the secure record only while the
		// activity is started.
		viewModel.secureDao.getSecure().observe(this, Observer(ActivityStateHandler(this, 23)))
	}

	/**
	 * Shows the unlock dialog for the stored lock, or a lockout message
	 * after too many wrong attempts.
	 *
	 * @param intent handed on to the unlock listeners
	 */
	fun checkLockAndProceed(intent: Intent) {
		val lockSettings = lockSettings ?: return
		// An empty hash means no lock is stored, so nothing is shown and the intent is not passed
		// on.
		if (!TextUtils.isEmpty(lockSettings.hash)) {
			val lockMethodType = lockSettings.type
			val currentTime = SystemClock.elapsedRealtime()
			var timeDifference = currentTime - lockSettings.wrongAttemptTime
			// Lockout applies only after three or more wrong attempts with a recorded time; a zero
			// time counts as no lockout.
			if (lockSettings.wrongAttemptCount >= 3 && lockSettings.wrongAttemptTime != 0L) {
				if (timeDifference < 0L) {
					// The boot-relative clock restarted, so the lockout is counted again from now.
					lockSettings.wrongAttemptTime = currentTime
					viewModel.update(lockSettings)
					timeDifference = 0L
				}
				if (timeDifference < "900000".toLong()) {
					val title = getString(R.string.locked_out)
					// Remaining minutes use integer division, so they round down. Example: 300000
					// ms after the last wrong attempt, (900000 − 300000) / 60000 = 10 minutes;
					// with 659999 ms left it still shows 10.
					val minutes = String.format(Locale.getDefault(), getString(R.string.you_can_try_again_after_d_minutes), ("900000".toLong() - timeDifference) / 60000)
					showCustomToast(binding.settings, title, minutes, 2131230966)
				}
				else {
					// After the window passes, the count and time are reset and saved, and the
					// recursive call then takes the dialog branch because the count is now 0.
					lockSettings.wrongAttemptTime = 0L
					lockSettings.wrongAttemptCount = 0
					viewModel.update(lockSettings)
					checkLockAndProceed(intent)
				}
			}
			else {
				val layoutInflater = layoutInflater
				val unlockBinding = UnlockMethodBinding.inflate(layoutInflater)

				// The binding gets the lock type so its layout can show the matching input, and
				// invalidateAll causes those bindings to be re-evaluated.
				unlockBinding.unlockMethod = lockMethodType
				unlockBinding.invalidateAll()

				val dialogBuilder = DialogHost(this)
				dialogBuilder.setView(unlockBinding.root)
				val builder = dialogBuilder.create()
				val window = builder.window

				val inputTypeMask = 4
				// The soft input mode is set before show so it applies when the dialog first
				// appears.
				window?.setSoftInputMode(inputTypeMask)
				builder.setOnShowListener(DialogShowListener(3))
				builder.show()

				// The listener is attached after show; lock types other than "pin" or "pattern"
				// show the dialog with no input listener.
				if (lockMethodType == "pin") {
					val pinTextWatcher = PinTextWatcher(1, unlockBinding, lockSettings, this, intent, builder)
					unlockBinding.pinView.addTextChangedListener(pinTextWatcher)
					unlockBinding.pinView.requestFocus()
				}

				if (lockMethodType == "pattern") {
					val patternLockListener = PatternLockListener(1, unlockBinding, lockSettings, this, intent, builder)
					unlockBinding.patternView.patternListeners.add(patternLockListener)
				}
			}
		}
	}

	companion object {
		/**
		 * Static fields, so the values set by one activity instance stay visible to later
		 * instances and to other code.
		 */
		@JvmField
		var deviceInfo: String? = null
		@JvmField
		var appVersion: String = "1.0"
	}

	class SettingsFragment : PreferenceFragmentCompat() {
		@JvmField
		var activity: FragmentActivity? = null

		var biometricPref: Preference? = null

		/**
		 * Both launchers are registered while the fragment is constructed, which the Activity
		 * Result API requires before the fragment is created.
		 */
		val exportLauncher = registerForActivityResult(Q_2(3), SettingsCallback(2, this))
		val importLauncher = registerForActivityResult(Q_2(3), SettingsCallback(3, this))

		override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
			val context = requireContext()

			// Throws instead of going on with a null manager when the method runs before the
			// fragment's onCreate.
			val preferenceManager = preferenceManager ?: throw RuntimeException("This should be called after super.onCreate.")

			// Like setPreferencesFromResource: the whole XML is inflated, then, if rootKey is
			// given, only the sub-screen with that key is shown, and it must be a PreferenceScreen
			// or the method throws.
			val screen = preferenceManager.inflateFromResource(context, R.xml.root_preferences, null)
			var root: Preference? = screen
			if (rootKey != null) {
				root = screen.findPreference<Preference>(rootKey)
				if (root !is PreferenceScreen) {
					throw IllegalArgumentException("Preference object with key $rootKey is not a PreferenceScreen")
				}
			}
			preferenceScreen = root as PreferenceScreen

			val remoteConfig = FirebaseRemoteConfig.getInstance()
			try {
				// Expects {"languages":[{"title":…,"lncode":…},…]}. Titles become the visible
				// entries and lncode values the stored values, paired by index.
				val `object` = JSONObject(remoteConfig.getString("app_languages"))
				val languages = `object`.getJSONArray("languages")
				val entries = arrayOfNulls<CharSequence>(languages.length())
				val entryValues = arrayOfNulls<CharSequence>(languages.length())
				var i = 0
				val len = languages.length()
				while (i < len) {
					val o = languages.getJSONObject(i)
					entries[i] = o.getString("title")
					entryValues[i] = o.getString("lncode")
					i++
				}

				val languagePreference = findPreference<ListPreference>("appln")


				if (languagePreference != null) {
					languagePreference.entries = entries
					languagePreference.entryValues = entryValues
					val index = languagePreference.findIndexOfValue(languagePreference.value)
					// findIndexOfValue returns -1 when the saved value is not in the new list, so
					// the summary is cleared instead of indexing out of range.
					languagePreference.summary = if (index >= 0) languagePreference.entries[index] else null
					ObjectFactory.updateListPreferenceSummary(languagePreference)
				}
			}

			catch (e: JSONException) {
				// Any malformed JSON skips the rest of the language block, so the list keeps
				// whatever entries the XML gave it.
				e.printStackTrace()
			}
			val bufferPreference = findPreference<ListPreference>("buffer_time")
			if (bufferPreference != null) {
				ObjectFactory.updateListPreferenceSummary(bufferPreference)
			}

			val changeLock = findPreference<Preference>("change_lock")

			changeLock?.onPreferenceClickListener = SettingsCallback(0, this)

			// This preference is looked up by a string resource used as its key, not by a literal
			// key.
			val backupCategory = findPreference<Preference>(getString(R.string.export_to_excel))

			backupCategory?.onPreferenceClickListener = SettingsCallback(1, this)
			val version = findPreference<Preference>("version")
			// Shows "1.0" if the activity's package lookup did not replace the default.
			version?.summary = appVersion

			val docScanner = findPreference<ListPreference>("docscanner")


			if (docScanner != null) {
				ObjectFactory.updateListPreferenceSummary(docScanner)
			}

			setupBiometricPreference()
		}

		/**
		 * Sets the biometric preference's enabled state and summary from the canAuthenticate
		 * result. A result code not listed in the when leaves both as the XML set them.
		 */
		fun setupBiometricPreference() {
			biometricPref = findPreference("app_biometric")

			val context = requireContext()

			val biometricManager = BiometricManager.from(context)
			val canAuthenticate: Int
			// The authenticator flags passed to canAuthenticate are different from Android R
			// onward.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

				canAuthenticate = biometricManager.canAuthenticate(32783)
			}
			else {
				canAuthenticate = biometricManager.canAuthenticate(33023)
			}
			when (canAuthenticate) {
				-2 -> {
					biometricPref?.isEnabled = false
					biometricPref?.summary = getString(R.string.no_hardware_available)
				}
				-1 -> {
					biometricPref?.isEnabled = false
					biometricPref?.summary = getString(R.string.not_available_biometric)
				}
				0    -> biometricPref?.isEnabled = true
				1    -> {
					biometricPref?.isEnabled = false
					biometricPref?.summary = getString(R.string.no_hardware)
				}
				// The preference stays enabled here, unlike the other non-zero results, but a
				// summary still explains the state.
				11   -> {
					biometricPref?.isEnabled = true
					biometricPref?.summary = getString(R.string.no_biometric_enrolled)
				}
				12   -> {
					biometricPref?.isEnabled = false
					biometricPref?.summary = getString(R.string.device_doesnt_support_biometric)
				}
				15   -> {
					biometricPref?.isEnabled = false
					biometricPref?.summary = getString(R.string.unable_to_scan_biometric)
				}
			}
			// The listener gets the status code, so changes to the preference are handled with the
			// result found here.
			biometricPref?.onPreferenceChangeListener = BiometricPreferenceListener(canAuthenticate, this)
		}

		override fun onCreate(savedInstanceState: Bundle?) {
			super.onCreate(savedInstanceState)
			// getActivity is read after super.onCreate, so the activity field is null before this
			// point.
			activity = getActivity()
		}

	}
}
