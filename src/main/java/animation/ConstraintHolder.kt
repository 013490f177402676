package animation

import android.view.KeyEvent
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper

/**
 * The input connection of a note list item (ListItemEditText): a soft keyboard's single-character
 * backspace is sent on as a DEL key press, so the item's key listener sees it even at the start of
 * an empty line.
 */
class ConstraintHolder(target: InputConnection?, mutable: Boolean) : InputConnectionWrapper(target, mutable) {

    override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
        if (beforeLength == 1 && afterLength == 0) {
            return sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
        }
        return super.deleteSurroundingText(beforeLength, afterLength)
    }
}
