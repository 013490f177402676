/*
 * Edits one stored secret, chosen by the "aerosecret_id" extra, and the accounts shown alongside
 * it. The dropdown's choices come from the Remote Config string "accounts", which Gson parses into
 * AccountInfo objects. The secret's row is loaded from the "aerosecret" table and observed, so
 * later changes reach the screen through ActivityHandler. Separate text watchers and click
 * listeners carry integer tags and report back to this activity. buildPassword uses selectedTypes
 * to produce passwords, and animateText reveals them in a short animation. A white overlay view
 * covers the window when the user leaves and is removed again in onResume.
 */
package tech.cybevel.ixdavan.ui.secret

import app.adapter.FilterableListAdapter
import app.adapter.MultiTypeAdapter2
import android.animation.ValueAnimator
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.e_2
import app.ui.binding.AccountListBinding
import app.callbacks2.ActivityActionRunner
import callbacks.LiveDataObserver
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.reflect.TypeToken
import events.ActivityHandler
import host.DialogHost
import app.tables.q_2
import app.model.AccountInfo
import app.model.Secret
import p4.m_2
import persistence.SecretQueryCallable
import prefs.PrefsNameProvider
import sql.SqlQueryFactory
import tech.cybevel.ixdavan.R
import secret.list.AnimatorCallbacks
import secret.list.CustomFieldPresenter
import secret.list.ObjectFactory
import secret.list.PasswordAnimationUpdateListener
import secret.list.SecretDetailClickListener
import secret.list.SecretDetailItemClickListener
import secret.list.SecretDetailTextWatcher
import secret.list.SecretListViewModel

class SecretDetailActivity: DialogHost() {

    companion object {
        private const val defaultSecretId = 0
    }

    lateinit var binding: AccountListBinding
    val viewModel: SecretListViewModel by viewModels()
    lateinit var accountsAdapter: MultiTypeAdapter2
    private lateinit var remoteConfig: FirebaseRemoteConfig
    lateinit var prefs: SharedPreferences
    /**
     * Reset to 0 by animateText at the start of each reveal animation.
     */
    var animationStep = 0
    /**
     * Holds the character categories 0 to 3 that buildPassword draws from. Order and duplicates
     * have no effect, because only contains is checked.
     */
    val selectedTypes = mutableListOf<Int>()
    var accounts: MutableList<app.model.CustomField> = mutableListOf()
    /**
     * Overwritten in onCreate from the intent, where a missing extra gives -1, not this default.
     */
    private var secretId: Int = defaultSecretId
    var repository: Secret? = null
    private val textWatcher = CustomFieldPresenter(this)
    /**
     * A single instance is reused. The parent checks in onUserLeaveHint and onResume keep it from
     * being added twice, since ViewGroup.addView throws if the view already has a parent.
     */
    private var overlay: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = e_2.L<AccountListBinding>(layoutInflater, R.layout.activity_secret_detail, null, false, null)
        setContentView(binding.root)
        overlay = View(this)
        overlay?.setBackgroundColor(resources.getColor(android.R.color.white))
        overlay?.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        prefs = getSharedPreferences(PrefsNameProvider.getPrefsName(this), Context.MODE_PRIVATE)

        // Tied to this activity's lifecycle, so the back callback is removed automatically when
        // the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, ActivityActionRunner(this, 12))

        val acc = AccountInfo()
        remoteConfig = FirebaseRemoteConfig.getInstance()

        secretId = intent.getIntExtra("aerosecret_id", -1)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.accounts)

        binding.toolbar.setNavigationOnClickListener(SecretDetailClickListener(this, 0))

        binding.I()

        val json = remoteConfig.getString("accounts")
        val gson = m_2().a()
        // The anonymous TypeToken subclass keeps the generic List<AccountInfo> type at runtime, so
        // Gson can build AccountInfo elements instead of untyped maps.
        val secretAccounts: List<AccountInfo> =
            gson.c(json, object : TypeToken<List<AccountInfo>>() {}.type)

        binding.accountDropdown.setAdapter(
            FilterableListAdapter(
                this,
                binding.accountDropdown.id,
                secretAccounts
            )
        )
        // The three text watchers share one class and are told apart by tag: 0 for the account
        // dropdown, 1 for the secret field, 2 for the name field.
        binding.accountDropdown.addTextChangedListener(SecretDetailTextWatcher(this, 0))

        binding.accountDropdown.setOnItemClickListener(SecretDetailItemClickListener(this))

        binding.secretInput.addTextChangedListener(SecretDetailTextWatcher(this, 1))

        binding.nameInput.addTextChangedListener(SecretDetailTextWatcher(this, 2))

        binding.saveButton.setOnClickListener(SecretDetailClickListener(this, 1))

        binding.addButton.setOnClickListener(SecretDetailClickListener(this, 2))

        // textWatcher is created with the activity during construction, so it exists before the
        // adapter needs it.
        accountsAdapter = MultiTypeAdapter2(textWatcher)
        binding.accountList.adapter = accountsAdapter

        // Load the selected secret from the database and observe its changes
        val secretDao = viewModel.secretDao
        // The statement has a single placeholder, which receives secretId as a long.
        val query = SqlQueryFactory.create(1, "SELECT * FROM aerosecret WHERE id=?")
        query.B(1, secretId.toLong())
        val secretData = (secretDao.database as q_2).e.b(
            arrayOf("aerosecret"),
            false,
            SecretQueryCallable(secretDao, query, 1)
        )
        secretData.e(this@SecretDetailActivity, LiveDataObserver(18, ActivityHandler(this, 22)))
    }

    /**
     * Each pass of the outer loop adds one character from each selected category, in the order 0,
     * 1, 2, 3. The count check inside each branch stops the output partway through a pass.
     * Example: with selectedTypes {0, 2} and length 5, the categories come out as 0, 2, 0, 2, 0. A
     * length of 0 or less returns an empty string, because the loop is never entered.
     */
    fun buildPassword(length: Int): String {
        var count = 1
        val password = buildString {
            while (count <= length) {
                if (selectedTypes.contains(0) && count <= length) {
                    append(ObjectFactory.generateRandomChar(0))
                    count++
                }
                if (selectedTypes.contains(1) && count <= length) {
                    append(ObjectFactory.generateRandomChar(1))
                    count++
                }
                if (selectedTypes.contains(2) && count <= length) {
                    append(ObjectFactory.generateRandomChar(2))
                    count++
                }
                if (selectedTypes.contains(3) && count <= length) {
                    append(ObjectFactory.generateRandomChar(3))
                    count++
                }
            }
        }
        return password
    }

    fun animateText(view: TextView, text: String) {
        animationStep = 0
        // The animator runs from 0 to 15 over 300 ms and slows down near the end. The update
        // listener and the end callbacks both receive the target view and the final text.
        val animator = ValueAnimator.ofInt(0, 15)
        animator.duration = 300
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener(PasswordAnimationUpdateListener(this, view, text))
        animator.addListener(AnimatorCallbacks(view, text))
        animator.start()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_secrets, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            2131296780 -> {
                // This menu item closes the screen
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Detaches the overlay added in onUserLeaveHint, so the content is visible again on
        // return.
        if (overlay?.parent != null) {
            (overlay?.parent as ViewGroup).removeView(overlay)
        }
    }

    /**
     * This is called when the user leaves by choice, for example by pressing Home. It is not
     * called for interruptions such as an incoming call, so the overlay is added only in that
     * case.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Cover the content with a blank view while the app is left
        if (overlay?.parent == null) {
            // The overlay is attached to the window's decor view rather than the layout, so it
            // sits above all content, including the toolbar.
            val decorView = window.decorView as ViewGroup
            decorView.addView(overlay)
        }
    }

}
