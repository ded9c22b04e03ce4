/*
 * DSL scope for a component: a nullable state and three attributes that all default to null.
 */
package com.meltarix.portal.android.mail.tracking2.dsl.scope

interface AnalyticsComponentScope {
    fun state(state: String?)
    fun attributes(name: String? = null, variant: String? = null, label: String? = null)
}
