package com.meltarix.portal.ui.preferences

import androidx.compose.runtime.MutableState
import com.meltarix.portal.android.inapppurchase.entrypoint.model.EntryPointInfo

/**
 * Implements suspend () -> Unit, but invoking it changes no state and never actually suspends.
 */
internal class SetupUpgradeInfoLambda(
    private val screen: StoragePreferenceScreen,
    private val entryPointInfo: MutableState<EntryPointInfo>
) : suspend () -> Unit {
    override suspend fun invoke() {
        with(screen) {
            // Reads the display flag; the result is not used further.
            entryPointInfo.value.display
        }
    }
}
