/*
 * Dagger factory that supplies EntryPointManager. Each get() call goes to the provider held by the
 * in-app purchase library's initializer component.
 */
package com.meltarix.portal.android.onlinestorage.injection.module

import com.meltarix.portal.android.inapppurchase.InAppPurchaseLibInitializer
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPointManager

import dagger.internal.Factory
import dagger.internal.Preconditions

class ApplicationModule_ProvideEntryPointManagerFactory : Factory<EntryPointManager> {
    override fun get(): EntryPointManager {
        val manager = InAppPurchaseLibInitializer.component.entryPointManagerImplProvider.get()
        // Throws a NullPointerException when the provider yields null, instead of returning it.
        return Preconditions.checkNotNullFromProvides(manager)
    }
}
