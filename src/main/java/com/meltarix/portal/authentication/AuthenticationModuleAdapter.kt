package com.meltarix.portal.authentication

import android.content.Intent

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.android.lib.appmon.events.MonitoringEventName
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountDraft
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava

import java.net.URISyntaxException

interface AuthenticationModuleAdapter {

    fun getLoginActivityIntent(): Intent

    /**
     * Throws URISyntaxException when a URI built from the draft is malformed.
     */
    @Throws(URISyntaxException::class)
    fun createNewAccount(accountDraft: AccountDraft): Account

    suspend fun onCompleteCommand(account: Account2): Any?

    fun sendEvent(monitoringEvent: MonitoringEventName)

    /**
     * The error event may be null; the description is still required.
     */
    fun sendEvent(errorEvent: ErrorEventName?, errorDescription: String)

    fun addBreadCrumb(category: String, message: String)

    /**
     * A breadcrumb that carries extra key-value data, such as the login domain.
     */
    fun addBreadCrumb(category: String, message: String, data: Map<String, String>)

    /**
     * The app's identifier that the legacy login-token service is told.
     */
    val appIdentifier: String

    /**
     * Turns contact sync for the account on or off.
     */
    suspend fun initContactsSync(account: Account2, syncEnabled: Boolean)

    /**
     * May throw InterruptedException while the after-login steps run.
     */
    @Throws(InterruptedException::class)
    suspend fun doAfterLoginSteps(accountInterface: AccountInterfaceJava): Any?

    fun onNewRefreshToken(account: Account2): Unit?
}
