package app.drawing

import com.google.android.material.shape.ShapeAppearanceModel

/** Builds a thumbnail's shape: Material's ShapeAppearanceModel with the same size on every corner. */
class ShapeBuilder {
    private val builder = ShapeAppearanceModel.Builder()

    fun setAllCornerSizes(size: Float): ShapeBuilder = apply { builder.setAllCornerSizes(size) }

    fun setRadius(size: Float): ShapeBuilder = setAllCornerSizes(size)

    fun build(): ShapeAppearanceModel = builder.build()
}
