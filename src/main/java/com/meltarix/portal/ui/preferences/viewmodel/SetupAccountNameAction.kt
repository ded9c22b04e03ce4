/*
 * Looks up the account's default identity and posts its name to the account-name live data.
 */
package com.meltarix.portal.ui.preferences.viewmodel

import java.util.NoSuchElementException

import timber.log.Timber

class SetupAccountNameAction(
    private val model: AccountSettingsViewModel,
    private val accountId: Long,
) {
    suspend fun execute() {
        try {
            model.run {
                _accountNameLiveData.postValue(
                    identityRepo.getDefaultIdentity(accountId).name
                )
            }
        } catch (exception: NoSuchElementException) {
            Timber.e(
                exception, "There is no default identity. This potentially happens when the account was just deleted."
            )
        }
    }
}
