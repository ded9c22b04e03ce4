package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import android.net.Uri

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen

import java.io.File

/**
 * Things for the screen to do once, such as opening another screen or launching a picker, rather
 * than values to draw.
 */
internal sealed interface Event {
    data object LaunchMediaImport : Event
    data object RequestCameraPermission : Event
    data class LaunchTakePhoto(val uri: Uri) : Event
    data object LaunchCreateMoment : Event
    data object OpenNewSearch : Event
    data class OpenStoryViewer(val albumId: String) : Event
    data class OpenSearch(val geoDataExtracted: Boolean) : Event
    data class UploadPhoto(val file: File) : Event
    data class LaunchAutoUploadSettings(val shouldActivateBackup: Boolean) : Event
    data object OpenAppSettings : Event
    data object StartUpsellFlow : Event
    /**
     * Copy and move take a list so several resources can go at once; share takes exactly one
     * resource.
     */
    data class OpenCopy(val resources: List<Resource>) : Event
    data class OpenShare(val resource: Resource) : Event
    data class OpenMove(val resources: List<Resource>) : Event
    data class OpenAlbum(val albumId: String) : Event
    data object ScrollToTop : Event
    /**
     * Unless a caller passes them, the opening screen defaults to TIMELINE and the preview size to
     * 360, the same defaults as LaunchMediaBrowser.
     */
    data class LaunchNewMediaViewer(
        val resources: List<ResourceBasic>,
        val selectedResource: Resource,
        val fileOpenScreen: FileOpenScreen = FileOpenScreen.TIMELINE,
        val cachedPreviewSize: Int = 360,
    ) : Event

    /**
     * Open media browser screen.
     */
    data class LaunchMediaBrowser(
        val resources: List<ResourceBasic>,
        val selectedResource: Resource,
        val fileOpenScreen: FileOpenScreen = FileOpenScreen.TIMELINE,
        val cachedPreviewSize: Int = 360,
    ) : Event

    /**
     * Represents the user clicked on a folder [resource].
     */
    data class OpenFolder(
        val resource: Resource,
    ) : Event
}
