/*
 * Lists documents from FolderViewModel's repository, as a grid or a vertical list depending on the
 * stored "layout_mode" preference. It shows ads when remote config enables them and the user is
 * not premium. onCreate binds the layout, sets up the toolbar and back handling, and increments
 * the user's XP before the ad checks read it. It then builds the list and observes the
 * repository's items.
 */
package tech.cybevel.ixdavan.ui.share

import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.e_2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.dispatch2.LambdaDispatcher
import app.adapter.MultiViewAdapter
import app.ui.binding.ListToolbarBinding
import app.callbacks2.ActivityActionRunner
import callbacks.FunctionObserver
import util.AppUtils
import app.ads.BaseAdActivity
import a1.z_2
import folder.FolderViewModel
import app.model.AeroDocument
import app.share.BulkShareClickListener
import app.share.BulkShareController
import tech.cybevel.ixdavan.R

class BulkShareActivity : BaseAdActivity() {

    companion object {
        const val DEFAULT_MODE = 0
    }

    lateinit var binding: ListToolbarBinding
    lateinit var remoteConfig: FirebaseRemoteConfig
    lateinit var prefs: SharedPreferences
    var adapter: MultiViewAdapter? = null
    var currentIndex: Int = 0

    val viewModel: FolderViewModel by viewModels()
    var fabVisible = arrayListOf<AeroDocument>()
    val fabClickListener = BulkShareController(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = e_2.L(layoutInflater, R.layout.share_fb_layout, null, false, null) as ListToolbarBinding
        setContentView(binding.c)

        remoteConfig = FirebaseRemoteConfig.getInstance()
        // prefs must be ready before the "premium" and "layout_mode" reads below.
        prefs = getSharedPreferences(z_2.a(this), MODE_PRIVATE)

        binding.let {
            j(it.toolbar)
            // If there is no action bar, the up button and the "open with" title are skipped.
            h()?.let { actionBar ->
                actionBar.G(true)
                actionBar.N(getString(R.string.open_with))
            }
            // The toolbar's navigation uses listener index 0, and the add button at 137 uses index
            // 1.
            it.toolbar.setNavigationOnClickListener(BulkShareClickListener(this, 0))
        }

        // Registering with this activity as owner removes the back callback when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, ActivityActionRunner(this, 14))

        // The increment runs before getUserXp is read at 116, so the interval test sees the value
        // after it.
        AppUtils.incrementUserXp(this)

        if (remoteConfig.getBoolean("ads") && !prefs.getBoolean(
                "premium",
                false
            )
        ) {
            // ads_interval must be non-zero for the remainder. With 4, the interstitial loads when
            // the XP value is 4, 8, 12 and so on.
            if (AppUtils.getUserXp(this) % remoteConfig.getLong(
                    "ads_interval"
                ) == 0L
            ) {
                loadInterstitialAd()
            }
            // The banner loads on every launch where ads are on and the user is not premium,
            // whatever the interval.
            loadBannerAd(binding.frame)
        }

        // A missing key gives DEFAULT_MODE, which is 0. That value selects the grid, with 3
        // columns on tablets and 2 otherwise; any other value selects the vertical list.
        currentIndex = prefs.getInt("layout_mode", DEFAULT_MODE)
        if (currentIndex == 0) {
            binding.list.layoutManager =
                GridLayoutManager(this, if (AppUtils.isTablet(this)) 3 else 2)
        } else {
            binding.list.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        }

        // The same currentIndex goes to the adapter, so the item views match the chosen layout
        // manager.
        adapter = MultiViewAdapter(fabClickListener, currentIndex)
        binding.list.adapter = adapter

        binding.addButton.setOnClickListener(BulkShareClickListener(this, 1))

        // The observer is bound to this activity's lifecycle and passes updates to a
        // LambdaDispatcher holding this activity.
        viewModel.repository.getItems().e(
            this,
            FunctionObserver(
                21,
                LambdaDispatcher(this, 25)
            )
        )
    }
}
