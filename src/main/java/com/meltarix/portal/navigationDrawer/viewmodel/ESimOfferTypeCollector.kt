/*
 * Maps each selected account to the eSIM offer type from the view model's repository.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.commons.esim.ESimOfferType
import kotlinx.coroutines.flow.FlowCollector

class ESimOfferTypeCollector(
    val collector: FlowCollector<ESimOfferType?>,
    val viewModel: NavigationDrawerViewModelImpl,
) : FlowCollector<Account?> {
    override suspend fun emit(value: Account?) {
        val repository = viewModel.esimRepository
        // Emits null for a null account, a unified account or an ineligible account. A unified id
        // stops at takeUnless, so the repository is never queried for it.
        collector.emit(
            value?.toAccountId()?.takeUnless { it.isUnified }?.let { accountId ->
                if (repository.isEligibleForEsimOffer(accountId)) {
                    repository.getESimOfferType()
                } else {
                    null
                }
            },
        )
    }
}
