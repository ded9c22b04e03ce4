/*
 * Describes a tap on the cloud quota: the interaction type is set to Tap with no further values,
 * then a component is added whose attributes come from CloudQuotaComponentAttributes.
 */
package com.meltarix.portal.android.onlinestorage.explorer.tracker

import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsUserInteractionScope
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsInteractionType

class CloudQuotaTapInteraction(private val quota: Int?) : (AnalyticsUserInteractionScope) -> Unit {

    override fun invoke(scope: AnalyticsUserInteractionScope) {
        scope.attributes(AnalyticsInteractionType.Tap, null, null)
        scope.component(CloudQuotaComponentAttributes(quota))
    }
}
