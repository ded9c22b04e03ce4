/*
 * When a premium result succeeds, sets the PayMail status of the given account to 1 through
 * PayMailManager; only onSuccess is overridden.
 */
package com.meltarix.portal.premium

import com.meltarix.portal.android.mail.premium.result.PremiumResultListener
import com.meltarix.portal.manager.PayMailManager

class SetPaidStatusListener(
    private val payMailManager: PayMailManager
) : PremiumResultListener {
    override suspend fun onSuccess(accountUuid: String) {
        payMailManager.setPayMailStatus(1, accountUuid)
    }
}
