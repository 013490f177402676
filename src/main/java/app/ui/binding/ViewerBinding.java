/*
 * Holds the views of a document viewer with drawing tools: toolbar, drawing view, undo and redo,
 * zoom, pen, eraser, color and size buttons, a share button and a page icon, plus a viewState for
 * the shown document. The constructor stores fourteen views. The brush, settings, save and close
 * fields are not set by it, so they stay null until assigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.crop.DocumentInfo;
import tech.cybevel.ixdavan.views.drawing.AeroDrawingView;

public abstract class ViewerBinding extends androidx.databinding.e_2 {
    public DocumentInfo viewState;

    public final MaterialButton colorButton;

    public final AeroDrawingView drawingView;

    public final ImageView eraserButton;

    public final ImageView pageIcon;

    public final ImageView penButton;

    public final FrameLayout overlayLayout;

    public final ImageView redoButton;

    public final MaterialButton shareButton;

    public final MaterialButton sizeButton;

    public final MaterialToolbar toolbar;

    public final MaterialButton undoButton;

    public final ImageView zoomButton;

    public static final int DEFAULT_INDEX = 0;
    /**
     * Parameter order differs from the field declaration order, so callers must pass views
     * strictly by position; backButton and menuButton come first.
     */
    public ViewerBinding(
            final View _boundObj,
            final ImageView backButton,
            final ImageView menuButton,
            final FrameLayout overlayLayout,
            final AeroDrawingView drawingView,
            final MaterialButton undoButton,
            final ImageView redoButton,
            final ImageView zoomButton,
            final ImageView penButton,
            final ImageView eraserButton,
            final MaterialButton colorButton,
            final MaterialButton sizeButton,
            final ImageView pageIcon,
            final MaterialToolbar toolbar,
            final MaterialButton shareButton
    ) {
        super(0, _boundObj, null);
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.overlayLayout = overlayLayout;
        this.drawingView = drawingView;
        this.undoButton = undoButton;
        this.redoButton = redoButton;
        this.zoomButton = zoomButton;
        this.penButton = penButton;
        this.eraserButton = eraserButton;
        this.colorButton = colorButton;
        this.sizeButton = sizeButton;
        this.pageIcon = pageIcon;
        this.toolbar = toolbar;
        this.shareButton = shareButton;
    }

    public final ImageView backButton;
    public final ImageView menuButton;

    /**
     * Not final and not set by the constructor, so each of these views is null until something
     * assigns it.
     */
    public View brushButton0, brushButton1, brushButton2, brushButton3, brushButton4, brushButton5, brushButton6;
    public View brushSettingsButton, saveButton, closeButton;

    /*****
     *
     * CUSTOM METHODS FOR OVERRIDE
     *
     */

    public abstract void setViewState(DocumentInfo _viewState);

}
