/*
 * Supplies Compose previews with the SetupFirstAccount and SetupMoreAccount states, in that order,
 * so a parameterized preview renders once for each. Being private, it is usable only within this
 * file.
 */
package com.meltarix.portal.android.mail.login.mainscreen.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.meltarix.portal.android.mail.login.mainscreen.models.AccountsSetupState
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

private class AccountListStatePreviewParameter : PreviewParameterProvider<AccountsSetupState> {
    override val values: Sequence<AccountsSetupState>
        get() = sequenceOf(
            AccountsSetupState.SetupFirstAccount,
            AccountsSetupState.SetupMoreAccount
        )
}
