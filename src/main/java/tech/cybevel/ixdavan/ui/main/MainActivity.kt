/*
 * Runs the app's home screen: onCreate wires Firebase auth, Firestore and Remote Config, an
 * optional biometric prompt, Play Billing, in-app updates, banner ads, the navigation drawer and a
 * set of Room-backed LiveData observers whose results go to numbered MainActivityCallback
 * instances. Shared files and intents are routed by handleIntent into import coroutines on
 * lifecycleScope, followed by list refreshes through loadData. Opening a protected screen goes
 * through launchSecurityScreen, which applies a lockout after wrong attempts, then a grace period
 * after the last unlock, and otherwise shows a PIN or pattern dialog. Purchase results from the
 * update listener and from the purchase query both end in processPurchase, which mirrors them to
 * Firestore and stores the premium flag that decides whether ads show. Remote Config flags gate
 * ads, the finder menu item and in-app update checks.
 */
package tech.cybevel.ixdavan.ui.main

import account.UserDocumentListener
import app.adapter.ItemListAdapter2
import app.adapter.MultiTypeAdapter2
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.Q_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.ads.BaseAdActivity
import billing.BillingConnectionListener
import biometric.BiometricHelper
import callbacks.BackPressedHandler
import callbacks.TagInsertionAdapter
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import loaders.CallbackAdapter
import menu.MenuModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.ui.click.ClickDispatcher
import app.binding.addpage.AuthRecordLoader
import data.BiometricManagerWrapper
import app.binding.addpage.CategoryListQuery
import app.ui.binding.MainBaseBinding
import app.ui.binding.ProfileHeaderBindingBase
import app.ui.binding.UnlockMethodBinding
import db.DocumentDao
import de.hdodenhof.circleimageview.CircleImageView
import app.model.AeroCategory
import app.model.SecurityQuestion
import app.model.Task2
import app.category.CategoryActions
import home.ImportImagesJob
import home.ImportPdfJob
import home.IntentCompletionHandler
import home.KeepSplashCondition
import app.category.MainActivityCallback
import app.category.MainActivityResultHandler
import app.category.MainAuthStateListener
import app.category.MainClickListener
import home.MainCollectJob
import app.category.MainNavigator
import home.MainViewModel
import home.PatternUnlockListener
import home.PinUnlockWatcher
import app.category.PurchaseMessageRunnable
import home.RefreshJob
import home.StartupJob
import app.category.TagListener
import home.ViewModelInitJob
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.auth.DialogShowListener
import app.auth.SuccessListener
import app.model.storage.ColorItem
import app.model.storage.Purchase2
import prompt.BiometricPromptWrapper
import security.BiometricCallback
import app.util.MultiCallback
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.introduction.OnBoardingActivity
import tech.cybevel.ixdavan.ui.search.SearchActivity
import tech.cybevel.ixdavan.ui.setup.SecurityActivity
import unlock.BiometricResultHandler
import util.CoroutineUtils

/**
 * The activity is itself the drawer, install-state, acknowledgement, purchase-query and
 * purchase-update listener, so `this` is handed to the navigation view, AppUpdateManager and
 * BillingClient.
 */
class MainActivity : BaseAdActivity(), NavigationView.OnNavigationItemSelectedListener,
    InstallStateUpdatedListener, AcknowledgePurchaseResponseListener, PurchasesResponseListener,
    PurchasesUpdatedListener {

    /**
     * Both bindings are set in onCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MainBaseBinding
    lateinit var headerBinding: ProfileHeaderBindingBase
    /**
     * Created lazily on first access and scoped to this activity, so it outlives configuration
     * changes.
     */
    val viewModel: MainViewModel by viewModels()

    lateinit var auth: FirebaseAuth
    lateinit var db: FirebaseFirestore
    lateinit var remoteConfig: FirebaseRemoteConfig
    lateinit var prefs: SharedPreferences
    lateinit var appUpdateManager: AppUpdateManager
    /**
     * Null until onPrepareOptionsMenu finds the toolbar avatar; onProfileUpdated does nothing
     * while it is null.
     */
    var profileImage: CircleImageView? = null

    var categoryAdapter: MultiTypeAdapter2? = null
    lateinit var userDefinedCategoryAdapter: ItemListAdapter2
    var documentAdapter: MultiTypeAdapter2? = null
    var searchAdapter: AeroCategory? = null
    /**
     * The lock settings read by launchSecurityScreen and resetLastAuthed; null or an empty hash
     * means no lock is set up.
     */
    var securityState: SecurityQuestion? = null
    var lockState: Task2? = null
    lateinit var billingClient: BillingClient

    var documents: List<Any?> = arrayListOf()
    var selectedDocuments: List<app.model.CapturedImage> = arrayListOf()
    /**
     * 0 gives the user category list a three-column grid, any other value a single-column list;
     * loaded from the category_layout_mode preference in onCreate.
     */
    var layoutMode = 0
    /**
     * Filled in onCreate with six named colours in a fixed order.
     */
    var colorOptions = arrayListOf<ColorItem>()
    // The product details the billing query gave (the remove-ads product), for the purchase flow
    var purchases: List<com.android.billingclient.api.ProductDetails> = arrayListOf()

    /**
     * Launchers are registered as field initializers so registration happens before the activity
     * is started, as the Activity Result API requires; each result handler is a
     * MainActivityResultHandler with its own second argument.
     */
    val documentPickerLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        MainActivityResultHandler(this, 0) as androidx.activity.result.ActivityResultCallback<Boolean>
    )
    /**
     * Added in onResume and removed in onPause, so it only reacts while the screen is in the
     * foreground.
     */
    val authStateListener = MainAuthStateListener(this)
    val categoryClickListener = CategoryActions(this)
    val documentClickListener = MainNavigator(this)
    val searchClickListener = TagListener(this)
    val imagePickerLauncher = registerForActivityResult(Q_2(4), MainActivityResultHandler(this, 2) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)
    val filePickerLauncher = registerForActivityResult(Q_2(3), MainActivityResultHandler(this, 4) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)
    val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        MultiCallback(29)::onActivityResult
    )

    /**
     * Zeroing lastAuthed makes the next launchSecurityScreen skip the grace-period shortcut and
     * show the unlock dialog; the callback runs once updateSecure's job completes. Without loaded
     * lock settings the activity is simply finished.
     */
    fun resetLastAuthed() {
        val authState = securityState
        if (authState != null) {
            authState.lastAuthed = 0L
            getMainViewModel().updateSecure(authState)
                .invokeOnCompletion(MainActivityCallback(this, 0))
        } else {
            finish()
        }
    }

    fun handleIntent(intent: Intent) {
        val action = intent.action
        val type = intent.type
        // A SEND whose type is neither PDF nor image matches neither branch below and does
        // nothing, not even a refresh.
        if (Intent.ACTION_SEND == action && type != null) {
            if (type.startsWith("application/pdf")) {
                val onImported = MainActivityCallback(this, 1)
                // The PDF path hands its completion to the callback and does not call loadData
                // here.
                lifecycleScope.launch(block = ImportPdfJob(this, intent, onImported))
            }
            if (type.startsWith("image/")) {
                val uri = IntentCompat.getParcelableExtra(intent, Intent.EXTRA_STREAM, Uri::class.java)
                if (uri != null) {
                    val uris = arrayListOf(uri)
                    lifecycleScope.launch(block = ImportImagesJob(this, uris))
                    // loadData starts its own coroutine at once rather than waiting for
                    // ImportImagesJob to finish.
                    loadData()
                }
            }
        } else if (Intent.ACTION_SEND_MULTIPLE == action && type != null) {
            if (type.startsWith("image/")) {
                val uris = IntentCompat.getParcelableArrayListExtra(intent, Intent.EXTRA_STREAM, Uri::class.java)
                lifecycleScope.launch(block = ImportImagesJob(this, uris))
                loadData()
            }
        } else {
            // Any other action, including a plain launcher start, just refreshes the lists.
            loadData()
        }
    }

    /**
     * A signed-out user (null uid) skips the fetch; the completion listener gets both success and
     * failure of the users/<uid> read.
     */
    fun loadUserDocument() {
        auth.uid?.let {
            db.collection("users").document(it).get().addOnCompleteListener(UserDocumentListener(this, 2))
        }
    }

    /**
     * The acknowledgement result is not acted on; processPurchase has already stored the premium
     * flag by the time this arrives.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
    }

    /**
     * Reached through onPurchasesUpdated's already-owned branch. Code 0 (OK) reprocesses each
     * owned purchase; 1 (user cancelled) and every other code post a message via runOnUiThread,
     * which covers a callback delivered off the main thread.
     */
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        when (billingResult.responseCode) {
            0 -> {
                for (purchase in purchases) {
                    processPurchase(purchase)
                }
            }
            1 -> {
                runOnUiThread(PurchaseMessageRunnable(this, 1))
            }
            else -> {
                runOnUiThread(PurchaseMessageRunnable(this, 2))
            }
        }
    }

    /**
     * Indefinite so it stays until the user taps RESTART; anchoring to the ad container keeps it
     * above the banner.
     */
    fun showRestartSnackbar() {
        val snackbar = Snackbar.make(
            binding.drawerLayout,
            binding.drawerLayout.resources.getText(R.string.app_restart_info),
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction("RESTART", MainClickListener(this, 8))
        val actionTextColor = ContextCompat.getColor(this, R.color.colorAccent)

        snackbar.setActionTextColor(actionTextColor)

        snackbar.anchorView = binding.adViewContainer
        snackbar.show()
    }

    /**
     * Starts intent only once the checks below pass, or leaves that to the PIN or pattern
     * listener. Order matters: the lockout is checked first, then the grace period, then the
     * dialog is shown.
     */
    fun launchSecurityScreen(intent: Intent) {
        val authState = securityState
        // With no lock configured the user is sent to SecurityActivity and the requested intent is
        // dropped.
        if (authState == null || authState.hash.isNullOrEmpty()) {
            val intent = Intent(this, SecurityActivity::class.java)
            return startActivity(intent)
        }

        // Three wrong attempts lock the screen for 15 minutes
        var lockElapsed = SystemClock.elapsedRealtime() - authState.wrongAttemptTime
        if (authState.wrongAttemptCount >= 3 && authState.wrongAttemptTime != 0L && lockElapsed < 0L) {
            // The boot-relative clock restarted, so the lockout is counted again from now.
            authState.wrongAttemptTime = SystemClock.elapsedRealtime()
            getMainViewModel().updateSecure(authState)
            lockElapsed = 0L
        }
        // Example: wrongAttemptTime 1,000,000 and now 1,300,000 give lockElapsed 300,000, under
        // 900,000 ms, so the snackbar shows (900,000 − 300,000) / 60,000 = 10 minutes; integer
        // division rounds down, so 599,999 ms left shows 9.
        if (authState.wrongAttemptCount >= 3 &&
            authState.wrongAttemptTime != 0L &&
            lockElapsed < java.lang.Long.parseLong(
                "900000"
            )
        ) {
            return showCustomSnackbar(
                binding.coordinator,
                binding.adViewContainer,
                getString(R.string.brute_lock_short),
                String.format(
                    Locale.getDefault(),
                    getString(R.string.brute_lock_title),
                    (java.lang.Long.parseLong("900000") - lockElapsed) / 60000
                ),
                R.drawable.ic_lock_person
            )
        }
        if (authState.wrongAttemptCount >= 3 &&
            authState.wrongAttemptTime != 0L &&
            lockElapsed >= java.lang.Long.parseLong(
                "900000"
            )
        ) {
            // Lockout over: clear the counter and timestamp, persist them, and re-enter, so the
            // second pass skips the lockout checks and reaches the grace period or dialog.
            authState.wrongAttemptTime = 0L
            authState.wrongAttemptCount = 0
            getMainViewModel().updateSecure(authState)
            return launchSecurityScreen(intent)
        }
        // Skip the unlock dialog while the last authentication is still within the buffer time
        val elapsedTime = SystemClock.elapsedRealtime() - authState.lastAuthed
        // elapsedTime > 0 rejects a lastAuthed taken before a reboot. buffer_time defaults to
        // 300,000 ms; the 30,000 fallback applies only when the stored value is null, and a
        // non-numeric string makes toLong throw. Example: lastAuthed 1,000,000 and now 1,120,000
        // give 120,000 < 300,000, so the intent starts at once.
        if (authState.lastAuthed != 0L && elapsedTime > 0L &&
            elapsedTime < (prefs.getString("buffer_time", "300000")
                ?.toLong() ?: 30000L)
        ) {
            return startActivity(intent)
        }
        // executePendingBindings applies the unlock method to the layout before the dialog is
        // created around its root view.
        val unlockMethodBinding = UnlockMethodBinding.inflate(layoutInflater, null, false)
        unlockMethodBinding.setUnlockMethod(authState.type)
        unlockMethodBinding.executePendingBindings()

        val dialogBuilder = MaterialAlertDialogBuilder(this)
        dialogBuilder.setView(unlockMethodBinding.root)

        val dialog = dialogBuilder.create()

        // 4 is SOFT_INPUT_STATE_VISIBLE, so the keyboard opens together with the dialog.
        dialog.window?.setSoftInputMode(4)
        dialog.setOnShowListener(DialogShowListener(1))
        dialog.show()

        // Only "pin" and "pattern" attach a listener; any other type shows the dialog with no
        // input handler. Each listener receives the lock state, target intent and dialog, and
        // checking the input is up to it.
        if (authState.type == "pin") {
            unlockMethodBinding.pinView.addTextChangedListener(
                PinUnlockWatcher(
                    0,
                    unlockMethodBinding,
                    authState,
                    this,
                    intent,
                    dialog
                )
            )
            unlockMethodBinding.pinView.requestFocus()
        }

        if (authState.type == "pattern") {
            unlockMethodBinding.patternView.patternListeners.add(
                PatternUnlockListener(
                    0,
                    unlockMethodBinding,
                    authState,
                    this,
                    intent,
                    dialog
                )
            )
        }
    }

    /**
     * Codes follow BillingResponseCode: 0 is OK, 1 is USER_CANCELED and 7 is ITEM_ALREADY_OWNED.
     * Any other code, and OK with a null list, is ignored.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        val billingResponseCode: Int = billingResult.responseCode
        if (billingResponseCode == 0 && list != null) {
            for (next in list) {
                processPurchase(next)
            }
        } else if (billingResponseCode == 1) {
            runOnUiThread(PurchaseMessageRunnable(this, 0))
        } else if (billingResponseCode == 7) {
            // Item already owned: restore it from the existing purchases
            billingClient.queryPurchasesAsync("inapp", this)
        }
    }

    /**
     * Reloads the toolbar avatar from the signed-in user's photo URL; nothing happens before the
     * menu is prepared or while signed out.
     */
    override fun onProfileUpdated() {
        profileImage?.let {
            auth.currentUser?.let { user ->
                Glide.with(this).load(user.photoUrl).into(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen has to be installed before super.onCreate.
        val activityResultCallback = installSplashScreen()

        super.onCreate(savedInstanceState)
        prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)

        auth = FirebaseAuth.getInstance()
        db = FirebaseFirestore.getInstance()
        appUpdateManager = AppUpdateManagerFactory.create(this)

        // Not onboarded and no biometric lock: keep the splash up under KeepSplashCondition, open
        // onboarding and finish. finish() doesn't return from onCreate, so the setup below still
        // runs on this instance.
        if (!prefs.getBoolean("app_biometric", false) &&
            !PreferenceManager.getDefaultSharedPreferences(this).getBoolean("boarded", false)) {
            activityResultCallback.setKeepOnScreenCondition(KeepSplashCondition(0))
            val introIntent = Intent(this, OnBoardingActivity::class.java)
            startActivity(introIntent)
            finish()
        }

        binding = MainBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ColorItem(
            "Blue",
            ContextCompat.getColor(
                applicationContext, R.color.md_blue_500
            )
        ).let { colorOptions.add(it) }
        ColorItem(
            "Yellow",
            ContextCompat.getColor(
                applicationContext, R.color.md_yellow_500
            )
        ).let { colorOptions.add(it) }
        ColorItem(
            "Red",
            ContextCompat.getColor(
                applicationContext, R.color.md_red_500
            )
        ).let { colorOptions.add(it) }
        ColorItem(
            "Pink",
            ContextCompat.getColor(
                applicationContext, R.color.md_pink_500
            )
        ).let { colorOptions.add(it) }
        ColorItem(
            "Purple",
            ContextCompat.getColor(
                applicationContext, R.color.md_purple_500
            )
        ).let { colorOptions.add(it) }
        ColorItem(
            "MetalGrey",
            ContextCompat.getColor(
                applicationContext, R.color.md_grey_600
            )
        ).let { colorOptions.add(it) }

        remoteConfig = FirebaseRemoteConfig.getInstance()

        // Fetched values are cached for at least an hour. fetchAndActivate is asynchronous, so the
        // flag reads later in onCreate see the defaults or values activated on an earlier run.
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600).build()
        )

        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.fetchAndActivate()

        getMainViewModel().run {
            // viewModelScope keeps this job alive across configuration changes, unlike
            // lifecycleScope.
            viewModelScope.launch(block = ViewModelInitJob(this))
        }

        if (prefs.getBoolean("app_biometric", false)) {

            val biometricHelper = BiometricHelper(this)
            val biometricManager = BiometricManagerWrapper(biometricHelper)
            val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            val onBiometricResult = BiometricResultHandler(this, 3)

            // API 30+ accepts strong biometrics or the device credential; older versions also
            // accept weak biometrics and set setDeviceCredentialAllowed as well.
            val biometricCheck = if (Build.VERSION.SDK_INT >= 30) {
                biometricManager.canAuthenticate(
                    BIOMETRIC_STRONG or DEVICE_CREDENTIAL
                )
            } else {
                biometricManager.canAuthenticate(
                    BIOMETRIC_STRONG or BIOMETRIC_WEAK or DEVICE_CREDENTIAL
                )
            }

            // The prompt needs both an available authenticator and a secure keyguard; if either is
            // missing, app_biometric is switched off so later launches stop trying.
            if (biometricCheck == BIOMETRIC_SUCCESS && keyguardManager.isDeviceSecure) {
                val mainExecutor = ContextCompat.getMainExecutor(this)
                val biometricCallback = BiometricCallback(
                    onBiometricResult,
                    if (Build.VERSION.SDK_INT >= 30) 0 else 1
                )

                val biometricPromptInfo = BiometricPrompt.PromptInfo.Builder().apply {
                    setTitle(getString(R.string.biometric_title))
                    setSubtitle(getString(R.string.biometric_subtitle))
                    if (Build.VERSION.SDK_INT >= 30) {
                        setAllowedAuthenticators(BIOMETRIC_STRONG or DEVICE_CREDENTIAL)
                    } else {
                        setAllowedAuthenticators(BIOMETRIC_STRONG or BIOMETRIC_WEAK or DEVICE_CREDENTIAL)
                        setDeviceCredentialAllowed(true)
                    }
                }.build()

                BiometricPromptWrapper(
                    this,
                    mainExecutor,
                    biometricCallback
                ).authenticate(biometricPromptInfo)
            } else {
                PreferenceManager.getDefaultSharedPreferences(this)
                    .edit().putBoolean("app_biometric", false).apply()
            }
        }

        // Pending purchases are allowed here; processPurchase ignores them until they reach
        // PURCHASED.
        billingClient = BillingClient.newBuilder(this)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        val clientReady = BillingConnectionListener(this, 3)
        billingClient.startConnection(clientReady)

        // Ads show only when the remote ads flag is on and the premium preference written by
        // processPurchase is false.
        val adsRemoteConfig = remoteConfig.getBoolean("ads")
        if (adsRemoteConfig && !prefs.getBoolean("premium", false)) {
            binding.setShowAds(true)
            loadBannerAd(binding.adViewContainer)
        } else {
            binding.setShowAds(false)
        }

        onBackPressedDispatcher.addCallback(this, BackPressedHandler(this, 8))

        // On API 33+ the permission is requested only when not granted (0 is PERMISSION_GRANTED)
        // and no rationale is due.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(
                this,
                "android.permission.POST_NOTIFICATIONS"
            ) != 0 && !shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")
        ) {
            notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
        }

        // loadUserDocument also checks the uid, so this guard just skips the call early.
        if (auth.currentUser != null) loadUserDocument()

        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(this, SuccessListener(MainActivityCallback(this, 6), 10))

        // The intent is read now; IntentCompletionHandler gets it only after StartupJob completes.
        val launchIntent = intent
        lifecycleScope.launch(block = StartupJob(this))
            .invokeOnCompletion(IntentCompletionHandler(launchIntent, this))

        setSupportActionBar(binding.toolbar)
        headerBinding = ProfileHeaderBindingBase.bind(binding.navView.getHeaderView(0))
        binding.navView.setNavigationItemSelectedListener((this))
        // The finder entry is hidden unless the finder_module flag is on.
        val menuItem = binding.navView.menu.findItem(R.id.nav_finder)
        val finderEnabled = remoteConfig.getBoolean("finder_module")
        menuItem.setVisible(finderEnabled)
        headerBinding.profileContainer.setOnClickListener(MainClickListener(this, 0))
        val drawer = binding.drawerLayout
        val toolbar = binding.toolbar
        val toggle = ActionBarDrawerToggle(
            this, drawer, toolbar,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        binding.drawerLayout.addDrawerListener(toggle)
        // syncState aligns the toolbar icon with the drawer's current open or closed state.
        toggle.syncState()

        binding.toolbar.setNavigationOnClickListener(MainClickListener(this, 1))

        layoutMode = prefs.getInt("category_layout_mode", 0)
        binding.setLayoutMode(layoutMode)

        categoryAdapter = MultiTypeAdapter2(categoryClickListener).also(binding.builtInCategoryList::setAdapter)

        // Mode 0 gives a three-column grid, any other mode a vertical list.
        if (layoutMode == 0) {
            binding.userCategoryList.setLayoutManager(GridLayoutManager(this, 3))
        } else {
            binding.userCategoryList.setLayoutManager(
                LinearLayoutManager(
                    this
                )
            )
        }

        userDefinedCategoryAdapter = ItemListAdapter2(documentClickListener, layoutMode).also { adapter ->
            adapter.z(
                MainActivityCallback(
                    this,
                    2
                )
            )
        }
        userDefinedCategoryAdapter.run {
            binding.userCategoryList.setAdapter(D(MultiTypeAdapter2(DocumentDao(this@MainActivity, 8))))
        }

        documentAdapter = MultiTypeAdapter2(searchClickListener).also(binding.tagList::setAdapter)

        binding.categoryLayoutButton.setOnClickListener(MainClickListener(this, 2))
        getMainViewModel().run {
            // Built-in top-level categories (parent 0, built_in 1), with no bind arguments. The
            // LiveData reruns the query whenever AeroDocument or aerocategory change, inside a
            // transaction because of the true flag.
            val categoriesQuery = CategoryListQuery(
                categoryDao,
                RoomSQLiteQuery.acquire(
                    "SELECT * FROM aerocategory WHERE parent=0 AND built_in=1",
                    0
                ),
                0
            )
            (categoryDao.database as RoomDatabase).invalidationTracker.createLiveData(
                arrayOf("AeroDocument", "aerocategory"), true, categoriesQuery
            )
        }.observe(this, TagInsertionAdapter(13, MainActivityCallback(this, 10)))

        lifecycleScope.launch(block = MainCollectJob(this))

        // Like the observers below, this is tied to the activity's lifecycle, and each source is
        // wrapped with its own MainActivityCallback number.
        getMainViewModel().run {
            tagRepository.observeTags()
        }.observe(this, TagInsertionAdapter(13, MainActivityCallback(this, 11)))

        getMainViewModel().run {
            documentRepository.observeCapturedImages()
        }.observe(this, TagInsertionAdapter(13, MainActivityCallback(this, 12)))
        getMainViewModel().run {
            // The single AeroSecure row with key 0, rerun on changes to that table only, without a
            // transaction.
            val authQuery = AuthRecordLoader(
                secureDao,
                k1.u_2(RoomSQLiteQuery.acquire("SELECT * from AeroSecure WHERE `key`=0", 0)),
                1
            )
            (secureDao.database as RoomDatabase).invalidationTracker.createLiveData(
                arrayOf("AeroSecure"), false, authQuery
            )
        }.observe(this, TagInsertionAdapter(13, MainActivityCallback(this, 13)))

        getMainViewModel().run {
            categoryRepository.observeCategories(2)
        }.observe(this, TagInsertionAdapter(13, MainActivityCallback(this, 14)))

        getMainViewModel().run {
            documentRepository.observeRecentDocuments()
        }.observe(this, TagInsertionAdapter(13, MainActivityCallback(this, 15)))

        binding.scanButton.setOnClickListener(MainClickListener(this, 3))
        binding.galleryButton.setOnClickListener(MainClickListener(this, 4))
        binding.pdfButton.setOnClickListener(MainClickListener(this, 5))
        binding.folderButton.setOnClickListener(MainClickListener(this, 6))
        binding.idCardButton.setOnClickListener(MainClickListener(this, 7))

        // Registering here routes install progress to onStateUpdate; onDestroy unregisters under
        // the same flag.
        if (remoteConfig.getBoolean("in_app_update")) {
            appUpdateManager.registerListener(this)
            appUpdateManager.appUpdateInfo.addOnSuccessListener(
                SuccessListener(
                    MainActivityCallback(this, 3),
                    14
                )
            )
        }

        binding.premiumButton.setOnClickListener(MainClickListener(this, 9))

        binding.allDocumentsButton.setOnClickListener(MainClickListener(this, 10))
        binding.addCategoryButton.setOnClickListener(MainClickListener(this, 11))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.home_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        if (remoteConfig.getBoolean("in_app_update")) {
            appUpdateManager.unregisterListener(this)
        }
        super.onDestroy()
    }

    /**
     * The intent delivered to the existing instance reaches IntentCompletionHandler only as this
     * argument, since getIntent is not replaced here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        lifecycleScope.launch(block = StartupJob(this))
            .invokeOnCompletion(IntentCompletionHandler(this, intent))
    }

    /**
     * Returns super's result even after opening search.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            val searchIntent = Intent(this, SearchActivity::class.java)
            startActivity(searchIntent)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        auth.removeAuthStateListener(authStateListener)
    }

    /**
     * Runs each time the menu is prepared, so the avatar and its click listener are looked up
     * again and the photo reloaded; the cast expects the profile item's action view to be a
     * FrameLayout.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val actionView = menu.findItem(R.id.action_profile).actionView as FrameLayout
        profileImage = actionView.findViewById<CircleImageView>(R.id.layout_actionbar_profile)
        profileImage?.setOnClickListener(ClickDispatcher(11, this, actionView))

        profileImage?.let {
            auth.currentUser?.let { user ->
                Glide.with(this).load(user.photoUrl).into(it)
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Pairs with onPause. The update check here runs on every resume, with a different callback
     * than the one registered in onCreate.
     */
    override fun onResume() {
        super.onResume()
        auth.addAuthStateListener(authStateListener)
        if (remoteConfig.getBoolean("in_app_update")) {
            appUpdateManager.appUpdateInfo.addOnSuccessListener(
                SuccessListener(
                    MainActivityCallback(this, 8),
                    12
                )
            )
        }
    }

    /**
     * Returns the Job so callers can wait for or cancel the refresh; it is cancelled with the
     * activity's lifecycle.
     */
    fun loadData(): Job = lifecycleScope.launch(block = RefreshJob(this))

    fun getMainViewModel(): MainViewModel = viewModel

    // The drawer's item handling is CallbackAdapter's, reached with this activity as the view's listener.
    override fun onNavigationItemSelected(p0: MenuItem): Boolean =
        CallbackAdapter(binding.navView as Any).onNavigationItemSelected(binding.navView.menu as MenuModel, p0)

    /**
     * Only a finished download prompts for restart; other install statuses are ignored.
     */
    override fun onStateUpdate(p0: InstallState) {
        if (p0.installStatus() == InstallStatus.DOWNLOADED) showRestartSnackbar()
    }

    fun processPurchase(purchase: Purchase) {

        // Pending or other states change nothing, neither Firestore nor the premium flag.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            val purchase2Var = Purchase2()

            purchase2Var.setPurchaseTime(purchase.purchaseTime)
            purchase2Var.setPurchaseState(purchase.purchaseState)
            purchase2Var.setAcknowledged(purchase.isAcknowledged)
            purchase2Var.setAutoRenewing(purchase.isAutoRenewing)
            purchase2Var.setPurchaseToken(purchase.purchaseToken)
            purchase2Var.setSignature(purchase.signature)
            purchase2Var.setDeveloperPayload(purchase.developerPayload)
            purchase2Var.setPackageName(purchase.packageName)
            purchase2Var.setProducts(purchase.products)
            purchase2Var.setQuantity(purchase.quantity)

            // Mirrored to Firestore as iap/<orderId> without waiting for the write; a purchase
            // with no orderId is not stored.
            purchase.orderId?.let { iap ->
                db.collection("iap").document(iap).set(purchase2Var)
            }
            // Example: verified and listing remove_ads_sku gives acknowledge if needed, premium
            // true, message 3; verified with another product, or failing verification, gives
            // premium false, message 4. In a loop over several purchases, the last one processed
            // decides the stored flag.
            if (CoroutineUtils.verifyPurchase(purchase.originalJson, purchase.signature)) {
                if (purchase.products.contains(remoteConfig.getString("remove_ads_sku"))) {
                    if (!purchase.isAcknowledged) {
                        val token = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                        billingClient.acknowledgePurchase(token, this)
                    }
                    prefs.edit().putBoolean("premium", true).apply()
                    return runOnUiThread(PurchaseMessageRunnable(this, 3))
                }
            }
            prefs.edit().putBoolean("premium", false).apply()
            return runOnUiThread(PurchaseMessageRunnable(this, 4))
        }
    }

    companion object {
        const val SPLASH_FLAG = 0

        /** Leaving the home screen: clears lastAuthed, then closes (resetLastAuthed). */
        @JvmStatic
        fun finishIfNoSecurity(activity: MainActivity) = activity.resetLastAuthed()
    }
}
