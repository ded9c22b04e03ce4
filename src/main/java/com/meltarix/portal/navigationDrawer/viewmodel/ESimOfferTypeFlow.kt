/*
 * Exposes a StateFlow of selected accounts as a flow of eSIM offer types. Because a StateFlow
 * emits only changed values, an offer type is computed once per distinct account state.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.commons.esim.ESimOfferType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class ESimOfferTypeFlow(
    private val viewModel: NavigationDrawerViewModelImpl,
    private val flow: StateFlow<Account?>,
) : Flow<ESimOfferType?> {

    override suspend fun collect(collector: FlowCollector<ESimOfferType?>) {
        flow.collect(ESimOfferTypeCollector(collector, viewModel))
    }
}
