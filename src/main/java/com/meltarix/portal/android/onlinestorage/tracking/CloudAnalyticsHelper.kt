/*
 * Builds and sends cloud-area analytics events for items in the file lists. Each logging method
 * fills an AnalyticsExtraBuilder with the affected files, a user-interaction path and list info
 * taken from the selected tab and view mode. It then sends an AnalyticsEvent through the inherited
 * analytics instance. Companion helpers turn Resource or ResourceLight collections into the
 * affected-file list these methods take, map a tab to a folder type and pick the component path
 * for an item.
 */
package com.meltarix.portal.android.onlinestorage.tracking

import com.meltarix.portal.android.mail.tracking2.dsl.Analytics
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.model.AnalyticsAffectedFile
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsFolderType
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsUserActionType
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.CloudListInfo
import com.meltarix.portal.android.mail.tracking2.model.shownAs
import com.meltarix.portal.android.onlinestorage.explorer.FileViewMode
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveScreen.State
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.ResourceLight
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper
import com.meltarix.portal.apps.android.core.analytics.util.toAnalyticsListLayout

class CloudAnalyticsHelper(
    analytics: Analytics,
) : AnalyticsHelper(analytics) {

    /**
     * Logs an EXPOSE event for the more-options menu; the interaction block is empty, so no action
     * attribute is set.
     */
    fun logItemExpose(
        affectedFiles: ArrayList<AnalyticsAffectedFile>,
        tab: State.Tab,
        listViewMode: FileViewMode,
    ) {
        val extras = AnalyticsExtraBuilder().apply {
            this.affectedFiles { affectedFiles }
            userInteraction(path = "more-options-menu") {}
            cloudListInfo(getListInfo(tab, listViewMode))
        }.extras.toList()
        analytics.logEvent(
            AnalyticsEvent(
                "cloud.folder",
                BusinessEventType.EXPOSE,
                null,
                "cloud.folder",
                ApplicationArea.CLOUD,
                extras,
            ),
        )
    }

    /**
     * Logs a USER_ACTION event at the caller's componentPath; a null userActionType leaves the
     * action attribute null.
     */
    fun logItemTapUserAction(
        affectedFiles: ArrayList<AnalyticsAffectedFile>,
        tab: State.Tab,
        listViewMode: FileViewMode,
        userActionType: AnalyticsUserActionType?,
        componentPath: String,
    ) {
        val extras = AnalyticsExtraBuilder().apply {
            this.affectedFiles { affectedFiles }
            userInteraction(path = componentPath) {
                attributes(action = userActionType?.value)
            }
            cloudListInfo(getListInfo(tab, listViewMode))
        }.extras.toList()
        analytics.logEvent(
            AnalyticsEvent(
                "cloud.folder",
                BusinessEventType.USER_ACTION,
                null,
                "cloud.folder",
                ApplicationArea.CLOUD,
                extras,
            ),
        )
    }

    companion object {
        /**
         * Each of the four tabs maps to one folder type, and shownAs then attaches the layout
         * derived from the view mode; for example TrashTab gives Trash shown in the layout for
         * listViewMode. The when is an expression without else, so adding a tab needs a new branch
         * here before it compiles.
         */
        fun getListInfo(
            tab: State.Tab,
            listViewMode: FileViewMode,
        ): CloudListInfo = when (tab) {
            State.Tab.AllFilesTab -> AnalyticsFolderType.Root
            State.Tab.TimelineTab -> AnalyticsFolderType.PhotosVideos
            State.Tab.SharesTab -> AnalyticsFolderType.AllShared
            State.Tab.TrashTab -> AnalyticsFolderType.Trash
        }.shownAs(toAnalyticsListLayout(listViewMode))

        fun createAffectedFilesFromResource(
            collection: Collection<Resource>,
        ): ArrayList<AnalyticsAffectedFile> = collection.mapTo(ArrayList(collection.size)) {
            AnalyticsAffectedFile(
                name = it.name,
                isFile = it.resourceType == ResourceType.FILE,
                size = it.size,
                mimeType = it.mimeType,
            )
        }

        /**
         * Same mapping as for Resource, except the mime type is read from the nested _mimeType.
         */
        fun createAffectedFilesFromResourceLight(
            collection: Collection<ResourceLight>,
        ): ArrayList<AnalyticsAffectedFile> = collection.mapTo(ArrayList(collection.size)) {
            // ResourceLight's size is not read, so every entry built here reports a size of 0.
            AnalyticsAffectedFile(
                name = it.name,
                isFile = it.resourceType == ResourceType.FILE,
                size = 0L,
                mimeType = it._mimeType.mimeType,
            )
        }

        /**
         * Only FILE gets "file-item"; every other resource type gets "folder-item".
         */
        fun componentPathFor(resource: ResourceLight) = when (resource.resourceType) {
            ResourceType.FILE -> "file-item"
            else -> "folder-item"
        }
    }
}
