package app.drawing;

import com.google.android.material.shape.CornerTreatment;

/**
 * Material's CornerTreatment as the corner shapes here are written: appendWedge draws one corner
 * into builder, its size the product of cornerRadius and segmentRadius (Material's radius and
 * interpolation).
 */
public abstract class CornerPath extends CornerTreatment {
    public abstract void appendWedge(DocumentDao builder, float cornerRadius, float segmentRadius);
}
