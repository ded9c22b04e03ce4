/*
 * Writes one signature to all identities of the given account, blocking the calling thread until
 * done.
 */
package com.meltarix.portal.ui.preferences.viewmodel

import com.meltarix.portal.account.Account

internal fun AccountSettingsViewModel.updateSignatureForIdentities(account: Account, signature: String) {
    val accountId = account.accountId
    identityRepo.updateIdentitiesSignatureBlocking(accountId, signature)
}
