/*
 * Backs the general share settings sheet for one resource: it creates or stops a share, loads the
 * share detail, and turns link taps into one-shot UI events. selectedResource must be assigned
 * before most members run, and its isShared flag decides whether a link action reuses the cached
 * detail, fetches it, or creates a share first. Screen labels and visibility flags live in state,
 * the last fetched detail lives in shareDetail, and copy, email, share and error events go out
 * through the buffered event channel. Repository calls run in viewModelScope, and failures are
 * logged and reported as a snackbar event.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThumbnailUtils
import com.meltarix.portal.android.onlinestorage.moments.create.SnackbarMessage
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository
import com.meltarix.portal.android.onlinestorage.shares.settings.analytics.ShareSettingsAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.shares.settings.data.DisplayImageSource
import com.meltarix.portal.android.onlinestorage.shares.settings.data.ExpirationPeriod
import com.meltarix.portal.android.onlinestorage.shares.settings.data.ShareExpirationPeriodManager
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareGeneralSettingsContent
import com.meltarix.portal.android.onlinestorage.utils.FileUtils
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper
import com.meltarix.portal.android.onlinestorage.utils.ui.IconHelper
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class ShareGeneralSettingsViewModel(
    private val sharesRepository: SharesRepository,
    private val shareUrlConstructor: ShareUrlConstructor,
    private val permissionManager: PermissionManager,
    internal val expirationPeriodManager: ShareExpirationPeriodManager,
    private val shareSettingsAnalyticsHelper: ShareSettingsAnalyticsHelper,
    internal val iconHelper: IconHelper,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val fileUtils: FileUtilsWrapper
) : ViewModel() {

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, so callers set
     * it before calling anything except buildImageSource and the companion function. Success
     * callbacks replace it with a copy whose isShared matches the latest repository result.
     */
    lateinit var selectedResource: Resource

    internal val _state = MutableStateFlow(ShareGeneralSettingsContent.GeneralSettingsState.Initial)
    val state = _state.asStateFlow()

    /**
     * The channel is buffered, so trySend keeps events until a collector receives them.
     * receiveAsFlow gives each event to only one collector.
     */
    private val _event = Channel<ShareGeneralSettingsContent.GeneralSettingsEvent>(Channel.BUFFERED)
    val event = _event.receiveAsFlow()

    /**
     * Holds the last fetched detail. It is null before any fetch, when the resource is not shared,
     * and after a failed fetch. onShareLinkAction reuses it to skip a network round trip.
     */
    private val _shareDetail = MutableStateFlow<ShareDetail?>(null)
    val shareDetail = _shareDetail.asStateFlow()

    fun createShare(action: ShareLinkAction?) {
        viewModelScope.launch {

            // The check runs inside the coroutine, so an already shared resource returns without
            // any event and the passed action is dropped.
            if (selectedResource.isShared) {
                return@launch
            }

            sharesRepository.createSharedResource(
                selectedResource.parentResourceId,
                selectedResource.resourceId,
                selectedResource.name
            ).onSuccess { shareDetail ->
                selectedResource = selectedResource.copy(isShared = true)
                // The action travels inside this event instead of being turned into a copy or
                // email event here. This path never writes _shareDetail.
                _event.trySend(
                    ShareGeneralSettingsContent.GeneralSettingsEvent.UpdateShareDetailWithAccessSettings(
                        shareDetail,
                        action
                    )
                )
            }.onFailure {
                Timber.e(it, "Failed to create a share")
                showSnackbarErrorMessage(it)
            }
        }
    }

    fun stopSharing() {
        viewModelScope.launch {
            sharesRepository.stopSharingResource(
                selectedResource.resourceId,
                selectedResource.parentResourceId
            ).onSuccess {
                // Flipping isShared first makes updateShareDetail take its early branch, which
                // clears _shareDetail without a network call. The expiry and permission labels in
                // state are left as they were.
                selectedResource = selectedResource.copy(isShared = false)
                updateShareDetail()
            }.onFailure {
                Timber.e(it, "Failed to stop sharing of the resource.")
                showSnackbarErrorMessage(it)
            }
        }
    }

    fun updateShareDetail(action: ShareLinkAction? = null) {
        viewModelScope.launch {
            if (!selectedResource.isShared) {
                _shareDetail.value = null
                return@launch
            }

            sharesRepository.fetchShareDetail(selectedResource.resourceId)
                .onSuccess { shareDetail ->
                    if (shareDetail != null) {
                        // An expirationDate of zero or less maps to a null expiry. A positive
                        // value such as 86400000 becomes Unchanged(date = 86400000) and is then
                        // formatted by expirationPeriodManager.
                        _state.update { it.copy(
                            expiry = convertMillisToExpirationPeriod(shareDetail.expirationDate)
                                ?.let(expirationPeriodManager::formatExpirationPeriodAsDate),
                            permissions = getAssignedPermission(shareDetail)
                        ) }
                    }

                    // The action event is sent before _shareDetail is replaced, so a collector
                    // reading shareDetail at that moment may still see the previous value.
                    if (shareDetail != null && action != null) {
                        val shareActionEvent = shareDetail.toUiEvent(action)
                        _event.trySend(shareActionEvent)
                    }

                    _shareDetail.value = shareDetail
                    // A successful fetch that returns null marks the resource as not shared.
                    selectedResource = selectedResource.copy(isShared = shareDetail != null)
                }.onFailure {
                    Timber.e(it, "Failed to query share details.")
                    // On failure the cached detail is cleared, but selectedResource.isShared keeps
                    // its old value.
                    _shareDetail.value = null
                    showSnackbarErrorMessage(it)
                }
        }
    }

    /**
     * customizedShare is true whenever a detail is passed. A null writable flag counts as not
     * writable.
     */
    private fun getAssignedPermission(shareDetail: ShareDetail?): StringValue {
        return permissionManager.getSelectedPermission(
            customizedShare = shareDetail != null,
            isMomentsFolder = selectedResource.isMomentsFolder,
            writable = shareDetail?.writable ?: false
        ).nameRes
    }

    companion object {

        /**
         * Zero or negative milliseconds mean no expiration. For example, 0 gives null and 86400000
         * gives Unchanged(date = 86400000).
         */
        internal fun convertMillisToExpirationPeriod(milliseconds: Long): ExpirationPeriod.Unchanged? {
            return if (milliseconds > 0L) {
                ExpirationPeriod.Unchanged(date = milliseconds)
            } else null
        }
    }

    /**
     * Prefers a local file for the selected account and otherwise falls back to a square thumbnail
     * URL sized in pixels. It returns null when there is no account or no URL.
     */
    fun buildImageSource(
        resource: Resource,
        density: Density,
        maxWidthDp: Dp
    ): DisplayImageSource? {
        val selectedAccount = onlineStorageAccountManager.selectedAccount
        val accountId = selectedAccount?.accountId

        return when {
            accountId == null -> null

            fileUtils.isFileOnDisk(
                accountId = accountId,
                resource = resource
            ) -> {
                // The !! assumes getFileForUri returns a file whenever isFileOnDisk was true. A
                // null result would throw NullPointerException.
                DisplayImageSource.Local(
                    file = FileUtils.getFileForUri(
                        accountId,
                        resource
                    )!!
                )
            }

            else -> {
                // For example, 200.dp at density 2.5 gives 500f and then 500 px, since toInt
                // truncates. The same size is used for width and height.
                val sizePx = with(density) { maxWidthDp.toPx() }.toInt()
                ThumbnailUtils
                    .buildThumbnailUrl(
                        resource,
                        sizePx,
                        sizePx
                    )
                    ?.let(DisplayImageSource::Network)
            }
        }
    }

    fun onAction(
        action: ShareGeneralSettingsContent.GeneralSettingsUiAction,
        showFilePreview: Boolean
    ) {
        // The preview segment is "file-preview" only when state holds a preview image and the
        // caller asks to show it. That yields names such as
        // "share-bottom-sheet.no-preview.share-link.copy-icon".
        val previewType =
            if (_state.value.previewImage != null && showFilePreview) "file-preview"
            else "no-preview"
        val screenName = "share-bottom-sheet.$previewType"

        when (action) {
            is ShareGeneralSettingsContent.GeneralSettingsUiAction.CopyShareLink -> {
                // Each tap is tracked before the link action starts, so it is counted even if
                // creating or fetching the share later fails.
                shareSettingsAnalyticsHelper.trackTapOnShareActions(
                    "$screenName.share-link.copy-icon",
                    selectedResource.isFile,
                    selectedResource.name,
                    selectedResource.size,
                    selectedResource.mimeType
                )
                onShareLinkAction(ShareLinkAction.COPY)
            }

            is ShareGeneralSettingsContent.GeneralSettingsUiAction.ShareAsEmail -> {
                shareSettingsAnalyticsHelper.trackTapOnShareActions(
                    "$screenName.share-link.mail-icon",
                    selectedResource.isFile,
                    selectedResource.name,
                    selectedResource.size,
                    selectedResource.mimeType
                )
                onShareLinkAction(ShareLinkAction.EMAIL)
            }

            is ShareGeneralSettingsContent.GeneralSettingsUiAction.ShareViaOtherOptions -> {
                shareSettingsAnalyticsHelper.trackTapOnShareActions(
                    "$screenName.share-link.share-icon",
                    selectedResource.isFile,
                    selectedResource.name,
                    selectedResource.size,
                    selectedResource.mimeType
                )
                onShareLinkAction(ShareLinkAction.OTHERS)
            }

            is ShareGeneralSettingsContent.GeneralSettingsUiAction.OpenAccessSettings -> {
                shareSettingsAnalyticsHelper.trackTapOnShareActions(
                    "$screenName.manage-access",
                    selectedResource.isFile,
                    selectedResource.name,
                    selectedResource.size,
                    selectedResource.mimeType
                )
                // Only the flag changes here. Showing the access settings is left to whatever
                // observes state.
                _state.update { it.copy(showAccessSettings = true) }
            }

            is ShareGeneralSettingsContent.GeneralSettingsUiAction.UpdateAccessInfo -> {
                // Labels come straight from the values chosen in access settings. Nothing is sent
                // to the repository, and _shareDetail stays unchanged.
                _state.update {
                    val expiry = expirationPeriodManager
                        .formatExpirationPeriodAsDate(action.expirationPeriod)
                    it.copy(
                        expiry = expiry,
                        permissions = action.permission.nameRes
                    )
                }
            }

            is ShareGeneralSettingsContent.GeneralSettingsUiAction.CloseAccessSettings -> {
                _state.update { it.copy(showAccessSettings = false) }
                // Closing re-emits the cached detail with no action. When no detail is cached, no
                // event is sent.
                _shareDetail.value?.let { shareDetail ->
                    _event.trySend(
                        ShareGeneralSettingsContent.GeneralSettingsEvent
                            .UpdateShareDetailWithAccessSettings(
                                shareDetail,
                                shareLinkAction = null
                            )
                    )
                }
            }
        }
    }

    private fun onShareLinkAction(action: ShareLinkAction) {
        // Sharing via other options reuses the share detail only while the resource is marked as shared
        val isShareDetailUsable = action != ShareLinkAction.OTHERS || selectedResource.isShared
        // Because let is inline, this return exits onShareLinkAction itself, which skips the fetch
        // and create branches below.
        _shareDetail.value?.takeIf { isShareDetailUsable }?.let { shareDetail ->
            _event.trySend(shareDetail.toUiEvent(action))
            return
        }

        // A file that is not yet shared goes to the system share options without creating a share.
        // A shared resource fetches its detail and the action follows from it. Every other case
        // creates a share first, and the action travels with the resulting
        // UpdateShareDetailWithAccessSettings event.
        if (action == ShareLinkAction.OTHERS && selectedResource.isFile) {
            _event.trySend(ShareGeneralSettingsContent.GeneralSettingsEvent.ShareViaOtherOptions)
        } else if (selectedResource.isShared) {
            updateShareDetail(action)
        } else {
            createShare(action)
        }
    }

    /**
     * Only a SmartDriveException whose type reports a network exception produces the connection
     * message. Any other throwable produces the generic one.
     */
    fun showSnackbarErrorMessage(throwable: Throwable) {
        val message =
            if (throwable is SmartDriveException && throwable.type.isNetworkException()) {
                SnackbarMessage.ConnectionError()
            } else {
                SnackbarMessage.UnexpectedError()
            }
        _event.trySend(ShareGeneralSettingsContent.GeneralSettingsEvent.ShowSnackbar(message))
    }

    private fun ShareDetail.toUiEvent(action: ShareLinkAction): ShareGeneralSettingsContent.GeneralSettingsEvent {
        // A null shareId gives an empty link rather than failing, so COPY and EMAIL still emit an
        // event.
        val link = shareId?.let(shareUrlConstructor::constructShareUrl).orEmpty()
        return when (action) {
            ShareLinkAction.COPY -> {
                ShareGeneralSettingsContent.GeneralSettingsEvent.CopyShareLink(shareLink = link)
            }

            ShareLinkAction.EMAIL -> {
                // The body is built later from the Context the receiver passes in, and it reads
                // selectedResource.name at that time. The writable and expiration parts become
                // empty strings when they do not apply.
                ShareGeneralSettingsContent.GeneralSettingsEvent.ShareAsEmail(shareLink = link) { context ->
                    val writableInfo = if (writable == true) {
                        context.getString(R.string.cloud_sharing_share_writable_text)
                    } else {
                        ""
                    }

                    val expirationInfo = if (expirationDate > 0L) {
                        val expirationPeriod =
                            requireNotNull(convertMillisToExpirationPeriod(expirationDate))
                        context.getString(
                            R.string.cloud_sharing_share_expiration_text,
                            expirationPeriodManager.formatExpirationPeriodAsDate(
                                expirationPeriod
                            )
                        )
                    } else {
                        ""
                    }

                    context.getString(
                        R.string.cloud_sharing_share_url_text,
                        selectedResource.name,
                        context.getString(R.string.cloud_app_name_branded),
                        link,
                        writableInfo,
                        expirationInfo
                    )
                }
            }

            // This event carries neither the link nor any detail fields.
            ShareLinkAction.OTHERS -> {
                ShareGeneralSettingsContent.GeneralSettingsEvent.ShareViaOtherOptions
            }
        }
    }
}
