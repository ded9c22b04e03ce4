/*
 * Logs account crash reports through Timber under the ACCOUNT_MANAGER tag by default.
 */
@file:JvmName("AccountsIllegalStateMonitorKt")

package com.meltarix.portal.android.mail.account.crashreport

import timber.log.Timber

val DefaultCrashSubmitter: (Exception, String) -> Unit = {
    exception: Exception, message: String ->
        Timber.tag("ACCOUNT_MANAGER").e(exception, message)
}
