/*
 * Holds the arguments and flags of one PhotoBackupActivationContent call so that call can be made
 * again later with the same values.
 */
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
     * The defaults keep only their low 8 bits.
     */
    val changedFlags: Int = changed
    val defaultsFlags: Byte = defaults.toByte()

    /**
     * The flags passed in are ignored, and the flags captured at construction are used instead.
     */
    override fun invoke(composer: Composer, flags: Int) {
        PhotoBackupActivationContent(
            state,
            onAction,
            modifier,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultsFlags.toInt()
        )
    }
}
