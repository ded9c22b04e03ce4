/*
 * Answers whether the user is ad-free by reading PayMailManager's ad-free customer flag.
 */
package com.meltarix.portal.ads

import com.meltarix.portal.ads.contract.AdFreeStateProvider
import com.meltarix.portal.manager.PayMailManager

class BillingAdFreeStateProvider (private val payMailManager: PayMailManager) : AdFreeStateProvider {
    override fun isAdFree(): Boolean {
        return payMailManager.isAdFreeCustomer
    }
}
