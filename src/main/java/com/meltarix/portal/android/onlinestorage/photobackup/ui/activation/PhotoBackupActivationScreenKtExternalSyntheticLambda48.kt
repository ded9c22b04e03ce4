/*
 * Calls PhotoBackupCta again with the captured state, click callback and modifier, so the
 * call-to-action is recomposed with the same inputs. Its changed mask comes from
 * updateChangedFlags on a fixed value.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

class PhotoBackupActivationScreenKtExternalSyntheticLambda48(
    private val state: PhotoBackupActivationScreen.State,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(385)
        PhotoBackupActivationScreenKt.PhotoBackupCta(state, onClick, modifier, composer, updateChangedFlags)
    }
}
