package com.meltarix.portal.android.mail.compose

import com.meltarix.portal.android.inapppurchase.InAppPurchaseLibInitializer
import com.meltarix.portal.iap.IapWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The in-app purchase calls of the compose screen, by entry point name.
 */
class IAPWrapper {

    suspend fun isEntryPointAvailable(entryPointName: String): Boolean =
        IapWrapper.isEntryPointAvailable(entryPointName)

    /**
     * The entry point's stored campaign and variant as "campaign=c1&variant=v1", dropping blank
     * values; "" when no upsell is shown or nothing is stored.
     */
    suspend fun getTrackingLabelsForEntryPoint(entryPointName: String, shouldShowUpsell: Boolean): String =
        if (!shouldShowUpsell) {
            ""
        } else {
            withContext(Dispatchers.IO) {
                val apiProvider = InAppPurchaseLibInitializer.component.inAppPurchaseApiProvider.get()
                apiProvider.database.entryPointDao().getTrackingInfoForEntryPoint(entryPointName)?.let {
                    mapOf("campaign" to it.campaign, "variant" to it.variant)
                        .filterValues { value -> !value.isNullOrBlank() }
                        .map { entry -> entry.key + "=" + entry.value }
                        .joinToString("&")
                } ?: ""
            }
        }
}
