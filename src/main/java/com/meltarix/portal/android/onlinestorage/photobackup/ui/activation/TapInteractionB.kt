/*
 * Builds an analytics tap interaction. It passes Tap to attributes with both remaining arguments
 * null, then attaches a PhotoBackupComponentScope1 component.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsUserInteractionScope
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsInteractionType

class TapInteractionB : Function1<AnalyticsUserInteractionScope, Unit> {
    override fun invoke(scope: AnalyticsUserInteractionScope) {
        scope.attributes(AnalyticsInteractionType.Tap, null, null)

        scope.component(PhotoBackupComponentScope1())
    }
}
