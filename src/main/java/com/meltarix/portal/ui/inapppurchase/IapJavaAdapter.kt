/*
 * Wraps one IAPEntryPointDataCreator and exposes it as a read-only property for callers.
 */
package com.meltarix.portal.ui.inapppurchase

import com.meltarix.portal.iap.IAPEntryPointDataCreator

class IapJavaAdapter(
    val iapEntryPointDataCreator: IAPEntryPointDataCreator
)
