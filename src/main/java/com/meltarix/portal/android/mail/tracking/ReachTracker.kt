package com.meltarix.portal.android.mail.tracking

/**
 * Defines a tracker that handles reach session tracking from within the mail module.
 */
interface ReachTracker {

    /**
     * Terminates reach tracking sessions for the accounts that rejected tracking permission.
     *
     * @param rejectedAccounts the accounts with rejected tracking permissions.
     */
    suspend fun terminateRejectedSessions(rejectedAccounts: ArrayList<String>)
}
