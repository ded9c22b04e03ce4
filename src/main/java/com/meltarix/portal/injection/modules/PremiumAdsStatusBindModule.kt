/*
 * Binds MailAdvertisementStatusCallback as the AdvertisementStatusCallback implementation; Dagger
 * must be able to obtain the implementation elsewhere in the graph.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.premium.advertisementstatus.AdvertisementStatusCallback
import com.meltarix.portal.manager.MailAdvertisementStatusCallback

import dagger.Binds
import dagger.Module

@Module
interface PremiumAdsStatusBindModule {

    @Binds
    fun bindAdvertisementStatusCoordinatorFactory(
        callbackImpl: MailAdvertisementStatusCallback
    ): AdvertisementStatusCallback
}
