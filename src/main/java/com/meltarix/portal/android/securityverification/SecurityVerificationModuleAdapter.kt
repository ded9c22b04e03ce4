/*
 * Declares what the security-verification code needs from its host app: a network communicator per
 * account, security-push subscription, error tracking and monitoring events, a password-change URL
 * lookup and navigation to the main screen. The push subscription calls report failure through
 * Result instead of throwing.
 */
package com.meltarix.portal.android.securityverification

import android.app.Activity

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.securityverification.type.SecuritySubtype
import com.meltarix.portal.network.modulecommunicators.SecurityVerificationNetworkCommunicator

interface SecurityVerificationModuleAdapter {
    /**
     * LoadConfirmationMetadataUseCase calls this once per load, for the account whose confirmation
     * metadata it requests.
     */
    fun getSecurityVerificationNetworkCommunicator(accountId: AccountId): SecurityVerificationNetworkCommunicator
    fun subscribeSecurityPushes(accountId: AccountId, subtype: SecuritySubtype): Result<Unit>
    fun unsubscribeSecurityPushes(accountId: AccountId): Result<Unit>
    fun trackHandledException(exception: Exception, safeMessage: String)
    fun sendAppMonEvent(errorEventName: ErrorEventName, label: String)

    @Throws(IllegalStateException::class, LoginException::class, RequestException::class)
    suspend fun getChangePasswordUrl(
        accountId: AccountId,
        brand: AccountBrand,
        accountMail: String
    ): String?

    fun goToMainActivity(activity: Activity)
}
