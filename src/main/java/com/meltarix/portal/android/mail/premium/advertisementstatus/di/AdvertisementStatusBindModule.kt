/*
 * Dagger bindings that expose the mail coordinator factory as the generic
 * AdvertisementStatusCoordinatorFactory and the app lifecycle observer as a plain
 * LifecycleObserver, so consumers depend only on those interfaces.
 */
package com.meltarix.portal.android.mail.premium.advertisementstatus.di

import androidx.lifecycle.LifecycleObserver

import com.meltarix.portal.android.mail.premium.advertisementstatus.AdvertisementStatusAppLifecycleObserver
import com.meltarix.portal.android.mail.premium.advertisementstatus.coordinator.AdvertisementStatusCoordinatorFactory
import com.meltarix.portal.android.mail.premium.advertisementstatus.coordinator.MailAdvertisementStatusCoordinatorFactory

import dagger.Binds
import dagger.Module

@Module
internal interface AdvertisementStatusBindModule {

    @Binds
    fun bindAdvertisementStatusCoordinatorFactory(
        advertisementStatusCoordinatorFactory: MailAdvertisementStatusCoordinatorFactory
    ): AdvertisementStatusCoordinatorFactory

    /**
     * Any request for a LifecycleObserver in this graph receives
     * AdvertisementStatusAppLifecycleObserver.
     */
    @Binds
    fun bindLifeCycleObserver(
        adsLifecycleObserver: AdvertisementStatusAppLifecycleObserver
    ): LifecycleObserver
}
