/*
 * Suspending hook told when an account's advertisement status turns on or off.
 */
package com.meltarix.portal.android.mail.premium.advertisementstatus

import com.meltarix.portal.android.mail.account.data.AccountId

interface AdvertisementStatusCallback {
    suspend fun onChanged(accountId: AccountId, enabled: Boolean)
}
