/*
 * Assembles the welcome tour's page definitions for the current account on the IO dispatcher. The
 * account's UUID selects an ordering, and that ordering together with the account yields the
 * eligible screen ids. Each id is then resolved to a ScreenDefinition from either the rebranding
 * or the standard definition repository. The ordering, ids and definitions are logged before the
 * definitions are returned in screen order.
 */
package com.meltarix.portal.android.mail.welcometour.domain

import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.welcometour.data.definition.ScreenDefinitionRepositoryImpl
import com.meltarix.portal.android.mail.welcometour.data.definition.ScreenGmxRebrandingDefinitionRepositoryImpl
import com.meltarix.portal.android.mail.welcometour.domain.model.OrderingId
import com.meltarix.portal.android.mail.welcometour.domain.model.ScreenDefinition
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

private const val TAG = "welcome_tour"

class GetWelcomeTourPagesUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val orderingUseCase: SelectTourOrderingUseCase,
    private val buildTourListUseCase: BuildTourListUseCase,
    private val getScreenDefinitionUseCase: GetScreenDefinitionUseCase
) {

    suspend operator fun invoke(
        currentAccount: Account2,
        isGmxRebranding: Boolean
    ): List<ScreenDefinition> = withContext(ioDispatcher) {

        val canalIdentifier = currentAccount.accountId.uuid

        // The selector is typed to return Enum<*>, so the result is cast to OrderingId before it
        // is handed to the tour builder.
        val ordering = orderingUseCase.invoke(canalIdentifier) as OrderingId

        val ids = buildTourListUseCase.invoke(ordering, currentAccount)

        val screens = ids.map {
            // The flag picks the same repository type for every screen, though a new instance is
            // created for each id.
            val definitionRepository = if (isGmxRebranding)
                ScreenGmxRebrandingDefinitionRepositoryImpl()
            else
                ScreenDefinitionRepositoryImpl()

            definitionRepository.definition(it)
        }

        Timber.tag(TAG).d(ordering.toString())
        Timber.tag(TAG).d(ids.toString())
        Timber.tag(TAG).d(screens.joinToString("\n"))
        screens
    }
}
