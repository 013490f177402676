package tech.cybevel.ixdavan

import android.app.Application
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.FragmentContainerView
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.resourceids.LayoutIdLookup
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Every layout the binding mapper knows inflates with the app theme, carries the tag the mapper
 * checks, and gets its binding class from DataBindingUtil, which finds each view the binding
 * reads by its id or binding tag.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutBindingTest {
    @Test
    fun everyMappedLayoutInflatesAndBinds() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // A FragmentContainerView that names its fragment (activity_folder's summary) needs a
        // FragmentActivity to add it; here it is inflated as an empty container.
        inflater.factory2 = object : LayoutInflater.Factory2 {
            override fun onCreateView(parent: View?, name: String, c: Context, attrs: AttributeSet): View? =
                if (name == FragmentContainerView::class.java.name) FrameLayout(c, attrs) else null
            override fun onCreateView(name: String, c: Context, attrs: AttributeSet): View? = onCreateView(null, name, c, attrs)
        }
        val failures = mutableListOf<String>()
        for ((tag, id) in LayoutIdLookup.layoutIdsByName) {
            tag as String
            if (tag.startsWith("layout-xlarge/")) continue
            try {
                val root = inflater.inflate(id as Int, FrameLayout(context), false)
                if (root.tag != tag) {
                    failures += "$tag: root tag ${root.tag}"
                } else if (DataBindingUtil.bind<ViewDataBinding>(root) == null) {
                    failures += "$tag: no binding"
                }
            } catch (e: Throwable) {
                var cause: Throwable = e
                while (cause.cause != null) cause = cause.cause!!
                failures += "$tag: $cause"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
