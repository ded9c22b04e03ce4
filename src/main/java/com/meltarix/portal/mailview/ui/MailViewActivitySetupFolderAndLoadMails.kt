/*
 * Feeds the view model's mail list into the pager adapter while the activity is at least started,
 * restarting collection on each start. Each non-empty list replaces the adapter's contents and
 * sets the folder and origin, then reselects the current mail and jumps the pager to it without
 * animation. A missing folder instead shows an error toast and finishes the activity.
 */
package com.meltarix.portal.mailview.ui

import android.widget.Toast

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.meltarix.portal.android.mail.commons.util.OpenedFrom
import com.meltarix.portal.mailview.R
import com.meltarix.portal.model.Folder

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

import timber.log.Timber

internal suspend fun MailViewActivity.setupFolderAndLoadMails() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.mailList
            .filterNotNull()
            .collectLatest { mailList ->
                if (mailList.isEmpty()) {
                    // Empty lists are skipped, leaving the adapter and pager as they were.
                    return@collectLatest
                }
                // Removing listeners during the refill keeps adapter changes from firing page
                // callbacks; the activity listens again before the final setCurrentItem.
                pager.clearOnPageChangeListeners()
                folder?.let { nonNullFolder: Folder ->
                    val folderOfOrigin: OpenedFrom = viewModel.folderOfOrigin
                    adapter.mailList.apply {
                        clear()
                        addAll(mailList)
                    }
                    adapter.folder = nonNullFolder
                    adapter.folderOfOrigin = folderOfOrigin
                } ?: run {
                    Toast.makeText(
                        this@setupFolderAndLoadMails,
                        R.string.error_mail_body_loading,
                        Toast.LENGTH_LONG,
                    ).show()

                    finish()
                }
                adapter.setSelectedMail(viewModel.selectedMail.value.mailId)
                adapter.notifyDataSetChanged()
                pager.addOnPageChangeListener(this@setupFolderAndLoadMails)
                val mailIndex: Int = adapter.selectedPosition

                Timber.v("updateAdapter setCurrentItem $mailIndex")

                pager.setCurrentItem(mailIndex, false)
            }
    }
}
