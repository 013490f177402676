package app.adapter2

import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.progressindicator.CircularProgressIndicator

/** View binding of a paged list's load state footer: error message, progress and retry button. */
class LoadStateBinding(
    @JvmField val rootLayout: RelativeLayout,
    @JvmField val errorMessage: TextView,
    @JvmField val progress: CircularProgressIndicator,
    @JvmField val retry: Button
) : ViewBinding {
    override fun getRoot(): View = rootLayout
}
