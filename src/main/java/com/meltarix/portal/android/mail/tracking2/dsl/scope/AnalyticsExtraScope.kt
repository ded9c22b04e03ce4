/*
 * DSL scope for extra event data: scalar setters take nullable strings, cloud list info comes from
 * a folder type or a ready object, and nested blocks open interaction and affected-file scopes.
 */
package com.meltarix.portal.android.mail.tracking2.dsl.scope

import com.meltarix.portal.android.mail.tracking2.model.AnalyticsFolderType
import com.meltarix.portal.android.mail.tracking2.model.CloudListInfo

interface AnalyticsExtraScope {
    fun premiumFunnelEntryPoint(entryPoint: String?)

    fun mediaCode(code: String?)

    fun userInteraction(id: String, interactionBlock: AnalyticsUserInteractionScope.() -> Unit)

    fun cloudListInfo(folderType: AnalyticsFolderType)

    fun cloudListInfo(cloudListInfo: CloudListInfo)

    fun affectedFiles(affectedFilesBlock: AnalyticsAffectedFilesScope.() -> Unit)
}
