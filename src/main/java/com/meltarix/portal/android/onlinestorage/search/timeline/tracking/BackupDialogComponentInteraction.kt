/*
 * User interaction block that attaches a backup dialog component to an
 * AnalyticsUserInteractionScope, passing its name and upload percentage on to
 * BackupDialogComponentAttributes, which fills in the attributes.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.tracking

import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsUserInteractionScope

class BackupDialogComponentInteraction(
    private val name: String,
    private val percentUploaded: Int?,
) : Function1<AnalyticsUserInteractionScope, Unit> {
    override operator fun invoke(scope: AnalyticsUserInteractionScope) {
        scope.component(BackupDialogComponentAttributes(name, percentUploaded))
    }
}
