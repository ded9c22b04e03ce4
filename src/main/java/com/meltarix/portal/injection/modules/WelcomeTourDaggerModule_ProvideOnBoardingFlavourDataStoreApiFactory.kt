/*
 * Supplies the WelcomeTourDataStoreApi to Dagger by taking it from the provider held by
 * WelcomeTourModule.welcomeTourInjectionComponent.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.welcometour.WelcomeTourModule
import com.meltarix.portal.android.mail.welcometour.data.store.WelcomeTourDataStoreApi
import dagger.internal.Factory
import dagger.internal.Preconditions

class WelcomeTourDaggerModule_ProvideOnBoardingFlavourDataStoreApiFactory : Factory<WelcomeTourDataStoreApi> {

    override fun get(): WelcomeTourDataStoreApi {
        val api = WelcomeTourModule.welcomeTourInjectionComponent.welcomeTourDataStoreImplProvider.get()
        // Throws here, rather than at a later use site, if the provider returns null.
        Preconditions.checkNotNullFromProvides(api)
        return api
    }
}
