/*
 * Shows a help screen of FAQ entries in a RecyclerView under a pull-to-refresh layout, with the
 * entries parsed from JSON held in the Remote Config key "faq". onCreate sets up the toolbar, an
 * empty SequenceAdapter and the refresh listener, then calls loadItems. loadItems parses the JSON,
 * stops the spinner, and diffs the new list against the adapter state before swapping it in.
 */
package tech.cybevel.ixdavan.ui.support

import app.adapter.ClickDispatcher
import app.adapter.ListDiffCallback
import app.adapter.SequenceAdapter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RecyclerRefreshBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.model.storage.FaqItem
import support.RefreshCallback
import tech.cybevel.ixdavan.R

class SupportActivity : AppCompatActivity() {
    lateinit var binding: RecyclerRefreshBinding
    private lateinit var remoteConfig: FirebaseRemoteConfig
    private lateinit var adapter: SequenceAdapter
    private var items: List<FaqItem> = ArrayList()

	public override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = RecyclerRefreshBinding.inflate(layoutInflater)
		setContentView(binding.root)

		setSupportActionBar(binding.toolbar)
		supportActionBar?.setTitle(R.string.help)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		binding.toolbar.setNavigationOnClickListener(ClickDispatcher(this, 13))

		remoteConfig = FirebaseRemoteConfig.getInstance()

		binding.recyclerView.setHasFixedSize(true)
		binding.recyclerView.layoutManager = LinearLayoutManager(this)
		adapter = SequenceAdapter(3)
		// An empty initial state means the first loadItems call diffs against an empty list.
		adapter.state = ArrayList<FaqItem>()
		binding.recyclerView.adapter = adapter

		// The spinner is shown before loading starts and is cleared inside loadItems.
		binding.refreshLayout.setRefreshing(true)
		binding.refreshLayout.setOnRefreshListener(RefreshCallback(this, 0))
		loadItems()
	}

	fun loadItems() {
		val gson = GsonBuilder().create()
		val faqJson = remoteConfig.getString("faq")
		// The TypeToken keeps the generic element type at runtime, so Gson builds FaqItem objects
		// rather than generic maps.
		val type = object : TypeToken<List<FaqItem?>>() {}.type
		items = gson.fromJson(faqJson, type)

		binding.refreshLayout.setRefreshing(false)
		val newItems = ArrayList(items)
		// The diff is calculated while adapter.state still holds the previous list, and only then
		// is the state replaced and the updates dispatched.
		val diffResult = DiffUtil.calculateDiff(ListDiffCallback(adapter, newItems, 10))
		adapter.state = newItems
		diffResult.dispatchUpdatesTo(adapter)
	}

	companion object {
		const val initialValue: Int = 0
	}
}
