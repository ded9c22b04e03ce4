/*
 * Handles a forced logout that the login session reports for one account. It looks up that
 * account's login name, shows a notification for it, and then posts a ForceLogoutEvent with the
 * reason on the default EventBus.
 */
package com.meltarix.portal.authentication.network

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.event.ForceLogoutEvent
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.ui.login.reenter.LogoutEventManager

import org.greenrobot.eventbus.EventBus

internal class LogoutReceiver(
    private val provider: NetworkCommunicatorProvider,
    private val account: Account2,
    ) : MobileContextLoginSession.LogoutListener {

    override fun onLogoutReceived(reason: Int) {
        val accountId = account.accountId
        val logoutEventManager: LogoutEventManager = provider.logoutListener.logoutEventManager.get()
        // The !! throws a NullPointerException when the preferences hold no account for this uuid,
        // so neither the notification nor the event happens.
        val portalAccount: Account = logoutEventManager.preferences.getAccount(accountId.uuid)!!
        val loginName = portalAccount.loginName
        val event = ForceLogoutEvent(loginName, reason)

        logoutEventManager.showNotification(loginName)
        EventBus.getDefault().post(event)
    }
}
