/*
 * Connects InAppPurchaseActivity to the Activity Result API. createIntent copies the caller's
 * extras onto an explicit intent for the activity. parseResult turns the returned code and extras
 * into an InAppPurchaseActivityResult, throwing when a success result lacks its data.
 */
package com.meltarix.portal.android.inapppurchase.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class InAppPurchaseActivityResultContract : ActivityResultContract<Intent, InAppPurchaseActivityResult?>() {

    val targetActivity = InAppPurchaseActivity::class.java
    /**
     * Only the extras of the input are used, so an intent from InAppPurchaseActivity.newInstance
     * passes its request extra through unchanged.
     */
    override fun createIntent(context: Context, input: Intent): Intent = Intent(context, targetActivity).apply {
        putExtras(input)
    }

    @SuppressLint("SwitchIntDef")
    override fun parseResult(resultCode: Int, intent: Intent?): InAppPurchaseActivityResult? = when (resultCode) {
        Activity.RESULT_OK -> {
            intent?.let {
                val accountUuid = it.getStringExtra("account_uuid")
                val purchasedSku = it.getStringExtra("purchased_sku")
                when {
                    accountUuid != null && purchasedSku != null -> {
                        InAppPurchaseActivityResult.PurchaseSuccess(
                            accountUuid = accountUuid,
                            purchasedSku = purchasedSku
                        )
                    }

                    accountUuid == null -> throw IllegalArgumentException("account_uuid extra is missing in the success intent.")
                    purchasedSku == null -> throw IllegalArgumentException("purchased_sku extra is missing in the success intent.")
                    else -> null
                }
            } ?: throw IllegalArgumentException("Intent cannot be null for a successful purchase.")
        }

        // Codes 10, 20 and 30 map to specific errors. Any other code, including RESULT_CANCELED
        // (0), becomes Error.Unknown.
        10 -> InAppPurchaseActivityResult.Error.ExceptionThrown

        20 -> InAppPurchaseActivityResult.Error.NoProducts

        30 -> InAppPurchaseActivityResult.Error.BillingClientConnection

        else -> InAppPurchaseActivityResult.Error.Unknown
    }
}
