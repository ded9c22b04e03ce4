package com.meltarix.portal.android.designsystem.compound.row

import androidx.compose.runtime.Composable

/**
 * The row's content lambda always passes index 0 to Content.
 */
interface Attachment {
    @Composable
    fun Content(index: Int)
}
