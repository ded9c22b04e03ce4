/*
 * Builds the column of sign-in choices on the login main screen. The buttons never navigate
 * themselves; each click forwards one MainScreenAction to eventHandle, and the caller decides what
 * happens next. Which buttons appear depends only on the brand in config and on the
 * accountsSetupState subtype, so the same composable serves every brand and setup stage.
 */
package com.meltarix.portal.android.mail.login.mainscreen.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.meltarix.portal.android.designsystem.component.button.NovaButton
import com.meltarix.portal.android.designsystem.component.button.NovaTextButton
import com.meltarix.portal.android.designsystem.component.button.NovaTonalButton
import com.meltarix.portal.android.designsystem.foundation.layout.Gap
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.android.mail.login.mainscreen.models.AccountsSetupState
import com.meltarix.portal.android.mail.login.mainscreen.models.AuthenticationConfig
import com.meltarix.portal.android.mail.login.mainscreen.models.MainScreenAction
import com.meltarix.portal.authentication.login.AppBrand

/**
 * eventHandle defaults to an empty lambda, so a caller that omits it gets buttons that render and
 * respond to taps but trigger nothing.
 */
@Composable
internal fun AuthorizationOptionsBlockScreen(
    config: AuthenticationConfig,
    accountsSetupState: AccountsSetupState,
    modifier: Modifier,
    eventHandle: (MainScreenAction) -> Unit = {},
) {
    // The caller's modifier applies only to this Column. Each button sets its own fillMaxWidth, so
    // all buttons stretch to whatever width the caller gives the column.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        NovaButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = { eventHandle(MainScreenAction.LOGIN) },
            content = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A null contentDescription marks the icon as decorative, so accessibility
                    // services announce only the Text label beside it.
                    Icon(
                        painterResource(R.drawable.fhp_ic_signin),
                        contentDescription = null,
                    )
                    Text(text = stringResource(R.string.login_androidu_login))
                }
            },
        )
        // 1&1 offers no registration button
        if (config.appBrand != AppBrand.ONE_AND_ONE) {
            // The button emits REGISTER. When it is hidden, the legal-info link moves up directly
            // under the login button.
            NovaTonalButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { eventHandle(MainScreenAction.REGISTER) },
                content = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            painterResource(R.drawable.fhp_ic_signup),
                            contentDescription = null,
                        )
                        Text(text = stringResource(R.string.login_androidu_newakc))
                    }
                },
            )
        }
        // The legal-info link appears only for SetupFirstAccount. Every other AccountsSetupState
        // omits it.
        if (accountsSetupState is AccountsSetupState.SetupFirstAccount) {
            NovaTextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { eventHandle(MainScreenAction.LEGAL_INFO) },
                content = { Text(text = stringResource(R.string.login_androidu_legalinfo)) },
            )
        }
        // The trailing gap uses the theme's l spacing from LocalNovaSpacing and comes after
        // whichever buttons were shown.
        Gap(
            modifier = Modifier.height(LocalNovaSpacing.current.l)
        )
    }
}
