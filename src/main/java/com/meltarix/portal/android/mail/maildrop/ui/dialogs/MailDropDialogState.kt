/*
 * Holds the text resources and buttons that MailDropDialog renders. A null endButton gives a
 * single-button dialog.
 */
package com.meltarix.portal.android.mail.maildrop.ui.dialogs

import com.meltarix.portal.android.lib.string.StringValue

data class MailDropDialogState(
    val title: StringValue.Resource,
    val body: StringValue.Resource,
    val startButton: DialogButton,
    val endButton: DialogButton?,
)
