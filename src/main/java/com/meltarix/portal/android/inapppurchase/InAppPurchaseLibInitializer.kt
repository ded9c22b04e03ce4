package com.meltarix.portal.android.inapppurchase

import com.meltarix.portal.android.inapppurchase.di.DaggerInAppPurchaseComponent
import com.meltarix.portal.android.inapppurchase.di.IAPModuleComponent

/**
 * Holds the dagger component of the in-app purchase lib.
 */
internal object InAppPurchaseLibInitializer {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var component: DaggerInAppPurchaseComponent.InAppPurchaseComponentImpl

    /** The same component, as the provision interface that cloud and debug read. */
    val iapComponent: IAPModuleComponent get() = component
}
