/*
 * Feeds the paged photo timeline from a per-account local store and keeps that store in step with
 * the server. loadInitial and loadPreview read only the local store, build a per-day count map and
 * insert section labels into pages. loadRange first settles a sync point, either by reusing the
 * cached one or by asking the server for the newest creation time, etag and hit count; it then
 * fetches a server page, writes it into the store and rereads the store to build the page.
 * invalidate re-arms the network check, so the next loadRange contacts the server again, and a
 * first-page network check saves sync point, etag and hit count to account preferences.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import androidx.lifecycle.MutableLiveData
import androidx.sqlite.db.SimpleSQLiteQuery

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.search.SearchRepository
import com.meltarix.portal.android.onlinestorage.search.SearchResponseLatestCreationDate
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeLineLoadingTimeTracker
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineLoadingType
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSyncData
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSyncStore
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.InitialLoad
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.NetworkResponseInconsistencyDetector
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.PageLoad
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.PagedDataSource
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.getDailyAggregation
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar.LegendState
import com.meltarix.portal.android.onlinestorage.utils.ModuleSharedPrefsRegistry

import java.util.Date
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicBoolean

import timber.log.Timber

/**
 * Gives the base class a predicate that is true only for Placeholder items.
 */
class TimelinePersistedDataSource(
    private val searchRepository: SearchRepository,
    private val dailyAggregationConverter: DailyAggregationConverter,
    private val timelineStoreItemToTimelineItemConverter: TimelineStoreItemToTimelineItemConverter,
    private val timelineStoreProvider: TimelineStoreProvider,
    private val timeLineLoadingTimeTracker: TimeLineLoadingTimeTracker,
    networkResponseInconsistencyDetector: NetworkResponseInconsistencyDetector
) : PagedDataSource<TimelineItem>(
    networkResponseInconsistencyDetector,
    { it is TimelineItem.Placeholder }
) {

    companion object {
        /**
         * Sentinel compared by identity in isInitialLoadDone, so an empty map produced by a real
         * load still counts as loaded.
         */
        @JvmField
        val UNINITIALIZED_DAILY_AGGREGATIONS = TreeMap<Date, Int>()
    }

    override val ignoreNetworkConnectionErrors: Boolean = true

    // Null until loadRange has settled a sync point; invalidate with resetSyncPoint clears it,
    // which rules out the cached path in the next loadRange.
    private var syncPointMillis: Long? = null
    override val legendState = MutableLiveData<LegendState>()
    // Assigned only in loadInitial, yet loadRange also labels its pages with this map, so its
    // section labels reflect the last full local load.
    private var dailyAggregation: Map<Date, Int> = UNINITIALIZED_DAILY_AGGREGATIONS

    // Starts true, so the first loadRange always performs the server check; loadRange clears it
    // with getAndSet and invalidate sets it again.
    private val shouldRecheckStateAgainstNetwork = AtomicBoolean(true)

    override fun invalidate(
        resetSyncPoint: Boolean,
        clearPages: Boolean,
        resetPaging: Boolean,
        isContentTheSame: Boolean,
        keepPagesVisible: Boolean
    ) {
        // Set on every invalidation, even when the sync point is kept, so the next loadRange
        // repeats the server check.
        shouldRecheckStateAgainstNetwork.set(true)
        if (resetSyncPoint) {
            syncPointMillis = null
        }
        super.invalidate(resetSyncPoint, clearPages, resetPaging, isContentTheSame, keepPagesVisible)
    }

    override val isInitialLoadDone: Boolean
        get() = dailyAggregation !== UNINITIALIZED_DAILY_AGGREGATIONS

    override val isInitialLoadOfflineOnly: Boolean = true

    override fun loadInitial(): InitialLoad<TimelineItem> {
        timeLineLoadingTimeTracker.timeTracker.trackStart("load-initial")

        val timelineStore = timelineStoreProvider.provideTimelineStoreUpdaterForCurrentAccount().timelineStore
        // The whole store is returned at once and only cut into 300-item pages, the same size
        // loadRange uses.
        val pageSize = 300
        val startPosition = 0 // the requested start position is ignored, the whole store is loaded
        Timber.d("loadInitial(): requestedStartPosition= " + startPosition + " (ignored) timelineStore= " + timelineStore)

        // Int.MAX_VALUE as the count reads every stored item, sorted by date.
        val objects = timelineStore.getItemsAtPositionSortedByDate(startPosition, Int.MAX_VALUE)
        this.dailyAggregation = objects.getDailyAggregation()
        val timelineItems = objects.map(this.timelineStoreItemToTimelineItemConverter::mapToTimelineItem)
        // Each chunk gets its absolute offset, e.g. 650 items give chunks of 300, 300 and 50 with
        // offsets 0, 300 and 600, so labels line up with positions in the full list.
        val timelineItemsWithLabels: List<List<TimelineItem>> = timelineItems.chunked(pageSize)
            .mapIndexed { i, it ->
                DailyAggregationConverter.addSectionsToCurrentPageWithTimelineItems(
                    dailyAggregation,
                    it,
                    i * pageSize
                )
            }

        // postValue rather than setValue, because LiveData allows postValue from a background
        // thread.
        val newLegendState = DailyAggregationConverter.transformToLegendState(this.dailyAggregation)
        legendState.postValue(newLegendState)

        // An empty store may mean the timeline was never filled. The sqlite_sequence row for the
        // table tracks its highest AUTOINCREMENT id, so a counter of zero or less is taken as
        // never populated; the load then reports no local result and marks the tracker as
        // populating.
        if (objects.isEmpty()) {
            val counter: Long = timelineStore.dao.hasPersistedContent(SimpleSQLiteQuery("SELECT seq + 1 FROM main.sqlite_sequence WHERE name = 'timeline_items'"))
            if (counter <= 0) {
                timeLineLoadingTimeTracker.isTimelineBeingPopulated = true
                return InitialLoad.LocalResultUnavailable()
            }
        }
        timeLineLoadingTimeTracker.stopTracking("load-initial", TimelineLoadingType.INITIAL_LOAD)
        // Total is the number of stored items, not counting the inserted section labels.
        return InitialLoad.LocalResult(objects.size, ArrayList(timelineItemsWithLabels))
    }

    // Reads only the first loadSize stored items, and its day map stays local, so a preview
    // changes neither dailyAggregation nor isInitialLoadDone.
    override fun loadPreview(loadSize: Int): List<TimelineItem> {
        timeLineLoadingTimeTracker.timeTracker.trackStart("load-preview")

        val timelineStore = timelineStoreProvider.provideTimelineStoreUpdaterForCurrentAccount().timelineStore
        Timber.d("loadPreview(): loadSize= $loadSize timelineStore: $timelineStore")

        val objects = timelineStore.getItemsAtPositionSortedByDate(0, loadSize)
        val dailyAggregation: Map<Date, Int> = objects.getDailyAggregation()
        val timelineItems = objects.map(this.timelineStoreItemToTimelineItemConverter::mapToTimelineItem)
            .toList()
        val timelineItemsWithLabels = DailyAggregationConverter.addSectionsToCurrentPageWithTimelineItems(
            dailyAggregation,
            timelineItems,
            0
        )
        timeLineLoadingTimeTracker.stopTracking("load-preview", TimelineLoadingType.PREVIEW)
        return timelineItemsWithLabels
    }

    override fun loadRange(startPosition: Int, ignoreInconsistency: Boolean): PageLoad<TimelineItem> {
        timeLineLoadingTimeTracker.timeTracker.trackStart("load-range")

        val timelineStoreUpdater = timelineStoreProvider.provideTimelineStoreUpdaterForCurrentAccount()
        // Throws if no account is selected.
        val selectedAccountId = timelineStoreProvider.onlineStorageAccountManager.selectedAccountId!!
        // One TimelineSyncStore is cached per account id, backed by that account's timeline
        // preferences.
        val syncDataStore = timelineStoreProvider.preferenceStore.getOrPut(selectedAccountId.value) {
            TimelineSyncStore(
                ModuleSharedPrefsRegistry.getAccountTimelinePrefs(timelineStoreProvider.context, selectedAccountId)
            )
        }
        val timelineStore = timelineStoreUpdater.timelineStore
        Timber.d("loadRange(): startPosition=$startPosition ignore inconsistency:$ignoreInconsistency timelineStore= $timelineStore")

        val syncData: SyncPointInitResult
        // Read once before the lock so the check and the AlreadyInitialized result use the same
        // value.
        val syncPointMillisSnapshot = syncPointMillis

        // One caller at a time consumes the recheck flag and initializes the updater, so
        // concurrent page loads cannot run the server check twice.
        synchronized(this) {
            // getAndSet clears the flag even when a later condition fails; the server check then
            // runs anyway, because the updater has no ids and dates or no sync point is cached.
            val initializedAlready = !shouldRecheckStateAgainstNetwork.getAndSet(false)
                    && timelineStoreUpdater.timelineIdsAndDates != null
                    && syncPointMillisSnapshot != null

            syncData = if (initializedAlready) SyncPointInitResult.AlreadyInitialized(syncPointMillisSnapshot!!) else {
                val preferences = syncDataStore.preferences
                // Defaults of 0, null and 0 apply when nothing was saved yet, so the first
                // comparison with the server reports a change.
                val storedSyncPoint = preferences.getLong("timeline.syncdata.syncpoint", 0L)
                val storedETag = preferences.getString("timeline.syncdata.etag", null)
                val storedHitCount = preferences.getInt("timeline.syncdata.hitcount", 0)
                val syncDataLocal = TimelineSyncData(storedSyncPoint, storedETag, storedHitCount)

                val syncPointAndContentResponse = searchLatestByCreationDateResource(syncDataLocal)
                when {
                    // Newest creation time and hit count are unchanged, so the daily aggregation
                    // is not fetched and an empty map is passed with fetchFromDaysOnly.
                    syncPointAndContentResponse.isOrderAndSizeTheSame -> timelineStoreUpdater.updateWithNewDailyAggregationsAndInitialize(emptyMap(), false, fetchFromDaysOnly = true)
                    else -> {
                        // Order or size changed, so the per-day counts are fetched at the new sync
                        // point and the caller's ignoreInconsistency is passed on.
                        val newDailyAggregation =
                            searchRepository.getPhotoTimelineDailyAggregation(syncPointAndContentResponse.syncPoint, TimelineSearchParams())
                        timelineStoreUpdater.updateWithNewDailyAggregationsAndInitialize(newDailyAggregation, ignoreInconsistency, fetchFromDaysOnly = false)
                    }
                }
                syncPointAndContentResponse
            }
        }

        // Updated on both paths, so a later call with the flag cleared can reuse it.
        syncPointMillis = syncData.syncPoint

        // Only page 0 may be skipped on a not-modified answer; later pages are always fetched from
        // the server.
        val pageLoad: PageLoad<TimelineItem> =
            if (syncData is SyncPointInitResult.FromNetwork && syncData.isContentNotModified && startPosition == 0) {
                PageLoad.NoDataChange
            } else {
                val request = TimelineSearchParams()
                val response = searchRepository.getPhotoTimeline(startPosition, syncData.syncPoint, request)
                val photoItems: List<Resource> = response.resources
                val listSize = response.totalItemCount
                // updatePage reports whether the store changed for this 300-item window.
                val updated = timelineStoreUpdater.updatePage(startPosition, 300, photoItems, listSize, ignoreInconsistency)

                // After a server check the page is rebuilt from the store even when unchanged; on
                // the cached path an unchanged store yields NoDataChange.
                if (updated || syncData is SyncPointInitResult.FromNetwork) {
                    val objects = timelineStore.getItemsAtPositionSortedByDate(startPosition, 300)
                    val timelineItems = objects.map(this.timelineStoreItemToTimelineItemConverter::mapToTimelineItem)
                    val timelineItemsWithLabels = DailyAggregationConverter.addSectionsToCurrentPageWithTimelineItems(
                        dailyAggregation,
                        timelineItems,
                        startPosition
                    )
                    PageLoad.Result(timelineItemsWithLabels)
                } else {
                    PageLoad.NoDataChange
                }
            }

        // Saved only after a first-page server check; apply writes the SharedPreferences
        // asynchronously.
        if (syncData is SyncPointInitResult.FromNetwork && startPosition == 0) {
            syncDataStore.preferences.edit()
                .putLong("timeline.syncdata.syncpoint", syncData.syncPoint)
                .putString("timeline.syncdata.etag", syncData.eTag)
                .putInt("timeline.syncdata.hitcount", syncData.hitCount)
                .apply()
        }

        // only the first page counts for the loading time measurement
        if (startPosition == 0) {
            // Population takes precedence: a loadInitial that found the store never filled makes
            // this first page count as data population.
            val loadingType = when {
                timeLineLoadingTimeTracker.isTimelineBeingPopulated -> TimelineLoadingType.DATA_POPULATION
                pageLoad is PageLoad.NoDataChange -> TimelineLoadingType.INITIAL_UNCHANGED
                pageLoad is PageLoad.Result -> TimelineLoadingType.INITIAL_CHANGED
                else -> null
            }
            if (loadingType != null) {
                timeLineLoadingTimeTracker.stopTracking("load-range", loadingType)
            }
        }
        // Cleared after every range load at any position, so only the first loadRange after a
        // failed local load can report population.
        timeLineLoadingTimeTracker.isTimelineBeingPopulated = false
        return pageLoad
    }

    // Maps the server's answer to a FromNetwork result, comparing it with the stored sync data.
    fun searchLatestByCreationDateResource(data: TimelineSyncData): SyncPointInitResult.FromNetwork {
        return when (val searchResponse: SearchResponseLatestCreationDate = searchRepository.searchLatestByCreationDateResource(data.eTag)) {
            is SearchResponseLatestCreationDate.TimelineResponse -> {
                // Both newest creation time and hit count must match, e.g. stored 1000 and 50
                // against server 1000 and 52 gives false, so loadRange fetches the daily counts
                // again.
                val orderAndSizeTheSame = data.syncPoint == searchResponse.newestResource.serverCreationMillis && data.hitCount == searchResponse.hitCount
                SyncPointInitResult.FromNetwork(
                    syncPoint = searchResponse.newestResource.serverCreationMillis,
                    eTag = searchResponse.eTag,
                    hitCount = searchResponse.hitCount,
                    isOrderAndSizeTheSame = orderAndSizeTheSame,
                    isContentNotModified = false
                )
            }
            is SearchResponseLatestCreationDate.NotModifiedResponse -> {
                // Keeps the stored sync point and hit count but takes the new etag; both flags
                // true skip the daily fetch and let page 0 return NoDataChange.
                SyncPointInitResult.FromNetwork(
                    syncPoint = data.syncPoint,
                    eTag = searchResponse.eTag,
                    hitCount = data.hitCount,
                    isOrderAndSizeTheSame = true,
                    isContentNotModified = true
                )
            }
            is SearchResponseLatestCreationDate.EmptyResponse -> {
                // Sync point and hit count become 0, and both flags stay false, so the daily
                // counts are fetched with sync point 0.
                SyncPointInitResult.FromNetwork(
                    syncPoint = 0,
                    eTag = searchResponse.eTag,
                    hitCount = 0,
                    isOrderAndSizeTheSame = false,
                    isContentNotModified = false
                )
            }
        }
    }

    // AlreadyInitialized carries only the cached sync point; FromNetwork also carries what
    // loadRange persists and the flags that select its branches.
    sealed class SyncPointInitResult {
        abstract val syncPoint: Long
        data class AlreadyInitialized(override val syncPoint: Long) : SyncPointInitResult()
        data class FromNetwork(
            override val syncPoint: Long,
            val eTag: String?,
            val hitCount: Int,
            val isOrderAndSizeTheSame: Boolean,
            val isContentNotModified: Boolean
        ) : SyncPointInitResult()
    }
}
