/*
 * Nested DSL scope for a user interaction: three attributes defaulting to null, plus a block run
 * with AnalyticsComponentScope as its receiver.
 */
package com.meltarix.portal.android.mail.tracking2.dsl.scope

import com.meltarix.portal.android.mail.tracking2.model.AnalyticsInteractionType

interface AnalyticsUserInteractionScope {
    fun attributes(interactionType: AnalyticsInteractionType? = null, action: String? = null, actionObject: String? = null)

    fun component(componentBlock: AnalyticsComponentScope.() -> Unit)
}
