/*
 * Declares a single ANA action, mail/showStartView, that targets an activity, requires no
 * parameters and carries the internal navigation path segments mail and showStartView.
 */
package com.meltarix.portal.ui.hostactivity

import com.meltarix.portal.android.mail.ana.action.AnaActionDefinition
import com.meltarix.portal.android.mail.ana.action.TargetActivity
import com.meltarix.portal.android.mail.ana.resolver.AnaActionResolver

object StartPageActionResolver : AnaActionResolver() {

    /**
     * The map key is internalNavPathSegments joined with "/", so change both together.
     */
    override val supportedActions: Map<String, AnaActionDefinition> = mapOf(
        "mail/showStartView" to AnaActionDefinition(
            target = TargetActivity.ActivityName(),
            requiredParams = emptySet(),
            internalNavPathSegments = listOf("mail", "showStartView")
        )
    )
}
