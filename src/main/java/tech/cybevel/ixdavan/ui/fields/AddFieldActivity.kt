/*
 * Shows a form for adding or editing a field. onCreate passes the intent with the keys page,
 * document and field to a helper. A non-null field switches the form to edit mode and prefills the
 * type, title and value inputs. The type input gets a dropdown built from the field_types array.
 * Saving hands the field, possibly null, and the document to an ActionClickListener with code 4.
 */
package tech.cybevel.ixdavan.ui.fields

import app.adapter.ActionClickListener
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import base.DialogHost
import app.ui.binding.PreviewFormBinding
import com.bumptech.glide.c_2
import fields.FieldViewModel
import app.model.AeroDocument
import app.model.AeroField
import app.model.FileWithPosition
import tech.cybevel.ixdavan.R

class AddFieldActivity : DialogHost() {

    lateinit var binding: PreviewFormBinding

    val viewModel: FieldViewModel by viewModels()

    var isEditing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PreviewFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val currentPage = c_2.x(intent, "page", FileWithPosition::class.java)
        val document = c_2.x(intent, "document", AeroDocument::class.java)
        val field = c_2.x(intent, "field", AeroField::class.java)
        field?.let {
            isEditing = true
            binding.categoryInput.setText(field.type)
            binding.titleInput.setText(field.title)
            binding.descriptionInput.setText(field.value)
        }
        binding.T(currentPage)
        // executePendingBindings applies pending data-binding changes immediately instead of
        // waiting for the next frame.
        binding.executePendingBindings()

        val fieldTypeAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item, resources.getStringArray(R.array.field_types)
        )
        binding.categoryInput.setAdapter(fieldTypeAdapter)

        binding.saveButton.setOnClickListener(ActionClickListener(this, field, document, 4))
    }
}
