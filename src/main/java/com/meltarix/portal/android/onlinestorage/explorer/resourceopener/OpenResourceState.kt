/*
 * Lists the possible outcomes of opening a resource as a sealed hierarchy. Each subclass carries
 * what ResourceOpener.handle needs to act on it: launching a viewer or previewer, returning a file
 * to the caller, sharing to a component, showing a download, malware or progress dialog, or
 * showing a message.
 */
package com.meltarix.portal.android.onlinestorage.explorer.resourceopener

import android.content.ComponentName
import androidx.annotation.StringRes
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen
import java.io.File

sealed class OpenResourceState {
    /**
     * accountId may be null here, unlike in LaunchShareIntent, and it is passed on unchecked to
     * build the content URI.
     */
    class LaunchExternalActivity(val accountId: AccountId?, val selectedResource: Resource) : OpenResourceState()
    class ReturnFile(val accountId: AccountId?, val selectedResource: Resource) : OpenResourceState()
    class LaunchMediaBrowser(
        val resources: List<ResourceBasic>,
        val selectedResource: Resource,
        val fileOpenScreen: FileOpenScreen
    ) : OpenResourceState()
    /**
     * Sends the resource straight to the given component.
     */
    class LaunchShareIntent(
        val selectedResource: Resource,
        val componentName: ComponentName,
        val accountId: AccountId
    ) : OpenResourceState()
    class MalwareDialog(val selectedResource: Resource, val source: FileOpenScreen?) : OpenResourceState()
    /**
     * As a data class, two PreviewDownloading states with equal resources compare equal. The other
     * class-based states compare by identity.
     */
    data class PreviewDownloading(val resource: Resource) : OpenResourceState()
    /**
     * fileToDownloadTo has a default but comes before required parameters, so callers can leave it
     * out only by naming the arguments that follow it.
     */
    class ProgressDialog(
        val resource: Resource,
        val resources: List<ResourceBasic>,
        val fileToDownloadTo: File? = null,
        val fileMode: Int,
        val fileOpenScreen: FileOpenScreen?
    ) : OpenResourceState()

    /**
     * Each message holds only a string resource id, which ResourceOpener resolves and shows in a
     * snackbar.
     */
    sealed class Message(@StringRes val stringRes: Int) : OpenResourceState() {
        object NoInternet : Message(R.string.alert_text_connection_unsuccessful)
        object CanNotDownload : Message(R.string.cloud_error_can_not_download)
        object FolderDoesntExist : Message(R.string.cloud_error_open_folder)
        object UnsupportedBySystem : Message(R.string.cloud_error_open_file_unsupported_by_system)
    }
}
