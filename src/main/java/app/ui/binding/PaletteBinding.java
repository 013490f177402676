package app.ui.binding;

import android.view.View;

import app.binding.addpage.CategoryPopupMenu;

/**
 * Abstract holder for six swatch views plus the palette's selected color, title and subtitle.
 * Subclasses implement the setters.
 */
public abstract class PaletteBinding extends androidx.databinding.e_2 {

    public static final int NO_ID = 0;

    public final CategoryPopupMenu firstSwatch;

    public final CategoryPopupMenu secondSwatch;

    public final CategoryPopupMenu thirdSwatch;

    public final CategoryPopupMenu fourthSwatch;

    public final CategoryPopupMenu fifthSwatch;

    public final CategoryPopupMenu sixthSwatch;

    public int selectedColor;

    public String title;

    public String subtitle;

    public PaletteBinding(View view, CategoryPopupMenu categoryPopupMenu, CategoryPopupMenu categoryPopupMenu2, CategoryPopupMenu categoryPopupMenu3, CategoryPopupMenu categoryPopupMenu4, CategoryPopupMenu categoryPopupMenu5, CategoryPopupMenu categoryPopupMenu6) {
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
