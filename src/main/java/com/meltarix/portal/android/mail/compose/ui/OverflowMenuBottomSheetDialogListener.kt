/*
 * Contract the compose activity implements so the overflow sheet can read the current read-receipt
 * and priority, report changes, and request save or delete.
 */
package com.meltarix.portal.android.mail.compose.ui

import com.meltarix.portal.android.mail.compose.data.ComposeMailPriority

interface OverflowMenuBottomSheetDialogListener {
    // Get current values
    fun isActiveReadReceipt(): Boolean
    fun getMailPriority(): ComposeMailPriority

    // Set values
    fun onSetReadReceipt()
    fun onSetMailPriority(priority: ComposeMailPriority)

    fun onClickSaveDraft()
    fun onClickDelete()
}
