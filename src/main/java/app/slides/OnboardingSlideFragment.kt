/*
 * Shows one onboarding slide whose title, description and background come from integer resource
 * ids in the fragment arguments. onCreate reads the arguments. onCreateView inflates the layout
 * and checks each required child view in turn, building a ComponentHolder only if all are present.
 * onViewCreated then fills the views, so it relies on onCreateView having assigned the binding.
 */
package app.slides

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.work.z_2
import app.binding.addpage.ComponentHolder
import com.bumptech.glide.Glide
import tech.cybevel.ixdavan.R

class OnboardingSlideFragment : Fragment() {

    private lateinit var binding: ComponentHolder

    private var titleRes: Int? = null
    private var descriptionRes: Int? = null
    private var backgroundRes: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for an absent key, so a missing entry still yields a non-null 0;
        // with no arguments at all, the fields stay null.
        arguments?.let {
            titleRes = it.getInt("title")
            descriptionRes = it.getInt("description")
            backgroundRes = it.getInt("background")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without the container, and the framework attaches the returned
        // root itself.
        val view = layoutInflater.inflate(R.layout.fragment_onboarding_slide, null, false)
        // Id of the view being looked up, reported if it is missing.
        var missingId = 2131296390
        // Views are checked in a fixed order; the first absent one stops the chain, and its id is
        // reported.
        val ivIllustration = z_2.i(view, 2131296390) as ImageView?
        if (ivIllustration != null) {
            missingId = 2131296400
            val llKeyPointsContainer = z_2.i(view, 2131296400) as LinearLayout?
            if (llKeyPointsContainer != null) {
                missingId = 2131297116
                val tvTitle = z_2.i(view, 2131297116) as TextView?
                if (tvTitle != null) {
                    missingId = 2131297117
                    val tvSubtitle = z_2.i(view, 2131297117) as TextView?
                    if (tvSubtitle != null) {
                        // The root is cast to ConstraintLayout, so the layout's root must be that
                        // type.
                        val root = view as ConstraintLayout
                        binding = ComponentHolder(root, ivIllustration, tvTitle, tvSubtitle, 12)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The background id is loaded into the view held as primary; title and description ids are
        // resolved with getString only when non-null, otherwise the text is set to null.
        Glide.with(view.context).load(backgroundRes).into(binding.primary as ImageView)
        (binding.tertiary as TextView).text = titleRes?.let { getString(it) }
        (binding.secondary as TextView).text = descriptionRes?.let { getString(it) }
    }
}
