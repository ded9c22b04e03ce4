/*
 * Dispatches on classId: 0 returns the security notification base URI from a PacExposer, and any
 * other value sets an analytics interaction scope's attributes to Tap with the other two arguments
 * null.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsUserInteractionScope
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsInteractionType

class MailCommunicatorExternalSyntheticLambda21(val classId: Byte) : Function1<Any?, Any?> {

    /**
     * The caller must pass the type matching classId, or the cast throws ClassCastException.
     */
    override fun invoke(pacExposerOrScope: Any?): Any? {
        when (classId.toInt()) {
            0 -> return (pacExposerOrScope as PacExposer).getSecurityNotificationBaseUri()
            else -> {
                val userInteraction = pacExposerOrScope as AnalyticsUserInteractionScope
                userInteraction.attributes(AnalyticsInteractionType.Tap, null, null)
                return Unit
            }
        }
    }
}
