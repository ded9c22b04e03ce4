/*
 * Shows the download queue as a list read by a raw SQL query and lets the user cancel, retry,
 * restart or cancel all downloads. Rows come from a DbCursorLoader built on TransferQueueHelper's
 * database and downloadQueueUri. Writes made here through the same helper call notifyChange on
 * that URI when rows actually changed. Item clicks reach onClick with the row _id in the view's
 * tag, and menu actions act on the whole queue. DownloadProgressEvents delivered by EventBus push
 * progress for one row into the base class.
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
import androidx.lifecycle.lifecycleScope
import androidx.loader.content.Loader
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.DownloadProgressEvent
import com.meltarix.portal.android.onlinestorage.transfer.DbCursorLoader
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class DownloadQueueFragment : BaseTransferQueueFragment<DownloadAdapter>(), View.OnClickListener {

    /**
     * Looked up once when the fragment is constructed; onOptionsItemSelected fetches the helper
     * again into a local of the same name.
     */
    val transferQueueHelper: TransferQueueHelper = ComponentProvider.getApplicationComponent().transferQueueHelper

    override fun onClick(view: View) {
        val tag = view.tag
        // Views whose tag is not a String, such as recycled or off-screen rows, are logged and
        // ignored, so the tag is the row's _id as text.
        if (tag !is String) {
            Timber.w("tag of clicked element is not in the list or out of screen")
            return
        }
        if (view.id == R.id.button_cancel) {
                transferQueueHelper.markDownloadItemCancelled(tag)
                // The toast is shown whether or not a matching row existed.
                StyledToast.make(requireActivity(), R.string.cloud_transfer_activity_toast_items_canceled, Toast.LENGTH_SHORT).show()
        } else if (view.id == R.id.ctr_error) {
            // put the failed download back to pending and reset its failure state
            val values = ContentValues(2)
            values.put("status", 1)
            values.put("failureType", null as String?)
            values.put("failureCounter", 0)
            // update returns the number of rows changed, so observers of the queue URI are only
            // notified when the _id matched a row.
            if (transferQueueHelper.dbHelper.writableDatabase.update("download_queue", values, "_id = ? ", arrayOf(view.tag as String)) > 0) {
                transferQueueHelper.notifyChange(transferQueueHelper.downloadQueueUri)
            }
            // Transfers are restarted even when no row was updated.
            transferQueueHelper.startTransfers()
        }
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {

        // Cancelled and finished rows are left out by combining the helper's two selection
        // fragments with AND.
        val selectionWithoutCancelledAndFinished = "${TransferQueueHelper.NOT_CANCELLED_SELECTION} AND ${TransferQueueHelper.NOT_FINISHED_SECTION}"
        // Not distinct, all columns, no grouping or limit, ordered by _id ascending so the lowest
        // ids are listed first.
        val query = SQLiteQueryBuilder.buildQueryString(false, "download_queue", null, selectionWithoutCancelledAndFinished, null, null, "_id ASC ", null)
        // The loader gets the same downloadQueueUri that writes in this class notify after
        // changing rows.
        return DbCursorLoader(transferQueueHelper.context, transferQueueHelper.downloadQueueUri, transferQueueHelper.dbHelper.writableDatabase, query)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.cloud_menu_downloads_queue, menu)
    }

    /**
     * Delivered on the main thread, so updateProgress can touch the list views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(progressEvent: DownloadProgressEvent) {
        // Only events whose resultCode equals 2 update a row; all others are dropped.
        if (progressEvent.resultCode.toInt() == 2) {
            updateProgress(progressEvent.progress, progressEvent.idInTable)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val transferQueueHelper = ComponentProvider.getApplicationComponent().transferQueueHelper
        return if (item.itemId == R.id.restart_transfers) {
            transferQueueHelper.clearErrorsAndFinishedInQueue()
            // startTransfers runs on the IO dispatcher, off the main thread. The coroutine is tied
            // to the view lifecycle and is cancelled if the view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch  {
                withContext(Dispatchers.IO) {
                    transferQueueHelper.startTransfers()
                }
            }
            true
        } else if (item.itemId == R.id.cancel_download_transfers) {
            // Executor work tagged "downloads" is cancelled before the rows are rewritten.
            transferQueueHelper.executor.cancelByTag("downloads")

            val values = ContentValues(1)
            values.put("status", 4)
            // With a null where clause the update writes status 4 to every row in download_queue.
            // The notify URI carries interrupt=cancelled, which lets observers tell this bulk
            // change apart.
            if (transferQueueHelper.dbHelper.writableDatabase.update("download_queue", values, null, null) > 0) {
                transferQueueHelper.notifyChange(transferQueueHelper.downloadQueueUri.buildUpon().appendQueryParameter("interrupt", "cancelled").build())
            }
            StyledToast.make(requireActivity(), R.string.cloud_transfer_activity_toast_items_canceled, Toast.LENGTH_SHORT).show()
            true
        } else {
            // Returning false leaves unhandled items to other handlers.
            false
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked.
        setHasOptionsMenu(true)
        initRecyclerView(DownloadAdapter(requireContext(), DownloadQueueViewHolderCreator()), savedInstanceState)
    }

    /** Hands the adapter's view holders this fragment as their delete click listener. */
    inner class DownloadQueueViewHolderCreator {
        /**
         * The getter returns the enclosing fragment on each access.
         */
        val fragment: DownloadQueueFragment get() = this@DownloadQueueFragment
    }
}
