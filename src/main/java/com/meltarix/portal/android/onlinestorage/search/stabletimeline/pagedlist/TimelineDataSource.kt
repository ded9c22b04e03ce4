/*
 * Loads a photo timeline as pages for the generic paged data source. It fixes a sync point from
 * the newest resource's creation time so that every page is fetched against the same snapshot.
 * loadInitial sets that sync point and the daily aggregation, posts a legend built from the
 * aggregation, turns the aggregation into placeholder pages and adds section entries to the first
 * page. loadRange then reuses both stored values for later pages. A size mismatch between the
 * server and the aggregation is reported to monitoring and crash tracking, but the load still
 * completes.
 */
package com.meltarix.portal.android.onlinestorage.search.stabletimeline.pagedlist

import androidx.lifecycle.MutableLiveData

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.monitoring.categories.timelineinconsistency.TimelineInconsistency
import com.meltarix.portal.android.onlinestorage.monitoring.categories.timelineinconsistency.TimelineInconsistencyMonitoring
import com.meltarix.portal.android.onlinestorage.search.PagedResources
import com.meltarix.portal.android.onlinestorage.search.SearchRepository
import com.meltarix.portal.android.onlinestorage.search.SearchResponseLatestCreationDate
import com.meltarix.portal.android.onlinestorage.search.stabletimeline.pagedlist.genericpaging.InitialLoadResult
import com.meltarix.portal.android.onlinestorage.search.stabletimeline.pagedlist.genericpaging.PagedDataSource
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar.LegendState
import com.meltarix.portal.android.onlinestorage.utils.Predicate

import java.util.Date
import java.util.TreeMap

import timber.log.Timber

internal class TimelineDataSource(
    private val searchRepository: SearchRepository,
    private val dailyAggregationConverter: DailyAggregationConverter,
    private val timelineInconsistencyMonitoring: TimelineInconsistencyMonitoring
) : PagedDataSource<TimelineItem>(
    PAGE_SIZE, CONCURRENT_PAGE_LOAD_THRESHOLD, SCROLL_REACTION_INTERVAL_MILLIS,
    Predicate<TimelineItem> { it is TimelineItem.Placeholder }
) {

    /**
     * Used to expose dailyAggregation asynchronously
     */
    val legendState = MutableLiveData<LegendState>()

    /**
     * Map of each day in Timeline and the respective number of resources in each day
     */
    private var dailyAggregation: Map<Date, Int> = TreeMap()
    // Sync point in epoch millis, set by loadInitial: -1 until then, and 0 when the repository has
    // no resources. loadRange passes it on unchanged, so it depends on loadInitial having run
    // first.
    private var syncPointMillis: Long = -1L

    override fun loadInitial(requestedStartPosition: Int, pageSize: Int): InitialLoadResult<TimelineItem> {
        // The null argument goes with the rule below that a NotModifiedResponse is an error here.
        val response = searchRepository.searchLatestByCreationDateResource(null)
        Timber.d("Got a resource for Sync Point: $response")
        syncPointMillis = when (response) {
            is SearchResponseLatestCreationDate.EmptyResponse -> {
                0L
            }
            is SearchResponseLatestCreationDate.NotModifiedResponse -> {
                throw IllegalArgumentException(
                    "A NotModifiedResponse is never expected here, this means an eTag was " + 
                            "likely provided when it shouldn't have been"
                )
            }
            is SearchResponseLatestCreationDate.TimelineResponse -> {
                // The newest resource's server creation time becomes the upper bound for the first
                // page, the aggregation and every later loadRange call.
                response.newestResource.serverCreationMillis
            }
        }

        val resultOfRequest = searchRepository.getPhotoTimeline(requestedStartPosition, pageSize, syncPointMillis)
        dailyAggregation = searchRepository.getPhotoTimelineDailyAggregation(syncPointMillis)
        legendState.postValue(dailyAggregationConverter.transformToLegendState(dailyAggregation))
        // Converts the per-day counts into pages of PAGE_SIZE entries. Their summed length is the
        // list size the aggregation predicts, which is checked against the server's count.
        val transformToPages = dailyAggregationConverter.transformToPages(dailyAggregation, PAGE_SIZE)
        val timelineSectionsCount = dailyAggregation.size
        val aggregationSize = transformToPages.map { it.size }.sum()
        logExceptionalCase(resultOfRequest, timelineSectionsCount, aggregationSize, dailyAggregation)
        val currentPageWithSections = dailyAggregationConverter.addSectionsToCurrentPage(
            dailyAggregation, resultOfRequest.resources, requestedStartPosition
        )

        return InitialLoadResult(currentPageWithSections, resultOfRequest.totalItemCount, transformToPages)
    }

    private fun logExceptionalCase(
        resultOfRequest: PagedResources,
        timelineSectionsCount: Int,
        calculatedListSize: Int,
        dailyAggregation: Map<Date, Int>
    ) {
        // Each day adds one section entry, so the expected size is items plus days. For example, 8
        // resources over 2 days must match an aggregation total of 10; otherwise the inconsistency
        // is tracked, logged and submitted as a handled crash.
        if (resultOfRequest.totalItemCount + timelineSectionsCount != calculatedListSize) {
            timelineInconsistencyMonitoring.track(
                TimelineInconsistency(
                    "STABLE",
                    resultOfRequest.totalItemCount,
                    dailyAggregation.values.sum(),
                    dailyAggregation.size
                )
            )

            Timber.e(
                "Photo timeline list contains ${resultOfRequest.totalItemCount} resources + $timelineSectionsCount " +
                    "sections, while aggregation list contains $calculatedListSize item"
            )
            CrashInfo.submitHandledCrash(
                IllegalArgumentException("Photo timeline list has different size than aggregation list"),
                "Photo timeline list contains ${resultOfRequest.totalItemCount} resources  + $timelineSectionsCount " +
                    "sections, while aggregation list contains $calculatedListSize item"
            )
        }
    }

    override fun loadRange(startPosition: Int, loadSize: Int): List<TimelineItem> {
        val resultOfRequest = searchRepository.getPhotoTimeline(startPosition, loadSize, syncPointMillis)
        // Uses the aggregation stored by loadInitial and the absolute start position, so section
        // entries are placed the same way as on the first page.
        return dailyAggregationConverter.addSectionsToCurrentPage(
            dailyAggregation, resultOfRequest.resources, startPosition
        )
    }

    companion object {

        /**
         * Number of consecutive pages, starting at the scrolled-to page, that the base class keeps
         * loading. The 50 ms value is its scroll debounce and 300 is the number of entries per
         * page.
         */
        const val CONCURRENT_PAGE_LOAD_THRESHOLD = 3
        private const val SCROLL_REACTION_INTERVAL_MILLIS = 50
        const val PAGE_SIZE = 300
    }
}
