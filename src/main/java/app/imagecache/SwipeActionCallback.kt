/*
 * Handles swipes on two row kinds. Swiping a DialogViewHolder launches CategoryRemoveSuspend for
 * its category in the scope that T_2.h gives for the DocumentActivity view model. Swiping a
 * DividerViewHolder deletes its secret through the SecretListActivity view model. i shifts a row
 * by a third of dX and, for cards, resizes the corners. withForeground stores the old value in the
 * oldChipElevation tag on the first active frame; a writes it back, clears the tag and zeroes the
 * translation, so the next gesture starts clean.
 */
package app.imagecache

import android.graphics.Canvas
import android.view.View
import androidx.lifecycle.T_2
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DialogViewHolder
import app.adapter.DividerViewHolder
import app.delegate.TaggedDelegate
import app.document.actions.CategoryRemoveSuspend
import app.tagged.TaggedHolder
import com.google.android.material.card.MaterialCardView
import j1.m0
import j1.w_2
import kotlinx.coroutines.launch
import s0.H_2
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.document.DocumentActivity
import tech.cybevel.ixdavan.ui.secret.SecretListActivity

class SwipeActionCallback(private val swipeFlags: Int) : w_2() {

    /**
     * Zero drag flags mean rows can only be swiped.
     */
    private val dragFlags = 0

    /**
     * The host matching the swiped row's type must be set before m runs, or the !! throws.
     */
    var secretHost: TaggedDelegate? = null
    var documentHost: TaggedHolder? = null

    override fun d(recyclerView: RecyclerView, m: m0): Int {
        return h(dragFlags, swipeFlags)
    }

    override fun k(recyclerView: RecyclerView, m: m0, m1: m0): Boolean {
        // Reports true for either row type without reordering anything.
        return m is DialogViewHolder || m is DividerViewHolder
    }

    override fun m(viewHolder: m0, i: Int) {
        if (viewHolder is DialogViewHolder) {
            val category = viewHolder.binding.category
            // A null category is skipped, as is a null secret below.
            if (null != category) {
                val viewModel = (documentHost!!.value as DocumentActivity)
                    .viewModel
                val scope = T_2.h(viewModel)
                scope.launch(block = CategoryRemoveSuspend(viewModel, category))
            }
        }

        if (viewHolder is DividerViewHolder) {
            val secret = viewHolder.binding.account

            if (null != secret) {
                (secretHost!!.target as SecretListActivity)
                    .viewModel
                    .deleteSecret(secret)
            }
        }
    }

    override fun a(recyclerView: RecyclerView, viewHolder: m0) {
        if (viewHolder is DialogViewHolder) {
            val swipeView = viewHolder.binding.card

            // Resets the corners to the 6 minimum.
            withCornerRadius(swipeView, 6f)

            val oldElevation = swipeView.getTag(R.id.oldChipElevation)

            // Only a Float stored by withForeground is written back.
            if (oldElevation is Float) {
                H_2.s(swipeView, oldElevation)
            }

            // Clearing the tag lets the next gesture record a fresh value.
            swipeView.setTag(R.id.oldChipElevation, null)
            swipeView.translationX = 0F
            swipeView.translationY = 0F
        }

        if (viewHolder is DividerViewHolder) {
            val foreground = viewHolder.binding.rowContainer

            val oldElevation = foreground.getTag(R.id.oldChipElevation)

            if (oldElevation is Float) {
                H_2.s(foreground, oldElevation)
            }

            foreground.setTag(R.id.oldChipElevation, null)
            foreground.translationX = 0F
            foreground.translationY = 0F
        }
    }

    override fun j(canvas: Canvas, recyclerView: RecyclerView, viewHolder: m0, dX: Float) {
        if (viewHolder is DialogViewHolder) {
            val swipeView = viewHolder.binding.card

            withCornerRadius(swipeView, dX)
        }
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
        if (viewHolder is DialogViewHolder) {
            val swipeView = viewHolder.binding.card

            withCornerRadius(swipeView, dX)

            // Example: a dX of 300 moves the card 100 and sets its corners to 48.
            val animationValue = dX / 3

            withForeground(swipeView, recyclerView, animationValue, dY, isCurrentlyActive)
        }

        if (viewHolder is DividerViewHolder) {
            val foreground = viewHolder.binding.rowContainer

            val animationValue = dX / 3

            withForeground(foreground, recyclerView, animationValue, dY, isCurrentlyActive)
        }
    }

    override fun e(m: m0) {}

    override fun l(m: m0, i: Int) {}
}

// Lifts the swiped view above its siblings while active and stores its old elevation in a tag.
fun withForeground(
    foreground: View,
    recyclerView: RecyclerView,
    animationValue: Float,
    dY: Float,
    isCurrentlyActive: Boolean
) {
    // Only the first active frame records the value; later frames find the tag set and keep the
    // original.
    if (isCurrentlyActive && null == foreground.getTag(R.id.oldChipElevation)) {
        val oldElevation = H_2.i(foreground)
        var maxElevation = 0F

        for (index in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(index)

            // Skipping itself stops the raised value from compounding frame after frame.
            if (child === foreground) continue

            val childElevation = H_2.i(child)

            if (childElevation > maxElevation) {
                maxElevation = childElevation
            }
        }

        // Example: siblings at 2 and 4 put this view at 5.
        H_2.s(foreground, 1F + maxElevation)
        foreground.setTag(R.id.oldChipElevation, oldElevation)
    }

    // Translation is applied even when the gesture is not active, so release frames move the view
    // too.
    foreground.translationX = animationValue
    foreground.translationY = dY
}

// Corner radius follows half the swipe distance, kept between 6 and 48.
private fun withCornerRadius(
    swipeView: MaterialCardView,
    dX: Float
) {
    val builder = swipeView
        .shapeAppearanceModel
        .toBuilder()

    val end = 6f
    val start = 48f

    // Examples: a dX of -20 gives 10; a dX of 4 gives 2, which is raised to 6; a dX of 200 gives
    // 100, which is capped at 48.
    val rawCornerRadius = Math.abs(dX) / 2

    val mappedCornerRadius = when {
        rawCornerRadius > start -> start
        else -> rawCornerRadius
    }

    val finalCornerRadius = when {
        mappedCornerRadius > end -> mappedCornerRadius
        else -> end
    }

    builder.setAllCornerSizes(finalCornerRadius)

    val appearanceModel = builder.build()

    swipeView.shapeAppearanceModel = appearanceModel
}
