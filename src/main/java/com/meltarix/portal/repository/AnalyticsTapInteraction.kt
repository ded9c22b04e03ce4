package com.meltarix.portal.repository

import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsUserInteractionScope
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsInteractionType

/** Marks a user interaction as a tap. */
val analyticsTapInteraction: AnalyticsUserInteractionScope.() -> Unit = {
    attributes(AnalyticsInteractionType.Tap, null, null)
}
