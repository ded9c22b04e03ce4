/*
 * Recomposition entry for an account row that replays AccountItem with the captured three texts
 * and modifier.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class PhotoBackupActivationScreenKtExternalSyntheticLambda36(
    val text: String,
    val secondaryText: String,
    val tertiaryText: String,
    val modifier: Modifier,
    changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The flags handed on are updateChangedFlags of the constant 3073 and do not depend on the
        // incoming changed value.
        val updatedFlags = updateChangedFlags(3073)
        AccountItem(text, secondaryText, tertiaryText, modifier, composer, updatedFlags)
    }
}
