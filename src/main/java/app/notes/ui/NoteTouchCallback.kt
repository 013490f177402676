/*
 * Handles row interaction on the note list. It computes per-row movement flags and reorders
 * NoteDetailActivity's notes by adjacent swaps when one row is moved onto another. Swipes on user
 * and tab rows go to the TaggedHolder listener, horizontal draw offsets are scaled down, and when
 * an interaction finishes the list items are regrouped into the note and saved. Every method that
 * touches the activity casts listener.target, so that target must be a NoteDetailActivity.
 */
package app.notes.ui

import android.graphics.Canvas

import androidx.recyclerview.widget.RecyclerView

import app.adapter.TabViewHolder
import app.adapter.UserViewHolder
import app.adapter3.TaggedHolder

import Q5.l_2

import j1.m0
import j1.w_2

import java.util.Collections

import tech.cybevel.ixdavan.ui.notes.NoteDetailActivity

class NoteTouchCallback(val listener: TaggedHolder): w_2() {

    /**
     * The tab check overrides swipeFlags. A TabViewHolder at position 2 gives h(3, 16), and a
     * UserViewHolder at position 0 gives h(3, 0).
     */
    override fun d(recyclerView: RecyclerView, viewHolder: m0): Int {
        // Swipe flags: end (32) for user rows, start (16) for tab rows, none at position 0.
        val swipeFlags = if (viewHolder is UserViewHolder && viewHolder.d() != 0) 32 else 0
        // Drag flags: up and down (3).
        return w_2.h(3, if (viewHolder is TabViewHolder && viewHolder.d() != 0) 16 else swipeFlags)
    }

    /**
     * Once the interaction finishes, the note's list items are set from groupChildItems(notes) and the note
     * is saved; with a null note nothing is saved.
     */
    override fun a(recyclerView: RecyclerView, viewHolder: m0) {
        super.a(recyclerView, viewHolder)
        // A failed cast here throws ClassCastException.
        val noteDetailActivity = listener.target as NoteDetailActivity
        noteDetailActivity.apply {
            note?.listContent?.listItems = utils.AeroUtils.groupChildItems(notes as List<app.model.ListItem>)
            note?.run {
                viewModel.saveNote(this)
            }
        }
    }

    override fun k(
        recyclerView: RecyclerView,
        viewHolder: m0,
        target: m0
    ): Boolean {
        // Only items of view type 0 or 1 can be moved.
        if (viewHolder.f != 0 && viewHolder.f != 1) {
            return false
        }
        // Both rows must qualify, so a move onto any other view type is refused before the list
        // changes.
        if (target.f != 0 && target.f != 1) {
            return false
        }
        val sourcePos: Int = viewHolder.d()
        val targetPos: Int = target.d()
        val activity = listener.target as NoteDetailActivity

        // Adjacent swaps shift the rows in between by one. Moving 1 to 4 swaps (1,2), (2,3),
        // (3,4), so the item lands at 4 and the old items 2 to 4 move up to 1 to 3.
        if (sourcePos < targetPos) {
            for (i in sourcePos until targetPos) {
                Collections.swap(
                    activity.notes,
                    i,
                    i + 1
                )
            }
        } else {
            // Moving down the list mirrors the upward case: 4 to 1 swaps (4,3), (3,2), (2,1).
            for (i in sourcePos downTo targetPos + 1) {
                Collections.swap(
                    activity.notes,
                    i,
                    i - 1
                )
            }
        }
        activity.listViewAdapter.j(sourcePos, targetPos)

        return true
    }

    /**
     * Only user and tab rows are forwarded, both with their position and the direction.
     */
    override fun m(viewHolder: m0, direction: Int) {
        if(viewHolder is UserViewHolder) {
            listener.updateChildState(viewHolder.d(), direction)
        }
        if(viewHolder is TabViewHolder) {
            listener.updateChildState(viewHolder.d(), direction)
        }
    }

    override fun j(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: m0,
        dX: Float
    ) {
        // Intentionally draws nothing.
    }

    override fun i(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: m0,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Only the horizontal offset is divided by 10, so a 200 px horizontal movement is passed
        // on as 20 px.
        super.i(canvas, recyclerView, viewHolder, dX / 10, dY, actionState, isCurrentlyActive)
    }

    override fun g(): Boolean {
        return true
    }

}
