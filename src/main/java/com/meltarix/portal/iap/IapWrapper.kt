/*
 * Wraps calls to the in-app purchase library's API provider, which is fetched from its initializer
 * component on every call. Entry-point availability can be queried either suspending or blocking.
 * Tracking labels for the navigation-drawer entry point are built as a query-style string.
 */
package com.meltarix.portal.iap

import com.meltarix.portal.android.inapppurchase.InAppPurchaseLibInitializer
import com.meltarix.portal.android.mail.premium.EntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object IapWrapper {

    suspend fun isEntryPointAvailable(entryPoint: String) =
        InAppPurchaseLibInitializer.component.inAppPurchaseApiProvider.get().isEntryPointAvailable(entryPoint)

    /**
     * runBlocking blocks the calling thread until the suspend call finishes.
     */
    fun isEntryPointAvailableBlocking(entrypoint: String) = runBlocking {
        InAppPurchaseLibInitializer.component.inAppPurchaseApiProvider.get().isEntryPointAvailable(entrypoint)
    }

    /**
     * Switches to the IO dispatcher for the entry-point database lookup.
     */
    suspend fun getTrackingLabelsForEntryPoint(isGMXCom: Boolean): String = withContext(Dispatchers.IO) {
        val apiProvider = InAppPurchaseLibInitializer.component.inAppPurchaseApiProvider.get()
        val entryPointForAccount = EntryPoint.getEntryPointForAccount(isGMXCom, EntryPoint.MAIL_NAV_DRAWER)
        val anaParams =
            apiProvider.database.entryPointDao().getTrackingInfoForEntryPoint(entryPointForAccount)?.let {
                // For example, campaign "spring" with a blank variant gives "campaign=spring", and
                // no stored tracking info gives an empty string.
                mapOf(
                    "campaign" to it.campaign,
                    "variant" to it.variant,
                ).filterValues { value -> !value.isNullOrBlank() }.map {
                    it.key + "=" + it.value
                }.joinToString("&")
            } ?: ""
        anaParams
    }
}
