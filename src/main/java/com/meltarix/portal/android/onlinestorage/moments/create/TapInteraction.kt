/*
 * Analytics interaction block that tags the user interaction as a tap and passes null for the
 * other two attributes.
 */
package com.meltarix.portal.android.onlinestorage.moments.create

import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsUserInteractionScope
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsInteractionType

class TapInteraction : (AnalyticsUserInteractionScope) -> Unit {

    override fun invoke(tap: AnalyticsUserInteractionScope) {
        tap.attributes(AnalyticsInteractionType.Tap, null, null)
    }
}
