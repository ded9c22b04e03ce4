package com.meltarix.portal.android.designsystem.compound.row

import androidx.compose.runtime.Composable

/**
 * One chip of an AttachmentOverflowRow.
 */
interface Attachment {
    @Composable
    fun Content()
}
