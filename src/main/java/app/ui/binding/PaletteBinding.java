/*
 * Abstract holder for six ViewStubHolder swatches plus a selected colour, title and subtitle,
 * whose abstract setters a subclass implements.
 */
package app.ui.binding;

import android.view.View;

import viewstub.ViewStubHolder;

public abstract class PaletteBinding extends androidx.databinding.e_2 {

    public static final int NO_ID = 0;

    public final ViewStubHolder firstSwatch;

    public final ViewStubHolder secondSwatch;

    public final ViewStubHolder thirdSwatch;

    public final ViewStubHolder fourthSwatch;

    public final ViewStubHolder fifthSwatch;

    public final ViewStubHolder sixthSwatch;

    /**
     * Stored as a plain int; no range or format is checked here.
     */
    public int selectedColor;

    public String title;

    public String subtitle;

    /**
     * The six holders are assigned in argument order to firstSwatch through sixthSwatch.
     */
    public PaletteBinding(View view, ViewStubHolder categoryPopupMenu, ViewStubHolder categoryPopupMenu2, ViewStubHolder categoryPopupMenu3, ViewStubHolder categoryPopupMenu4, ViewStubHolder categoryPopupMenu5, ViewStubHolder categoryPopupMenu6) {
        super(0, view, null);
        this.firstSwatch = categoryPopupMenu;
        this.secondSwatch = categoryPopupMenu2;
        this.thirdSwatch = categoryPopupMenu3;
        this.fourthSwatch = categoryPopupMenu4;
        this.fifthSwatch = categoryPopupMenu5;
        this.sixthSwatch = categoryPopupMenu6;
    }

    public abstract void setSelectedColor(int selectedColor);

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);
}
