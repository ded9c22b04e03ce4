/*
 * Two states: setting up the first account, or adding further accounts.
 */
package com.meltarix.portal.android.mail.login.mainscreen.models

sealed interface AccountsSetupState {
    data object SetupFirstAccount : AccountsSetupState
    data object SetupMoreAccount : AccountsSetupState
}
