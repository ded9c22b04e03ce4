/*
 * Dagger factory that supplies InAppPurchaseApi. Each get() call asks the in-app purchase
 * library's initializer component for it, and nothing is cached here.
 */
package com.meltarix.portal.android.onlinestorage.injection.module

import com.meltarix.portal.android.inapppurchase.InAppPurchaseLibInitializer
import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi

import dagger.internal.Factory
import dagger.internal.Preconditions

class ApplicationModule_ProvideInAppPurchaseApiFactory : Factory<InAppPurchaseApi> {
    override fun get(): InAppPurchaseApi {
        val api = InAppPurchaseLibInitializer.component.inAppPurchaseApiProvider.get()
        // A null from that provider throws rather than being returned.
        return Preconditions.checkNotNullFromProvides(api)
    }
}
