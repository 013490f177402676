package app.ui.binding;

import android.view.View;

import viewstub.ViewStubHolder;

/**
 * Abstract holder for six swatch views plus the palette's selected color, title and subtitle.
 * Subclasses implement the setters.
 */
public abstract class PaletteBinding extends androidx.databinding.e_2 {

    public static final int NO_ID = 0;

    public final ViewStubHolder firstSwatch;

    public final ViewStubHolder secondSwatch;

    public final ViewStubHolder thirdSwatch;

    public final ViewStubHolder fourthSwatch;

    public final ViewStubHolder fifthSwatch;

    public final ViewStubHolder sixthSwatch;

    public int selectedColor;

    public String title;

    public String subtitle;

    public PaletteBinding(View view, ViewStubHolder viewStubHolder, ViewStubHolder viewStubHolder2, ViewStubHolder viewStubHolder3, ViewStubHolder viewStubHolder4, ViewStubHolder viewStubHolder5, ViewStubHolder viewStubHolder6) {
        super(0, view, null);
        this.firstSwatch = viewStubHolder;
        this.secondSwatch = viewStubHolder2;
        this.thirdSwatch = viewStubHolder3;
        this.fourthSwatch = viewStubHolder4;
        this.fifthSwatch = viewStubHolder5;
        this.sixthSwatch = viewStubHolder6;
    }

    public abstract void setSelectedColor(int selectedColor);

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);
}
