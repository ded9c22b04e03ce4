package com.meltarix.portal.android.mail.account.crashreport

/**
 * Helper class for reporting impossible or invalid states related to accounts.
 */
object AccountsIllegalStateMonitor {
    /**
     * Replaceable so reports can go somewhere other than the log; defaults to
     * DefaultCrashSubmitter.
     */
    var crashSubmitter: (Exception, String) -> Unit = DefaultCrashSubmitter

    fun reportIllegalState(errorMessage: String?) {
        // The exception is only created and handed on, never thrown, so the caller keeps running.
        // A null message is allowed.
        val state = IllegalStateException(errorMessage)
        crashSubmitter(state, "Invalid state of accounts")
    }
}
