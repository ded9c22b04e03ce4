/*
 * Decides which mails in a folder's list show a trusted image and keeps their ids in an
 * insertion-ordered set for other code in the module to read. onMailListCollect is the entry
 * point. For an account without the feature it empties the set. Otherwise it computes an age
 * cutoff and then either recomputes the set from scratch, for a new folder or once a day has
 * passed, or extends the existing set. Candidates are mails with stored trusted images that are
 * newer than the cutoff, kept at least a configured number of list positions apart.
 */
package com.meltarix.portal.ui.maillist.view

import android.text.format.DateUtils
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.repository.MailListRepository
import java.util.concurrent.TimeUnit

class TrustedImageVisibilityDefiner(
    private val moduleAdapter: MailListModuleAdapter,
    private val timeRetriever: TimeRetriever,
    private val mailListRepo: MailListRepository,
) {
    internal val visibleTrustedImageMailIds = linkedSetOf<Long>()
    private var lastFolderId: Long = -1
    /**
     * Starts at Long.MAX_VALUE, so the elapsed time stays negative until the first full
     * recalculation and only the folder check decides the branch.
     */
    private var lastFullRecalculationTimestamp: Long = Long.MAX_VALUE
    /**
     * Once true, onFolderUpdate adds nothing until onNewFolderEntered sets it again.
     */
    private var allMailsInAgeRangeHandled: Boolean = false

    // Loaded once from the module adapter and kept for the lifetime of this instance
    private var cachedMaxAgeInDays: Int? = null
    private var cachedMinDistance: Int? = null

    private suspend fun getMaxAgeInDays(): Int =
        cachedMaxAgeInDays ?: moduleAdapter.getMaxAgeInDaysTrustedImageMails().also {
            cachedMaxAgeInDays = it
        }

    private suspend fun getMinDistance(): Int =
        cachedMinDistance ?: moduleAdapter.getMinDistanceBetweenTrustedImageMails().also {
            cachedMinDistance = it
        }

    private suspend fun getVisibleImageMailIds(maxAgeMillis: Long, mails: List<MailListEntity>): List<Long> {
        val mailIdsWithTrustedImages = mailListRepo.mailDatabase.get().trustedDialogImageDao().getMailIdsWithTrustedImages()
        // takeWhile stops at the first candidate not newer than maxAgeMillis, dropping every
        // candidate after it; withIndex keeps each mail's position in the given list for the
        // spacing check.
        val mailsWithTrustedImages = mails.asSequence()
            .withIndex()
            .filter { (_, mail) -> mailIdsWithTrustedImages.contains(mail.id) }
            .takeWhile { (_, mail) ->
                // we will show trusted images only in age range provided by maxAge property
                mail.internalDate > maxAgeMillis
            }
            .toList()

        val filteredImageMailCandidateIndices = mailsWithTrustedImages.map { (index, _) -> index }
        val minDistance = getMinDistance()

        // The first index is always kept, and each later index replaces it only when far enough
        // from the last kept one: indices 0, 2, 5, 6 with minDistance 3 reduce to 0, 0, 5, 5,
        // giving the set {0, 5}.
        @Suppress("MagicNumber")
        return filteredImageMailCandidateIndices.asSequence().runningReduce { last, nextIndexCandidate ->
            if (nextIndexCandidate - last >= minDistance) {
                nextIndexCandidate
            } else {
                last
            }
        }.toSet().let { visibleCandidateIndices ->
            mailsWithTrustedImages
                .filter { (index) -> visibleCandidateIndices.contains(index) }
                .map { (_, value) -> value.id }
        }
    }

    private suspend fun onFolderUpdate(maxAgeMillis: Long, mails: List<MailListEntity>) {
        if (allMailsInAgeRangeHandled) return
        // drop keeps the last visible mail at index 0, so new spacing is measured from it; adding
        // its id again leaves the set unchanged.
        val lastHandledMailPosition = mails.indexOfLast { visibleTrustedImageMailIds.contains(it.id) }
        val relevantMails = if (visibleTrustedImageMailIds.isEmpty() || lastHandledMailPosition == -1) {
            mails
        } else {
            mails.drop(lastHandledMailPosition)
        }

        visibleTrustedImageMailIds.addAll(getVisibleImageMailIds(maxAgeMillis, relevantMails))

        // Checked against the whole list, not just relevantMails.
        allMailsInAgeRangeHandled = processedPastImageShowingThreshold(maxAgeMillis, mails)
    }

    private suspend fun onNewFolderEntered(folderId: Long, maxAgeMillis: Long, mails: List<MailListEntity>) {
        visibleTrustedImageMailIds.clear()
        visibleTrustedImageMailIds.addAll(getVisibleImageMailIds(maxAgeMillis, mails))
        lastFullRecalculationTimestamp = timeRetriever.currentTimeMillis()
        allMailsInAgeRangeHandled = processedPastImageShowingThreshold(maxAgeMillis, mails)
        lastFolderId = folderId
    }

    suspend fun onMailListCollect(folderId: Long, currentAccount: String?, mails: List<MailListEntity>) {
        if (currentAccount == null || !moduleAdapter.shouldShowTrustedImageInFolder(currentAccount)) {
            // for accounts without trusted images show there are no images visible
            visibleTrustedImageMailIds.clear()
            lastFolderId = folderId
            return
        }

        val maxAgeInDays = getMaxAgeInDays()

        // For 30 days this is the current time minus 2,592,000,000 ms.
        val maxAgeMillis = timeRetriever.currentTimeMillis() - TimeUnit.DAYS.toMillis(maxAgeInDays.toLong())

        // The incremental path is taken only for the same folder within one day of the last full
        // recalculation.
        if (folderId == lastFolderId && (timeRetriever.currentTimeMillis() - lastFullRecalculationTimestamp) <= DateUtils.DAY_IN_MILLIS) {
            onFolderUpdate(maxAgeMillis, mails)
        } else {
            onNewFolderEntered(folderId, maxAgeMillis, mails)
        }
    }

    /**
     * True once the last email in the list is at or older than the cutoff; non-email entries are
     * skipped when finding it.
     */
    companion object {
        /**
         * False for an empty mail list, or for a mail list with only non emails.
         */
        fun processedPastImageShowingThreshold(maxAgeMillis: Long, mails: List<MailListEntity>): Boolean =
            mails.lastOrNull { MessageType.isEmail(it.mailType) }?.let { mail ->
                mail.internalDate <= maxAgeMillis
            } ?: false
    }
}
