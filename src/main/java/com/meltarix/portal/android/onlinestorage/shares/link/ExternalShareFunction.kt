/*
 * A single Function1 that serves two unrelated callbacks, chosen by codeSwitch. One stores a
 * Throwable as the view model's error. The other opens the account-info screen for a picked
 * account.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.app.Activity
import android.content.Intent

import com.meltarix.portal.android.looksui.components.accountspicker.AccountItem
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

// codeSwitch 0: target is an ExternalShareViewModel; otherwise a NavigationDrawerFragment
internal class ExternalShareFunction(private val codeSwitch: Byte, private val target: Any) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        when (codeSwitch) {
            0.toByte() -> (target as ExternalShareViewModel).error.value = p1 as Throwable
            else ->
                with (target as NavigationDrawerFragment) {
                    // Here p1 must be an AccountItem. Its UUID is wrapped in AccountId and passed
                    // as the account_id extra, with upselling_key set to false.
                    val account = p1 as AccountItem
                    val accountId = AccountId(account.accountUuid)
                    val activity: Activity = requireActivity()
                    val intent = Intent(activity, AccountInfoActivity::class.java)
                    intent.putExtra("account_id", accountId)
                    intent.putExtra("upselling_key", false)
                    activity.startActivity(intent)
                }
        }
        // Always returns Unit so that the function fits Function1<Any, Any>.
        return Unit
    }
}
