/*
 * Reads PremiumProvisioningConfig from the remote config repository and returns an Intent for
 * PremiumProvisionActivity only when the config is enabled; otherwise it logs a warning and
 * returns null. The suspend path waits as long as the repository takes. The blocking path gives up
 * after 700 ms and treats a timeout as disabled. Both paths put the same extra, -1, on the Intent.
 */
package com.meltarix.portal.android.mail.premium.provision

import android.content.Context
import android.content.Intent
import com.meltarix.portal.android.mail.premium.provision.ui.PremiumProvisionActivity
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.PremiumProvisioningConfig
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

class PremiumProvisionNavigationFactoryImpl(
    val remoteConfigsRepository: RemoteConfigsRepository
) : PremiumProvisionNavigationFactory {

    override suspend fun createIntent(context: Context): Intent? {
        // The cast throws a ClassCastException if the repository returns a different type for this
        // class key.
        val provisioningConfig = remoteConfigsRepository.getAppConfig(PremiumProvisioningConfig::class) as PremiumProvisioningConfig

        return if (provisioningConfig.isEnabled) {
            Intent(context, PremiumProvisionActivity::class.java).apply {
                putExtra(PROVISION_BLOCKING_TIME_MILLIS_KEY, -1L)
            }
        } else {
            Timber.w("PremiumProvisioningConfig is not enabled, returning null intent")
            null
        }
    }

    override fun createIntentBlocking(context: Context): Intent? {
        // null when the remote config could not be read in time
        val isEnabled = runBlocking {
            // On timeout the read is cancelled and yields null, and runBlocking holds the caller's
            // thread for up to 700 ms.
            withTimeoutOrNull(PROVISION_BLOCKING_TIME_MILLIS) {
                (remoteConfigsRepository.getAppConfig(PremiumProvisioningConfig::class) as PremiumProvisioningConfig).isEnabled
            }
        }

        // Comparing with true sends both a timeout (null) and false to the null branch.
        return if (isEnabled == true) {
            Intent(context, PremiumProvisionActivity::class.java).apply {
                putExtra(PROVISION_BLOCKING_TIME_MILLIS_KEY, -1L)
            }
        } else {
            Timber.w("PremiumProvisioningConfig is not enabled or timed out, returning null intent")
            null
        }
    }

    companion object {
        private const val PROVISION_BLOCKING_TIME_MILLIS = 700L

        /**
         * Key under which both paths store the -1 extra.
         */
        private const val PROVISION_BLOCKING_TIME_MILLIS_KEY =
            "com.meltarix.portal.android.mail.premium.provision.ui.PremiumProvisionActivity#PROVISION_BLOCKING_TIME_MILLIS_KEY"
    }
}
