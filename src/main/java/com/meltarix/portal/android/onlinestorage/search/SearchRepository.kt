package com.meltarix.portal.android.onlinestorage.search

import com.google.common.base.Throwables
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.converter.ToResourceConverter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePagedSearch
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import java.io.InterruptedIOException
import java.text.ParseException
import java.util.Collections
import java.util.Date
import java.util.TreeMap

class SearchRepository(
    val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val dailyAggregationResponseConverter: DailyAggregationResponseConverter
) {
    @Throws(SmartDriveException::class, InterruptedIOException::class)
    fun searchLatestByCreationDateResource(eTag: String?): SearchResponseLatestCreationDate? {
        // No selected account, no client or a null response all end in InterruptedIOException;
        // this method never returns null.
        return onlineStorageAccountManager.selectedAccount?.restFsClient?.performSearchLatestByCreationDateResource(eTag)?.let { response ->
            when (response) {
                is ResponsePagedSearch.Empty -> SearchResponseLatestCreationDate.EmptyResponse(response.eTag)
                is ResponsePagedSearch.NotModified -> SearchResponseLatestCreationDate.NotModifiedResponse(response.eTag)
                is ResponsePagedSearch.Result -> {
                    // A Result with zero hits or no items counts as empty. Otherwise only the
                    // first converted resource is kept as the newest.
                    if (response.hitCount > 0 && response.results.isNotEmpty()) SearchResponseLatestCreationDate.TimelineResponse(
                        eTag = response.eTag,
                        newestResource = ToResourceConverter.convert(response.results.toMutableList(), false)[0],
                        hitCount = response.hitCount
                    ) else SearchResponseLatestCreationDate.EmptyResponse(
                        response.eTag
                    )
                }

            }
        } ?: throw InterruptedIOException()
    }

    /**
     * Without a selected account or client this returns an empty page instead of throwing.
     */
    @Throws(SmartDriveException::class, InterruptedIOException::class)
    fun getPhotoTimeline(offset: Int, syncPointMillis: Long, timelineSearchParams: TimelineSearchParams): PagedResources =
        onlineStorageAccountManager.selectedAccount?.restFsClient?.run {
            try {
                when (val result = performGetPhotoTimeline(offset, syncPointMillis, timelineSearchParams)) {
                    is ResponsePagedSearch.Result -> PagedResources(
                        result.hitCount,
                        ToResourceConverter.convert(result.results.toMutableList(), false)
                    )

                    is ResponsePagedSearch.Empty -> PagedResources(0, emptyList())
                    is ResponsePagedSearch.NotModified -> throw IllegalStateException("Unexpected NotModified response")
                    // A null result is reported the same way as an interrupted request.
                    null -> throw InterruptedIOException()
                }
            } catch (e: SmartDriveException) {
                // An exception whose root cause is an interrupt is rethrown as a plain
                // InterruptedIOException, so callers handle cancellation in one place. Other
                // failures propagate unchanged.
                throw if (Throwables.getRootCause(e) is InterruptedIOException) {
                    InterruptedIOException()
                } else {
                    e
                }
            }

        }  ?: PagedResources(0, Collections.emptyList())

    /**
     * Without a selected account or client this yields an empty map. A null response is reported
     * as an interruption.
     */
    @Throws(SmartDriveException::class, InterruptedIOException::class, ParseException::class)
    fun getPhotoTimelineDailyAggregation(syncPointMillis: Long, timelineSearchParams: TimelineSearchParams): TreeMap<Date, Int> =
        onlineStorageAccountManager.selectedAccount?.restFsClient?.run {
            try {
                performGetDailyAggregationPhotoTimeline(syncPointMillis, timelineSearchParams)
                    ?.let { responseDailyAggregation ->
                        dailyAggregationResponseConverter.convertResponseToDailyAggregation(
                            responseDailyAggregation
                        )
                    } ?: throw InterruptedIOException()
            } catch (e: SmartDriveException) {
                // Same rule as the paged timeline: a root-cause interrupt becomes a bare
                // InterruptedIOException.
                throw if (Throwables.getRootCause(e) is InterruptedIOException) {
                    InterruptedIOException()
                } else {
                    e
                }
            }

        } ?: TreeMap()


    companion object {
        private val ACCOUNT_MANAGER_PREFERENCES =
            OnlineStorageAccountManager.ACCOUNT_MANAGER_PREFERENCES
    }

}
