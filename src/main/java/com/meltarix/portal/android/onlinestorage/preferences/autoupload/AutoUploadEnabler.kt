/*
 * Turns photo auto upload on and off for a settings screen and records which account backups go
 * to. useAutoUpload checks the read permission first, then the backup account, and asks the screen
 * for whatever is missing. Picking an account in onAccountSelected resets cached folder ids and
 * sync database ids. Switching from a different account also first clears that account's queued
 * uploads, preferences and folders on ioDispatcher. handleUploadFolderSelection syncs folders off
 * the main thread, then starts uploading on mainScope. The screen registers with initialize and
 * must call removeCallback when it goes away.
 */
package com.meltarix.portal.android.onlinestorage.preferences.autoupload

import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsUserInteractionBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.TechnicalEventInfo
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper
import com.meltarix.portal.android.onlinestorage.mediabackup.analitics.PhotoBackupAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.modules.FileModule
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class AutoUploadEnabler(
    private val androidPermissions: AndroidPermissions,
    val onlineStorageAccountManager: OnlineStorageAccountManager,
    val transferQueueHelper: TransferQueueHelper,
    private val autoUploadManager: AutoUploadManager,
    private val backupFolderCache: BackupFolderCache,
    private val syncDatabaseHelper: SyncDatabaseHelper,
    private val backupFolderHelperTools: BackupFolderHelperTools,
    private val mainScope: CoroutineScope,
    private val ioDispatcher: CoroutineContext,
    private val photoBackupAnalyticsHelper: PhotoBackupAnalyticsHelper
) {

    /**
     * handleUploadFolderSelection starts auto upload only while this is non-null, so a null here
     * leaves upload stopped on that path.
     */
    var callback: FileModule? = null

    /** The auto upload settings screen, told what the user must do next while it is open. */
    private var screenCallback: Callback? = null

    /**
     * Calls to the screen made before this, or after removeCallback, notify no one.
     */
    fun initialize(callback: Callback) {
        screenCallback = callback
    }

    fun removeCallback() {
        screenCallback = null
    }

    /**
     * Turns auto upload off, or on once the read permission and the backup account are there; a
     * single account is taken as the backup account, several make the screen ask for one.
     */
    fun useAutoUpload(enabled: Boolean) {
        // Disabling skips the permission and account checks entirely.
        if (!enabled) {
            disableAutoUpload()
            screenCallback?.onAutoUploadDisabled()
            return
        }
        if (!androidPermissions.isReadPermissionGranted()) {
            screenCallback?.onStorePermissionRequired()
            return
        }
        // With no backup account set, a single listed account is used. Zero or two accounts both
        // make the screen ask for a choice.
        if (onlineStorageAccountManager.autobackupAccountId == null) {
            val accounts = onlineStorageAccountManager.listOfAccounts
            if (accounts.size != 1) {
                screenCallback?.onAccountSelectionRequired()
                return
            }
            // The backup account is still null here, so the first-selection branch runs. That
            // branch also launches a folder sync and possibly a second start of auto upload.
            onAccountSelected(accounts.first().accountId)
        }
        // Reached either when a backup account already existed or one was just set above.
        autoUploadManager.startOrStopAutoUpload(true)
        screenCallback?.onAutoUploadEnabled()
    }

    fun disableAutoUpload() {
        autoUploadManager.startOrStopAutoUpload(false)
    }

    /** After auto upload was turned on: the screen asks for folders when none is chosen yet. */
    fun onAutoUploadEnabled() {
        // For example, 0 enabled of 3 known folders asks the user to pick. 0 of 0 asks nothing.
        // Both counts are read on the calling thread.
        if (backupFolderHelperTools.syncDatabaseHelper.countEnabledBackupFolders() == 0 &&
            backupFolderHelperTools.syncDatabaseHelper.countAllBackupFolders() > 0
        ) {
            screenCallback?.onFolderSelectionRequired()
        }
    }

    /**
     * Re-runs the whole enable flow, so the account check still happens after the permission is
     * granted.
     */
    fun onStoragePermissionGranted() {
        useAutoUpload(true)
    }

    interface Callback {
        fun onAutoUploadEnabled()
        fun onAutoUploadDisabled()
        fun onStorePermissionRequired()
        fun onAccountSelectionRequired()
        fun onFolderSelectionRequired()
    }

    fun handleUploadFolderSelection() {
        // Without read permission nothing happens and the screen is not told.
        if (androidPermissions.isReadPermissionGranted()) {
            mainScope.launch {
                // Syncing and counting run on ioDispatcher. The pair (enabled, all) comes back to
                // mainScope.
                val backupFolderCount = withContext(ioDispatcher) {
                    backupFolderHelperTools.syncBackupFolders()
                    val enabledCount =
                        backupFolderHelperTools.syncDatabaseHelper.countEnabledBackupFolders()
                    val allCount =
                        backupFolderHelperTools.syncDatabaseHelper.countAllBackupFolders()
                    enabledCount to allCount
                }
                // Starts when at least one folder is enabled or no folders exist at all. For
                // example, 2 of 5 starts, 0 of 0 starts, but 0 of 4 leaves upload off.
                if (backupFolderCount.first > 0 || backupFolderCount.second <= 0) {
                    callback?.apply {
                        autoUploadManager.startOrStopAutoUpload(true)
                    }
                }
            }
        }
    }

    fun onAccountSelected(id: AccountId?) {
        // A null id is ignored, with no screen notification.
        if (id == null) {
            return
        }
        val autobackupAccountId = onlineStorageAccountManager.autobackupAccountId
        if (autobackupAccountId == null) {
            // First selection: mark this account as the backup account before syncing folders,
            // since the sync works against it.
            onlineStorageAccountManager.toggleAutobackupForAccount(id)
            handleUploadFolderSelection()
            // Evicts all cached device folder ids
            backupFolderCache.deviceFolderIdCache.trimToSize(-1)
            // The root folder id and stored ids are cleared so they are looked up again for the
            // new account. resetIds is queued on the write executor and not awaited.
            backupFolderCache.cachedRootBackupFolderId = null
            syncDatabaseHelper.writeOperationExecutor.execute { syncDatabaseHelper.resetIds() }

            val builder = AnalyticsUserInteractionBuilder("backup.activated")
            val componentBuilder = builder.componentBuilder
            // requireNotNull throws IllegalArgumentException if the builder has no component path.
            val infos = listOf(
                TechnicalEventInfo("backup-successfully-activated", "androidapp", null),
                UserInteractionInfo(
                    requireNotNull(componentBuilder.path),
                    componentBuilder.label,
                    componentBuilder.name,
                    null,
                    componentBuilder.state,
                    builder.interactionType?.type,
                    builder.action,
                    builder.actionObject,
                    componentBuilder.variant
                )
            )
            photoBackupAnalyticsHelper.analytics.logEvent(
                AnalyticsEvent(
                    "backup",
                    BusinessEventType.TECHNICAL_EVENT,
                    "backup.activated",
                    null,
                    ApplicationArea.CLOUD,
                    infos
                )
            )
        } else {
            // Reselecting the current account only resyncs folders; no caches or ids are reset.
            if (id == autobackupAccountId) {
                handleUploadFolderSelection()
                return
            }

            mainScope.launch {
                // The old account's queued auto uploads are cancelled, its preferences cleared and
                // its folders deleted before the account changes. This keeps that state from
                // carrying over to the new account.
                withContext(ioDispatcher) {
                    autoUploadManager.transferQueueHelper.markAutoUploadItemsCancelled()
                    autoUploadManager.autoUploadStore.preferencesEditor.clear().apply()
                    autoUploadManager.syncDatabaseHelper.performDeleteFolders(null, null)
                }
                // Runs back in mainScope's context once the cleanup has finished.
                onlineStorageAccountManager.toggleAutobackupForAccount(id)

                if(id != null) {
                    handleUploadFolderSelection()
                }

                // Evicts all cached device folder ids
                backupFolderCache.deviceFolderIdCache.trimToSize(-1)
                backupFolderCache.cachedRootBackupFolderId = null
                syncDatabaseHelper.writeOperationExecutor.execute { syncDatabaseHelper.resetIds() }
            }
        }
    }
}
