/*
 * Abstract binding for a dialog with two CheckBoxes and the AeroDocument they reflect; subclasses
 * implement setSyncItem. Its inflate helper builds the dialog_delete_document layout through e_2.L
 * with no parent and without attaching, then casts the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.DataBinderMapperImpl;

import app.model.AeroDocument;
import tech.cybevel.ixdavan.R;

public abstract class SyncCheckBoxBinding extends androidx.databinding.e_2 {
    public AeroDocument syncItem;

    public final CheckBox syncCheckBox;

    public final CheckBox secondCheckBox;

    /**
     * The valueCheckBox argument is kept as secondCheckBox.
     */
    public SyncCheckBoxBinding(View _root, CheckBox syncCheckBox, CheckBox valueCheckBox) {
        super(0, _root, null);
        this.syncCheckBox = syncCheckBox;
        this.secondCheckBox = valueCheckBox;
    }

    public static SyncCheckBoxBinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl mapper = androidx.databinding.b_2.a;
        return (SyncCheckBoxBinding) androidx.databinding.e_2.L(inflater, R.layout.dialog_delete_document, null, false, null);
    }

    public abstract void setSyncItem(AeroDocument syncItem);
}
