/*
 * Provides two MainScreenState preview values that share one authenticationConfig and differ only
 * in their account setup state, so each state is previewed with the same configuration.
 */
package com.meltarix.portal.android.mail.login.mainscreen.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.meltarix.portal.android.mail.login.mainscreen.models.AccountsSetupState
import com.meltarix.portal.android.mail.login.mainscreen.models.MainScreenState
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

class WebLoginPreviewParameter : PreviewParameterProvider<MainScreenState> {
    /**
     * The order of values here sets the preview order: the more-account state comes first, then
     * the first-account state.
     */
    override val values: Sequence<MainScreenState>
        get() = sequenceOf(
            MainScreenState(AccountsSetupState.SetupMoreAccount, authenticationConfig),
            MainScreenState(AccountsSetupState.SetupFirstAccount, authenticationConfig)
        )
}
