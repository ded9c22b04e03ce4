/*
 * Exposes the in-app purchase API's static entry point check through an injectable instance.
 */
package com.meltarix.portal.ui.mailqoutaupsell

import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi

class IapEntryPointChecker {
    suspend fun isEntryPointAvailable(entryPointName: String): Boolean {
        return InAppPurchaseApi.isEntryPointAvailable(entryPointName)
    }
}
