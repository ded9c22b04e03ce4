/*
 * Screen state combining account-setup progress, authentication config and current screen.
 */
package com.meltarix.portal.android.mail.login.mainscreen.models

data class MainScreenState(
    val accountsSetupState: AccountsSetupState,
    val authenticationConfig: AuthenticationConfig,
    val screen: Screen
)
