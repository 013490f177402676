/*
 * Shows one stored document as a pager of pages, a list of extracted fields and a bottom info
 * sheet, and stores new fields through the view model. onCreate must run first: it builds the
 * bindings, dialogs and adapter that later methods read, and it wires observers and most click
 * listeners only when c_2.x returns a document for the "document" key. Pages come from a coroutine
 * loader for PDF content or from a document observer for image content. matchEntity regex-matches
 * entity patterns against a page result and passes each hit to saveEntityValue, while saveFields
 * walks a nested map; both insert one AeroField per value with FieldInsertTask on the view model
 * scope. toggleSelection keeps the adapter selection, the binding flags and the swipe helper in
 * step.
 */
package tech.cybevel.ixdavan.ui.document

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.Q_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.adapter.MultiTypeAdapter
import app.adapter.SequenceAdapter
import app.ads.BaseAdActivity
import app.binding.addpage.ComponentHolder
import app.callbacks.SwipeListener
import app.cloud.DismissClickListener
import app.document.actions.CallInfoHandler
import app.document.actions.DialogClickListener
import app.document.actions.DialogClickListener2
import app.document.actions.DocumentActionListener
import app.document.actions.DocumentCallback
import app.document.actions.DocumentClickListener
import app.document.actions.DocumentUpdateCallback
import app.document.actions.TagHandler1
import app.document.actions.DocumentViewModel
import app.document.actions.FieldHandler
import app.document.actions.FieldInsertTask
import app.document.actions.ImagePagesCallback
import app.document.actions.PageChangeListener
import app.document.actions.PdfPagesLoader
import app.document.actions.ResultHandler
import callbacks.FunctionObserver
import app.imagecache.SwipeActionCallback
import app.model.AeroDocument
import app.model.AeroField
import app.model.AeroTag
import app.model.FileWithPosition
import app.model.Page
import com.google.android.material.textfield.TextInputEditText
import app.model.DocumentWithCategoryAndTags
import app.ui.binding.DetailInfoBinding
import app.ui.binding.FilterBindingBase
import app.ui.binding.MainScreenBinding
import app.ui.binding.SyncCheckBoxBinding
import app.ui.listeners.FocusChangeHandler
import com.bumptech.glide.c_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.storage.FirebaseStorage
import java.io.IOException
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.models.AeroDataEntity
import tech.cybevel.ixdavan.ui.share.TemplateShareActivity

class DocumentActivity : BaseAdActivity() {

    /**
     * Scoped to this activity by viewModels(), so it survives configuration changes; onCreate
     * stores the document id under "DOC_ID" in its saved state.
     */
    val viewModel: DocumentViewModel by viewModels()

    /**
     * Set in onCreate; reading it or the other lateinit bindings earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MainScreenBinding

    lateinit var shareDocumentBinding: DetailInfoBinding

    lateinit var dialogBinding: FilterBindingBase

    /**
     * Built in onCreate from infoLayout and read by dispatchTouchEvent to collapse the sheet on
     * outside taps.
     */
    lateinit var sheetBehavior: BottomSheetBehavior<*>

    /**
     * Null until onCreate finds a document; onOptionsItemSelected, saveEntityValue and saveFields
     * do nothing while it is null.
     */
    var document: AeroDocument? = null

    var docWithTags: DocumentWithCategoryAndTags? = null

    lateinit var auth: FirebaseAuth
    lateinit var firestore: FirebaseFirestore
    lateinit var storage: FirebaseStorage
    lateinit var functions: FirebaseFunctions
    lateinit var remoteConfig: FirebaseRemoteConfig
    
    lateinit var fieldAdapter: MultiTypeAdapter
    /**
     * Hosts dialogBinding's root, with the window set to resize for the soft keyboard.
     */
    var editDialog: i3.e_2? = null
    var shareDialog: i3.e_2? = null

    var pendingTags: List<AeroTag> = ArrayList()
    /** Every stored tag, offered by the tag dropdown (DocumentActionListener action 0). */
    var tagItems: List<AeroTag> = ArrayList()
    val thumbnails: ArrayList<FileWithPosition> = ArrayList()
    var pages: List<Page> = ArrayList()
    var pendingValues: List<Any> = ArrayList()
    /**
     * Its size is compared with the selected count in toggleSelection to raise the shared flag
     * when everything is selected.
     */
    var selectableItems: List<Any?> = ArrayList()
    var currentPage = 0

    /**
     * The swipe callback gets this activity as its host; onCreate passes the list to it and
     * toggleSelection swaps between the list and null.
     */
    val selectionUpdater = j1.y_2(SwipeActionCallback(12).apply { documentHost = SwipeListener(this@DocumentActivity, 26) })

    /**
     * registerForActivityResult has to be called before the activity is started, so the launcher
     * is made as a property at construction time.
     */
    val resultLauncher = registerForActivityResult(Q_2(2), CallInfoHandler(this))

    /**
     * Shared with fieldAdapter, which is created with it in onCreate.
     */
    val fieldHandler = FieldHandler(this)

    /**
     * A down touch outside the half-expanded sheet collapses it; the event still goes on to super,
     * so the tap also reaches the view under it.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (sheetBehavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                val visibleRect = Rect()
                binding.infoLayout.getGlobalVisibleRect(visibleRect)
                // Compares the raw screen coordinates of the touch with the sheet's global visible
                // rectangle.
                if (!visibleRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        auth = FirebaseAuth.getInstance()
        firestore = FirebaseFirestore.getInstance()
        storage = FirebaseStorage.getInstance()
        functions = FirebaseFunctions.getInstance()
        remoteConfig = FirebaseRemoteConfig.getInstance()

        dialogBinding = FilterBindingBase.inflate(layoutInflater)
        fieldAdapter = MultiTypeAdapter(fieldHandler)

        // The content view is set inside apply, before the window's soft input mode is changed
        // below.
        editDialog = i3.e_2(this@DocumentActivity).apply {
            setContentView(dialogBinding.getRoot())
        }
        editDialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        shareDocumentBinding = DetailInfoBinding.inflate(layoutInflater)
        shareDialog = i3.e_2(this@DocumentActivity).apply {
            setContentView(shareDocumentBinding.root)
        }

        setSupportActionBar(binding.appToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.appToolbar.setNavigationOnClickListener(DocumentClickListener(this@DocumentActivity, 0))

        sheetBehavior = BottomSheetBehavior.from(binding.infoLayout)

        binding.headerLayout.setOnFocusChangeListener(FocusChangeHandler(this@DocumentActivity, 2))

        // When this is null, none of the observers, adapters or button listeners below are set up.
        document = c_2.x(intent, "document", AeroDocument::class.java)
        val doc = document
        if (doc != null) {
            binding.item = doc
            viewModel.savedStateHandle.set("DOC_ID", doc.docId)
            viewModel.observeDocument(doc.docId)
                .observe(this, FunctionObserver(9, TagHandler1(this, doc)))
            // A null list leaves tagItems unchanged, and any element that is not an AeroTag is
            // dropped.
            viewModel.observeTags().observe(this, FunctionObserver(9) { (it as List<*>?)?.let { tags -> tagItems = tags.filterIsInstance<AeroTag>() } })
            viewModel.documentLiveData.observe(this, FunctionObserver(9, DocumentCallback(this, 3)))

            val sequenceAdapter = SequenceAdapter()
            binding.viewPager.adapter = sequenceAdapter
            
            val pageChangeListener = PageChangeListener(this@DocumentActivity, sequenceAdapter)
            binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
            
            // The "pdf" and "images" checks exclude each other; any other content type gets no
            // pages. The loader runs in lifecycleScope, so it is cancelled when the activity is
            // destroyed.
            if (doc.contentType == "pdf") {
                lifecycleScope.launch { PdfPagesLoader(this@DocumentActivity, doc, sequenceAdapter).run() }
            }
            if (doc.contentType == "images") {
                viewModel.documentLiveData.observe(this, FunctionObserver(9, ImagePagesCallback(0, this, sequenceAdapter)))
            }
            
            binding.recyclerView.adapter = fieldAdapter
            
            // The swipe helper starts out attached because nothing is selected yet.
            selectionUpdater.i(binding.recyclerView)
            // The integer picks the action inside the listener; DocumentActionListener is built
            // with the document first in some calls and the activity first in others.
            binding.moreButton.setOnClickListener(DocumentActionListener(doc, this@DocumentActivity, 10))
            binding.shareButton.setOnClickListener(DocumentActionListener(this@DocumentActivity, doc, 11))
            binding.saveButton.setOnClickListener(DocumentActionListener(doc, this@DocumentActivity, 12))
            binding.iconView.setOnClickListener(DocumentActionListener(this@DocumentActivity, doc, 13))
            binding.doneButton.setOnClickListener(DocumentActionListener(this@DocumentActivity, doc, 0))
            binding.backButton.setOnClickListener(DocumentActionListener(this@DocumentActivity, doc, 1))
            binding.cancelButton.setOnClickListener(DocumentClickListener(this@DocumentActivity, 1))
            binding.thumbnailView.setOnClickListener(DocumentClickListener(this@DocumentActivity, 2))
            binding.editButton.setOnClickListener(DocumentClickListener(this@DocumentActivity, 3))
            binding.overlayView.setOnClickListener(DocumentClickListener(this@DocumentActivity, 5))
            binding.deleteButton.setOnClickListener(DocumentClickListener(this@DocumentActivity, 6))
            binding.retryButton.setOnClickListener(DocumentClickListener(this@DocumentActivity, 7))
            // This is one of several observers on documentLiveData, each built with a different
            // DocumentCallback code.
            viewModel.documentLiveData.observe(this@DocumentActivity, FunctionObserver(9, DocumentCallback(this, 1)))
            viewModel.fieldsLiveData.observe(this@DocumentActivity, FunctionObserver(9, DocumentCallback(this, 2)))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.next, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val currentDocument = document
        if (currentDocument != null) {
            // The listener given with rename_item_msg is null. A DialogClickListener is attached
            // only after show(), to a view reached through the shown dialog, and it gets the
            // binding and the document.
            if (item.itemId == R.id.rename_item) {
                val itemRenameBinding = ComponentHolder.inflate(layoutInflater)
                val title = currentDocument.title
                (itemRenameBinding.secondary as TextInputEditText).setText(title)
                val builder = p3.b_2(this@DocumentActivity)
                builder.r(R.string.rename_item)
                builder.b.p = itemRenameBinding.primary
                builder.o(R.string.rename_item_msg, null)
                builder.m(DismissClickListener(2))
                val dialog = builder.f()
                dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                dialog.show()
                (itemRenameBinding.secondary as TextInputEditText).requestFocus()
                dialog.f.k
                    .setOnClickListener(DialogClickListener(itemRenameBinding, this@DocumentActivity, currentDocument, dialog, 0))
            }
            // The checkbox binding gets the current document, and DialogClickListener2 applies the
            // choice when the sync_item_msg button is pressed.
            if (item.itemId == R.id.sync_item) {
                val syncCheckBoxBinding = SyncCheckBoxBinding.inflate(layoutInflater)
                syncCheckBoxBinding.syncItem = document
                val builder = p3.b_2(this@DocumentActivity)
                builder.r(R.string.sync_item)
                builder.b.p = syncCheckBoxBinding.root
                builder.o(R.string.sync_item_msg, DialogClickListener2(syncCheckBoxBinding, this@DocumentActivity, currentDocument, 0))
                builder.m(DismissClickListener(2))
                builder.f().show()
            }
        }
        // The super result is returned in every case, so these items are never reported as
        // consumed here.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Flips one position in the adapter's selection. For example, toggling 3 on an empty set
     * stores it, the size becomes 1, isBuilding turns true and every row rebinds; toggling 3 again
     * empties the set and reverses this.
     */
    fun toggleSelection(position: Int) {
        val adapter = fieldAdapter
        val selectedItems = adapter.selection as SparseBooleanArray
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position)
        } else {
            selectedItems.put(position, true)
        }
        val hasSelection = selectedItems.size() != 0
        // A full rebind happens only when selection mode starts or ends; otherwise only the
        // touched row is refreshed.
        if (adapter.isBuilding != hasSelection) {
            adapter.isBuilding = hasSelection
            adapter.notifyDataSetChanged()
        }
        adapter.notifyItemChanged(position)
        val count = fieldAdapter.getSelectedItems().size
        binding.setSelectionMode(count != 0)
        binding.setPosition(count)
        // With no selectable items and nothing selected, 0 equals 0, so shared is set true.
        binding.setShared(count == selectableItems.size)
        // The touch helper is detached while items are selected
        if (!binding.selectionMode) {
            selectionUpdater.i(binding.recyclerView)
        } else {
            selectionUpdater.i(null)
        }
    }

    /**
     * Either path may be null; the share activity receives the two paths under separate extra
     * keys.
     */
    fun openShare(originalPath: String?, editedPath: String?) {
        try {
            val intent = Intent(this@DocumentActivity, TemplateShareActivity::class.java)
            intent.putExtra("share_original_pdf_path", originalPath)
            intent.putExtra("share_edit_pdf_path", editedPath)
            startActivity(intent)
        } catch (io: IOException) {
            io.printStackTrace()
            showCustomToast(binding.infoLayout, getString(R.string.opening_preview), getString(R.string.error_occurred_in_generating_pdf_file), R.drawable.finish_4)
        }
    }

    /**
     * Walks each block of pageResult.a. Multiline entities are matched against the block's whole
     * text, trimmed of characters up to a space; others are matched against each line in block.c.
     * Every find is saved as its own field: pattern \d+ on the line "A 12 B 345" stores "12" and
     * "345".
     */
    fun matchEntity(entity: AeroDataEntity, pageResult: N4.e_2) {
        // The first match runs every child entity over the whole page result. Later matches do not
        // run them again, so each child saves its matches once.
        var childrenMatched = false
        fun matchChildrenOnce() {
            if (childrenMatched) return
            childrenMatched = true
            entity.childEntities?.forEach {
                matchEntity(it, pageResult)
            }
        }
        try {
            for (block in pageResult.a) {
                val fullText = block.v()
                if (entity.isMultiline) {
                    val pattern = Pattern.compile(entity.pattern)
                    val matcher = pattern.matcher(fullText.trim { it <= ' ' })
                    while (matcher.find()) {
                        val globalConstraint = entity.globalConstraint
                        // A null or empty globalConstraint means every match is kept; otherwise a
                        // match is kept only when c_2.Y returns true for pageResult.b and the
                        // constraint.
                        if (globalConstraint != null && globalConstraint.length > 0) {
                            val constraint = entity.globalConstraint
                            if (constraint != null && c_2.Y(pageResult.b, constraint)) {
                                val match = matcher.group()
                                saveEntityValue(entity, match)
                                matchChildrenOnce()
                            }
                        } else {
                            val match = matcher.group()
                            saveEntityValue(entity, match)
                            matchChildrenOnce()
                        }
                    }
                } else {
                    // The line list is read while holding the block's monitor; the loop below then
                    // runs outside that lock.
                    val lines = synchronized(block) { block.c }
                    for (line in lines) {
                        // The pattern is compiled again for every line and for every multiline
                        // block.
                        val pattern = Pattern.compile(entity.pattern)
                        val lineText = line.v()
                        val matcher = pattern.matcher(lineText)
                        while (matcher.find()) {
                            val globalConstraint = entity.globalConstraint
                            if (globalConstraint != null && globalConstraint.length > 0) {
                                val constraint = entity.globalConstraint
                                if (constraint != null && c_2.Y(pageResult.b, constraint)) {
                                    val match = matcher.group()
                                    saveEntityValue(entity, match)
                                    matchChildrenOnce()
                                }
                            } else {
                                val match = matcher.group()
                                saveEntityValue(entity, match)
                                matchChildrenOnce()
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this@DocumentActivity, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
            binding.setLoading(false)
            dismissDialog()
        }
        // This also runs at the end of each recursive child call, so loading is reset and the
        // dialog dismissed once per entity matched.
        binding.setLoading(false)
        dismissDialog()
    }

    /**
     * Builds a field from the entity's type and title with r as the value, which may be null. The
     * insert is launched on viewModelScope, so it keeps running across configuration changes until
     * the view model is cleared.
     */
    fun saveEntityValue(entity: AeroDataEntity, r: String?) {
        val currentDoc = document
        if (currentDoc != null) {
            val field = AeroField().apply {
                docId = currentDoc.docId
                value = r
                type = entity.type
                title = entity.title
            }
            viewModel.viewModelScope.launch(block = FieldInsertTask(viewModel, field))
        }
    }

    /**
     * Only p4.r_2 input is handled; anything else, including null, is ignored. Keys are cast to
     * String, so a non-String key throws ClassCastException.
     */
    fun saveFields(data: p4.o_2?) {
        if (data is p4.r_2) {
            val map = data.f()
            for ((key, value) in map.a) {
                val typedKey = key as String
                // Leaf values are stored as TYPE_TEXT with their key as the title, nested maps are
                // walked recursively, and other value kinds are skipped.
                if (value is p4.s_2) {
                    val currentDoc = document
                    if (currentDoc != null) {
                        val field = AeroField().apply {
                            docId = currentDoc.docId
                            this.value = value.g()
                            type = AeroDataEntity.TYPE_TEXT
                            title = typedKey
                        }
                        viewModel.viewModelScope.launch(block = FieldInsertTask(viewModel, field))
                    }
                } else if (value is p4.r_2) {
                    // A nested entry keeps only its own key: for {"a": {"b": leaf}} the field is
                    // titled "b", not "a.b".
                    saveFields(value)
                }
            }
        }
    }

    companion object {
        const val initialValue = 0
    }
}
