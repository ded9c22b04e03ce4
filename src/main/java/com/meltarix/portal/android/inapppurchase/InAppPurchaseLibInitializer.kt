package com.meltarix.portal.android.inapppurchase

import com.meltarix.portal.android.inapppurchase.di.DaggerInAppPurchaseComponent

/**
 * Holds the dagger component of the in-app purchase lib.
 */
internal object InAppPurchaseLibInitializer {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var component: DaggerInAppPurchaseComponent.InAppPurchaseComponentImpl
}
