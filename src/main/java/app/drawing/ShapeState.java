/*
 * Holds the shareable drawing state for a shape drawable as a Drawable.ConstantState: model,
 * appearance, tints, stroke, transforms, padding and paint style. One constructor starts from
 * defaults around a model, and the other copies another state field by field. newDrawable hands
 * this state to a new FilterAdapter that is flagged dirty.
 */
package app.drawing;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ShapeState extends Drawable.ConstantState {
    public FilePickerViewModel shapeModel;
    public app.theme.AppearanceProvider shapeAppearance;
    public ColorStateList iconTint;
    public ColorStateList backgroundTint;
    public ColorStateList rippleColor;
    public ColorStateList strokeColor;
    public PorterDuff.Mode tintMode;
    public Rect bounds;
    public float cornerRadius;
    public float scaleX;
    public float scaleY;
    public int alpha;
    public float translationX;
    public float translationY;
    public float elevation;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    public boolean autoMirrored;
    public Paint.Style paintStyle;

    /**
     * Defaults are SRC_IN tint mode, unit scale, full alpha 255, zero translation, elevation and
     * padding, and FILL_AND_STROKE paint. cornerRadius stays 0 and shapeAppearance stays null.
     */
    public ShapeState(FilePickerViewModel model) {
        iconTint = null;
        backgroundTint = null;
        tintMode = PorterDuff.Mode.SRC_IN;
        rippleColor = null;
        strokeColor = null;
        bounds = null;
        scaleX = 1.0f;
        scaleY = 1.0f;
        alpha = 255;
        translationX = 0.0f;
        translationY = 0.0f;
        elevation = 0.0f;
        paddingLeft = 0;
        paddingTop = 0;
        paddingRight = 0;
        paddingBottom = 0;
        autoMirrored = false;
        paintStyle = Paint.Style.FILL_AND_STROKE;
        shapeModel = model;
        shapeAppearance = null;
    }


    /**
     * Every field is first set to the same defaults and then overwritten from other, so only
     * bounds keeps its default (null) when other has none.
     */
    public ShapeState(ShapeState other) {
        iconTint = null;
        backgroundTint = null;
        tintMode = PorterDuff.Mode.SRC_IN;
        rippleColor = null;
        strokeColor = null;
        bounds = null;
        scaleX = 1.0f;
        scaleY = 1.0f;
        alpha = 255;
        translationX = 0.0f;
        translationY = 0.0f;
        elevation = 0.0f;
        paddingLeft = 0;
        paddingTop = 0;
        paddingRight = 0;
        paddingBottom = 0;
        autoMirrored = false;
        paintStyle = Paint.Style.FILL_AND_STROKE;
        // Model, appearance and colour lists are copied by reference, so both states share those
        // objects.
        shapeModel = other.shapeModel;
        shapeAppearance = other.shapeAppearance;
        cornerRadius = other.cornerRadius;
        iconTint = other.iconTint;
        backgroundTint = other.backgroundTint;
        tintMode = other.tintMode;
        strokeColor = other.strokeColor;
        alpha = other.alpha;
        scaleX = other.scaleX;
        paddingRight = other.paddingRight;
        paddingLeft = other.paddingLeft;
        autoMirrored = other.autoMirrored;
        scaleY = other.scaleY;
        translationX = other.translationX;
        translationY = other.translationY;
        elevation = other.elevation;
        paddingTop = other.paddingTop;
        paddingBottom = other.paddingBottom;
        rippleColor = other.rippleColor;
        paintStyle = other.paintStyle;
        // bounds gets its own Rect so later edits to one state's bounds do not move the other's.
        if (other.bounds != null) {
            bounds = new Rect(other.bounds);
        }
    }

    @Override
    public final int getChangingConfigurations() {
        // Reports no configuration kinds that this state depends on.
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        // Each call builds a separate FilterAdapter around this same state object.
        FilterAdapter drawable = new FilterAdapter(this);
        drawable.dirty = true;
        return drawable;
    }
}
