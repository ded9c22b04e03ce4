/*
 * Loads the photo timeline in pages from the search repository. loadInitial must run before
 * loadRange: it fixes syncPointMillis and dailyAggregation, which every later page request reuses.
 * From the per-day counts it builds a skeleton of day sections and Placeholder items, fills only
 * the first page with real resources, and posts a scrollbar legend. Changing search params stores
 * them and calls invalidateSoft.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import androidx.lifecycle.MutableLiveData

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.search.SearchRepository
import com.meltarix.portal.android.onlinestorage.search.SearchResponseLatestCreationDate
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.InitialLoad
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.NetworkResponseInconsistencyDetector
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.PageLoad
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.PagedDataSource
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar.LegendState

import java.util.Date
import java.util.TreeMap

import timber.log.Timber

/**
 * Passes the base class a predicate that reports Placeholder items.
 */
class TimelineMemoryDataSource(
    detector: NetworkResponseInconsistencyDetector,
    private val searchRepository: SearchRepository,
    private val dailyAggregationConverter: DailyAggregationConverter
) : PagedDataSource<TimelineItem>(detector, { item -> item is TimelineItem.Placeholder }) {
    
    companion object {
        /* Maximum number of items in one page */
        const val MAX_PAGE_SIZE = 300
        /**
         * Sentinel for isInitialLoadDone. The !== there compares identity, so an empty
         * aggregation from the repository still reads as loaded.
         */
        @JvmField
        val UNINITIALIZED_DAILY_AGGREGATIONS: TreeMap<Date, Int> = TreeMap()
    }

    override val legendState: MutableLiveData<LegendState> = MutableLiveData()

    // Holds the sentinel until loadInitial assigns the repository's map; each entry becomes one
    // day section with that many resources.
    private var dailyAggregation = UNINITIALIZED_DAILY_AGGREGATIONS

    // Stays -1 until loadInitial sets it; 0 when the latest-resource query returned NotModified or
    // Empty.
    private var syncPointMillis = -1L

    private var timelineSearchParams = TimelineSearchParams()

    override fun loadInitial(): InitialLoad<TimelineItem> {
        // Called with null to fetch the newest resource, whose server creation time becomes the
        // sync point for every query below.
        val response = searchRepository.searchLatestByCreationDateResource(null)
        Timber.d("Got a resource for Sync Point: $response")

        syncPointMillis = when (response) {
            is SearchResponseLatestCreationDate.NotModifiedResponse,
            is SearchResponseLatestCreationDate.EmptyResponse -> 0L
            is SearchResponseLatestCreationDate.TimelineResponse -> response.newestResource.serverCreationMillis
            else -> throw NoWhenBranchMatchedException()
        }

        /* get timeline initial load */
        val photoTimeline = searchRepository.getPhotoTimeline(
            offset = 0,
            syncPointMillis = syncPointMillis,
            timelineSearchParams = timelineSearchParams
        )
        val totalItemCount = photoTimeline.totalItemCount

        /* get daily aggregation */
        dailyAggregation = searchRepository.getPhotoTimelineDailyAggregation(
            syncPointMillis = syncPointMillis,
            timelineSearchParams = timelineSearchParams
        )

        // dailyAggregation was assigned just above, so isInitialLoadDone already reads true from
        // here on, even if the rest of this method throws.
        val transformToLegendState =
                dailyAggregationConverter.transformToLegendState(dailyAggregation)
        legendState.postValue(transformToLegendState)

        // Builds the full list shape from counts alone: one Section per day followed by that day's
        // Placeholders.
        val pages = splitAggregationIntoPages(dailyAggregation)

        // One section per day plus every resource the server reports; e.g. days of 250 and 100
        // give 352 items in the pages, so a totalItemCount of 349 gives 351 and a mismatch.
        val finalList = dailyAggregation.size + totalItemCount
        val finalListCheck = pages.map { it.size }.sum()
        // A mismatch is only logged and reported as a handled crash; the load still returns the
        // pages.
        if (finalListCheck != finalList) {
            Timber.e(
                    "Photo timeline list contains "
                            .plus(totalItemCount)
                            .plus(" resources + ")
                            .plus(dailyAggregation.size)
                            .plus(" sections, ")
                            .plus("while aggregation list contains ")
                            .plus(finalListCheck)
                            .plus(" item")
            )

            val throwable =
                    IllegalArgumentException(
                            "Photo timeline list has different size than aggregation list"
                    )

            CrashInfo.submitHandledCrash(
                    "Photo timeline list contains ".plus(totalItemCount)
                            .plus(" resources ")
                            .plus(" + ")
                            .plus(dailyAggregation.size)
                            .plus(" sections, ")
                            .plus("while aggregation list contains ")
                            .plus(finalListCheck)
                            .plus(" item"),
                    throwable
            )
        }

        // Only the first page holds real resources, merged with sections from offset 0;
        // placeholderPages carries the whole skeleton for the other rows.
        return InitialLoad.NetworkResult(
            pages = listOf(
                dailyAggregationConverter.addSectionsToCurrentPageWithResources(
                    dailyAggregation, photoTimeline.resources, 0
                )
            ),
            totalCount = totalItemCount,
            placeholderPages = ArrayList<List<TimelineItem>>(pages)
        )
    }

    // Reuses the sync point, params and aggregation set by loadInitial; the isInitialLoadDone
    // argument is not read here.
    override fun loadRange(offset: Int, isInitialLoadDone: Boolean): PageLoad<TimelineItem> {
        val photoTimeline = searchRepository.getPhotoTimeline(
            offset = offset,
            syncPointMillis = syncPointMillis,
            timelineSearchParams = timelineSearchParams
        )

        return PageLoad.Result(
            dailyAggregationConverter.addSectionsToCurrentPageWithResources(
                dailyAggregation, photoTimeline.resources, offset
            )
        )
    }

    override val isInitialLoadDone: Boolean
        get() = dailyAggregation !== UNINITIALIZED_DAILY_AGGREGATIONS

    // The field is set before invalidateSoft, so later loadInitial and loadRange calls query with
    // the new params.
    override fun updateSearchParams(timelineSearchParams: TimelineSearchParams) {
        this.timelineSearchParams = timelineSearchParams
        invalidateSoft()
    }

    /* Splits the daily aggregation into pages of sections and placeholders */
    private fun splitAggregationIntoPages(
        dailyAggregation: TreeMap<Date, Int>
    ): ArrayList<ArrayList<TimelineItem>> {
        // i counts placeholders in the current page, not sections, so a page can hold up to
        // MAX_PAGE_SIZE placeholders plus its section headers.
        var i = 0

        var pageList = ArrayList<TimelineItem>()
        val finalPageList = ArrayList<ArrayList<TimelineItem>>()

        dailyAggregation.forEach {
            val date = it.key
            val count = it.value

            /* Start a new page if the current one is full */
            if (MAX_PAGE_SIZE == i) {
                finalPageList.add(pageList)
                i = 0
                pageList = ArrayList()
            }

            pageList.add(
                TimelineItem.Section(timestamp = date.time)
            )

            for (j in 1..count) {
                if (i < MAX_PAGE_SIZE) {
                    pageList.add(TimelineItem.Placeholder(timestamp = date.time))
                    i += 1
                } else {
                    // A day spilling past the limit continues on a new page without a repeated
                    // header; e.g. days of 250 and 100 give a page of 302 items (2 sections, 300
                    // placeholders), then one of 50.
                    finalPageList.add(pageList)
                    pageList = ArrayList()
                    pageList.add(TimelineItem.Placeholder(timestamp = date.time))
                    i = 1
                }
            }
        }

        // Adds the last partial page; an empty aggregation yields no pages.
        if (i > 0) {
            finalPageList.add(pageList)
        }

        return finalPageList
    }
}
