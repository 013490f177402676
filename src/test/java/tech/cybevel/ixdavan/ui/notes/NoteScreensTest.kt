/*
 * Tests the note screens as a user drives them, together with helpers shared by other test files.
 * waitFor idles the main looper until background Room or WorkManager work yields a value. The
 * other helpers press dialog buttons, pick radio buttons, read visible texts, reach the drag
 * callback and find the toolbar search. Tests seed notes through the DAO, open NoteListActivity or
 * NoteDetailActivity, and act through clicks, menus and back presses. They then read AeroNote
 * rows, queued WorkSpecs or cloud documents to see the effect. The application's database outlives
 * each test, so notes are cleared before every test, and detail screens are destroyed after it.
 */
package tech.cybevel.ixdavan.ui.notes

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import app.model.ListContent
import app.model.ListItem
import app.model.Note
import app.model.TextContent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import tech.cybevel.ixdavan.IxdavanApp
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.cloud.RestoreNotesWorker
import tech.cybevel.ixdavan.cloud.signIn
import tech.cybevel.ixdavan.cloud.cloud
import tech.cybevel.ixdavan.cloud.WorkEndsWithTheTest
import tech.cybevel.ixdavan.cloud.workManager

/** Idles the main looper until the value is non-null (background Room work), or fails after 10 s. */
fun <T> waitFor(what: String, value: () -> T?): T {
    // A wall-clock deadline, because the loop really sleeps so threads outside the main looper can
    // make progress.
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        // Each pass first runs whatever background work posted to the main thread, then asks for
        // the value; a value already there returns with no sleep.
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        // The deadline is checked only after one more try, so a value that turns up at 9.99 s is
        // still returned; otherwise check throws IllegalStateException naming what was awaited.
        check(System.currentTimeMillis() < deadline) { "timed out: $what" }
        // About 500 tries fit in the 10 s budget at 20 ms apart.
        Thread.sleep(20)
    }
}

/** The work WorkManager holds (read off the main thread, as Room requires). */
fun queued(manager: WorkManagerImpl): List<WorkSpec> = Executors.newSingleThreadExecutor().submit(Callable {
    // Runs on its own single-thread executor and blocks on get, because Room rejects queries on
    // the main thread; the !! fails if a listed id has no spec.
    manager.workDatabase.workSpecDao().getAllWorkSpecIds().map { manager.workDatabase.workSpecDao().getWorkSpec(it)!! }
}).get()

/** Presses the positive button of the dialog shown last. */
fun pressOk() {
    // Handles both the AppCompat and the framework AlertDialog, whichever kind the screen showed;
    // anything else, including no dialog at all, fails through error.
    when (val dialog = ShadowDialog.getLatestDialog()) {
        is AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        is android.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        else -> error("no dialog: $dialog")
    }
}

/** Picks the n-th radio button of the dialog shown last. */
fun pickRadio(n: Int) = radios(ShadowDialog.getLatestDialog().window!!.decorView)[n].performClick()

/** The visible texts under the view. */
fun texts(view: View): List<String> = when {
    // A hidden or gone view drops its whole subtree, so texts inside a hidden container are never
    // read.
    view.visibility != View.VISIBLE -> emptyList()
    // Blank texts are kept, so an empty TextView adds an empty string.
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The callback an ItemTouchHelper hands its drags and swipes to (what a finished gesture calls). */
fun touchCallback(helper: androidx.recyclerview.widget.ItemTouchHelper) =
    androidx.recyclerview.widget.ItemTouchHelper::class.java.getDeclaredField("mCallback")
        .apply { isAccessible = true }.get(helper) as androidx.recyclerview.widget.ItemTouchHelper.Callback

/** Home on a boarded start, with the start's own requests (notification permission) taken off. */
fun home(): tech.cybevel.ixdavan.ui.main.MainActivity {
    // commit, not apply, so MainActivity reads the flag in its first start.
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("boarded", true).commit()
    val home = Robolectric.buildActivity(tech.cybevel.ixdavan.ui.main.MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    // Pops every intent the start queued; the empty body just repeats the pop until it returns
    // null, so a test's next nextStartedActivity sees only what the test itself caused.
    while (shadowOf(home).nextStartedActivity != null) Unit
    return home
}

/** The SearchView of the toolbar's menu item, once the activity has made its options menu. */
fun searchView(toolbar: androidx.appcompat.widget.Toolbar, itemId: Int): androidx.appcompat.widget.SearchView =
    waitFor("menu") { toolbar.menu.findItem(itemId) }.actionView as androidx.appcompat.widget.SearchView

/**
 * A task of the kind (1 notes, 3 secrets) shown as running, started a moment ago: the list shows an
 * ended task only in place of one it shows (a run here is too quick for its running state to show).
 */
fun runningTask(uuid: String, type: Int) = runBlocking {
    // the screens show the latest task of their type: earlier tests' tasks go first
    (RuntimeEnvironment.getApplication() as IxdavanApp).database.openHelper.writableDatabase.execSQL("DELETE FROM aerotask WHERE type = ?", arrayOf<Any?>(type))
    (RuntimeEnvironment.getApplication() as IxdavanApp).database.syncDao()
        .runInTransaction(app.model.AeroTask(uuid = uuid, type = type, status = 1, startTime = System.currentTimeMillis() - 1000))
}

/**
 * Collects radio buttons depth-first in child order without checking visibility, so pickRadio's
 * index counts every radio button in the dialog.
 */
fun radios(view: View): List<RadioButton> = when (view) {
    is RadioButton -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { radios(view.getChildAt(it)) }
    else -> emptyList()
}

/** The note jobs (list, search, create, share, edit, switch, save/delete on back, restore) as the user runs them. */
@RunWith(RobolectricTestRunner::class)
class NoteScreensTest {
    /** The work the tests queue ends with them. */
    @get:Rule val work = WorkEndsWithTheTest()

    /**
     * The application's own database; clear below empties only AeroNote, so tables such as
     * aerotask carry over between tests.
     */
    private val database = (RuntimeEnvironment.getApplication() as IxdavanApp).database

    /**
     * Every test starts with no stored notes.
     */
    @Before
    fun clear() = database.openHelper.writableDatabase.execSQL("DELETE FROM AeroNote")

    /**
     * runBlocking lets the test thread call the DAO's insert and wait for it; a note added without
     * updated gets 0.
     */
    private fun add(id: Int, title: String, text: String = "", updated: Long = 0L) = runBlocking {
        database.tagDao().insert(Note(noteId = id, title = title, textContent = TextContent(text), listContent = ListContent(), updated = updated))
    }

    /** noteId to (title, text, type) of the stored notes. */
    private fun rows(): Map<Int, List<Any?>> = database.openHelper.writableDatabase.query("SELECT noteId, title, textContent, type FROM AeroNote").use {
        // Walks the cursor until moveToNext is false; the text column is the raw stored JSON, so
        // an empty note reads "{}".
        generateSequence { if (it.moveToNext()) it.getInt(0) to listOf(it.getString(1), it.getString(2), it.getInt(3)) else null }.toMap()
    }

    /**
     * Waits until the list starts a screen, checks that it is NoteDetailActivity, and returns its
     * aeronote_id extra, which is -1 when the extra is missing.
     */
    private fun openedNoteId(activity: android.app.Activity): Int = waitFor("detail started") { shadowOf(activity).nextStartedActivity }.let {
        assertEquals(NoteDetailActivity::class.java.name, it.component?.className)
        it.getIntExtra("aeronote_id", -1)
    }

    /**
     * Controllers of detail screens opened by detail; closeDetails tears each one down after the
     * test.
     */
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /** The database outlives each test: detail screens left open would still take its changes. */
    @org.junit.After
    fun closeDetails() = opened.forEach { runCatching { it.pause().stop().destroy() } }

    /**
     * The controller is recorded before setup so it is torn down even if setup or loading fails;
     * the wait returns only once the activity's note has loaded.
     */
    private fun detail(id: Int) = Robolectric.buildActivity(NoteDetailActivity::class.java, Intent().putExtra("aeronote_id", id)).also { opened += it }.setup().get()
        .also { activity -> waitFor<Any>("note loaded") { activity.note } }

    @Test
    fun listShowsStoredNotes() {
        add(31, "Groceries", "milk")
        val activity = Robolectric.buildActivity(NoteListActivity::class.java).setup().get()
        // The list fills from Room in the background, so the test waits for any visible text
        // containing the title.
        waitFor("note shown") { texts(activity.binding.list).firstOrNull { "Groceries" in it } }
    }

    @Test
    fun fabCreatesEmptyNoteAndOpensIt() {
        val activity = Robolectric.buildActivity(NoteListActivity::class.java).setup().get()
        activity.binding.fab.performClick()
        val id = openedNoteId(activity)
        // A new note is stored with an empty title, textContent "{}" and type 0.
        assertEquals(listOf("", "{}", 0), rows()[id])
    }

    @Test
    fun sharedTextBecomesNote() {
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "shared words")
        val activity = Robolectric.buildActivity(NoteListActivity::class.java, share).setup().get()
        val id = openedNoteId(activity)
        // Index 1 is the stored textContent JSON, so the shared words are found inside it.
        assertTrue(rows()[id].toString(), rows()[id]!![1].toString().contains("shared words"))
    }

    @Test
    fun sharedTextIsNotAddedAgainWhenTheListIsRecreated() {
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "shared once")
        val controller = Robolectric.buildActivity(NoteListActivity::class.java, share).setup()
        openedNoteId(controller.get())
        // recreate rebuilds the list with the same ACTION_SEND intent; 50 idle passes of 20 ms
        // give about 1 s for a second insert to land before counting.
        controller.recreate()
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // Exactly one stored note means the share was handled once.
        assertEquals(1, rows().size)
    }

    @Test
    fun layoutModeMenuSwitchesToOneColumnAndIsKept() {
        val activity = Robolectric.buildActivity(NoteListActivity::class.java).setup().get()
        // One selection of the layout item moves the stored mode from 0 to 1, and the grid then
        // has a single span.
        activity.onOptionsItemSelected(RoboMenuItem(R.id.action_layout_mode))
        assertEquals(1, activity.prefs.getInt("notes_layout_mode", 0))
        assertEquals(1, (activity.binding.list.layoutManager as androidx.recyclerview.widget.StaggeredGridLayoutManager).spanCount)
    }

    @Test
    fun restoreMenuQueuesRestoreWithChosenMode() {
        signIn("u1")
        val manager = workManager() as WorkManagerImpl
        val activity = Robolectric.buildActivity(NoteListActivity::class.java).setup().get()
        activity.onOptionsItemSelected(RoboMenuItem(2131296374))
        // Index 2 is the third radio button of the dialog the menu opened, and the worker must
        // receive that same value as restore_mode.
        pickRadio(2)
        pressOk()
        // The work is enqueued in the background, so the test waits for a spec whose worker class
        // is RestoreNotesWorker.
        val spec = waitFor("restore queued") {
            queued(manager).firstOrNull { it.workerClassName == RestoreNotesWorker::class.java.name }
        }
        assertEquals(2, spec.input.getInt("restore_mode", -1))
    }

    @Test
    fun deleteBackupMenuClearsCloudNotesAndRecordsEvent() {
        signIn("t11-notes")
        // One backed-up note in this user's cloud notes collection gives the delete something to
        // clear.
        cloud("t11-notes", "notes").document("1").set(Note(noteId = 1, title = "backed up"))
        val activity = Robolectric.buildActivity(NoteListActivity::class.java).setup().get()
        activity.onOptionsItemSelected(RoboMenuItem(R.id.action_delete_selected))
        // Confirms the dialog the delete menu item shows.
        pressOk()
        // waitFor needs a non-null value, so true stands for an empty collection and null for not
        // yet.
        waitFor("backup cleared") { if (cloud("t11-notes", "notes").get().result.isEmpty) true else null }
        // singleOrNull keeps waiting unless exactly one event document exists.
        val event = waitFor("event") { cloud("t11-notes", "events").get().result.documents.singleOrNull() }
        assertTrue(event.getString("body")!!.startsWith("Full notes backup deleted"))
    }

    @Test
    fun editedTextIsSavedOnBack() {
        add(33, "old")
        val activity = detail(33)
        activity.binding.titleEditor.setText("Plan")
        activity.binding.contentEditor.setText("step one\nstep two")
        // The back press goes through the dispatcher, so the activity's own back callback saves
        // the note and finishes.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        // The save is asynchronous: wait until the stored title is "Plan", then check that the
        // text JSON holds the second line.
        waitFor("saved") { rows()[33]?.takeIf { it[0] == "Plan" } }
        assertTrue(rows()[33]!![1].toString().contains("step two"))
    }

    @Test
    fun textNoteStoredWithoutChecklistOpens() {
        // listContent is null here, so the detail screen must load a text note that has no
        // checklist and show no items.
        runBlocking { database.tagDao().insert(Note(noteId = 46, title = "Memo", textContent = TextContent("call back"), listContent = null)) }
        val activity = detail(46)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("Memo", activity.note!!.title)
        assertTrue(activity.listViewAdapter.items.isEmpty())
    }

    @Test
    fun emptyNoteIsDeletedOnBack() {
        add(34, "")
        val activity = detail(34)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        // Done once noteId 34 is gone from AeroNote; an empty note is removed rather than kept.
        waitFor("deleted") { if (rows().containsKey(34)) null else true }
    }

    @Test
    fun optionsButtonTurnsTextIntoChecklist() {
        add(35, "Todo")
        val activity = detail(35)
        // Four lines, one of them blank, plus a trailing newline: the checklist must end up with
        // exactly two items, so empty lines give no item.
        activity.binding.contentEditor.setText("eggs\n\nbread\n")
        activity.binding.optionsButton.performClick()
        waitFor("checklist") { rows()[35]?.takeIf { it[2] == 1 } }
        waitFor("items shown") { activity.listViewAdapter.items.takeIf { it.size == 2 } }
    }

    @Test
    fun autoSyncPrefQueuesSyncOnBack() {
        val manager = workManager() as WorkManagerImpl
        add(36, "x")
        val activity = detail(36)
        // The preference is set before the back press whose save queues the sync.
        activity.preferences.edit().putBoolean("note_auto_sync", true).commit()
        activity.binding.titleEditor.setText("synced")
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("sync queued") {
            // Matched by class-name suffix, because the worker class is not imported here.
            queued(manager).firstOrNull { it.workerClassName.endsWith("AutoSyncNotesWorker") }
        }
    }

    private fun list() = Robolectric.buildActivity(NoteListActivity::class.java).setup().get()

    /**
     * Joins the list's visible texts with "|" so one string can be searched for several titles.
     */
    private fun shown(activity: NoteListActivity) = texts(activity.binding.list).joinToString("|")

    /** The list card of the note titled [title]. */
    private fun card(activity: NoteListActivity, title: String) = (0 until activity.adapter.itemCount).map { activity.binding.list.findViewHolderForAdapterPosition(it) as app.adapter.NoteHolder }
        .single { title in texts(it.itemView) }.listBinding!!.rootLayout

    @Test
    fun notesOpenFromHome() {
        add(30, "From home")
        val home = home()
        home.binding.galleryButton.performClick()
        // The intent home started is the one the list is built from.
        val intent = shadowOf(home).nextStartedActivity
        val activity = Robolectric.buildActivity(NoteListActivity::class.java, intent).setup().get()
        waitFor("note shown") { texts(activity.binding.list).firstOrNull { "From home" in it } }
    }

    @Test
    fun typingInSearchNarrowsTheList() {
        add(31, "Groceries", "milk")
        add(32, "Trip", "tickets")
        val activity = list()
        waitFor("both shown") { shown(activity).takeIf { "Groceries" in it && "Trip" in it } }
        // setQuery with submit false: the list must narrow on the typed text alone, with no
        // submit.
        searchView(activity.binding.toolbar, R.id.action_search).setQuery("milk", false)
        waitFor("narrowed") { shown(activity).takeIf { "Groceries" in it && "Trip" !in it } }
    }

    @Test
    fun longPressStartsSelectionThatTapsExtendAndEmptyingEnds() {
        add(38, "one")
        add(39, "two")
        val activity = list()
        waitFor("both shown") { shown(activity).takeIf { "one" in it && "two" in it } }
        fun card(position: Int) = (activity.binding.list.findViewHolderForAdapterPosition(position) as app.adapter.NoteHolder).listBinding!!.rootLayout
        // A long press opens action mode with that card selected; while the mode is on, a tap adds
        // to the selection instead of opening the note.
        card(0).performLongClick()
        assertTrue(activity.actionMode != null)
        card(1).performClick()
        // The action mode's title is the number of selected notes.
        assertEquals("2", activity.actionMode!!.mode.title)
        // Counts 1 if any screen was started; 0 means the tap during selection opened no note.
        assertEquals(0, shadowOf(activity).nextStartedActivity?.let { 1 } ?: 0)
        // The tap deselects card 0 and the long press deselects card 1; with nothing left
        // selected, the mode ends and the selection is empty.
        card(0).performClick()
        card(1).performLongClick()
        assertEquals(null, activity.actionMode)
        assertEquals(0, activity.adapter.selected.size())
    }

    @Test
    fun selectedNotesAreDeletedFromTheSelectionMenu() {
        add(40, "keep")
        add(41, "drop one")
        add(42, "drop two")
        val activity = list()
        waitFor("all shown") { shown(activity).takeIf { "keep" in it && "drop one" in it && "drop two" in it } }
        card(activity, "drop one").performLongClick()
        card(activity, "drop two").performClick()
        assertEquals("2", activity.actionMode!!.mode.title)
        // performIdentifierAction returns true only when the delete item was handled.
        assertTrue(activity.actionMode!!.mode.menu.performIdentifierAction(R.id.delete, 0))
        assertEquals(null, activity.actionMode)
        // Only note 40 may remain stored.
        waitFor("deleted") { rows().keys.takeIf { it == setOf(40) } }
        waitFor("list updated") { shown(activity).takeIf { "drop" !in it && "keep" in it } }
    }

    @Test
    fun notesLongPressedAfterNewerOnesCameInAreBothSelectedAndDeleted() {
        add(43, "first note", updated = 1)
        val activity = list()
        waitFor("first shown") { shown(activity).takeIf { "first note" in it } }
        // notes written while the list shows come in at the top
        add(44, "second note", updated = 2)
        waitFor("second shown") { shown(activity).takeIf { "second note" in it } }
        add(45, "third note", updated = 3)
        waitFor("third shown") { shown(activity).takeIf { "third note" in it } }
        // card finds each note by its title, so the selection must follow the notes after newer
        // ones have moved them down.
        card(activity, "first note").performLongClick()
        card(activity, "second note").performLongClick()
        assertEquals("2", activity.actionMode!!.mode.title)
        assertTrue(activity.actionMode!!.mode.menu.performIdentifierAction(R.id.delete, 0))
        // Both selected notes are deleted and only note 45 is left.
        waitFor("deleted") { rows().keys.takeIf { it == setOf(45) } }
        waitFor("list updated") { shown(activity).takeIf { "third note" in it && "first" !in it && "second" !in it } }
    }

    // Lays the list out tall enough for every row (the screen's own window is small here).
    private fun laidOutHolder(list: androidx.recyclerview.widget.RecyclerView, position: Int): Any? {
        shadowOf(Looper.getMainLooper()).idle()
        // Exact 1000 x 4000 px specs, followed by layout, bind a holder for every row; measuring
        // alone binds none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 4000)
        // Returns null when no row is bound at that position, which the callers' waits treat as
        // not ready yet.
        return list.findViewHolderForAdapterPosition(position)
    }

    @Test
    fun checklistItemsAreAddedCheckedDeletedIndentedAndMoved() {
        runBlocking {
            // Three items fill rows 0 to 2, so the add row sits at position 3.
            database.tagDao().insert(Note(noteId = 37, title = "List", type = 1, textContent = TextContent(""),
                listContent = ListContent(mutableListOf(ListItem(1, "eggs"), ListItem(2, "milk"), ListItem(3, "tea")))))
        }
        val activity = detail(37)
        val list = activity.binding.noteList
        fun holder(position: Int) = laidOutHolder(list, position)
        // The add row appearing at position 3 means all three items are bound.
        waitFor("items") { holder(3) as? app.adapter.SearchViewHolder }
        fun row(position: Int) = holder(position) as app.adapter.UserViewHolder
        // add a row and type in it
        (holder(3) as app.adapter.SearchViewHolder).binding.empty.performClick()
        waitFor("new row") { holder(3) as? app.adapter.UserViewHolder }.binding.editText.setText("bread")
        // Checks eggs, the first row.
        row(0).binding.checkBox.performClick()
        row(1).binding.startIcon.performClick() // deletes milk
        // After milk is deleted, three items are left: eggs, tea and bread.
        waitFor("deleted") { activity.listViewAdapter.items.takeIf { it.size == 3 } }
        shadowOf(Looper.getMainLooper()).idle()
        val callback = touchCallback(activity.itemTouchHelper)
        // Rows are now eggs (0), tea (1) and bread (2); a swipe to END on tea makes it a child of
        // eggs.
        callback.onSwiped(row(1), androidx.recyclerview.widget.ItemTouchHelper.END) // indents tea
        // Moving row 2 onto row 0 puts bread first; clearView ends the drag, as when a finger
        // lifts.
        callback.onMove(list, row(2), row(0)) // bread to the top
        callback.clearView(list, row(0))
        activity.onBackPressedDispatcher.onBackPressed()
        // The back press saves asynchronously, so the test waits until the stored text contains
        // "bread".
        val stored = waitFor("saved") {
            database.openHelper.writableDatabase.query("SELECT listContent, textContent FROM AeroNote WHERE noteId = 37").use {
                it.moveToFirst(); listOf(it.getString(0), it.getString(1))
            }.takeIf { "bread" in it[1] }
        }
        // Top-level items must be bread then eggs, with eggs checked and holding tea as its child;
        // textContent lists every item, children included, one per line.
        val items = com.google.gson.Gson().fromJson(stored[0], ListContent::class.java).listItems
        assertEquals(listOf("bread", "eggs"), items.map { it.text.text })
        assertEquals(listOf(false, true), items.map { it.isChecked })
        assertEquals(listOf("tea"), items[1].childListItems.map { it.text.text })
        assertEquals("bread\neggs\ntea", stored[1].let { com.google.gson.Gson().fromJson(it, TextContent::class.java).text })
    }

    @Test
    fun aChecklistRowClearedOfItsTextIsSavedEmpty() {
        runBlocking {
            database.tagDao().insert(Note(noteId = 38, title = "List", type = 1, textContent = TextContent(""),
                listContent = ListContent(mutableListOf(ListItem(1, "eggs"), ListItem(2, "milk")))))
        }
        val activity = detail(38)
        val list = activity.binding.noteList
        fun holder(position: Int) = laidOutHolder(list, position)
        // Two items fill rows 0 and 1, so the add row appears at position 2.
        waitFor("items") { holder(2) as? app.adapter.SearchViewHolder }
        (holder(1) as app.adapter.UserViewHolder).binding.editText.setText("")
        activity.onBackPressedDispatcher.onBackPressed()
        val stored = waitFor("saved") {
            database.openHelper.writableDatabase.query("SELECT listContent, textContent FROM AeroNote WHERE noteId = 38").use {
                it.moveToFirst(); listOf(it.getString(0), it.getString(1))
            }.takeIf { "eggs" in it[1] }
        }
        // The cleared row stays in the checklist with empty text instead of being dropped.
        assertEquals(listOf("eggs", ""), com.google.gson.Gson().fromJson(stored[0], ListContent::class.java).listItems.map { it.text.text })
    }

    @Test
    fun restoreProgressShowsInTheList() {
        signIn("t11-status")
        // A cloud note with syncStatus 1 gives the restore something to bring back.
        cloud("t11-status", "notes").document("70").set(Note(noteId = 70, title = "from cloud", syncStatus = 1))
        // An earlier notes task (type 1) is seeded as running, so the list shows a status before
        // the restore runs.
        runningTask("t11-notes-earlier", 1)
        val activity = list()
        // The list's binding must first show the seeded task, matched by its uuid.
        waitFor("earlier task shown") { activity.binding.statusModel?.takeIf { it.uuid == "t11-notes-earlier" } }
        // runWork runs the restore worker with restore mode 0 and type 0, after which the shown
        // status must change to 3.
        tech.cybevel.ixdavan.cloud.runWork<RestoreNotesWorker>("restore_mode" to 0, "restore_type" to 0)
        waitFor("status shown") { activity.binding.statusModel?.takeIf { it.status == 3 } }
    }
}
