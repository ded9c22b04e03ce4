/*
 * Maps the single action "upsell/showPurchase" to InAppPurchaseActivity. It lists the four
 * parameters that action requires and its navigation path segment, showPurchase.
 */
package com.meltarix.portal.android.inapppurchase.ana

import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivity
import com.meltarix.portal.android.mail.ana.action.AnaActionDefinition
import com.meltarix.portal.android.mail.ana.action.TargetActivity
import com.meltarix.portal.android.mail.ana.resolver.AnaActionResolver

import java.util.Collections

object InAppPurchaseActionResolver : AnaActionResolver() {
    /**
     * The getter builds a new immutable one-entry map on every access instead of holding one.
     */
    override val supportedActions: Map<String, AnaActionDefinition>
        get() = Collections.singletonMap(
            "upsell/showPurchase",
            AnaActionDefinition(
                target = TargetActivity.Class(InAppPurchaseActivity::class.java),
                requiredParams = setOf("accountUuid", "displayName", "campaign", "obfuscatedAccountId"),
                internalNavPathSegments = listOf("showPurchase"),
            ),
        )
}
