/*
 * On a successful premium result, deletes the stored UCL data, passing the received id to the
 * repository as the account UUID.
 */
package com.meltarix.portal.android.mail.ucl.data

import com.meltarix.portal.android.mail.premium.result.PremiumResultListener

class UclPremiumResultListener(
    private val uclRepository: UclRepository,
) : PremiumResultListener {
    override suspend fun onSuccess(id: String) {
        uclRepository.removeUclData(id)
    }
}
