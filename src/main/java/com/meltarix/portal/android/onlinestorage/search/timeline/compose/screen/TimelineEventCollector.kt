/*
 * Turns each timeline Event into a navigation step: it opens another screen, shows a share dialog,
 * fires one of the injected result launchers, or scrolls the grid. The launchers, fragment manager
 * and grid state are created by the caller and passed in, and any results arrive through the
 * launchers' own callbacks, not here. Most branches start screens from the activity, but photo
 * upload, moment creation and album opening go through the separate context. Because the when is
 * used as a returned expression, it must cover every Event subtype, so adding a subtype means
 * adding a branch here.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.core.net.toUri
import androidx.fragment.app.FragmentManager

import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPoint
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResult
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.android.onlinestorage.album.ui.detail.AlbumDetailActivity
import com.meltarix.portal.android.onlinestorage.album.ui.story.StoryActivity
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveTabDependencyHolder
import com.meltarix.portal.android.onlinestorage.mediabrowser.CloudFilePreviewActivity
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.moments.create.CreateMomentActivity
import com.meltarix.portal.android.onlinestorage.photobackup.ui.activation.PhotoBackupActivationActivity
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchActivity
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchResultsActivity
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen.TimelineScreen.Event
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareGeneralSettingsFragment
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

/**
 * Handles the timeline's one-off [Event]s by opening the matching screen or launcher.
 */
class TimelineEventCollector(
    private val activity: Activity?,
    private val dependencyHolder: SmartDriveTabDependencyHolder,
    private val iapLauncher: ManagedActivityResultLauncher<Intent, InAppPurchaseActivityResult?>,
    private val fragmentManager: FragmentManager,
    private val isShareV2Enabled: Boolean,
    private val pickMediaLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, List<@JvmSuppressWildcards Uri>>,
    private val cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val takePhotoLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val context: Context,
    private val createMomentLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val gridState: LazyGridState
) : FlowCollector<Event> {

    /**
     * Runs in the collecting coroutine, so a suspending branch such as the grid scroll delays the
     * handling of the next event until it finishes.
     */
    override suspend fun emit(event: Event) {
        // Copying the property into a local lets every branch below use the activity as non-null.
        val activity = activity
        // When the activity is null, the event is logged and dropped, not retried. This happens
        // even for branches that only use the context.
        if (activity == null) {
            Timber.e("Activity is null, cannot handle event: $event")
            return
        }
        // The same timeline screen value goes to the media browser, the cloud preview and the
        // share settings dialog.
        val fileOpenScreen = FileOpenScreen.TIMELINE
        return when (event) {
            is Event.LaunchMediaBrowser ->
                MediaBrowserActivity.showBrowserActivity(
                    activity,
                    360,
                    event.resources,
                    event.selectedResource,
                    MediaBrowserActivity.MediaLaunchSource.TIMELINE,
                    fileOpenScreen
                )

            is Event.LaunchNewMediaViewer ->
                CloudFilePreviewActivity.startCloudFilePreviewActivity(
                    activity,
                    360,
                    event.resources,
                    event.selectedResource,
                    false,
                    fileOpenScreen
                )

            is Event.LaunchAutoUploadSettings -> {
                // To activate backup, the intent is built here with the new-task flag and the
                // boolean extra set to true. Otherwise the activity's own intent factory is used
                // with a null second argument.
                val intent = if (event.shouldActivateBackup) {
                    Intent(activity, PhotoBackupActivationActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra("extra_enable_photo_backup", true)
                    }
                } else {
                    PhotoBackupActivationActivity.getIntent(activity, null)
                }
                // The intent from either path is started from the activity.
                activity.startActivity(intent)
            }

            is Event.OpenAppSettings -> AndroidPermissions.openAppSettings(activity)

            is Event.StartUpsellFlow ->
                dependencyHolder.cloudUpsellManager.launchUpsell(
                    activity,
                    EntryPoint.CLOUD_PREMIUM_CLOUD_PHOTO_BACKUP_STATUS_QUOTA_EXCEEDED,
                    iapLauncher,
                    dependencyHolder.anaDispatcher
                )

            is Event.OpenSearch -> {
                // With geo data extracted, the plain search screen opens. Without it, the results
                // screen opens directly, titled with the photos drawer label and given null as its
                // second argument.
                if (event.geoDataExtracted) {
                    activity.startActivity(Intent(activity, TimelineSearchActivity::class.java))
                } else {
                    val pageTitle = activity.getString(R.string.cloud_drawer_menu_photos)
                    TimelineSearchResultsActivity.startActivity(activity, null, pageTitle)
                }
            }

            is Event.OpenNewSearch ->
                activity.startActivity(
                    Intent(
                        activity,
                        com.meltarix.portal.android.onlinestorage.search.timeline.search.TimelineSearchActivity::class.java
                    )
                )

            is Event.OpenCopy -> {
                // Copy and move build the same intent for the same resources and differ only in
                // the operation string.
                val intent =
                    TargetOperationActivity.getIntent(
                        activity,
                        event.resources,
                        null,
                        "copy_auto_rename"
                    )
                // The copy screen is started as a plain activity, so no result comes back to this
                // collector.
                activity.startActivity(intent)
            }

            is Event.OpenMove -> {
                // Same call as the copy branch, with the move operation string.
                val intent =
                    TargetOperationActivity.getIntent(
                        activity,
                        event.resources,
                        null,
                        "move"
                    )
                // As with copy, this is a plain start with no result handling here.
                activity.startActivity(intent)
            }

            is Event.OpenShare -> {
                // The flag is fixed when the collector is built, so every share event in its
                // lifetime takes the same path.
                val resource = event.resource
                // When true, a dialog fragment is shown through the fragment manager under its
                // TAG. When false, the older picker activity starts.
                if (isShareV2Enabled) {
                    ShareGeneralSettingsFragment.newInstance(resource, fileOpenScreen)
                        .show(fragmentManager, ShareGeneralSettingsFragment.TAG)
                } else {
                    SharingPickerActivity.start(activity, resource)
                }
            }

            is Event.OpenFolder -> {
                // The resource itself is not opened. Its parent folder is opened, and the
                // resource's own id is passed as the last argument.
                val resource = event.resource
                ResourceBrowserActivity.startActivity(activity, resource.parentResourceId, "", resource.resourceId)
            }

            is Event.LaunchMediaImport -> {
                // A request built with default arguments. The picked URIs come back as a list to
                // the launcher's callback.
                pickMediaLauncher.launch(PickVisualMediaRequest())
            }

            is Event.RequestCameraPermission -> {
                // This only asks for the camera permission. The granted flag comes back to the
                // launcher's callback, which decides what happens next.
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }

            is Event.LaunchTakePhoto -> {
                // The event supplies the target URI, and the launcher reports a boolean success to
                // its callback.
                takePhotoLauncher.launch(event.uri)
            }

            is Event.UploadPhoto ->
                context.startActivity(
                    TargetOperationActivity.getAddIntent(
                        context,
                        listOf(event.file.toUri())
                    )
                )

            is Event.LaunchCreateMoment -> {
                // Going through the launcher means the moment screen's ActivityResult comes back
                // to the caller's callback.
                val intent = Intent(context, CreateMomentActivity::class.java)
                createMomentLauncher.launch(intent)
            }

            is Event.OpenAlbum -> {
                val albumId = event.albumId
                // The new-task flag is set because this intent is started from the context rather
                // than the activity, and that context may not be an Activity.
                val intent = Intent(context, AlbumDetailActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("com.meltarix.portal.android.onlinestorage.extra.ALBUM_ID", albumId)
                }
                context.startActivity(intent)
            }

            is Event.OpenStoryViewer ->
                activity.startActivity(StoryActivity.getIntent(activity, event.albumId))

            is Event.ScrollToTop -> {
                // Suspends until the animated scroll to the first item ends, which holds up the
                // next event until then.
                gridState.animateScrollToItem(0)
            }
        }
    }
}
