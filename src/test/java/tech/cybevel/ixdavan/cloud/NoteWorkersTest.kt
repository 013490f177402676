/*
 * Runs the note sync and restore workers through WorkManager against the app's Room database and
 * user u1's Firestore notes collection, then reads back both sides. Notes are seeded through
 * tagDao and read back by raw SQL through local. AeroNote is emptied before each test.
 */
package tech.cybevel.ixdavan.cloud

import androidx.work.WorkInfo.State.FAILED
import androidx.work.WorkInfo.State.SUCCEEDED
import app.model.Note
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tech.cybevel.ixdavan.IxdavanApp

/** The note jobs run through WorkManager, and the sync and restore rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class NoteWorkersTest {
    private val database = (RuntimeEnvironment.getApplication() as IxdavanApp).database
    private val notes = database.tagDao()

    @Before
    fun clear() = database.openHelper.writableDatabase.execSQL("DELETE FROM AeroNote")

    /**
     * The inserts run inside runBlocking, so every row is stored before the worker is queued.
     */
    private fun add(vararg rows: Note) = runBlocking { rows.forEach { notes.insert(it) } }

    /** Local notes as noteId to title / syncStatus. */
    private fun local(column: String): Map<Int, Any?> =
        database.openHelper.writableDatabase.query("SELECT noteId, $column FROM AeroNote").use {
            // LinkedHashMap keeps cursor order; title is read as a string and any other column as
            // an int, so only title and syncStatus fit.
            val rows = LinkedHashMap<Int, Any?>()
            while (it.moveToNext()) rows[it.getInt(0)] = if (column == "title") it.getString(1) else it.getInt(1)
            rows
        }

    private fun cloudNote(id: Int) = cloud("u1", "notes").document(id.toString()).get().result

    @Test
    fun autoSyncSendsUnsyncedNotesOnlyAndMarksThemSynced() {
        signIn("u1")
        // Note 2 is already marked synced (1), so auto sync has to skip it.
        add(Note(noteId = 1, title = "new"), Note(noteId = 2, title = "sent before", syncStatus = 1))
        assertEquals(SUCCEEDED, runWork<AutoSyncNotesWorker>().state)
        assertEquals("new", cloudNote(1).getString("title"))
        assertFalse(cloudNote(2).exists())
        // Note 1 goes from 0 to 1, and note 2 keeps its 1.
        assertEquals(mapOf(1 to 1, 2 to 1), local("syncStatus"))
    }

    @Test
    fun autoSyncWithoutSignedInUserFailsAndUploadsNothing() {
        add(Note(noteId = 1, title = "new"))
        // Without a signed-in user the worker ends FAILED, nothing reaches the cloud, and note 1
        // keeps status 0.
        assertEquals(FAILED, runWork<AutoSyncNotesWorker>().state)
        assertTrue(cloud("u1", "notes").get().result.isEmpty)
        assertEquals(mapOf(1 to 0), local("syncStatus"))
    }

    @Test
    fun manualSyncSendsTheGivenNotes() {
        signIn("u1")
        // Both notes go into restore_note_list, yet only note 7 (status 0) is uploaded; note 8,
        // already 1, is not.
        val list = listOf(Note(noteId = 7, title = "picked"), Note(noteId = 8, title = "skipped", syncStatus = 1))
        add(*list.toTypedArray())
        assertEquals(SUCCEEDED, runWork<ManualSyncNotesWorker>("restore_note_list" to Gson().toJson(list)).state)
        assertEquals("picked", cloudNote(7).getString("title"))
        assertFalse(cloudNote(8).exists())
        assertEquals(mapOf(7 to 1, 8 to 1), local("syncStatus"))
    }

    @Test
    fun restoreMergeReplacesTheLocalNoteAndRecordsProgressAndEvent() {
        signIn("u1")
        // Cloud and local notes share id 5; restore_mode 0 makes the cloud title win.
        cloud("u1", "notes").document("5").set(Note(noteId = 5, title = "cloud", syncStatus = 1))
        add(Note(noteId = 5, title = "local"))
        val info = runWork<RestoreNotesWorker>("restore_mode" to 0, "restore_type" to 0)
        assertEquals(SUCCEEDED, info.state)
        assertEquals(mapOf(5 to "cloud"), local("title"))
        // The run is recorded in AeroTask under its WorkManager id; this successful restore leaves
        // status 3 and type 1.
        database.openHelper.writableDatabase.query("SELECT status, type FROM AeroTask WHERE uuid = ?", arrayOf(info.id.toString())).use {
            assertTrue(it.moveToFirst())
            assertEquals(listOf(3, 1), listOf(it.getInt(0), it.getInt(1)))
        }
        // single() requires exactly one event for this user.
        assertTrue(cloud("u1", "events").get().result.documents.single().getString("body")!!.startsWith("1 notes restored on"))
    }

    @Test
    fun restoreAsNewCopyKeepsTheLocalNote() {
        signIn("u1")
        cloud("u1", "notes").document("5").set(Note(noteId = 5, title = "cloud", syncStatus = 1))
        add(Note(noteId = 5, title = "local"))
        // Mode 1 adds the cloud note as a new row instead, so note 5 stays "local" and both titles
        // exist.
        assertEquals(SUCCEEDED, runWork<RestoreNotesWorker>("restore_mode" to 1, "restore_type" to 0).state)
        val titles = local("title")
        assertEquals("local", titles[5])
        assertEquals(listOf("cloud", "local"), titles.values.map { it as String }.sorted())
    }
}
