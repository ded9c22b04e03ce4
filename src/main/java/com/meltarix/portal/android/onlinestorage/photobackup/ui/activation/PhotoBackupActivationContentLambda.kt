package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class PhotoBackupActivationContentLambda(
    val state: PhotoBackupActivationScreen.State,
    val onAction: (PhotoBackupActivationScreen.Action) -> Unit,
    val modifier: Modifier,
    changed: Int,
    defaults: Int
) : (Composer, Int) -> Unit {
    /**
     * The byte fields keep only the low 8 bits of each flag set.
     */
    val changedFlags: Byte = changed.toByte()
    private val changedFlagsFull: Int = changed
    val defaultsFlags: Byte = defaults.toByte()

    override fun invoke(composer: Composer, flags: Int) {
        // Setting bit 0 forces this call to run rather than skip. The flags passed to invoke are
        // ignored.
        PhotoBackupActivationContent(
            state,
            onAction,
            modifier,
            composer,
            updateChangedFlags(changedFlagsFull or 1),
            defaultsFlags.toInt()
        )
    }
}
