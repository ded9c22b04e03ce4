/*
 * Gathers what a userInteraction block sets; AnalyticsExtraBuilder reads these public fields after
 * the block runs. The constructor fixes the component path, while component blocks fill only the
 * other component values.
 */
package com.meltarix.portal.android.mail.tracking2.internal.dsl.builder

import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsComponentScope
import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsUserInteractionScope
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsInteractionType

internal class AnalyticsUserInteractionBuilder(path: String) : AnalyticsUserInteractionScope {

    val componentBuilder = AnalyticsComponentBuilder(path)
    var interactionType: AnalyticsInteractionType? = null
    var action: String? = null
    var actionObject: String? = null

    /**
     * Every component block works on the same component builder, so repeated blocks overwrite or
     * add to one component.
     */
    override fun component(function: AnalyticsComponentScope.() -> Unit) {
        function.invoke(componentBuilder)
    }

    override fun attributes(
        interactionType: AnalyticsInteractionType?,
        action: String?,
        actionObject: String?
    ) {
        this.interactionType = interactionType
        this.action = action
        this.actionObject = actionObject
    }
}
