/*
 * Shows the user's secrets in a list with search, multi-select, swipe actions and two account-only
 * menu dialogs (change lock, delete all), and may show ads. onCreate sets up Firebase and
 * preferences, decides on ads, then wires the adapter, swipe helper, FAB and toolbar to listener
 * objects that take this activity and an integer selector. Secrets arrive through a coroutine and
 * a LiveData observer tied to this lifecycle. toggleSelection changes the adapter's selection set
 * and keeps the contextual action mode in step with it. A white overlay covers the window when the
 * user leaves and is removed on resume.
 */
package tech.cybevel.ixdavan.ui.secret

import app.adapter.DocumentListAdapter
import app.adapter.MultiTypeAdapter2
import app.ads.BaseAdActivity
import alerts.DialogHost
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.activity.viewModels
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import app.callbacks2.ActivityActionRunner
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.binding.addpage.TagRepository
import app.ui.binding.ButtonListBaseBinding
import app.ui.binding.HomeBinding
import app.cloud.DismissClickListener
import handlers.AdapterCallback
import kotlinx.coroutines.launch
import listeners.ItemSwipeListener
import app.model.Task2
import app.adapter3.TaggedHolder
import secret.list.CollectSecretsCoroutine
import secret.list.Folder2
import secret.list.SecretHandler
import secret.list.SecretListButtonClickListener
import secret.list.SecretListCallback
import secret.list.SecretListCheckedChangeListener
import secret.list.SecretListDialogClickListener
import secret.list.SecretListViewModel
import selection.SelectionUpdater
import app.imagecache.SwipeActionCallback
import tech.cybevel.ixdavan.R
import utils.AeroUtils
import app.wrapper.DispatchingWrapper

class SecretListActivity : BaseAdActivity() {

	lateinit var binding: HomeBinding

	lateinit var adapter: DocumentListAdapter

	lateinit var dialogHelper: ButtonListBaseBinding

	lateinit var itemTouchHelper: MultiTypeAdapter2

	lateinit var auth: FirebaseAuth
	lateinit var functions: FirebaseFunctions
	lateinit var firestore: FirebaseFirestore
	lateinit var remoteConfig: FirebaseRemoteConfig
	lateinit var prefs: SharedPreferences
	/**
	 * Null while no contextual action mode is shown; toggleSelection starts it when null and
	 * finishes it once the selection is empty.
	 */
	var actionMode: ActionMode? = null
	var pendingCount = 0
	var loader: Task2? = null
	/**
	 * Built once in onCreate; it has a parent only while it is attached to the window's decor
	 * view, and both lifecycle hooks test that.
	 */
	var privacyOverlay: View? = null
	val viewModel: SecretListViewModel by viewModels()


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = HomeBinding.inflate(layoutInflater)
		setContentView(binding.root)

		privacyOverlay = View(this).apply {
			setBackgroundColor(resources.getColor(android.R.color.white)) // Simple white screen for security
		}
		// -1 is MATCH_PARENT for both width and height, so the overlay fills the decor view.
		val layoutParams = FrameLayout.LayoutParams(-1, -1)
		privacyOverlay?.layoutParams = layoutParams
		auth = FirebaseAuth.getInstance()
		remoteConfig = FirebaseRemoteConfig.getInstance()
		functions = FirebaseFunctions.getInstance()
		firestore = FirebaseFirestore.getInstance()
		prefs = PreferenceManager.getDefaultSharedPreferences(this)
		AeroUtils.incrementUserXp(this)
		// Nothing ad-related runs unless the remote flag is on; premium users, with the stored
		// flag defaulting to false, are then skipped as well.
		val isAdsEnabled = remoteConfig.getBoolean("ads")
		if (isAdsEnabled) {
			val isPremium = prefs.getBoolean("premium", false)
			if (!isPremium) {
				val xp = AeroUtils.getUserXp(this)
				val target = remoteConfig.getLong("ads_interval")
				// The interstitial loads only when xp is an exact multiple of the interval; with
				// an interval of 5, xp 10 loads it and xp 11 does not.
				if (xp % target == 0L) {
					loadInterstitialAd()
				}

				// Unlike the interstitial, the banner loads on every create for non-premium users,
				// whatever the xp.
				loadBannerAd(binding.fabContainer)
			}

		}

		setSupportActionBar(binding.toolbar)

		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		supportActionBar?.setTitle(getString(R.string.secrets))
		binding.toolbar.setNavigationOnClickListener(SecretListButtonClickListener(this, 0))

		// Registered with this activity as lifecycle owner, so the dispatcher drops the callback
		// when the activity is destroyed.
		onBackPressedDispatcher.addCallback(this, ActivityActionRunner(this, 13))

		// selectionCallback is a property initializer, so it already exists during construction,
		// before onCreate runs.
		adapter = DocumentListAdapter(selectionCallback).apply {
			z(SecretListCallback(this@SecretListActivity, 0))
		}

		val wrapper = MultiTypeAdapter2(AdapterCallback(this, 13))
		// The list gets the adapter that D returns, built from the document adapter and the extra
		// MultiTypeAdapter2, not the document adapter alone.
		val adapterWrapper = adapter.D(wrapper)

		binding.documentList.adapter = adapterWrapper

		itemTouchHelper = MultiTypeAdapter2(swipeCallback)
		val recv = binding.documentList
		// swipeHelper is also built during construction, so it can be attached here to the list.
		swipeHelper.attach(recv)

		binding.fab.setOnClickListener(SecretListButtonClickListener(this, 1))

		// Launched in lifecycleScope, so the collection is cancelled when the activity is
		// destroyed.
		lifecycleScope.launch(block = CollectSecretsCoroutine(this, null))

		// Lifecycle-bound observer: updates arrive only while the activity is at least started and
		// stop on destroy.
		viewModel.repository.getByStatus(3).observe(this, Observer(SecretListCallback(this, 2)))
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.folder_list, menu)

		val searchItem = menu.findItem(R.id.action_filter)

		// Nullable cast: if the menu item has no action view, the hint and query listener are
		// simply not set.
		val searchView = searchItem.actionView as SearchView?

		searchView?.queryHint = getString(R.string.search_secrets_hint)

		searchView?.setOnQueryTextListener(TaggedHolder(this, 18))

		return super.onCreateOptionsMenu(menu)
	}


	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// Two separate ifs rather than a when; whichever item matched, the call still falls
		// through to super at the end.
		if (item.itemId == R.id.change_lock) {
			// Both menu dialogs require a signed-in Firebase user; otherwise the sign-in fragment
			// is shown instead.
			if (auth.currentUser != null) {
				val inflater = layoutInflater
				val dialogBinding = TagRepository.inflateBinding(inflater)

				(dialogBinding.tagWriter as RadioButton).setOnCheckedChangeListener(SecretListCheckedChangeListener(this, 0))
				(dialogBinding.docTagDao as RadioButton).setOnCheckedChangeListener(SecretListCheckedChangeListener(this, 1))
				(dialogBinding.tagDao as RadioButton).setOnCheckedChangeListener(SecretListCheckedChangeListener(this, 2))

				// Each radio button gets its own listener index (0, 1, 2) and the Done button gets
				// index 0, so the listener classes tell the actions apart by that number.
				val builder = DialogHost(this)
				builder.setTitle(R.string.change_secret_lock)
				builder.setView(dialogBinding.database as ConstraintLayout)

				builder.setPositiveButton(R.string.done, SecretListDialogClickListener(this, 0))
				builder.setNegativeButton(DismissClickListener(17))

				val dialog = builder.create()
				dialog.show()
			} else {
				showAuthFragment()
			}
		}
		if (item.itemId == R.id.delete_all_secrets) {
			if (auth.currentUser != null) {
				val builder = DialogHost(this)
				builder.setTitle(R.string.delete_all_secrets)
				builder.setMessage(R.string.delete_all_secrets_dialog_message)
				builder.setPositiveButton(R.string.action_delete, SecretListDialogClickListener(this, 1))
				builder.setNegativeButton(DismissClickListener(17))

				val dialog = builder.create()
				dialog.show()
			} else {
				showAuthFragment()
			}

		}

		// Returned for every item, handled or not.
		return super.onOptionsItemSelected(item)
	}

	override fun onResume() {
		super.onResume()
		// Remove the privacy overlay when user comes back
		if (privacyOverlay?.parent != null) {
			(privacyOverlay?.parent as ViewGroup).removeView(privacyOverlay)
		}
	}

	/**
	 * The parent check keeps the overlay from being added twice; ViewGroup.addView throws if the
	 * view already has a parent.
	 */
	override fun onUserLeaveHint() {
		super.onUserLeaveHint()
		// Add the privacy overlay when the app is about to go into recents
		if (privacyOverlay?.parent == null) {
			(window.decorView as ViewGroup).addView(privacyOverlay)
		}
	}

	companion object {

		const val defaultFlag = 0

		@JvmStatic
		fun toggleSelection(activity: SecretListActivity, i: Int) {
			val adapter = activity.adapter
			val selectedItems = adapter.selected
			val wasSelected = selectedItems.get(i, false)


			if (wasSelected) {
				selectedItems.delete(i)
			} else {
				selectedItems.put(i, true)
			}
			val adapter2 = activity.adapter
			adapter2.notifyItemChanged(i)

			val adapter3 = activity.adapter
			val selectedItems2 = adapter3.selected
			val count = selectedItems2.size()

			val currentActionMode = activity.actionMode
			// When no mode exists, the method starts one and returns at once, so the title and
			// count branch below only run on later toggles.
			if (currentActionMode == null) {
				activity.actionMode = activity.startSupportActionMode(DispatchingWrapper(activity, 15))
				return
			}

			if (count == 0) {
				currentActionMode.finish()
			} else {
				currentActionMode.title = count.toString()
				val mode = activity.actionMode
				mode?.invalidate()
			}
		}
	}

	/**
	 * Property initializers run in declaration order during construction, so these three objects
	 * exist before onCreate uses them.
	 */
	val swipeHelper: SelectionUpdater = SelectionUpdater(SwipeActionCallback(4).apply {
		secretHost = ItemSwipeListener(this@SecretListActivity, 14)
	})
	val swipeCallback: SecretHandler = SecretHandler(this)

	val selectionCallback: Folder2 = Folder2(this)
}
