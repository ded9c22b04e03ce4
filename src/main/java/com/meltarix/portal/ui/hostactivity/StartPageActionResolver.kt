package com.meltarix.portal.ui.hostactivity

import com.meltarix.portal.android.mail.ana.action.AnaActionDefinition
import com.meltarix.portal.android.mail.ana.action.TargetActivity
import com.meltarix.portal.android.mail.ana.resolver.AnaActionResolver

object StartPageActionResolver : AnaActionResolver() {

    /**
     * The map key is actionPath joined with "/", so change both together.
     */
    override val supportedActions: Map<String, AnaActionDefinition> = mapOf(
        "mail/showStartView" to AnaActionDefinition(
            targetActivity = TargetActivity.ActivityName(),
            settings = emptySet(),
            actionPath = listOf("mail", "showStartView")
        )
    )
}
