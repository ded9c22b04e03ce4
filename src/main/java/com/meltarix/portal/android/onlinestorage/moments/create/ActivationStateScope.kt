/*
 * Analytics component block, usable as a plain lambda, that records the state "activate" when
 * built with true and "deactivate" otherwise.
 */
package com.meltarix.portal.android.onlinestorage.moments.create

import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsComponentScope

internal class ActivationStateScope(
    private val active: Boolean
) : (AnalyticsComponentScope) -> Unit {
    override fun invoke(scope: AnalyticsComponentScope) {
        scope.state(if (active) "activate" else "deactivate")
    }
}
