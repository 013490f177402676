package tech.cybevel.ixdavan.notelisthelper

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import listeners.SizeChangeListener
import tech.cybevel.ixdavan.ui.notes.NoteDetailActivity
import app.wrapper.DispatchingWrapper

/**
 * A [RecyclerView] that, once a size listener is set and its height shrinks,
 * scrolls the focused child of the note list back into view
 */
class EditorRecyclerView(context: Context, attribs:AttributeSet?) : RecyclerView(context,attribs) {



    var sizeListener: SizeChangeListener? = null// listener for size changes

    /**
     * called when the size of content has changed
     * @param w width
     * @param h height
     * @param oldw old width
     * @param oldh old height
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Acts only when a listener is set, the view shrank (diff < 0), and the focused child's
        // top lies below the new height.
        super.onSizeChanged(w, h, oldw, oldh)
        val diff = h - oldh
        val listener = sizeListener
        if(listener != null) {
            // The listener must be a DispatchingWrapper targeting a NoteDetailActivity, or these
            // casts throw.
            val activity = (listener as DispatchingWrapper).target as NoteDetailActivity
            var focused = activity.binding.noteList.focusedChild
            if( focused != null && diff < 0) {
                if(focused.top > h) {
                    // Example with h = 1000: a focused child with top 1200, bottom 1400 and height
                    // 200 scrolls by 400, so its bottom lands at the bottom edge. A child taller
                    // than h scrolls only until its top reaches that edge.
                    val scrollDif = if (focused.height > h) focused.top else focused.bottom
                    activity.binding.noteList.scrollBy(0, scrollDif - h)
                    focused.requestFocus()
                }

            }
        }

    }

    override fun requestChildFocus(child: View, focused: View) {
        super.requestChildFocus(child, focused)

    }
}
