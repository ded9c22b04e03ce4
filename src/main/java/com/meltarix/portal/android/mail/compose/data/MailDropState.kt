/*
 * Pairs an optional mail drop dialog state with an optional dialog action, both null by default.
 */
package com.meltarix.portal.android.mail.compose.data

import com.meltarix.portal.android.mail.maildrop.ui.dialogs.DialogAction
import com.meltarix.portal.android.mail.maildrop.ui.dialogs.MailDropDialogState

data class MailDropState(
    val dialogState: MailDropDialogState? = null,
    val action: DialogAction? = null
)
