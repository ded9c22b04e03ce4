/*
 * Picks the permission play-out mode from the last entered account and returns it in a fixed
 * config. A PayMail account gets CAMPAIGN mode and any other account gets ALL. The durations are
 * constants and are the same in both cases.
 */
package com.meltarix.portal.ui.permissionPlayOut

import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.commons.util.BuildInfoProvider
import com.meltarix.portal.android.mail.maildrop.config.PayMailAdapter
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

class PermissionPlayOutFixedConfigProvider(
    val payMailAdapter: PayMailAdapter,
    val buildInfoProvider: BuildInfoProvider,
    val accountManager: AccountManager
) {

    fun get(): PermissionPlayOutFixedConfig {

        val account = accountManager.getLastEnteredAccount()
        // A null account, a null uuid or a false answer from payMailAdapter all make
        // isPayMailAccount false, so mode falls back to ALL.
        val isPayMailAccount = account != null && account.accountId.uuid?.let {
            payMailAdapter.isPayMailAccount(it)
        } ?: false
        val mode = if (isPayMailAccount) PermissionPlayOutMode.CAMPAIGN else PermissionPlayOutMode.ALL

        // The five durations are passed by position, so their order must match the
        // PermissionPlayOutFixedConfig constructor.
        return PermissionPlayOutFixedConfig(
            3.hours,
            3.hours,
            3.seconds,
            15.minutes,
            10.seconds,
            mode
        )
    }
}
