@file:JvmName("InAppPurchaseActivityComponentKt")

package com.meltarix.portal.android.inapppurchase.di

import com.meltarix.portal.android.inapppurchase.InAppPurchaseLibInitializer
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivity

/**
 * Creates a new [InAppPurchaseActivityComponent] [params] for creation of the instance with params
 * Call [InAppPurchaseActivityComponent.inject] to inject the [InAppPurchaseActivity]
 * @param params the params for the in app purchase activity
 */
fun InAppPurchaseActivityComponent(params: InAppPurchaseActivity.Params): InAppPurchaseActivityComponent {
    // Relies on the library-wide component held by InAppPurchaseLibInitializer. Each call builds a
    // new subcomponent from its factory.
    return InAppPurchaseLibInitializer.inAppPurchaseComponent.inAppActivityFactory()
        .create(params)
}
