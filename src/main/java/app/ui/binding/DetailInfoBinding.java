/*
 * Abstract binding for a row of five text columns, a divider and a container, holding page index
 * and count fields; inflate loads bottom_sheet_dialog_share_document and casts the result.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of five text columns with a divider. pageCount has an abstract setter, but pageIndex has
 * none here.
 */
public abstract class DetailInfoBinding extends androidx.databinding.e_2 {

    public static final int LAYOUT_ID;
    public int pageIndex;
    public int pageCount;
    public final View divider;
    public final TextView columnOne;
    public final TextView columnTwo;
    public final TextView columnThree;
    public final TextView columnFour;
    public final LinearLayout container;
    public final TextView columnFive;

    static {
        LAYOUT_ID = 0;
    }

    /**
     * Stores the seven views as given; the argument order puts the container between columns four
     * and five.
     */
    public DetailInfoBinding(View view, View divider, TextView columnOne, TextView columnTwo, TextView columnThree, TextView columnFour, LinearLayout container, TextView columnFive) {
        super(0, view, null);
        this.divider = divider;
        this.columnOne = columnOne;
        this.columnTwo = columnTwo;
        this.columnThree = columnThree;
        this.columnFour = columnFour;
        this.container = container;
        this.columnFive = columnFive;
    }

    public abstract void setPageCount(int pageCount);

    /**
     * Uses no parent and does not attach the root view.
     */
    public static DetailInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The cast throws ClassCastException if the layout yields a different binding type.
     */
    public static DetailInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (DetailInfoBinding) androidx.databinding.e_2.L(inflater, tech.cybevel.ixdavan.R.layout.bottom_sheet_dialog_share_document, parent, attachToParent, null);
    }
}
