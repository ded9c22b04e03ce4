/*
 * Bundles the consent stores and, when asked, hands the uuids of all accounts in preferences to
 * the reach tracker's terminateRejectedSessions.
 */
package com.meltarix.portal.consents

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.tracking.ReachTracker
import dagger.Lazy

class ConsentStorage(
    val preferences: Preferences,
    val googleConsentStorage: GoogleConsentStorage,
    val reachTracker: Lazy<ReachTracker>,
    val tracoUserConsentStorage: TracoUserConsentStorage,
) {

    suspend fun setReachTrackingOptOutValues() {
        val rejectedAccounts = preferences.accounts.mapTo(ArrayList()) { it.mUuid }
        reachTracker.get().terminateRejectedSessions(rejectedAccounts)
    }
}
