package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.model.Folder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MailListFragmentViewModel.mailListItemSwiped(mailEntry: MailListItem) {
    // A swiped mail is deleted; the other rows handled here are endless ads.
    if (mailEntry is MailListMailItem) return mailSwiped(mailEntry)

    // Swipes do nothing while the endless IBA feature is disabled.
    if (isEndlessIbaFeatureDisabled()) return

    // Only content items are accepted; other item types throw ClassCastException. An item without
    // a uuid has no ad to delete.
    val uuid = (mailEntry as MailListContentItem).uuid ?: return

    updateEndlessAdDeleteVisibility(uuid)

    endlessIbaApi.markEndlessAdAsDeletedByUuid(uuid)

    mailListRepo.deleteByUuid(listOf(uuid))

    // Nothing is tracked when no ad or URL list exists.
    inboxAdsRepository.endlessInboxAdDao.getEndlessInboxAdByUuid(uuid)?.deleteTrackingUrls.apply {
        this?.forEach { withContext(backgroundDispatcher) { trackSwipedDeleteUrl(it) } }
    }
}

/**
 * Deleting from trash or spam cannot be undone, so it waits for the user's confirmation unless they
 * chose to delete such swipes directly. Other deletions are offered in the undo snackbar.
 */
internal suspend fun MailListFragmentViewModel.mailSwiped(mailEntry: MailListMailItem) {
    val folder = mailList as? Folder
    val isUndoable = folder == null ||
        !(mailListModuleAdapter.isTrashFolder(folder) || mailListModuleAdapter.isSpamFolder(folder))
    if (!isUndoable && !mailListModuleAdapter.directlyDeleteNotUndoableSwipes()) {
        _undoableSwipeConfirmDialogLiveDataOverlayItem.postValue(mailEntry.id)
        _undoableSwipeConfirmDialogLiveData.postValue(mailEntry.id)
        return
    }
    DeleteMailsJob(this, setOf(mailEntry.id))()
    if (isUndoable) {
        // The undo handler updates the undo snackbar's live data, which needs the main thread.
        withContext(Dispatchers.Main) { swipeUndoHandler.addUndoable(MailListItemSwipedUndoable(mailEntry)) }
    }
}

/**
 * The confirmed mail is deleted; its row loses the confirmation overlay.
 */
internal suspend fun MailListFragmentViewModel.swipeConfirmed(mailId: Long) {
    if (SwipeConfirmedMailIdMatcher(mailId)(_undoableSwipeConfirmDialogLiveDataOverlayItem.value)) {
        _undoableSwipeConfirmDialogLiveDataOverlayItem.postValue(null)
    }
    DeleteMailsJob(this, setOf(mailId))()
}

/**
 * A declined confirmation only drops the overlay, which draws the row again.
 */
internal fun MailListFragmentViewModel.abortSwipeDeletion() {
    _undoableSwipeConfirmDialogLiveDataOverlayItem.value = null
}

/**
 * Once the undo snackbar is gone its deletions stay; the next swipe starts a new snackbar.
 */
internal fun MailListFragmentViewModel.resetUndoables() {
    _undoablesLiveData.value = emptyList()
}
