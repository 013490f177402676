/*
 * Keeps the note screen's views in final fields, set once when a subclass constructs the binding.
 * The root view goes to the e_2 base, and the screen reads its views from these fields.
 */
package bindings;

import android.view.View;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.e_2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import tech.cybevel.ixdavan.notelisthelper.EditorRecyclerView;

/** The note screen's binding (activity_note_detail), with the view names the screen reads. */
public abstract class NoteDetailBinding extends e_2 {
    public final CoordinatorLayout editorLayout;
    public final MaterialButton fab;
    public final EditorRecyclerView noteList;
    public final EditText titleEditor;
    public final MaterialToolbar toolbar;
    public final MaterialButton optionsButton;
    public final EditText contentEditor;

    /**
     * A concrete subclass must supply the inflated root and each view, and nothing here checks
     * them for null.
     */
    protected NoteDetailBinding(View root, CoordinatorLayout editorLayout, MaterialButton fab, EditorRecyclerView noteList,
            EditText titleEditor, MaterialToolbar toolbar, MaterialButton optionsButton, EditText contentEditor) {
        // Java requires this base call before the fields are assigned.
        super(0, root, null);
        this.editorLayout = editorLayout;
        this.fab = fab;
        this.noteList = noteList;
        this.titleEditor = titleEditor;
        this.toolbar = toolbar;
        this.optionsButton = optionsButton;
        this.contentEditor = contentEditor;
    }
}
