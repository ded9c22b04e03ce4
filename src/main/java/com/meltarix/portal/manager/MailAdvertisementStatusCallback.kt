/*
 * Forwards an account's ad-free change to the pay mail manager as an advertisement status, keyed
 * by the account's uuid.
 */
package com.meltarix.portal.manager

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.premium.advertisementstatus.AdvertisementStatusCallback

class MailAdvertisementStatusCallback(private val payMailManager: PayMailManager) :
    AdvertisementStatusCallback {
    override suspend fun onChanged(accountId: AccountId, adFree: Boolean) {
        payMailManager.setAdvertisementStatus(adFree.asAdvertisementStatus(), accountId.uuid)
    }
}
