/*
 * Tap interaction block for the backup dialog that first marks the scope's interaction as a tap
 * and then attaches the tap component built from the same name and upload percentage.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.tracking

import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsUserInteractionScope
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsInteractionType

class BackupDialogTapInteraction(
    private val name: String,
    private val percentUploaded: Int?,
) : Function1<AnalyticsUserInteractionScope, Unit> {
    override operator fun invoke(scope: AnalyticsUserInteractionScope) {
        scope.attributes(AnalyticsInteractionType.Tap, null, null)
        scope.component(BackupDialogTapComponentAttributes(name, percentUploaded))
    }
}
