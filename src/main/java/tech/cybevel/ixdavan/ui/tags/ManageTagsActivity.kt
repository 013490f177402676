/*
 * Lets the user view and reorder tags in a list that supports drag gestures, with a floating
 * action button. onCreate counts the visit toward user XP and may load ads. It then attaches the
 * adapter together with an ItemTouchHelper and observes the repository's tag stream. saveTagOrder
 * takes a reordered list and writes each index into its tag's position. It then passes only the
 * tags whose position changed to collectList, running inside the view model's coroutine scope.
 */
package tech.cybevel.ixdavan.ui.tags

import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.BaseAdActivity
import app.adapter.MultiTypeAdapter2
import app.callbacks2.ActivityActionRunner
import callbacks.ObserverWrapper
import app.dispatch2.LambdaDispatcher
import app.imagecache.TagDragCallback
import app.model.Tag
import app.model.TagWithDocuments
import app.tags.async.DocumentViewModel
import app.tags.async.ManageTagsClickListener
import tags.TagActionListener
import app.ui.binding.FabListBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.launch
import tech.cybevel.ixdavan.R
import utils.AeroUtils

class ManageTagsActivity : BaseAdActivity() {
    lateinit var binding: FabListBinding
    lateinit var manageTagAdapter: MultiTypeAdapter2
    val viewModel: DocumentViewModel by viewModels()
    var tags: List<TagWithDocuments?> = ArrayList<TagWithDocuments?>()
    private val tagActionListener: TagActionListener = TagActionListener(this)
    private lateinit var prefs: SharedPreferences
    private lateinit var remoteConfig: FirebaseRemoteConfig

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FabListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        prefs = PreferenceManager.getDefaultSharedPreferences(this)
        remoteConfig = FirebaseRemoteConfig.getInstance()

        AeroUtils.incrementUserXp(this)
        // Ads load only when the Remote Config "ads" flag is on and the "premium" preference is
        // false. Under those conditions the banner loads on every visit, but the interstitial
        // loads only when XP is a whole multiple of "ads_interval". For example, XP 10 with an
        // interval of 5 loads it, while XP 11 does not.
        if (remoteConfig.getBoolean("ads") && !prefs.getBoolean("premium", false)) {
            val userXp = AeroUtils.getUserXp(this)
            if (userXp % remoteConfig.getLong("ads_interval") == 0L) {
                loadInterstitialAd()
            }
            loadBannerAd(binding.adViewContainer)
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.manage_tags)
        binding.toolbar.setNavigationOnClickListener(ManageTagsClickListener(this, 0))
        onBackPressedDispatcher.addCallback(this, ActivityActionRunner(this, 15))

        manageTagAdapter = MultiTypeAdapter2(this.tagActionListener)
        binding.list.setLayoutManager(LinearLayoutManager(this))
        binding.list.setAdapter(manageTagAdapter)
        val callback: ItemTouchHelper.Callback = TagDragCallback(manageTagAdapter)
        // Attaching the helper to the list routes its rows' touch gestures to TagDragCallback.
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.list)

        viewModel.repository.observeTags().observe(this, ObserverWrapper(24, LambdaDispatcher(this, 29)))
        binding.fabButton.setOnClickListener(ManageTagsClickListener(this, 1))
    }

    companion object {
        const val initialValue: Int = 0

        @JvmStatic
        fun saveTagOrder(activity: ManageTagsActivity, newList: List<TagWithDocuments>) {
            val updatedList: MutableList<Tag> = ArrayList<Tag>()
            // Tag objects are changed in place, and only those whose stored position differs from
            // their new index are collected. For example, stored positions 0, 2, 1 at indices 0,
            // 1, 2 cause the second and third tags to be rewritten, while the first stays
            // untouched.
            for (i in newList.indices) {
                val tagWithDocuments = newList[i]
                if (tagWithDocuments.tag.position != i) {
                    tagWithDocuments.tag.position = i
                    updatedList.add(tagWithDocuments.tag)
                }
            }
            val viewModel = activity.viewModel
            // The write runs in viewModelScope, so it is tied to the view model's lifetime rather
            // than the activity's, and it is cancelled when the view model is cleared.
            viewModel.viewModelScope.launch {
                app.tags.async.collectList(viewModel, updatedList)
            }
        }
    }
}
