package tech.cybevel.ixdavan.ui.share

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.model.storage.Template
import app.share.MarginSliderListener
import app.share.ShareOptionClickListener
import app.ui.click.ClickDispatcher
import com.google.android.material.slider.Slider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Print/share with a page template (jobs 1.10), started as DocumentActivity.openShare starts it. */
@RunWith(RobolectricTestRunner::class)
class TemplateShareActivityTest {

    private fun start(): TemplateShareActivity {
        freshFileProvider()
        val app = RuntimeEnvironment.getApplication()
        val pdf = makePdf(File("${app.getExternalFilesDir(null)}/Temp/Doc.pdf"), 2)
        val intent = Intent(app, TemplateShareActivity::class.java)
            .putExtra("share_original_pdf_path", pdf.absolutePath).putExtra("share_edit_pdf_path", pdf.absolutePath)
        return Robolectric.buildActivity(TemplateShareActivity::class.java, intent).setup().get()
    }

    @Test
    fun sharesTheEditedPdf() {
        val activity = start()
        ClickDispatcher(99, activity.editedPdfPath, activity).onClick(View(activity))
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/pdf", send.type)
    }

    @Test
    fun scaleCyclesAndOrientationToggles() {
        val activity = start()
        val scale = ShareOptionClickListener("1", activity, "Doc", 0)
        scale.onClick(View(activity))
        assertEquals(Template.SCALE_CENTER_CROP, activity.template.scaleType)
        scale.onClick(View(activity)); scale.onClick(View(activity))
        assertEquals(Template.SCALE_CENTER_INSIDE, activity.template.scaleType)
        ShareOptionClickListener("1", activity, "Doc", 1).onClick(View(activity))
        assertEquals(Template.ORIENTATION_LANDSCAPE, activity.template.pageOrientation)
        activity.binding.H()
        assertEquals(Template.ORIENTATION_LANDSCAPE, activity.binding.orientationText.text.toString())
    }

    @Test
    fun rowsAndColumnsComeFromTheDialogSliders() {
        val activity = start()
        ShareOptionClickListener("1", activity, "Doc", 2).onClick(View(activity))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val sliders = ArrayList<Slider>()
        fun collect(v: View) { if (v is Slider) sliders.add(v); if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i)) }
        collect(dialog.window!!.decorView)
        sliders.forEach { it.value = it.valueTo }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(sliders.map { it.valueTo.toInt() }.sorted(), listOf(activity.template.rows, activity.template.columns).sorted())
    }

    @Test
    fun marginIsSavedOnRelease() {
        val activity = start()
        val slider = Slider(activity).apply { valueTo = 50f; value = 12f }
        MarginSliderListener("1", activity, "Doc").onStopTrackingTouch(slider)
        assertEquals(12f, activity.template.imageMargin, 0f)
    }
}
