/*
 * Accumulates AdditionalTracking2Info entries for one event, one per scope call, in call order.
 * Nested DSL blocks run on their own builder straight away, and only the finished model is added.
 * Nothing is deduplicated, so calling the same method twice adds two entries.
 */
package com.meltarix.portal.android.mail.tracking2.internal.dsl.builder

import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsAffectedFilesScope
import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsExtraScope
import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsUserInteractionScope
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsFolderType
import com.meltarix.portal.android.mail.tracking2.model.CloudListInfo
import com.meltarix.portal.android.mail.tracking2.model.MediaCode
import com.meltarix.portal.android.mail.tracking2.model.PremiumEvents
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo

internal class AnalyticsExtraBuilder : AnalyticsExtraScope {

    /**
     * Public and mutable; the caller reads the result from here once the extra block has returned.
     */
    val extras = mutableListOf<AdditionalTracking2Info>()

    override fun cloudListInfo(type: AnalyticsFolderType) {
        extras.add(CloudListInfo(folderType = type.value))
    }

    override fun affectedFiles(function: AnalyticsAffectedFilesScope.() -> Unit) {
        // Each affectedFiles call yields its own AffectedFilesInfo, so two calls give two separate
        // summaries, each detailing at most ten files.
        extras.add(AnalyticsAffectedFilesBuilder().also(function).build())
    }

    override fun userInteraction(
        path: String,
        function: AnalyticsUserInteractionScope.() -> Unit
    ) {
        // The block is applied before any field is read. The path given here, plus everything set
        // through component and attributes, ends up in one flat UserInteractionInfo, and values
        // never set stay null.
        AnalyticsUserInteractionBuilder(path).apply(function).let {
            extras.add(
                UserInteractionInfo(
                    componentPath = it.componentBuilder.path,
                    componentLabel = it.componentBuilder.label,
                    componentName = it.componentBuilder.name,
                    componentResultState = it.componentBuilder.state,
                    eventType = it.interactionType?.type,
                    userAction = it.action,
                    userActionObject = it.actionObject,
                    componentVariant = it.componentBuilder.variant
                )
            )
        }
    }

    override fun mediaCode(code: String?) {
        extras.add(MediaCode(code))
    }

    override fun premiumFunnelEntryPoint(entryPoint: String?) {
        extras.add(PremiumEvents(funnelEntryPoint = entryPoint))
    }

    /**
     * Adds a ready CloudListInfo as it is, unlike the AnalyticsFolderType overload, which builds
     * one from the type's value.
     */
    override fun cloudListInfo(info: CloudListInfo) {
        extras.add(info)
    }
}
