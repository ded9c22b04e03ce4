package com.meltarix.portal.ui

import android.content.Intent
import android.os.Parcelable

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.securityverification.ui.SecurityVerificationActivity
import com.meltarix.portal.android.securityverification.unverifiedlogin.Source
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginObligation

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Opens the security verification screen for an unverified-login obligation. p1 must be an
 * UnverifiedLoginObligation and receiver a HostActivity, or the casts throw.
 */
internal class HostActivityUnverifiedLoginReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val unverifiedLoginObligation = p1 as UnverifiedLoginObligation
        val activity = receiver as HostActivity
        val confirmationId: String = unverifiedLoginObligation.confirmationId
        val accountId: AccountId = unverifiedLoginObligation.accountId
        // Both branches build the same intent and differ only in initiating_source:
        // PUSH_NOTIFICATION for a push, PROMPT for a request. The result is Unit.
        return when (val source = unverifiedLoginObligation.source) {
            is Source.PushNotification -> {
                val intent = Intent(activity, SecurityVerificationActivity::class.java).apply {
                    // Passed as Parcelable, so AccountId must implement it or the cast throws.
                    putExtra("account_id", accountId as Parcelable)
                    putExtra("confirmation_id", confirmationId)
                    putExtra("security_type", "UNVERIFIED_LOGIN")
                    putExtra("initiating_source", "PUSH_NOTIFICATION")
                }
                activity.startActivity(intent)
            }

            is Source.Request -> {
                val intent = Intent(activity, SecurityVerificationActivity::class.java).apply {
                    putExtra("account_id", accountId as Parcelable)
                    putExtra("confirmation_id", confirmationId)
                    putExtra("security_type", "UNVERIFIED_LOGIN")
                    putExtra("initiating_source", "PROMPT")
                }
                activity.startActivity(intent)
            }
        }
    }
}
