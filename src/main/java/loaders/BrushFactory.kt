/*
 * Builds preset Brush objects from an integer selector, mapping it through EnumOrdinals.ordinal
 * and configuring one branch per preset on a fresh Brush. Bitmap stamps are decoded from drawable
 * resources through decodeStamp, which uses the Resources held by the factory. As a LoaderFactory
 * it also supplies a ResourceLoader over the same Resources.
 */
package loaders

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Color
import brush.BitmapStamp
import brush.Brush
import brush.ShapeStamp
import core.EnumOrdinals
import errors.UnmatchedBranchException
import tech.cybevel.ixdavan.R

class BrushFactory(val resources: Resources) :
    LoaderFactory {

    /**
     * Every call returns a new Brush, so callers never share preset instances; ordinals outside
     * 0..6 throw UnmatchedBranchException. Branches 1 and 5 never assign a stamp, so they keep
     * whatever Brush() was constructed with.
     */
    fun createBrush(brush: Int): Brush {
        return when (EnumOrdinals.ordinal(brush)) {
            1 -> {
                Brush().apply {
                    color = Color.BLUE
                }
            }

            2 -> {
                Brush().apply {
                    // A shape stamp with zero spacing and a fixed 45 degree angle, unlike the
                    // bitmap presets, which set spacing but no angle.
                    stamp = ShapeStamp.DEFAULT
                    setSize(0.5f)
                    setSpacing(0.0f)
                    angle = 45 // Diagonal orientation
                    color = Color.BLACK
                }
            }

            3 -> {
                Brush().apply {
                    stamp = decodeStamp(R.drawable.round_spray_brush)
                    setSize(0.2f)
                    setSpacing(0.1f)
                    color = Color.GREEN
                }

            }

            4 -> {
                Brush().apply {
                    stamp = decodeStamp(R.drawable.square_spray_brush)
                    setSize(0.4f)
                    setSpacing(0.15f)
                    setJitter(0.1f)
                    color = Color.YELLOW
                }
            }

            5 -> {
                Brush().apply {
                    setSize(0.8f)
                    // Both eraser presets still assign a color, BLACK, alongside the eraser flag.
                    eraser = true
                    color = Color.BLACK
                }
            }

            6 -> {
                Brush().apply {
                    stamp = decodeStamp(R.drawable.round_spray_brush)
                    setSize(0.8f)
                    setSpacing(0.15f)
                    setJitter(0.25f)
                    eraser = true
                    color = Color.BLACK
                }
            }

            0 -> {
                Brush().apply {
                    stamp = decodeStamp(2131231212)
                    setSize(0.1f)
                    setSpacing(0.15f)
                    val randomness = 1.0
                    // rotationRandomness must lie in the closed range 0..1; the guard tests the
                    // local value before the field itself is assigned.
                    if (!(0.0 <= randomness) || !(randomness <= 1.0)) {
                        throw IllegalArgumentException("rotationRandomness must be between 0 and 1")
                    }
                    rotationRandomness = 1.0f
                    color = Color.GRAY
                }
            }

            else -> throw UnmatchedBranchException(0)
        }
    }

    /**
     * Decodes the drawable afresh on each call with no caching, so two presets using the same
     * drawable get separate bitmaps.
     */
    fun decodeStamp(id: Int): BitmapStamp {
        val bitmap = BitmapFactory.decodeResource(resources, id)
        return BitmapStamp(bitmap)
    }

    /**
     * The source argument is ignored; the loader always wraps this factory's resources with
     * PassthroughLoader.INSTANCE.
     */
    override fun createDecoder(source: MultiLoaderFactory): Loader {
        return ResourceLoader(resources, PassthroughLoader.INSTANCE)
    }
}
