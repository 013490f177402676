/*
 * Base for a pattern entry panel: it exposes the confirm button and the pattern view and holds two
 * bound values, selected and pattern, which the subclass turns into the panel's visibility and the
 * button's enabled state.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import tech.cybevel.ixdavan.views.PatternView;

public abstract class PatternInputBinding extends androidx.databinding.e_2 {
    public final MaterialButton confirmButton;

    public final PatternView patternView;

    /**
     * Boxed, so it is null until a value is set through variable id 40.
     */
    public Boolean selected;

    /**
     * Set through the abstract setPattern, so the subclass can mark it dirty.
     */
    public String pattern;

    public PatternInputBinding(
            final View _boundObj,
            final MaterialButton confirmButton,
            final PatternView patternView
    ) {
        super(0, _boundObj, null);
        this.confirmButton = confirmButton;
        this.patternView = patternView;
    }

    /*****
     *
     * CUSTOM METHODS FOR OVERRIDE
     *
     */

    public abstract void setPattern(String _pattern);

}
