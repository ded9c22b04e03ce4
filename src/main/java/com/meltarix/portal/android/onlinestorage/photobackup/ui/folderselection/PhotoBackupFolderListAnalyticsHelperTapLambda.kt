/*
 * Describes a tap interaction for analytics and attaches the photo backup component to it.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.folderselection

import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsUserInteractionScope
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsInteractionType

object PhotoBackupFolderListAnalyticsHelperTapLambda :
        Function1<AnalyticsUserInteractionScope, Unit> {
    override fun invoke(scope: AnalyticsUserInteractionScope) {
        // Only the interaction type is set; the other two attributes are null.
        scope.attributes(AnalyticsInteractionType.Tap, null, null)
        scope.component(PhotoBackupFolderListAnalyticsHelperComponentLambda)
    }
}
