/*
 * Handles clicks for several screens through one View.OnClickListener: the constructor stores
 * three untyped slots and an integer, and onClick picks one of nine branches by that integer and
 * casts the slots to the types that branch expects. Branches open a popup menu, start an activity
 * with an intent extra, copy text into an input, or build a task object from the casted values and
 * pass it to o6.C_2.t with a value from T_2.h or T_2.f. Each injector value must be paired with
 * matching slot types, since a mismatch only shows on click as a ClassCastException.
 */
package app.adapter

import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.io.Serializable
import kotlin.jvm.internal.Ref
import app.binding.addpage.EditCategoryBinding
import app.crop.CreateDocumentTask
import app.fields.CreateFieldBlock
import app.fields.UpdateFieldBlock
import app.folder.tasks.ImageDocumentCreator
import app.model.AeroDocument
import app.model.AeroField
import app.model.DocTagCrossRef
import app.model.Secret
import app.model.Tag
import app.model.storage.SharedUser
import app.document.actions.SharedAccessUpdateSuspend
import app.document.actions.SharedUserMenuListener
import app.ui.binding.OptionsBinding
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.autoscan.GalleryScanActivity
import tech.cybevel.ixdavan.ui.document.DocumentActivity
import tech.cybevel.ixdavan.ui.document.SharedAccessActivity
import tech.cybevel.ixdavan.ui.edit.EditingActivity
import tech.cybevel.ixdavan.ui.fields.AddFieldActivity
import tech.cybevel.ixdavan.ui.folder.FolderActivity
import tech.cybevel.ixdavan.ui.main.MainActivity
import tech.cybevel.ixdavan.ui.secret.SecretDetailActivity
import tech.cybevel.ixdavan.ui.secret.SecretListActivity

/**
 * Click listener shared by several screens; [injector] selects the action to run.
 */
class ActionClickListener(
    val target: Any?,
    val payload: Any?,
    val companion: Any?,
    val injector: Int,
) : View.OnClickListener {

    /**
     * Each branch reads its inputs only from target, payload, companion and the clicked view, and
     * any injector value outside 0..7 falls to the secret-list branch.
     */
    override fun onClick(view: View) {
        when (injector) {
            0 -> {
                // options menu for a shared user row
                val sharedUser = payload as SharedUser
                val holder = companion as GroupViewHolder
                val adapterPosition = holder.c()
                val viewModel = target as SharedUsersAdapter

                val util = viewModel.listener
                val activity = util.target as SharedAccessActivity

                val parent = activity.document

                // The menu appears only while a document is loaded and the activity is at least
                // STARTED, so a click before the document is set or while the screen is stopping
                // does nothing.
                if (parent != null && activity.lifecycle.currentState >= Lifecycle.State.STARTED) {

                    val popupMenu = P7.I_2(activity, view)
                    popupMenu.b().inflate(
                        R.menu.share_options,
                        popupMenu.b as n.k_2
                    )

                    popupMenu.e = SharedUserMenuListener(
                        adapterPosition,
                        parent,
                        sharedUser,
                        activity,
                    )

                    popupMenu.j()
                }
            }
            1 -> {
                val category = target as Ref.ObjectRef<*>
                val dialog = payload as i3.e_2
                val context = companion as GalleryScanActivity

                // Nothing happens until a category has been stored in the shared Ref. Once it has,
                // the dialog closes before EditingActivity starts, and the element must be
                // Serializable or the cast throws.
                if (category.element != null) {
                    dialog.dismiss()
                    context.startActivity(
                        Intent(context, EditingActivity::class.java)
                            .putExtra("category", category.element as Serializable)
                    )
                }
            }
            2 -> {
                val list = target as List<Tag>
                val documentTagCrossRef = payload as AeroDocument
                val activity = companion as DocumentActivity
                val eachTag = view as Chip

                // The chip is matched to a tag by its displayed text. Because lastOrNull is used,
                // two tags titled, say, "Work" resolve to the later one in the list, and a chip
                // with no match is ignored.
                val tag = list.lastOrNull { eachTag.text == it.title }

                if (tag != null) {
                    // The cross-reference pairs the document's docId with the matched tag's tagId
                    // and goes to SharedAccessUpdateSuspend together with the view model.
                    val dtx = DocTagCrossRef().apply {
                        docId = documentTagCrossRef.docId
                        tagId = tag.tagId
                    }

                    val viewModel = activity.viewModel

                    o6.C_2.t(
                        androidx.lifecycle.T_2.h(
                            viewModel
                        ), null, 0, SharedAccessUpdateSuspend(
                            viewModel, dtx, null
                        ), 3
                    )
                }
            }
            3 -> {
                val activity = target as EditingActivity
                val binding = payload as app.shared.RenameDialogBinding
                val builder = companion as h.j_2
                o6.C_2.t(
                    androidx.lifecycle.T_2.f(
                        activity
                    ), null, 0, CreateDocumentTask(
                        binding,
                        activity,
                        builder,
                        null
                    ), 3
                )
            }
            4 -> {

                val activity = target as AddFieldActivity

                // An existing field is rewritten only when isEditing is true and a payload field
                // exists. If isEditing is true but payload is null, control falls through to
                // creating a new field.
                if (activity.isEditing) {
                    val aeroField = payload as AeroField?
                    if (aeroField != null) {

                        // The three inputs overwrite the passed field's title, value and type in
                        // place, so its other properties reach UpdateFieldBlock unchanged.
                        aeroField.title = activity.binding.titleInput.text.toString()
                        aeroField.value = activity.binding.descriptionInput.text.toString()
                        aeroField.type = activity.binding.categoryInput.text.toString()

                        val viewModel = activity.viewModel

                        o6.C_2.t(
                            androidx.lifecycle.T_2.h(
                                viewModel
                            ), null, 0, UpdateFieldBlock(
                                viewModel,
                                aeroField,
                                null
                            ), 3
                        )

                        activity.finish()

                        // Returning here keeps the update path from also running the create path
                        // below, which would add a second field with the same text.
                        return
                    }
                }

                val field = AeroField().apply {
                    title = activity.binding.titleInput.text.toString()
                    value = activity.binding.descriptionInput.text.toString()
                    type = activity.binding.categoryInput.text.toString()
                }

                // docId is set only when a parent document was supplied. With a null companion,
                // the new field keeps AeroField's own default docId.
                companion?.let {
                    val parent = it as AeroDocument
                    field.docId = parent.docId
                }

                val viewModel = activity.viewModel

                o6.C_2.t(
                    androidx.lifecycle.T_2.h(
                        viewModel
                    ), null, 0, CreateFieldBlock(
                        viewModel,
                        field,
                        null
                    ), 3
                )
                // The activity finishes in both the update and the create path, right after the
                // block is passed to o6.C_2.t.
                activity.finish()
            }
            5 -> {

                val binding = target as EditCategoryBinding
                val name = (binding.editText as TextInputEditText).text.toString()
                val activity = payload as FolderActivity

                // Only an empty string is rejected, so a name made of spaces passes. On rejection
                // the error shows on the layout and the dialog stays open.
                if (name.isEmpty()) {
                    val message = activity.getString(R.string.empty_name)
                    (binding.textLayout as TextInputLayout).error = message
                } else {
                    o6.C_2.t(
                        androidx.lifecycle.T_2.f(
                            activity
                        ), null, 0, ImageDocumentCreator(
                            activity,
                            name,
                            null
                        ), 3
                    )

                    (companion as h.j_2).dismiss()
                }
            }
            6 -> {
                val category = target as Ref.ObjectRef<*>
                val dialog = payload as i3.e_2
                val context = companion as MainActivity

                // This is the same flow as branch 1, except that the launching activity is
                // MainActivity.
                if (category.element != null) {
                    dialog.dismiss()
                    context.startActivity(
                        Intent(context, EditingActivity::class.java)
                            .putExtra("category", category.element as Serializable)
                    )
                }
            }
            7 -> {

                val binding = target as OptionsBinding
                val activity = payload as SecretDetailActivity
                val dialog = companion as i3.e_2

                val title = binding.label.text.toString()

                // The chosen option's label text is copied into the secret's name input before the
                // options dialog closes.
                activity.binding.nameInput.setText(title)

                dialog.dismiss()
            }
            else -> {
                val context = target as SecretListActivity
                val secret = payload as Secret
                val dialog = companion as i3.e_2

                // SecretDetailActivity receives only the secret's id under the "aerosecret_id"
                // extra, and the dialog is dismissed after the launch.
                context.startActivity(
                    Intent(context, SecretDetailActivity::class.java)
                        .putExtra("aerosecret_id", secret.id)
                )

                dialog.dismiss()
            }
        }
    }
}
