/*
 * Records the values given through AnalyticsComponentScope so the interaction builder can read
 * them after its block runs; path is fixed, and each call overwrites earlier values, even with
 * null.
 */
package com.meltarix.portal.android.mail.tracking2.internal.dsl.builder

import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsComponentScope

internal class AnalyticsComponentBuilder(val path: String) : AnalyticsComponentScope {

    var name: String? = null
    var variant: String? = null
    var label: String? = null
    var state: String? = null

    override fun attributes(name: String?, variant: String?, label: String?) {
        this.name = name
        this.variant = variant
        this.label = label
    }

    override fun state(state: String?) {
        this.state = state
    }
}
