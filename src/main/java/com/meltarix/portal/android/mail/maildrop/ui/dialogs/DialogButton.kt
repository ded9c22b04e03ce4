package com.meltarix.portal.android.mail.maildrop.ui.dialogs

import com.meltarix.portal.android.lib.string.StringValue

/**
 * Pairs a button label resource with the action it triggers.
 */
data class DialogButton(
    val text: StringValue.Resource,
    val action: DialogAction,
)
