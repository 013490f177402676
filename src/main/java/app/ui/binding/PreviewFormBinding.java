/*
 * Holds the views of a preview-and-details form: a save button, a zoomable preview image, and
 * title, category and description inputs, together with a FileWithPosition state. The abstract T
 * lets the concrete binding store the state and schedule a rebind. The inflate methods build the
 * whole binding from the activity_add_field layout and cast it to this type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

import app.model.FileWithPosition;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class PreviewFormBinding extends e_2 {
	public final ConstraintLayout root;
	public final MaterialButton saveButton;
	public final SubsamplingScaleImageView previewImage;
	public final TextInputEditText titleInput;
	public final AutoCompleteTextView categoryInput;
	public final TextInputEditText descriptionInput;
	/**
	 * PreviewFormBindingImpl.T stores the state here, and its H passes the state to previewImage.
	 */
	public FileWithPosition state;

	public PreviewFormBinding(View root, ConstraintLayout root2, MaterialButton saveButton,
			SubsamplingScaleImageView previewImage, TextInputEditText titleInput,
			AutoCompleteTextView categoryInput, TextInputEditText descriptionInput) {
		super(0, root, null);
		// The View root goes to the superclass, while the ConstraintLayout argument is kept in the
		// field named root.
		this.root = root2;
		this.saveButton = saveButton;
		this.previewImage = previewImage;
		this.titleInput = titleInput;
		this.categoryInput = categoryInput;
		this.descriptionInput = descriptionInput;
	}
	public abstract void T(FileWithPosition state);

    public static PreviewFormBinding inflate(android.view.LayoutInflater inflater) {
        // Builds the form without a parent, so it is not attached to any ViewGroup.
        return inflate(inflater, null, false);
    }

    public static PreviewFormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The cast throws ClassCastException if the binding built for this layout is not a
        // PreviewFormBinding.
        return (PreviewFormBinding) androidx.databinding.e_2.L(inflater, tech.cybevel.ixdavan.R.layout.activity_add_field, parent, attachToParent, null);
    }
}
