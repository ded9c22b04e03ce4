/*
 * Receiver for AttachmentOverflowRow content, where each call adds one chip to the row.
 */
package com.meltarix.portal.android.designsystem.compound.row

import androidx.compose.runtime.Composable

sealed interface AttachmentRowScope {
    fun attachment(name: String, onClick: () -> Unit, icon: @Composable () -> Unit)
    fun voucher(name: String, description: String, value: Int, onClick: () -> Unit)
}
