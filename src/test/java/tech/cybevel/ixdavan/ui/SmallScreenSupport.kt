package tech.cybevel.ixdavan.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.util.zip.ZipFile
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Runs a class in native graphics. The app has a package named fonts, so the classpath's "fonts/"
 * that the native runtime copies its system fonts from is the app's class folder. This runner puts
 * the runtime's own font folder (less the large CJK collections) ahead of it, in the test classes,
 * before the sandbox starts.
 */
class NativeGraphicsRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        val target = File(File(testClass.protectionDomain.codeSource.location.toURI()), "fonts")
        if (!File(target, "fonts.xml").exists()) {
            val jar = testClass.classLoader.getResources("fonts/fonts.xml").toList().first { it.protocol == "jar" }
            ZipFile(File(java.net.URI(jar.path.substringBefore("!/")))).use { zip ->
                for (entry in zip.entries()) {
                    if (entry.isDirectory || !entry.name.startsWith("fonts/") || entry.name.endsWith(".ttc")) continue
                    val file = File(target.parentFile, entry.name).apply { parentFile!!.mkdirs() }
                    zip.getInputStream(entry).use { input -> file.outputStream().use { input.copyTo(it) } }
                }
            }
        }
    }
}

/** Writes a picture of root and a list of its shown views (class, id, size, place, text) to /tmp/shots/name.png and .txt. */
fun shootScreen(name: String, root: View) {
    val out = File("/tmp/shots").apply { mkdirs() }
    if (root.width > 0 && root.height > 0) {
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
    val list = StringBuilder()
    fun walk(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val place = IntArray(2).also { view.getLocationOnScreen(it) }
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.id.toString()) else ""
        list.append("  ".repeat(depth)).append("${view.javaClass.simpleName} $id ${view.width}x${view.height} @${place[0]},${place[1]} '${(view as? TextView)?.text ?: ""}'\n")
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), depth + 1)
    }
    walk(root, 0)
    File(out, "$name.txt").writeText(list.toString())
}

/** Touches the middle of view through its window's root, as a finger would, and runs what the touch posted. */
fun touch(view: View) {
    val time = SystemClock.uptimeMillis()
    finger(view, MotionEvent.ACTION_DOWN, time, time)
    finger(view, MotionEvent.ACTION_UP, time, time + 50)
    shadowOf(Looper.getMainLooper()).idle()
}

/** Hands view's window root a finger event of action at view's middle. */
private fun finger(view: View, action: Int, downTime: Long, time: Long) {
    val place = IntArray(2).also { view.getLocationInWindow(it) }
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(downTime, time, action, place[0] + view.width / 2f, place[1] + view.height / 2f, 0))
}

/**
 * Scrolls view onto the screen as a user would and checks that it is shown whole, inside its window,
 * and, if it takes clicks, that a finger put on its middle presses it (no other view covers it).
 */
fun <T : View> reachable(view: T): T {
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    // lets a window's opening animation end
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
    val shown = Rect()
    assertTrue("$name is not shown", view.isShown && view.getGlobalVisibleRect(shown))
    assertTrue("$name is ${view.width} x ${view.height} px, shown at $shown", view.width > 0 && view.height > 0 && shown.width() >= view.width && shown.height() >= view.height)
    val window = Rect().also { view.rootView.getWindowVisibleDisplayFrame(it) }
    assertTrue("$name at $shown is off the screen $window", shown.left >= 0 && shown.top >= 0 && shown.right <= view.rootView.width && shown.bottom <= view.rootView.height)
    if (view.isClickable) {
        val time = SystemClock.uptimeMillis()
        finger(view, MotionEvent.ACTION_DOWN, time, time)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val pressed = view.isPressed
        finger(view, MotionEvent.ACTION_CANCEL, time, time + 250)
        assertTrue("a touch on the middle of $name doesn't reach it", pressed)
    }
    return view
}
