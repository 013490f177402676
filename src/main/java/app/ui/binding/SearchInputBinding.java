/*
 * Abstract binding that holds a RecyclerView and a TextInputEditText supplied by a subclass
 * constructor. It also offers static inflate helpers that return the result of e_2.L for the
 * dialog_new_category layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public abstract class SearchInputBinding extends androidx.databinding.e_2 {
    public static final int DEFAULT_VALUE;

    public final RecyclerView suggestionList;

    public final TextInputEditText searchInput;

    static {
        DEFAULT_VALUE = 0;
    }

    public SearchInputBinding(View _root
        , RecyclerView suggestionList
        , TextInputEditText searchInput
        ) {
        super(0, _root, null);
        this.suggestionList = suggestionList;
        this.searchInput = searchInput;
    }

    public static SearchInputBinding inflate(android.view.LayoutInflater inflater) {
        // The one-argument form uses no parent and does not attach, which is the same as
        // inflate(inflater, null, false).
        return inflate(inflater, null, false);
    }

    public static SearchInputBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The result of e_2.L is cast to SearchInputBinding, so anything else would throw
        // ClassCastException.
        return (SearchInputBinding) androidx.databinding.e_2.L(inflater, tech.cybevel.ixdavan.R.layout.dialog_new_category, parent, attachToParent, null);
    }
}
