/*
 * Maps the single action key "upp/showContent" to a definition that opens UppNativeActivity.
 */
package com.meltarix.portal.android.mail.uppnative.ana

import com.meltarix.portal.android.mail.ana.action.AnaActionDefinition
import com.meltarix.portal.android.mail.ana.action.TargetActivity
import com.meltarix.portal.android.mail.ana.resolver.AnaActionResolver
import com.meltarix.portal.android.mail.uppnative.ui.UppNativeActivity

object UppNativeActionResolver : AnaActionResolver() {

    /**
     * The getter builds a new map on every read instead of keeping one.
     */
    override val supportedActions: Map<String, AnaActionDefinition>
        get() = mapOf(
            "upp/showContent" to AnaActionDefinition(
                TargetActivity.Class(UppNativeActivity::class.java),
                setOf("forceContent"),
                listOf("uppnative")
            )
        )
}
