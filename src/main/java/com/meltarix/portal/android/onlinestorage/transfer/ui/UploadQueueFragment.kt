/*
 * Shows the upload queue as a list and lets the user cancel, retry, restart, pause or resume
 * uploads. A cursor loader reads the rows of the upload_queue table that are neither cancelled nor
 * finished. User actions write status changes straight into that table and then call notifyChange
 * on the queue URI, sometimes with an "interrupt" parameter, so that observers refresh. Sticky
 * EventBus events bring per-row progress and quota-limit notices. A quota check runs on the IO
 * dispatcher and can show an upsell snackbar once per fragment instance, with analytics events for
 * both exposure and tap.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteQueryBuilder
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.loader.content.Loader
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPoint
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResultContract
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.mail.ana.channel.AnaDispatcher
import com.meltarix.portal.android.mail.tracking2.dsl.scope.addDefaultEventType
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsInteractionType
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.UploadProgressEvent
import com.meltarix.portal.android.onlinestorage.premium.CloudUpsellManager
import com.meltarix.portal.android.onlinestorage.quota.QuotaUploadRestarter
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoDbAccessor
import com.meltarix.portal.android.onlinestorage.transfer.DbCursorLoader
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.transfer.events.QuotaLimitReachedEvent
import com.meltarix.portal.android.onlinestorage.transfer.tracker.UploadQueueAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.utils.ui.ColoredSnackbar
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast
import com.meltarix.portal.apps.android.core.analytics.model.iap.IapCampaign
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * Also acts as the click listener for each row's cancel and error buttons, and reads the row id
 * from the clicked view's String tag.
 */
class UploadQueueFragment : BaseTransferQueueFragment<UploadAdapter>(), View.OnClickListener {

    /**
     * Set once the upsell snackbar is shown and never reset, so the onStart check and the
     * QuotaLimitReachedEvent path together show it at most once per fragment instance.
     */
    var hasShownQuotaFullSnackbar = false

    val transferQueueHelper: TransferQueueHelper

    val accountManager: OnlineStorageAccountManager

    val autoUploadManager: AutoUploadManager

    val cloudUpsellManager: CloudUpsellManager

    val anaDispatcher: AnaDispatcher

    val userInfoDbAccessor: UserInfoDbAccessor

    val ioDispatcher: CoroutineContext

    val analyticsHelper: UploadQueueAnalyticsHelper

    val pendingUploadStarter: QuotaUploadRestarter

    /**
     * Runs at construction, before any lifecycle callback, so the application component must
     * already be available when the fragment is instantiated.
     */
    init {
        val applicationComponent = ComponentProvider.getApplicationComponent()
        transferQueueHelper = applicationComponent.transferQueueHelper
        accountManager = applicationComponent.onlineStorageAccountManager
        autoUploadManager = applicationComponent.autoUploadManager
        cloudUpsellManager = applicationComponent.cloudUpsellManager()
        anaDispatcher = AnaDispatcher
        userInfoDbAccessor = UserInfoDbAccessor(applicationComponent.context)
        ioDispatcher = applicationComponent.dispatcherComponent.ioDispatcher()
        analyticsHelper = UploadQueueAnalyticsHelper(
            applicationComponent.analytics,
            applicationComponent.upsellingLabelBuilder
        )
        pendingUploadStarter = applicationComponent.quotaUploadRestarter
    }

    /**
     * Registered in a property initializer, so registration happens during construction, as
     * registerForActivityResult requires. The purchase result goes to the upsell manager together
     * with childFragmentManager.
     */
    val iapLauncher = registerForActivityResult(InAppPurchaseActivityResultContract()) { result ->
        cloudUpsellManager.handleUpsellResult(result, childFragmentManager)
    }

    /** Hands the adapter's view holders this fragment as their delete click listener. */
    inner class UploadQueueViewHolderCreator {
        val fragment: UploadQueueFragment get() = this@UploadQueueFragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // The creator passes this fragment to the adapter, so row buttons call back into onClick.
        initRecyclerView(UploadAdapter(requireContext(), UploadQueueViewHolderCreator()), savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Calls triggerPendingReupload each time the view reaches RESUMED. The block is
            // cancelled when the view drops below RESUMED and starts again on the next resume, and
            // it ends with the view lifecycle.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                pendingUploadStarter.triggerPendingReupload()
            }
        }
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        // Builds a non-distinct query over upload_queue with the queue projection. Both selections
        // are joined with AND, and the result is ordered by uploadOrder, with no grouping, having
        // clause or limit.
        return DbCursorLoader(
            transferQueueHelper.context,
            transferQueueHelper.uploadQueueUri,
            transferQueueHelper.dbHelper.writableDatabase,
            SQLiteQueryBuilder.buildQueryString(
                false,
                "upload_queue",
                TransferQueueHelper.UPLOAD_QUEUE_PROJECTION,
                TransferQueueHelper.NOT_CANCELLED_SELECTION + " AND " + TransferQueueHelper.NOT_FINISHED_SECTION,
                null,
                null,
                transferQueueHelper.uploadOrder,
                null
            )
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Only inflates the menu; onPrepareOptionsMenu decides which of the pause and resume items
        // are visible.
        inflater.inflate(R.menu.cloud_menu_uploads_list, menu)
    }

    /**
     * As a sticky subscriber on the main thread, this also receives the last posted progress event
     * when the fragment registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(progressEvent: UploadProgressEvent) {
        val idInTable = progressEvent.idInTable
        val resultCode = progressEvent.resultCode.toInt()
        // 11 carries a progress value, 10 ends the progress display of the item
        if (resultCode == 11) {
            val progress = progressEvent.progress
            updateProgress(progress, idInTable)
        } else if (resultCode == 10) {
            // The sticky event is removed so that a later registration does not replay it; -1 is
            // then passed to updateProgress for that row.
            EventBus.getDefault().removeStickyEvent(progressEvent)
            updateProgress(-1, idInTable)
        }
    }

    /**
     * Returns true for the four handled items and false otherwise, so unknown items fall through
     * to default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.restart_transfers -> {
                // Clearing runs synchronously on the main thread before startTransfers is
                // dispatched to IO, so the restart sees the cleaned queue.
                transferQueueHelper.clearErrorsAndFinishedInQueue()
                viewLifecycleOwner.lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        transferQueueHelper.startTransfers()
                    }
                }
                true
            }

            R.id.cancel_upload_transfers -> {
                // Stops executor work for both manual and auto uploads, then sets status 4 on
                // every row, since the where clause is null.
                transferQueueHelper.executor.cancelByTag(MANUAL_UPLOADS_TAG)
                transferQueueHelper.executor.cancelByTag(AUTO_UPLOADS_TAG)
                val cv = ContentValues(1)
                cv.put("status", 4)
                if (transferQueueHelper.dbHelper.writableDatabase.update(
                        "upload_queue",
                        cv,
                        null,
                        null
                    ) > 0
                ) {
                    // Observers are notified only when at least one row changed, but the toast
                    // below is shown in every case.
                    transferQueueHelper.notifyChange(
                        transferQueueHelper.uploadQueueUri
                            .buildUpon().appendQueryParameter(
                                "interrupt",
                                "cancelled"
                            ).build()
                    )
                }
                StyledToast.make(requireActivity(), R.string.cloud_transfer_activity_toast_items_canceled, Toast.LENGTH_SHORT).show()
                true
            }

            R.id.pause_upload_transfers -> {
                // Pauses auto upload for one day and schedules the worker that resumes it afterwards
                val pauseDuration = TimeUnit.DAYS.toMillis(1)
                // For example, pausing at time T stores T + 86,400,000 ms under
                // "autoupload_paused_until".
                val pausedUntil = System.currentTimeMillis() + pauseDuration
                autoUploadManager.autoUploadStore.preferencesEditor.putLong("autoupload_paused_until", pausedUntil).apply()
                val autoUploadQueueHelper = autoUploadManager.transferQueueHelper
                // Only the auto-upload tag is cancelled here, so manual uploads keep running
                // during the pause.
                autoUploadQueueHelper.executor.cancelByTag(AUTO_UPLOADS_TAG)
                autoUploadQueueHelper.notifyChange(
                    autoUploadQueueHelper.uploadQueueUri
                        .buildUpon().appendQueryParameter("interrupt", "paused").build()
                )
                val resumingWorkerEnqueuer = autoUploadManager.autoUploadResumingWorkerEnqueuer
                // The worker's initial delay equals the pause duration. Because of REPLACE under a
                // fixed unique name, pausing again replaces any earlier pending resume, and only
                // the latest schedule runs.
                val request = OneTimeWorkRequest.Builder(AutoUploadResumingWorker::class.java)
                    .setInitialDelay(pauseDuration, TimeUnit.MILLISECONDS)
                    .build()
                CrashInfo.addBreadcrumb(GenericBreadcrumb("Scheduling: UploadQueueRetryingWorker", "jobs"))
                WorkManager.getInstance(resumingWorkerEnqueuer.context)
                    .enqueueUniqueWork("AutoUploadResumingWorker", ExistingWorkPolicy.REPLACE, request)
                true
            }

            R.id.resume_upload_transfers -> {
                // Handles manual resume before the scheduled worker fires.
                autoUploadManager.resumeAutoUpload()
                true
            }

            else -> {
                false
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Both items are hidden while auto upload is disabled. When it is enabled, exactly one
        // shows: pause if auto upload is currently resumed, resume otherwise.
        val isResumed: Boolean = autoUploadManager.isAutoUploadResumed()
        val pauseMenuItem = menu.findItem(R.id.pause_upload_transfers)
        val resumeMenuItem = menu.findItem(R.id.resume_upload_transfers)
        pauseMenuItem.isVisible = isResumed && autoUploadManager.isAutoUploadEnabled()
        resumeMenuItem.isVisible = !isResumed && autoUploadManager.isAutoUploadEnabled()
    }

    override fun onResume() {
        super.onResume()

        // Logs a screen-view event on every resume, not only on the first display.
        analyticsHelper.analytics.logEvent(
            AnalyticsEvent(
                "upload-progress",
                BusinessEventType.SCREEN_VIEW,
                null,
                null,
                ApplicationArea.CLOUD,
                AnalyticsExtraBuilder().extras.apply { addDefaultEventType() }.toList()
            )
        )
    }

    override fun onStart() {
        super.onStart()

        // Restarts transfers when the queue holds temporarily failed items, counted with the flag
        // true. This runs synchronously in onStart.
        if (transferQueueHelper.getNumberOfTemporarilyFailedUploadItems(true) > 0) {
            transferQueueHelper.startTransfers()
        }

        // Runs only when an autobackup account exists. launchWhenResumed suspends the check until
        // the fragment is resumed.
        accountManager.autobackupAccount?.let { autobackupAccount ->
            lifecycleScope.launchWhenResumed {
                val accountId = autobackupAccount.accountId
                val lookupResult = isCloudStorageFull(accountId)
                if (lookupResult) {
                    showQuotaFullUpsellingSnackbar()
                }
            }
        }
    }

    /**
     * Returns false when no quotas are stored or the content-size entry is missing. It returns
     * true only when that entry reports less than 10 MB left.
     */
    private suspend fun isCloudStorageFull(accountId: AccountId): Boolean = withContext(ioDispatcher) {
        // Needs to run on a background thread, it reads the quotas from the database
        val quotas = userInfoDbAccessor.fetchQuotasFromDb(accountId)
        val contentQuota = quotas?.get(Contract.QUOTA_TYPES.CONTENT_SIZE)
        contentQuota?.isLessThan10MbLeft() ?: false
    }

    /**
     * Upsell availability is checked for the selected account's host uuid, which may be null. Only
     * the first emission of the flow counts, and an empty flow counts as unavailable.
     */
    suspend fun showQuotaFullUpsellingSnackbar() {
        val selectedAccount = accountManager.selectedAccount
        val accountUuid = selectedAccount?.hostAccount?.uuid

        val point = EntryPoint.CLOUD_UPLOAD_QUEUE
        val isUpsellAvailable = cloudUpsellManager.isUpsellAvailable(point, accountUuid)
        if (isUpsellAvailable.firstOrNull() == true && !hasShownQuotaFullSnackbar) {
            // The flag is set before the snackbar is built, so a second call while this one runs
            // does not show another snackbar.
            hasShownQuotaFullSnackbar = true
            // LENGTH_INDEFINITE keeps the snackbar on screen until the user dismisses it or taps
            // the action.
            val snackbar = Snackbar.make(
                recyclerView,
                recyclerView.resources.getText(R.string.cloud_queue_upselling_snackbar_text),
                Snackbar.LENGTH_INDEFINITE
            )
            ColoredSnackbar.initSnackBar(recyclerView, snackbar)
            snackbar.setAction(R.string.cloud_queue_upselling_snackbar_action) {
                // If the fragment is detached by the time the coroutine runs, context is null and
                // neither the upsell nor the tap event happens.
                lifecycleScope.launch {
                    val context = context ?: return@launch
                    cloudUpsellManager.launchUpsell(context, point, iapLauncher, anaDispatcher)
                    getString(R.string.cloud_ott_upsell_campaign_upload_queue)
                    // Logs a USER_ACTION tap on the buy link. The media code extra is added only
                    // when the label builder returns one for the Queue campaign.
                    analyticsHelper.analytics.logEvent(
                        AnalyticsEvent(
                            "upload-progress",
                            BusinessEventType.USER_ACTION,
                            null,
                            "upload-progress",
                            ApplicationArea.CLOUD,
                            AnalyticsExtraBuilder().apply {
                                userInteraction("upload-progress.upgrade-dialog.buy-link") {
                                    attributes(AnalyticsInteractionType.Tap)
                                }
                                premiumFunnelEntryPoint("premium_cloud_queue")
                                analyticsHelper.upsellingLabelBuilder.mediaCode(IapCampaign.Queue)?.let { mediaCode(it) }
                            }.extras.toList()
                        )
                    )
                }
            }
            snackbar.show()
            getString(R.string.cloud_ott_upsell_campaign_upload_queue)
            // Logs an EXPOSE event once for each time the snackbar is actually shown.
            analyticsHelper.analytics.logEvent(
                AnalyticsEvent(
                    "upload-progress",
                    BusinessEventType.EXPOSE,
                    null,
                    "upload-progress",
                    ApplicationArea.CLOUD,
                    AnalyticsExtraBuilder().apply {
                        userInteraction("upload-progress.upgrade-dialog") {}
                        premiumFunnelEntryPoint("premium_cloud_queue")
                        analyticsHelper.upsellingLabelBuilder.mediaCode(IapCampaign.Queue)?.let { mediaCode(it) }
                    }.extras.toList()
                )
            )
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: QuotaLimitReachedEvent) {
        // When the fragment is not visible, the sticky event is kept and delivered again on the
        // next registration. When it is visible, the event is removed at once, while the snackbar
        // waits for RESUMED.
        if (isVisible) {
            lifecycleScope.launchWhenResumed {
                showQuotaFullUpsellingSnackbar()
            }
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    override fun onClick(view: View) {
        // Rows store their _id as a String tag. Any other tag is logged and the click is ignored.
        if (view.tag is String) {
            if (view.id == R.id.button_cancel) {
                val clickedId = view.tag as String
                // Updates only the clicked row to status 4. The notification URI carries the row
                // id as an extra path segment plus "interrupt=cancelled".
                val args = arrayOf(clickedId)
                val contentValues = ContentValues(1)
                contentValues.put("status", 4)
                val updatedRows = transferQueueHelper.dbHelper.writableDatabase.update(
                    "upload_queue",
                    contentValues,
                    "_id = ?",
                    args
                )
                if (updatedRows > 0) {
                    transferQueueHelper.notifyChange(
                        transferQueueHelper.uploadQueueUri.buildUpon().appendPath(clickedId).appendQueryParameter(
                            "interrupt", "cancelled"
                        ).build()
                    )
                }
                StyledToast.make(requireActivity(), R.string.cloud_transfer_activity_toast_items_canceled, Toast.LENGTH_SHORT).show()
            } else if (view.id == R.id.ctr_error) {
                val args = arrayOf(view.tag as String)
                // Resets the row to status 1 with no failure type and a zero failure counter, so
                // the row becomes eligible for upload again.
                val contentValues = ContentValues(2)
                contentValues.put("status", 1)
                contentValues.putNull("failureType")
                contentValues.put("failureCounter", 0)
                val updatedRows = transferQueueHelper.dbHelper.writableDatabase.update(
                    "upload_queue",
                    contentValues,
                    "_id = ? ",
                    args
                )
                if (updatedRows > 0) {
                    transferQueueHelper.notifyChange(transferQueueHelper.uploadQueueUri)
                }
                // startTransfers runs even when no row was updated, for example when the row no
                // longer exists.
                transferQueueHelper.startTransfers()
            }
        } else {
            Timber.w("tag of clicked element is not in the list or out of screen")
        }
    }

    companion object {
        /**
         * Tags used with executor.cancelByTag to stop auto and manual uploads separately.
         */
        private const val AUTO_UPLOADS_TAG = "autouploads"
        private const val MANUAL_UPLOADS_TAG = "manualuploads"
    }
}
