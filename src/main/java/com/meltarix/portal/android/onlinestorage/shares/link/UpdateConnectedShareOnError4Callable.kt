/*
 * Asks the repository to update the connected share for the current account and share context with
 * hasPin set to true, then returns Unit.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import java.util.concurrent.Callable

class UpdateConnectedShareOnError4Callable(
    private val model: ExternalShareViewModel
) : Callable<Any?> {
    override fun call(): Any? {
        model.connectedSharesRepository.updateConnectedShareOnError(
            model.accountId,
            model.shareContext.externalShareContext,
            hasPin = true
        )
        return Unit
    }
}
