/*
 * Turns an OpenResourceState into the matching effect on the host activity. That effect is
 * starting a previewer, a viewer chooser or a share target, returning a result, or showing a
 * download, malware or progress dialog or a message. The PreviewDownloading branch shows the
 * indeterminate progress dialog under the tag "IndeterminateProgressDialogFragment". The
 * LaunchMediaBrowser and Message branches dismiss it by that same tag, so the dialog stays up
 * until one of those two states is handled. A developer preference chooses between two media
 * previewers.
 */
package com.meltarix.portal.android.onlinestorage.explorer.resourceopener

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.material3.SnackbarDuration
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState.LaunchExternalActivity
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState.LaunchMediaBrowser
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState.LaunchShareIntent
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState.MalwareDialog
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState.Message
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState.PreviewDownloading
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState.ProgressDialog
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState.ReturnFile
import com.meltarix.portal.android.onlinestorage.fragment.DownloadProgressDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.IndeterminateProgressDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.MalwareInfoDialogFragment
import com.meltarix.portal.android.onlinestorage.mediabrowser.CloudFilePreviewActivity
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity.MediaLaunchSource
import com.meltarix.portal.android.onlinestorage.utils.FileUtils
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen.ALBUM_DETAIL
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen.EXTERNAL_SHARES
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen.FOLDERS
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen.GALLERY
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen.INTERNAL_SHARES
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen.LIST
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen.PROBE
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen.QUICK_ACCESS
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen.SEARCH
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen.TIMELINE

internal class ResourceOpener(
    private val cloudSnackBar: CloudSnackbar,
    private val developerPreferences: DeveloperPreferences
) {

    /**
     * requestCode and mediaLaunchSource are used only in the LaunchMediaBrowser branch. rootView
     * and messageSnackbarFun are used only in the Message branch.
     */
    @Suppress("LongMethod", "ComplexMethod")
    fun handle(
        openResourceState: OpenResourceState,
        activity: FragmentActivity,
        requestCode: Int,
        mediaLaunchSource: MediaLaunchSource,
        supportFragmentManager: FragmentManager,
        rootView: View,
        messageSnackbarFun: ((String, String?, SnackbarDuration, () -> Unit) -> Unit)?
    ) {
        when (openResourceState) {
            is LaunchMediaBrowser -> {
                // Closes a preview-download progress dialog if one exists; when no fragment has
                // the tag, or it has another type, the safe calls skip the dismissal.
                supportFragmentManager
                    .findFragmentByTag("IndeterminateProgressDialogFragment")
                    ?.let { finder -> finder as? IndeterminateProgressDialogFragment }
                    ?.dismiss()

                // The flag is read from developer preferences on every call and defaults to false,
                // so MediaBrowserActivity is used unless it is set.
                val unifiedFilePreviewerInCloudFromGPMFeature =
                    developerPreferences.preferences.getBoolean("debug_unified_file_previewer_in_cloud_feature", false)
                if (unifiedFilePreviewerInCloudFromGPMFeature) {
                    // isFromTrash is true only for MediaLaunchSource.TRASH; no other source reaches
                    // this previewer.
                    CloudFilePreviewActivity.startCloudFilePreviewActivity(
                        activity,
                        requestCode,
                        openResourceState.resources,
                        openResourceState.selectedResource,
                        isFromTrash = mediaLaunchSource == MediaLaunchSource.TRASH,
                        openResourceState.fileOpenScreen
                    )
                } else {
                    // This previewer receives mediaLaunchSource itself, while
                    // CloudFilePreviewActivity only learns whether the source is TRASH.
                    MediaBrowserActivity.showBrowserActivity(
                        activity,
                        requestCode,
                        openResourceState.resources,
                        openResourceState.selectedResource,
                        mediaLaunchSource,
                        openResourceState.fileOpenScreen
                    )
                }
            }
            is LaunchExternalActivity -> {
                val contentUri = FileUtils.buildContentUriForResource(
                    activity,
                    openResourceState.accountId,
                    openResourceState.selectedResource
                )

                val intent = Intent(Intent.ACTION_VIEW)
                // The read grant lets whichever app the user picks open the content URI built for
                // the possibly null account.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // setDataAndNormalize normalizes the URI, for example by lowercasing its scheme,
                // before setting it; no explicit MIME type is set.
                intent.setDataAndNormalize(contentUri)
                // A chooser with a null title is always shown, so the user picks the viewer even
                // when a default app exists.
                activity.startActivity(Intent.createChooser(intent, null))
            }
            is LaunchShareIntent -> {
                val componentName = openResourceState.componentName
                val mimeType = openResourceState.selectedResource.mimeType

                val contentUri = FileUtils.buildContentUriForResource(
                    activity,
                    openResourceState.accountId,
                    openResourceState.selectedResource
                )

                // Setting component makes the intent explicit, so no chooser appears; if that
                // component cannot be found, startActivity throws ActivityNotFoundException.
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = mimeType
                shareIntent.component = componentName
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
                activity.startActivity(shareIntent)
            }
            is ProgressDialog -> {
                // The dialog is shown under the tag "DownloadProgressDialogFragment". The state's
                // fileMode and screen are passed on unchanged, and a null target file is allowed.
                DownloadProgressDialogFragment.newInstance(
                    openResourceState.resource.name,
                    openResourceState.fileToDownloadTo, // optional
                    openResourceState.resource,
                    openResourceState.resources,
                    null,
                    openResourceState.fileMode,
                    openResourceState.fileOpenScreen
                ).show(supportFragmentManager, "DownloadProgressDialogFragment")
            }
            is ReturnFile -> {
                val accountId = openResourceState.accountId
                val resource = openResourceState.selectedResource

                // Hands the file back to the activity that started this one: RESULT_OK with the
                // content URI, after which finish() closes this activity.
                val resultIntent = Intent()
                val contentUri = FileUtils.buildContentUriForResource(activity, accountId, resource)
                resultIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // The MIME type is looked up through the content resolver for the same URI, so the
                // provider serving it decides the type, and that type can be null.
                resultIntent.setDataAndType(contentUri, activity.contentResolver.getType(contentUri))
                activity.setResult(FragmentActivity.RESULT_OK, resultIntent)
                activity.finish()
            }
            is Message -> {
                // Dismisses the same progress dialog as the media-browser branch, so a preview
                // download that ends in a message does not leave the dialog showing.
                supportFragmentManager
                    .findFragmentByTag("IndeterminateProgressDialogFragment")
                    ?.let { finder -> finder as? IndeterminateProgressDialogFragment }
                    ?.dismiss()

                // invoke yields Unit when the callback exists and null when it is absent, so the
                // elvis part runs only when messageSnackbarFun is null. With a callback, the text
                // is resolved here and shown for SnackbarDuration.Short with an empty action.
                // Without one, CloudSnackbar receives the raw string id.
                messageSnackbarFun?.invoke(
                    rootView.resources.getString(openResourceState.stringRes),
                    null,
                    SnackbarDuration.Short,
                    {}
                ) ?: cloudSnackBar.show(rootView, openResourceState.stringRes)
            }
            is MalwareDialog -> {
                // The dialog is configured only through its arguments Bundle: the resource,
                // whether it came from external shares, and a screen label.
                val malwareInfoDialogFragment = MalwareInfoDialogFragment()
                val args = Bundle()
                args.putParcelable("resource", openResourceState.selectedResource)
                args.putBoolean("is_external_share", openResourceState.source == EXTERNAL_SHARES)
                // A null source throws on !!, and TIMELINE, QUICK_ACCESS, PROBE and ALBUM_DETAIL throw
                // IllegalStateException. With no else branch, a new FileOpenScreen value must be
                // mapped here to compile.
                val uiVariantLabel = when (openResourceState.source!!) {
                    FOLDERS, LIST -> "list"
                    GALLERY -> "gallery"
                    SEARCH -> "search"
                    INTERNAL_SHARES -> "internalshare"
                    EXTERNAL_SHARES -> "externalshare"
                    TIMELINE, QUICK_ACCESS, PROBE, ALBUM_DETAIL -> {
                        // No malware info variant is defined for these screens
                        error("We don't support malware in Timeline")
                    }
                }
                // For example, a GALLERY source stores "gallery", while FOLDERS and LIST share
                // "list".
                args.putString("ui_variant_label", uiVariantLabel)
                malwareInfoDialogFragment.arguments = args
                malwareInfoDialogFragment
                    .show(supportFragmentManager, "MalwareInfoDialogFragment")
            }
            is PreviewDownloading -> {
                // The lookup uses the same tag as the show call below, so a second
                // PreviewDownloading arriving while the dialog is visible adds no duplicate.
                val dialogFragment = supportFragmentManager
                    .findFragmentByTag("IndeterminateProgressDialogFragment")

                // A dialog that exists but is not visible does not block a new one; a fresh
                // instance is then shown under the same tag.
                if (dialogFragment?.isVisible == true) {
                    // no-op
                } else {
                    val message = openResourceState.resource.name

                    IndeterminateProgressDialogFragment().apply {
                        // Non-cancelable is set both in the arguments and on the instance.
                        // retainInstance keeps the fragment across configuration changes, so the
                        // tag lookups in the other branches can still find it.
                        arguments = Bundle().apply {
                            putString("text", message)
                            putBoolean("cancelable", false)
                        }
                    }.apply {
                        isCancelable = false
                        retainInstance = true
                    }.show(supportFragmentManager, "IndeterminateProgressDialogFragment")
                }
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
