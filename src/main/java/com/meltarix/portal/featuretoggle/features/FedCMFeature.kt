/*
 * A FedCM feature toggle that is available only for accounts whose brand is 5 or 1, and is enabled
 * by the feature.fedcm.enabled preference, which defaults to false. Its override comes from a
 * debug flag in a data store. The debug menu is built lazily from the application component's
 * context, so that component must exist before the first isEnabledByOverride call.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.login.fedcm.data.FedCMDataStore
import com.meltarix.portal.android.mail.login.fedcm.di.fedCMDataStore
import com.meltarix.portal.android.mail.login.fedcm.domain.FedCMDebugMenu
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.FeaturesConfigBlock

import kotlinx.coroutines.runBlocking

class FedCMFeature(val configBlock: FeaturesConfigBlock) : Feature {

    /**
     * It is kept as a function so the construction runs only when the lazy property below first
     * invokes it.
     */
    private val getFedCMDebugMenu: () -> FedCMDebugMenu = {
        FedCMDebugMenu(FedCMDataStore(ComponentProvider.getApplicationComponent().getApplicationContext().fedCMDataStore))
    }

    /**
     * lazy defers reaching the data store until the first override check; later checks
     * reuse the same menu.
     */
    private val fedCMDebugMenu by lazy {
        getFedCMDebugMenu.invoke()
    }

    override fun isAvailableForAccount(account: Account): Boolean {
        return account.brand in setOf(5, 1)
    }

    override fun isEnabledByConfig(): Boolean {
        return configBlock.preferences.get().getBoolean("feature.fedcm.enabled", false)
    }

    override fun isEnabledByOverride(): Boolean {
        // runBlocking holds the calling thread until the suspending data store read returns its
        // value.
        return runBlocking { fedCMDebugMenu.fedCMDataStore.isDebugOverrideEnabled() }
    }
}
