/*
 * Chooses, for each account, where ad-free status is read and written: the remote-config source
 * when the Confix toggle is on for the account's id, otherwise the source backed by the mobile
 * context listener. The factory keeps the dependencies of both sources and builds a new source on
 * every call, so callers should not expect one shared instance.
 */
package com.meltarix.portal.android.mail.premium.advertisementstatus.datasource

import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.remoteconfig.ConfixFeatureToggle
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.UpdateUserConfig
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AdvertisementStatusSourceFactory(
    private val updateUserConfig: UpdateUserConfig,
    private val remoteConfigsRepository: RemoteConfigsRepository,
    private val mobileContextListener: NetworkCommunicatorProvider.MobileContextListener,
    private val confixFeatureToggle: ConfixFeatureToggle,
    private val backgroundDispatcher: CoroutineDispatcher,
) {
    suspend fun get(account: Account2): AdvertisementStatusSource {
        // The toggle check and the construction run on the injected background dispatcher, and the
        // result is returned to the caller's own context.
        return withContext(backgroundDispatcher) {
            if (confixFeatureToggle.isEnabled(account.accountId)) {
                ConfixAdvertisementStatusSource(updateUserConfig, remoteConfigsRepository)
            } else {
                MobileContextAdvertisementStatusSource(mobileContextListener)
            }
        }
    }
}
