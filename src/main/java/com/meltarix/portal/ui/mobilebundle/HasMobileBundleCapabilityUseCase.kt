/*
 * Decides whether a Mobile Bundle entry should be shown: a remote feature flag is checked first,
 * and only if it is on is the entry-point manager asked about each account. The per-account
 * lookups run concurrently inside one coroutine scope, and the answer is true as soon as any
 * lookup reports display as true.
 */
package com.meltarix.portal.ui.mobilebundle

import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPoint
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPointManager
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.GeneralFeatureFlags
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.firstOrNull

/**
 * Checks whether any mail account has the Mobile Bundle capability
 */
class HasMobileBundleCapabilityUseCase(
    private val remoteConfigsRepository: RemoteConfigsRepository,
    private val entryPointManager: EntryPointManager,
    private val accountManager: AccountManager
) {

    /**
     * Being an operator invoke, callers write useCase(); with no accounts the list is empty and
     * any returns false.
     */
    suspend operator fun invoke(): Boolean {
        val appConfig = remoteConfigsRepository.getAppConfig(GeneralFeatureFlags::class)

        // Mobile Bundle tab is disabled in app config
        if (appConfig.showMobileBundleTab.not()) return false

        // else check if any account has the capability enabled
        return coroutineScope {
            // One async job per account; coroutineScope waits for all of them, and a failing
            // lookup cancels the rest and rethrows to the caller.
            accountManager.getAccounts()
                .map { account ->
                    async {
                        // Only the flow's first emission is used; an empty flow or a null info
                        // yields false for that account.
                        entryPointManager
                            .infoForEntryPoint(EntryPoint.MAIL_MOBILE_BUNDLE, account.accountId.uuid)
                            .firstOrNull()
                            ?.display ?: false
                    }
                }
                .awaitAll()
                .any { it }
        }
    }
}
