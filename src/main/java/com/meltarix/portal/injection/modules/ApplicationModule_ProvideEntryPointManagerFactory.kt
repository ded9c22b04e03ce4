/*
 * Dagger factory that fetches EntryPointManager from the in-app-purchase library's component on
 * every get. checkNotNullFromProvides makes it fail if that provider yields null.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.inapppurchase.InAppPurchaseLibInitializer
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPointManager

import dagger.internal.Factory
import dagger.internal.Preconditions

class ApplicationModule_ProvideEntryPointManagerFactory : Factory<EntryPointManager> {
  override fun `get`(): EntryPointManager {
    val instance: EntryPointManager = InAppPurchaseLibInitializer.component.entryPointManagerImplProvider.get()
    Preconditions.checkNotNullFromProvides(instance)
    return instance
  }
}
