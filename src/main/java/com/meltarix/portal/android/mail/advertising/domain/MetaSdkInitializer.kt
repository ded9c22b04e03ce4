/*
 * Starts the Meta Audience Network SDK once the active accounts' Meta ads setting is on.
 * initialize() launches a collector in a private scope that keeps watching the setting, so a later
 * switch to enabled still triggers setup. The SupervisorJob stops one failing child from
 * cancelling the scope. Turning the setting off only logs and never shuts the SDK down.
 */
package com.meltarix.portal.android.mail.advertising.domain

import android.content.Context
import com.facebook.ads.AudienceNetworkAds
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Initializes the Meta Audience Network SDK when Meta PIBA is enabled for the active accounts.
 */
class MetaSdkInitializer(
    private val appContext: Context,
    private val accountManager: AccountManager,
    private val remoteConfigsRepository: RemoteConfigsRepository,
    dispatcher: CoroutineDispatcher
) {
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    /**
     * Each call starts another collector. Each collector skips setup while the SDK already reports
     * itself initialized.
     */
    fun initialize() {
        scope.launch {
            activeAccountsHaveMetaAdsEnabledFlow(accountManager, remoteConfigsRepository)
                .collect { isEnabled ->
                    if (!isEnabled) {
                        Timber.d("MetaSDK: Meta PIBA is disabled. Skipping Meta Audience Network SDK initialization.")
                    } else if (!AudienceNetworkAds.isInitialized(appContext)) {
                        AudienceNetworkAds.buildInitSettings(appContext)
                            .withInitListener { result -> Timber.d("MetaSDK: Init status: ${result.message}") }
                            .initialize()
                    }
                }
        }
    }
}
