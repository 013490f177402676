/*
 * Handles clicks in one of two modes, chosen by which constructor ran. If a CallStatus was given,
 * onClick reads the password field, rejects an empty value, starts a share coroutine chosen by the
 * document's content type and closes the dialogs. Otherwise it finds the method named in the view
 * constructor by walking the view's context chain with reflection. It caches that method with the
 * context that declares it, and calls it with the clicked view.
 */
package app.document.actions

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.appcompat.app.AlertDialog
import app.model.DocumentEntity
import app.adapter2.CallStatus
import tech.cybevel.ixdavan.ui.document.DocumentActivity
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlinx.coroutines.launch

class ActionClickListener : View.OnClickListener {
    private var target: Any
    /**
     * A non-null value selects password mode in onClick; only the second constructor sets it.
     */
    private var callStatus: CallStatus? = null
    private var activity: DocumentActivity? = null

    private var document: DocumentEntity? = null
    private var passwordDialog: AlertDialog? = null

    /**
     * resolvedMethod and hostingContext are set together on the first successful lookup and reused
     * on every later click.
     */
    private var resolvedMethod: Method? = null
    private var hostingContext: Context? = null
    private var methodName: String

    /** For [View] usage */
    constructor(view: View, str: String) {
        target = view
        methodName = str
    }

    /** For [CallStatus] usage */
    constructor(callStatus: CallStatus, activity: DocumentActivity, document: DocumentEntity, dialog: AlertDialog) {
        target = callStatus
        methodName = ""
        this.callStatus = callStatus
        this.activity = activity
        this.document = document
        passwordDialog = dialog
    }

    override fun onClick(view: View) {
        val status = this.callStatus
        if (status != null) {
            // The input must be a TextInputEditText, or this cast throws ClassCastException.
            val password: String = (status.input as TextInputEditText).text.toString()
            val activity2 = this.activity!!
            // On an empty password the error string resource is shown on the input layout and the
            // dialog stays open for another try.
            if (password.isEmpty()) {
                (status.inputLayout as TextInputLayout).error = activity2.getString(2131886559)
            } else {
                val selectedDocument = document!!
                val contentType = selectedDocument.contentType

                // Only "images" and "pdf" start a share; any other content type just closes the
                // dialogs.
                when (contentType) {
                    "images" -> {
                        activity2.lifecycleScope.launch {
                            sharePdfWithTextCoroutine(selectedDocument, activity2, password)
                        }
                    }
                    "pdf" -> {
                        activity2.lifecycleScope.launch {
                            shareThumbnailCoroutine(selectedDocument, activity2, password)
                        }
                    }
                }

                // The dialogs close as soon as the coroutine is launched, before the share
                // finishes.
                passwordDialog!!.dismiss()
                if (activity2.shareDialog != null) activity2.shareDialog!!.dismiss()
            }
            // Returning here keeps password mode away from the reflection path below, where target
            // is not a View.
            return
        }

        // The lookup runs only until a method has been found once.
        if (resolvedMethod == null) {
            // Walk up the context chain to find the onClick handler method declared in XML
            val hostView = target as View
            var context: Context? = hostView.context
            while (true) {
                // The chain ran out without a match. An id of -1 (View.NO_ID) leaves the id text
                // out of the message.
                if (context == null) {
                    val id = hostView.id
                    val idText = if (id == -1) "" else " with id '" + hostView.context.resources.getResourceEntryName(id) + "'"
                    throw IllegalStateException(
                        "Could not find method $methodName(View) in a parent or ancestor Context for android:onClick attribute defined on view ${hostView.javaClass}$idText"
                    )
                }
                try {
                    // Restricted contexts are skipped and the walk moves on to their base context.
                    if (!context.isRestricted) {
                        val method = context.javaClass.getMethod(methodName, View::class.java)
                        if (method != null) {
                            resolvedMethod = method
                            hostingContext = context
                            break
                        }
                    }
                } catch (e: NoSuchMethodException) {
                }
                // Only a ContextWrapper has a base context; any other context ends the walk, which
                // throws on the next pass.
                context = if (context is ContextWrapper) context.baseContext else null
            }
        }
        try {
            // The method runs on the context that declares it, not on the view; access and
            // invocation failures are rethrown as IllegalStateException.
            resolvedMethod!!.invoke(hostingContext, view)
        } catch (e: IllegalAccessException) {
            throw IllegalStateException("Could not execute non-public method for android:onClick", e)
        } catch (e: InvocationTargetException) {
            throw IllegalStateException("Could not execute method for android:onClick", e)
        }
    }
}
