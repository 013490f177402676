package history

import fonts.TypefaceCallback
import requests.LoadResult

/**
 * Where DispatchingListener kind 1 pushes a finished font request's result: handed on to the
 * request's callback, which hears of the typeface when it loaded (result 0).
 */
class UndoRedoStacks(private val callback: TypefaceCallback) {
    fun push(result: LoadResult) {
        val typeface = result.typeface
        if (result.result == 0 && typeface != null) callback.onTypefaceLoaded(typeface)
    }
}
