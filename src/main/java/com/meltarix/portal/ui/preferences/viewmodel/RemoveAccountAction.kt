/*
 * Removes an account through the view model's remover, records a user breadcrumb for crash
 * reports, then posts an Event holding false to the removal-progress live data.
 */
package com.meltarix.portal.ui.preferences.viewmodel

import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.android.mail.commons.tracking.Type
import com.meltarix.portal.trackingcrashes.sentry.addBreadcrumb
import com.meltarix.portal.util.viewmodel.Event

class RemoveAccountAction(
    private val model: AccountSettingsViewModel,
    private val accountUuid: String,
) {
    suspend fun execute() {
        // The breadcrumb and the progress event come after removal, so if removal throws, neither
        // is recorded or posted.
        model.accountRemover.removeAccount(accountUuid)
        model.crashManager.addBreadcrumb(
            GenericBreadcrumb(
                type = Type.USER,
                message = "Account settings: Initiate remove account",
                category = "AMAIL-32406",
            )
        )
        model.accountRemovalProgress.postValue(Event(false))
    }
}
