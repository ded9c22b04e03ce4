/*
 * Marks a stored inbox ad as read on the background dispatcher. It looks the ad up by UUID in the
 * regular ad table first and then the endless ad table, and writes the read flag back to whichever
 * table held it. It then updates the read state on the mail rows and fires each of the ad's
 * click-tracking URLs.
 */
package com.meltarix.portal.android.mail.advertising.domain.usecase.mark_ad_read

import com.meltarix.portal.android.database.repository.MailRepository
import com.meltarix.portal.android.mail.advertising.data.local.dao.EndlessInboxAdDao
import com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad.InboxAdDao
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.EndlessInboxAdDataEntity
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdData
import com.meltarix.portal.android.mail.tracking.Tracker

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import timber.log.Timber

class MarkInboxAdReadUseCaseImpl(
    private val inboxAdDao: InboxAdDao,
    private val endlessInboxAdDao: EndlessInboxAdDao,
    private val mailRepository: MailRepository,
    private val tracker: Tracker,
    private val backgroundDispatcher: CoroutineDispatcher
) : MarkInboxAdReadUseCase {

    override suspend operator fun invoke(adUuid: String) = withContext(backgroundDispatcher) {

        // The endless table is queried only when the regular table has no row for this UUID.
        val adData = inboxAdDao.getInboxAdByUuid(adUuid) ?: endlessInboxAdDao.getEndlessInboxAdByUuid(adUuid)

        if (adData == null) {
            Timber.e("trackAdAsRead: Ad couldn't be loaded from DB with uuid=$adUuid")
            // An unknown UUID only logs, so no mail row is updated and no tracking URL fires.
            return@withContext
        }

        // The flag is set on the loaded object before saving, so the update below writes the read
        // state.
        adData.setRead()
        // The DAO is chosen by the concrete type, and an ad of any other type is not written back.
        when (adData) {
            is InboxAdData -> inboxAdDao.update(adData)
            is EndlessInboxAdDataEntity -> endlessInboxAdDao.update(adData)
        }

        mailRepository.mailDao.updateInboxAdReadState(adUuid)

        // Handle all click tracking urls per ad (could be more or less than 1 url).
        adData.clickTrackingUrls.forEach {
            // An empty URL list sends nothing.
            tracker.trackCustomUrl(it)
        }
    }
}
