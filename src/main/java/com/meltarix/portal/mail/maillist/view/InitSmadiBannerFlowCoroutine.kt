/*
 * Passes the smadi banner use case a flow of the types of the non-null selected mail list
 * representations, along with the account UUID that the adapter resolves for the model's account
 * id.
 */
package com.meltarix.portal.mail.maillist.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

internal class InitSmadiBannerFlowCoroutine(
    private val model: MailListFragmentViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.selectedMailListRepresentationFlow
            .filterNotNull()
            .map { it.type }
            .run {
                // Inside run, this is the mapped type flow, which is only passed on here and not
                // collected.
                model.smadiBannerUseCase.initSmadiBannerFlow(
                    model.mailListModuleAdapter.getAccountUuid(model.accountId),
                    this
                )
            }
    }
}
