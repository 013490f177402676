/*
 * Handles the drawing screen's toolbar clicks, with each listener bound to one numeric action
 * code. Code 0 forwards to the back dispatcher, and 2 clears the drawing view. Code 1 renders the
 * drawing context into a bitmap and writes it as a JPEG under the app's external files directory.
 * It then records that path on the captured image, saves it through the repository and finishes
 * the activity with RESULT_OK. Any other code builds a color dialog whose picker, lightness slider
 * and alpha slider are stored in a ComponentHolder and linked to each other; confirming writes the
 * chosen color to the palette and redraws.
 */
package app.crop

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.work.z_2
import app.binding.addpage.ComponentHolder
import app.color.AlphaSlider
import app.color.ColorDialogListener
import app.color.ColorPickerStyleable
import app.color.ColorPickerView
import app.color.LightnessSlider
import app.color.RendererCallback
import app.dialog.AlertDialogBuilder
import app.dialog.DialogParams
import app.draw.DrawItem
import app.draw.DrawNode
import app.draw.TransformNode
import app.parcel.FileUtils
import app.util.PaintUtils
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.edit.DrawActivity
import java.io.File
import java.io.FileOutputStream

/**
 * The action code is fixed per instance, so each button gets its own listener; every code other
 * than 0, 1 and 2 opens the color dialog.
 */
class DrawActionClickListener(private val activity: DrawActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {


        when (action) {

            // Back action
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed();
            }
            // Clear action
            2 -> {
                activity.binding.drawingView.clear()
            }
            1 -> {
                // Save action
                val context = activity.aeroDrawingContext
                // The output bitmap takes the drawing context's raster size, and the TransformNode
                // below gets a rect of exactly that size, covering the whole bitmap.
                val bitmap =
                    Bitmap.createBitmap(
                        context.rasmWidth,
                        context.rasmHeight,
                        Bitmap.Config.ARGB_8888
                    )

                // Items are drawn onto one canvas in this list order, so both DrawNode bitmaps are
                // drawn after the TransformNode.
                val items = listOf<DrawItem>(
                    TransformNode(
                        context.kind,
                        Rect(
                            0,
                            0,
                            context.rasmWidth,
                            context.rasmHeight
                        )
                    ),
                    DrawNode(context.tagRepository!!.database as Bitmap),
                    DrawNode(context.tagRepository!!.tagDao as Bitmap),
                );

                val canvas = Canvas(bitmap)
                items.forEach {
                    it.draw(canvas);
                }

                // Without a captured image the rendered bitmap is discarded and the activity stays
                // open.
                if (activity.capturedImage != null) {
                    val capturedImage = activity.capturedImage
                    var target: String? = null

                    // An image cropped before is written again at its stored relative path, so
                    // repeated saves reuse one file.
                    if (capturedImage!!.isCropped)
                        target = capturedImage.pathCropped
                    else {
                        // Only category id 1 gets the leading dot in its folder name.
                        val prefix = if (activity.category != null && activity.category!!.catId == 1) "." else ""

                        // Example: catId 1 and multiPath "m" give "/.AD1/m"; catId 2 gives
                        // "/AD2/m".
                        var aPath =
                            "/${prefix}AD${
                                activity.category?.catId
                            }/${
                                activity.multiPath
                            }"

                        val dir = File(
                            FileUtils.resolvePath(
                                activity.getExternalFilesDir(
                                    null
                                ), aPath
                            )
                        )
                        // The folder is created only on this branch; the already-cropped branch
                        // writes into the folder of its stored path without this check.
                        if (!dir.exists()) {
                            dir.mkdirs()
                        }

                        // Position is zero-based while file names start at 1, so position 0
                        // becomes "/.AD1/m/1.jpg" in the example above.
                        target = "$aPath/${capturedImage!!.position + 1}.jpg"
                    }

                    if (target != null) {

                        val file = File(FileUtils.resolvePath(activity.getExternalFilesDir(null), target))

                        // JPEG at quality 100 replaces any existing file content; use closes the
                        // stream even if compress throws.
                        FileOutputStream(file).use { out ->
                        bitmap.compress(
                            Bitmap.CompressFormat.JPEG,
                            100,
                            out
                        )

                        }
                        // The path is recorded and persisted only after the write returns, so a
                        // throwing write leaves the captured image and repository untouched.
                        capturedImage.isCropped = true
                        capturedImage.pathCropped = target
                        (activity.viewModel.value as CropRepository).save(capturedImage!!)
                        // The caller receives RESULT_OK only on this path.
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()



                    }
                }
            }
            else -> {
                // Color picker dialog
                val holder = ComponentHolder(13, false)
                // Five slots, but only slot 0 is filled below; the others stay null and end the
                // run of filled colors.
                val colors = arrayOfNulls<Int>(5);


                // Adding 0.5 before truncating rounds a positive dimension to the nearest pixel,
                // e.g. 16.6 becomes 17.
                val horizontalPadding =
                    (activity.resources.getDimension(R.dimen.standard_margin) + 0.5f).toInt();
                val verticalPadding =
                    (activity.resources.getDimension(R.dimen.small_margin) + 0.5f).toInt()
                val builder =
                    AlertDialogBuilder(
                        activity!!,
                        R.style.RoundedAlertDialog
                    )

                var container = LinearLayout(activity)
                container.orientation = LinearLayout.VERTICAL
                container.gravity = Gravity.CENTER_HORIZONTAL
                container.setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    0
                )


                // Zero height with weight 1 lets the picker take the vertical space left after the
                // fixed-height sliders.
                var layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0
                )
                layoutParams.weight = 1.0f


                var colorPicker = ColorPickerView(activity);
                colorPicker.density = 8;
                colorPicker.spanX = 1f
                colorPicker.spanY = 1f
                colorPicker.colors = arrayOfNulls(5);
                colorPicker.selectedIndex = 0;
                colorPicker.borderPaint = (PaintUtils.createPaintHolder().paint as Paint).apply {
                    color = Color.TRANSPARENT
                };
                colorPicker.backgroundPaint = (PaintUtils.createPaintHolder().paint as Paint).apply {
                    color = Color.TRANSPARENT;
                };
                colorPicker.selectionPaint = PaintUtils.createPaintHolder().paint as Paint;
                colorPicker.swatches = mutableListOf();
                colorPicker.swatchRects = mutableListOf();
                colorPicker.callback = RendererCallback(colorPicker, 1);
                // With a null AttributeSet the values come from the theme or the defaults passed
                // to each get call; indices are positions in ColorPickerStyleable.attrs.
                val attributes = activity.obtainStyledAttributes(null, ColorPickerStyleable.attrs);
                colorPicker.density = attributes.getInt(3, 10);
                colorPicker.initialColor = attributes.getInt(4, Color.WHITE);
                colorPicker.emptyColor = attributes.getInt(10, Color.WHITE);
                val renderer = attributes.getInt(12, 0)
                // Maps attribute value 0 to 1 and 1 to 2; any other value falls back to 1.
                val type: Int = if (renderer == 0) {
                    1
                } else if (renderer == 1) 2 else 1
                val renderer3 = z_2.p(type);
                colorPicker.labelResId = attributes.getResourceId(1, 0);
                colorPicker.hintResId = attributes.getResourceId(6, 0);
                colorPicker.setRenderer(renderer3)
                colorPicker.setDensity(colorPicker.density);
                colorPicker.selectColor(colorPicker.initialColor, true)
                // The TypedArray is recycled only after the last get call, since it cannot be read
                // afterwards.
                attributes!!.recycle();


                holder.primary = colorPicker;
                container.addView(colorPicker, layoutParams)

                val dialogParams = builder.params as DialogParams
                dialogParams.customView = container
                dialogParams.title = activity!!.getString(R.string.select_tag_color)


                // Seeding slot 0 with the current palette color opens the dialog on the color in
                // use.
                colors[0] = activity.aeroDrawingContext.palette.selectedColor;


                // These calls replace the renderer and density read from the attributes, so the
                // dialog ends up with z_2.p(1) and density 12 whatever the theme says.
                colorPicker.setRenderer(z_2.p(1))
                colorPicker.setDensity(12);


                // An empty array leaves the palette unchanged, but the drawing view is still
                // invalidated so it redraws.
                val onTagColorSelected: (Array<Int>) -> Unit = {
                    if (it.isNotEmpty()) {
                        activity.aeroDrawingContext.palette.selectedColor = it[0];
                    }
                    activity.binding.drawingView.invalidate()
                }

                // The holder is handed over before its secondary and tertiary slots are filled;
                // they are set below, before the dialog is shown.
                builder.setPositiveButton(activity!!.getString(R.string.select), ColorDialogListener(holder, onTagColorSelected))

                // Buttons
                val cancelText: String? = activity!!.getString(R.string.cancel)
                dialogParams.negativeText =  cancelText
                dialogParams.negativeListener = DialogInterface.OnClickListener { dialog, _ -> dialog?.dismiss() }


                // Start at the middle of the filled colors
                var selected_color_index = 0;
                // Counts the leading non-null colors, then halves: with only slot 0 set the count
                // is 1 and the index is 1 / 2 = 0; with four set it would be 2.
                while (selected_color_index < colors.size && colors[selected_color_index] != null) {
                    selected_color_index++;
                }
                selected_color_index /= 2;
                colorPicker.colors = colors
                colorPicker.selectedIndex = selected_color_index
                val color: Int = colors[selected_color_index] ?: Color.WHITE
                colorPicker!!.selectColor(color, true)
                colorPicker!!.setShowBorder(true)


                val ctx = dialogParams!!.context
                // Both sliders use this fixed height, unlike the weighted picker.
                val lightnessHeight =
                    (ctx.resources.getDimension(R.dimen.color_pref_height) + 0.5f).toInt()
                val layoutParams2 = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    lightnessHeight
                )

                val lightnessSlider = LightnessSlider(ctx)
                lightnessSlider.borderPaint = PaintUtils.createPaintHolder().paint as Paint
                lightnessSlider.thumbPaint = PaintUtils.createPaintHolder().paint as Paint
                lightnessSlider.fillPaint =
                    (PaintUtils.createPaintHolder().paint as Paint).apply {
                        this.color = Color.WHITE
                        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                    };

                holder.secondary = lightnessSlider

                lightnessSlider.layoutParams = layoutParams2
                container.addView(holder.secondary as LightnessSlider)

                // The slider is linked to the picker and then seeded with the same color the
                // picker selected.
                colorPicker.setLightnessSlider(holder.secondary as LightnessSlider)
                run {
                    val color: Int = colors[selected_color_index]!!
                    (holder.secondary as LightnessSlider).setColor(color)
                }
                (holder.secondary as LightnessSlider).setShowBorder(true)



                val alphaHeight =
                    (ctx.resources.getDimension(R.dimen.color_pref_height) + 0.5f).toInt()
                val layoutParams3 = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    alphaHeight
                )
                val alphaSlider = AlphaSlider(ctx)
                alphaSlider.borderPaint = PaintUtils.createPaintHolder().paint as Paint
                alphaSlider.trackPaint = PaintUtils.createPaintHolder().paint as Paint
                alphaSlider.checkerPaint = PaintUtils.createPaintHolder().paint as Paint
                alphaSlider.thumbPaint =  (PaintUtils.createPaintHolder().paint as Paint).apply {
                    this.color = Color.WHITE
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                };
                alphaSlider.fillPaint = PaintUtils.createPaintHolder().paint as Paint
                holder.tertiary = alphaSlider
                alphaSlider.layoutParams = layoutParams3
                container.addView(holder.tertiary as AlphaSlider)
                // Same pattern as the lightness slider: link to the picker, then seed with the
                // selected color.
                colorPicker.setAlphaSlider(holder.tertiary as AlphaSlider)
                run {
                    val color = colors[selected_color_index]!!
                    (holder.tertiary as AlphaSlider).setColor(color)
                }
                (holder.tertiary as AlphaSlider).setShowBorder(true)

                // Shown only after all three views sit in the container and the holder.
                builder.create().show();
            }

        }

    }

}
