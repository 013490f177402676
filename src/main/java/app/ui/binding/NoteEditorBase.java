package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.model.Note;

import bindings.NoteDetailBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import tech.cybevel.ixdavan.notelisthelper.EditorRecyclerView;

/** The note screen's binding under the names its implementation uses for the same views. */
public abstract class NoteEditorBase extends NoteDetailBinding {
    public final CoordinatorLayout editor;
    public final MaterialButton button;
    public final EditorRecyclerView list;
    public final EditText titleInput;
    public final MaterialButton buttonImage;
    public final EditText contentInput;
    public Note note;

    protected NoteEditorBase(View root, CoordinatorLayout editor, MaterialButton button, EditorRecyclerView list,
            EditText titleInput, MaterialToolbar toolbar, MaterialButton buttonImage, EditText contentInput) {
        super(root, editor, button, list, titleInput, toolbar, buttonImage, contentInput);
        this.editor = editor;
        this.button = button;
        this.list = list;
        this.titleInput = titleInput;
        this.buttonImage = buttonImage;
        this.contentInput = contentInput;
    }

    public abstract void setNote(Note note);
}
