package com.google.firebase.appcheck.internal

import androidx.camera.lifecycle.c_2
import tech.cybevel.ixdavan.ui.notes.NoteListActivity
import tech.cybevel.ixdavan.ui.scanner.ScannerActivity
import java.util.concurrent.Future

// Runnable for two of the app's delayed steps, chosen by kind (an obfuscated lambda holder that
// lives under this package name): 11 clears a finished task's status from the notes screen, any
// other kind binds the camera once the provider future is done.
class a_2(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            11 -> {
                val activity = second as NoteListActivity
                // Cleared only if no newer task has replaced this one in the meantime.
                if (activity.selectionTracker == first) {
                    activity.selectionTracker = null
                    activity.binding.setStatusModel(null)
                }
            }
            else -> (first as ScannerActivity).bindCamera((second as Future<*>).get() as c_2)
        }
    }
}
