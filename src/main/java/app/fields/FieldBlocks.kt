package app.fields

import app.model.AeroField
import fields.FieldViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The add-field screen's writes as blocks to launch, in the form ActionClickListener names them.

/** [FieldViewModel.insertField]: stores a new field. */
class CreateFieldBlock(
    private val viewModel: FieldViewModel,
    private val field: AeroField,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.insertField(field)
    }
}

/** [FieldViewModel.updateField]: stores an edited field in place. */
class UpdateFieldBlock(
    private val viewModel: FieldViewModel,
    private val field: AeroField,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateField(field)
    }
}
