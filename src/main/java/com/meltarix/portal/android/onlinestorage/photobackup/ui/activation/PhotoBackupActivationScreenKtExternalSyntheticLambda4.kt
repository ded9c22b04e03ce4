/*
 * Calls PhotoBackupActivationScreen again with the modifier and view model captured at
 * construction, so the screen is recomposed with the same inputs. The changed mask comes from
 * updateChangedFlags on a fixed value.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

class PhotoBackupActivationScreenKtExternalSyntheticLambda4(
    private val modifier: Modifier,
    private val viewModel: PhotoBackupActivationViewModel,
    changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(65)
        PhotoBackupActivationScreenKt.PhotoBackupActivationScreen(modifier, viewModel, composer, updateChangedFlags)
    }
}
