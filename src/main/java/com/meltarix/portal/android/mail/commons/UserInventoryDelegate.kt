package com.meltarix.portal.android.mail.commons

import com.android.billingclient.api.BillingClient

/**
 * Brings the user's stored purchases up to date with the billing client.
 */
interface UserInventoryDelegate {
    fun updateUserInventoryIfNeeded(billingClient: BillingClient)
}
