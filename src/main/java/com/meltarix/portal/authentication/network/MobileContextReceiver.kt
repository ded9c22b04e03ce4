/*
 * Forwards each mobile context the login session receives to the provider's lazily obtained
 * MobileContextListener, tagged with the id of the account this receiver was built for.
 */
package com.meltarix.portal.authentication.network

import com.meltarix.portal.android.lib.mobilecontext.MobileContext
import com.meltarix.portal.android.mail.account.data.Account2

internal class MobileContextReceiver
internal constructor(private val provider: NetworkCommunicatorProvider, private val account: Account2) : MobileContextLoginSession.MobileContextReceiver {

    override fun onMobileContextReceived(mobileContext: MobileContext) {
        provider.mobileContextListener.get().onMobileContextReceived(account.accountId, mobileContext)
    }
}
