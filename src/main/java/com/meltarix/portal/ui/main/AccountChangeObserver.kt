/*
 * Collects the view model's account-change flow, handing each emitted account id to an
 * AccountChangeCollector built from the same view model and fragment.
 */
package com.meltarix.portal.ui.main

import kotlinx.coroutines.CoroutineScope

internal class AccountChangeObserver(
    private val viewModel: MainFragmentViewModel,
    private val fragment: MainFragment,
) {

    suspend fun observe(coroutineScope: CoroutineScope) {
        viewModel.accountChangeFlow.collect(
            AccountChangeCollector(
                viewModel,
                fragment,
            ),
        )
    }
}
