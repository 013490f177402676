package tech.cybevel.ixdavan.ui.notes

import a1.z_2
import app.adapter.ItemListAdapter
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.e_2
import bindings.NoteDetailBinding
import app.callbacks2.ActivityActionRunner
import callbacks.ActivityObserver
import data.NoteQueryCallable
import app.delegate.TaggedDelegate
import app.dispatch2.LambdaDispatcher
import h.m_2
import app.adapter3.TaggedHolder
import j1.y_2
import app.tables.q_2
import app.model.Note
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.notelisthelper.NoteListLayoutManager
import app.notes.ui.NoteTouchCallback
import app.notes.viewmodel.NoteDetailClickListener
import app.notes.viewmodel.NoteDetailListEditor
import app.notes.viewmodel.NoteViewModel
import app.wrapper.DispatchingWrapper

/**
 * Takes note and opens it in detail
 */
class NoteDetailActivity : m_2() {

    // The view model of the notes
    val viewModel: NoteViewModel by viewModels()

    /**
     * Stays null until the observed query delivers a note.
     */
    var note: Note? = null
    /**
     * Overwritten in onCreate by the intent extra, which becomes -1 when the extra is absent.
     */
    var noteId: Int = defaultState
    lateinit var listViewAdapter: ItemListAdapter
    lateinit var itemTouchHelper: y_2
    lateinit var preferences: SharedPreferences
    lateinit var binding: NoteDetailBinding

    //The callbacks of views
    val clickListener = NoteDetailListEditor(this)
    val longClickListener = TaggedDelegate(this, 6)
    val noteClickListener = TaggedHolder(this, 6)
    var notes = mutableListOf<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout and show it
        binding = e_2.L(layoutInflater, R.layout.activity_note_detail, null, false, null) as NoteDetailBinding
        setContentView(binding.root)

        // Get the shared preferences
        preferences = getSharedPreferences(z_2.a(this), Context.MODE_PRIVATE)

        // Load the Intent data
        noteId = intent.getIntExtra("aeronote_id", -1)

        // Initialize the toolbar
        j(binding.toolbar)
        h()?.G(true)
        // The title is picked once, here. note is still null at this point unless it was set
        // before onCreate, so later loads do not change the title through this line.
        h()?.N(
            if (note == null) {
                getString(R.string.add_note)
            } else {
                getString(R.string.edit_note)
            }
        )
        binding.toolbar.setNavigationOnClickListener(
            NoteDetailClickListener(
                this,
                0
            )
        )

        // Handle any back key press
        val dispatcher = onBackPressedDispatcher
        // Back presses go through the dispatcher, with this activity passed as the owner.
        dispatcher.addCallback(this, ActivityActionRunner(this, 9))

        // Initialize note and set focus
        binding.contentEditor.requestFocus()
        // Moves the cursor to the end of any existing text. For a 12-character text the selection
        // is 12, just after the last character.
        binding.contentEditor.setSelection(binding.contentEditor.text.length)

        // Implement the floating button click
        binding.fab.setOnClickListener(NoteDetailClickListener(this, 1))
        binding.optionsButton.setOnClickListener(
            NoteDetailClickListener(
                this,
                2
            )
        )

        /**
         * Initialize recycle view
         */
        binding.noteList.setHasFixedSize(false)

        // Listen for size changes of the list
        binding.noteList.sizeListener = DispatchingWrapper(this, 6)

        // Setup the recycler list
        listViewAdapter = ItemListAdapter(clickListener, longClickListener)
        val layoutManager = NoteListLayoutManager(1)
        binding.noteList.layoutManager = layoutManager
        binding.noteList.itemAnimator = j1.i()
        binding.noteList.adapter = listViewAdapter

        // Add the touch adapter
        itemTouchHelper = y_2(NoteTouchCallback(noteClickListener))
        itemTouchHelper.i(binding.noteList)

        // Observe the note with the given id
        val noteDao = viewModel.noteDao
        // The query has a single placeholder. Argument indices start at 1.
        val query = j5.b_2.d(1, "SELECT * FROM aeronote WHERE noteId=?")
        // noteId is widened to Long to bind the one ? placeholder. The observer below reacts to
        // changes in the aeronote table.
        query.B(1, noteId.toLong())
        (noteDao.database as q_2).e.b(arrayOf("aeronote"), false, NoteQueryCallable(noteDao, query, 2))
            .e(this, ActivityObserver(14, LambdaDispatcher(this, 19)))
    }


    /**
     * This is used to define a default
     */
    companion object {
        /**
         * Placeholder id used only until the intent extra is read.
         */
        const val defaultState = 0
    }
}
