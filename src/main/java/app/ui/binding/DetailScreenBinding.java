/*
 * Abstract binding for a detail screen with a pair of OCR buttons, an action list, a list, a
 * toolbar and an editor area, plus a UserProfile model and a loading flag whose setters subclasses
 * must implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.model.storage.UserProfile;

public abstract class DetailScreenBinding extends androidx.databinding.e_2 {

    public static final int LAYOUT_ID;
    public UserProfile model;
    public boolean loading;
    public final FrameLayout contentFrame;
    public final CoordinatorLayout editor;
    public final View seekBar;
    public final View divider;
    public final MaterialButton ocrButton;
    public final LinearLayout actionList;
    public final RecyclerView list;
    public final MaterialToolbar toolbar;
    public final MaterialButton ocrDoneButton;

    static {
        LAYOUT_ID = 0;
    }

    /**
     * Stores the nine views as given; the root view goes to the superclass along with 0 and null.
     */
    public DetailScreenBinding(View view, FrameLayout contentFrame, CoordinatorLayout editor, View seekBar, View divider, MaterialButton ocrButton, LinearLayout actionList, RecyclerView list, MaterialToolbar toolbar, MaterialButton ocrDoneButton) {
        super(0, view, null);
        this.contentFrame = contentFrame;
        this.editor = editor;
        this.seekBar = seekBar;
        this.divider = divider;
        this.ocrButton = ocrButton;
        this.actionList = actionList;
        this.list = list;
        this.toolbar = toolbar;
        this.ocrDoneButton = ocrDoneButton;
    }

    /**
     * Abstract; each subclass decides how a new model reaches the views.
     */
    public abstract void setModel(UserProfile model);

    public abstract void setLoading(boolean loading);
}
