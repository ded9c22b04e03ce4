/*
 * Function object that passes its stored attribute name to attributes() on each analytics
 * component scope it is invoked with.
 */
package com.meltarix.portal.android.onlinestorage.moments.create

import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsComponentScope

internal class AttributesScopeAction(private val attributeName: String) :
    (AnalyticsComponentScope) -> Unit {
    override operator fun invoke(scope: AnalyticsComponentScope) {
        scope.attributes(attributeName)
    }
}
