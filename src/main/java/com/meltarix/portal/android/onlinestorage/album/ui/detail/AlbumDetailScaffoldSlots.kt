/*
 * Supplies two scaffold slot contents through one composable function object, chosen by classId on
 * each call. One is a snackbar host bound to a SnackbarHostState; the other is a tooltip icon
 * button showing ArrowLeft, labelled with the cloud_navigate_back string, that calls the stored
 * callback. slotArgument must hold the type that the chosen branch casts it to.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

import com.meltarix.portal.android.designsystem.component.snackbar.NovaSnackbarHost
import com.meltarix.portal.android.designsystem.compound.button.NovaTooltipIconButton
import com.meltarix.portal.android.designsystem.icon.outlined.ArrowLeft
import com.meltarix.portal.android.onlinestorage.module.R.string

// Slot 0 renders the snackbar host, any other slot the back navigation button.
internal class AlbumDetailScaffoldSlots(
    private val classId: Byte,
    private val slotArgument: Any
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // classId is fixed at construction, so a given instance always draws the same slot. Any
        // nonzero id, not only 1, falls to the back button.
        when (classId.toInt()) {
        0 -> {
                val state = slotArgument as SnackbarHostState
                // The body runs when the low two bits of changed differ from 2. For example,
                // changed = 6 gives 6 and 3 = 2, so the composer may skip and keep its last
                // output. changed = 0 always redraws.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    NovaSnackbarHost(
                        state,
                        null,
                        `ComposableSingletons$AlbumDetailScreenKt`.`lambda$264301428`,
                        composer,
                        384,
                        2
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        else -> {
                @Suppress("UNCHECKED_CAST")
                val onBack = slotArgument as () -> Unit
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    NovaTooltipIconButton(
                        onBack,
                        stringResource(string.cloud_navigate_back, composer),
                        ArrowLeft,
                        null,
                        false,
                        null,
                        null,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
