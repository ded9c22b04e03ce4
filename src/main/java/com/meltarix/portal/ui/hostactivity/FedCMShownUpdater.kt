/*
 * Records through the view model's FedCM repository that FedCM was shown for the account given at
 * construction.
 */
package com.meltarix.portal.ui.hostactivity

import com.meltarix.portal.android.mail.account.data.AccountId

internal class FedCMShownUpdater(
    private val model: HostActivityViewModel,
    private val accountId: AccountId,
) {
    suspend fun run() {
        model.fedCMRepository.setFedCMShown(accountId)
    }
}
