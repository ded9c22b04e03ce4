/*
 * Dagger component that assembles the advertisement-status graph from both modules and the
 * instances given to its factory. Callers build it through create, supplying the callback, remote
 * config repository, user config updater, account manager, feature toggle and a module instance;
 * the component then hands out the coordinator factory.
 */
package com.meltarix.portal.android.mail.premium.advertisementstatus.di

import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.premium.advertisementstatus.AdvertisementStatusCallback
import com.meltarix.portal.android.mail.premium.advertisementstatus.coordinator.AdvertisementStatusCoordinatorFactory
import com.meltarix.portal.android.remoteconfig.ConfixFeatureToggle
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.UpdateUserConfig

import dagger.BindsInstance
import dagger.Component

/**
 * Bindings marked with this scope are created once per component instance.
 */
@AdvertisementStatusScope
@Component(
    modules = [
        AdvertisementStatusModule::class,
        AdvertisementStatusBindModule::class
    ]
)
internal interface InternalAdvertisementStatusComponent : AdvertisementStatusComponent {

    fun provideAdvertisementStatusCoordinatorFactory(): AdvertisementStatusCoordinatorFactory

    @Component.Factory
    interface Factory {
        /**
         * The module is passed in as an instance because its constructor takes an argument Dagger
         * cannot create.
         */
        fun create(
            @BindsInstance callback: AdvertisementStatusCallback,
            @BindsInstance remoteConfigsRepo: RemoteConfigsRepository,
            @BindsInstance updateUserConfig: UpdateUserConfig,
            @BindsInstance accountManager: AccountManager,
            @BindsInstance confixFeatureToggle: ConfixFeatureToggle,
            module: AdvertisementStatusModule
        ): InternalAdvertisementStatusComponent
    }
}
