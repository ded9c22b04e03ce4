package com.meltarix.portal.android.mail.premium

import android.content.Intent
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import com.meltarix.portal.android.inapppurchase.InAppPurchaseLibInitializer
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResult
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResultContract
import timber.log.Timber

@JvmField
val adFreeSkus = listOf(
    "mammi.176379.account1", "mammi.176379.account2", "mammi.176379.account3",
    "mammi.176383.account1", "mammi.176383.account2", "mammi.176383.account3",
    "mammi.176373.account1", "mammi.176373.account2", "mammi.176373.account3",
    "mammi.176377.account1", "mammi.176377.account2", "mammi.176377.account3",
)

/**
 * Matching against these lists is exact string equality, so each entry must match the purchased
 * SKU character for character.
 */
@JvmField
val cloudSkus = listOf(
    "mammi.141840.cloud3", "mammi.141840.account1", "mammi.141840.account3", "mammi.141840.account2",
    "mammi.141840.cloud2", "mammi.141840.cloud1", "mammi.174870.account1", "mammi.174870.account2",
    "mammi.174870.account3", "mammi.174870.cloud1", "mammi.174870.cloud2", "mammi.174872.account1",
    "mammi.174872.account2", "mammi.174872.cloud1", "mammi.174872.cloud2", "mammi.174922.account.1",
    "mammi.174922.account.2", "mammi.174922.cloud1", "mammi.174922.cloud2", "mammi.174924.account1",
    "mammi.174924.account2", "mammi.174924.cloud1", "mammi.174924.cloud2", "mammi.141842.account3",
    "mammi.141842.account1", "mammi.141842.account2", "mammi.141842.cloud2", "mammi.141842.cloud3",
    "mammi.141842.cloud1", "mammi.174876.account1", "mammi.174876.account2", "mammi.174876.account3",
    "mammi.174876.os1", "mammi.174876.os2", "mammi.174878.account1", "mammi.174878.account2",
    "mammi.174878.os1", "mammi.174878.os2", "mammi.174926.account1", "mammi.174926.account2",
    "mammi.174926.os1", "mammi.174926.os2", "mammi.174928.account1", "mammi.174928.account2",
    "mammi.174928.os1", "mammi.174928.os2",
)

/**
 * skus that are not provisioned automatically after purchase
 */
@JvmField
val nonProvisionalSkus = cloudSkus + adFreeSkus

/**
 * Registers an activity result launcher of the [InAppPurchaseActivityResultContract] for an [ActivityResultCaller].
 * Create a new Instance of the activity result launcher after fragment view has been created but before the lifecycle is STARTED.
 * On a successful purchase the entry point manager and the premium result handler are notified.
 *
 * @param onActivityResultAction callback invoked with the [PurchasedSkuInformation] of a successful purchase.
 * @returns an [ActivityResultLauncher] of the [InAppPurchaseActivityResultContract].
 */
fun <T> T.setupInAppPurchaseActivityLauncher(
    onActivityResultAction: (PurchasedSkuInformation) -> Unit,
): ActivityResultLauncher<Intent> where T : ActivityResultCaller {
    val contract = InAppPurchaseActivityResultContract()
    // registerForActivityResult must run before the caller reaches STARTED; registering later
    // throws IllegalStateException.
    return registerForActivityResult(contract) { upsellActivityResult ->
        Timber.d("Got result from InAppPurchaseActivityResultContract: %s", upsellActivityResult)

        // Only PurchaseSuccess reaches onActivityResultAction. Error results are logged and the
        // callback is not invoked.
        when (upsellActivityResult) {
            is InAppPurchaseActivityResult.PurchaseSuccess -> {
                // The entry point manager is notified only while its feature is enabled.
                InAppPurchaseLibInitializer.component.entryPointManagerImplProvider.get().run {
                    if (featureEnabled) {
                        onPurchasePerformed(upsellActivityResult.accountUuid)
                    }
                }
                // The premium result handler is notified on every successful purchase, whatever
                // the entry point manager's feature flag says. It runs after the entry point
                // manager and before the caller's callback.
                PremiumModule.internalAdvertisementStatusComponent.premiumResultHandlerProvider.get()
                    .onSuccess(upsellActivityResult.accountUuid)
                // Any SKU absent from nonProvisionalSkus is reported as Provisional, so a new
                // non-provisioned SKU must be added to one of the lists above.
                onActivityResultAction.invoke(
                    if (nonProvisionalSkus.contains(upsellActivityResult.purchasedSku)) {
                        PurchasedSkuInformation.NotProvisional
                    } else {
                        PurchasedSkuInformation.Provisional
                    },
                )
            }
            InAppPurchaseActivityResult.Error.ExceptionThrown -> {
                Timber.e("Exception thrown")
            }
            InAppPurchaseActivityResult.Error.BillingClientConnection -> {
                Timber.e("Billing client connection error")
            }
            InAppPurchaseActivityResult.Error.NoProducts -> {
                Timber.w("No products found")
            }
            InAppPurchaseActivityResult.Error.Unknown -> {
                Timber.w("Unknown result")
            }
            // The contract gives no result only for a success intent that lacks its extras, which
            // it reports by throwing first.
            null -> Unit
        }
    }
}
