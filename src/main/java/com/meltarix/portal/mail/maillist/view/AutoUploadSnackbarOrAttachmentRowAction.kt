/*
 * Wraps one of two actions in a single function object, chosen by an integer selector. Selector 0
 * treats the value as the mail list fragment and shows the auto-upload-resumed snackbar. Any other
 * selector treats the value as a Compose state holding a configuration lambda and applies it to a
 * new attachment row scope.
 */
package com.meltarix.portal.mail.maillist.view

import androidx.compose.runtime.MutableState

import com.meltarix.portal.android.designsystem.compound.row.AttachmentRowScopeImpl
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.mail.maillist.R

/**
 * Show snackbar informing about auto-upload resume, or build an attachment row scope from the given state.
 */
class AutoUploadSnackbarOrAttachmentRowAction(
    private val it: Int, private val value: Any
) : () -> Any {
    override fun invoke(): Any {
        return when (it) {
            0 -> {
                value as MailListFragment
                value.showSnackbar(StringValue.Resource(R.string.auto_upload_resumed))
                // Returning Unit fits the Any result type, so callers get Unit for selector 0 and
                // the configured scope otherwise.
                Unit
            }
            else -> {
                value as MutableState<*>
                AttachmentRowScopeImpl().also {
                    @Suppress("UNCHECKED_CAST")
                    (value.value as (AttachmentRowScopeImpl) -> Unit)(it)
                }
            }
        }
    }
}
