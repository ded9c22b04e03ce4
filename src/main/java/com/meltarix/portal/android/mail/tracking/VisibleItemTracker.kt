/*
 * Reports list items that have been on screen to a callback, once per visit. Each scroll reads the
 * visible position range from the LinearLayoutManager. The adapter, cast to
 * VisibleItemTrackingDataProvider, turns that range into keyed tracking data. A background
 * coroutine merges this data into two maps under one lock. When scrolling goes idle, or after a
 * zero-distance scroll, each entry not yet tracked is passed to the callback, and the callback's
 * result decides whether it counts as tracked.
 */
package com.meltarix.portal.android.mail.tracking

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

class VisibleItemTracker(
    private val callback: VisibleItemCallback,
) : RecyclerView.OnScrollListener() {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope's later launches.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Guards both maps, because merges run on IO threads while trackItems also runs on the scroll
     * listener's thread.
     */
    private val trackingStateLock = Any()
    /**
     * The last range handled, so repeated callbacks with the same range are skipped.
     */
    private var lastFirstAndLastVisibleItems: Pair<Int, Int>? = null
    /**
     * Insertion order is kept, so the callback receives items in the order they first appeared.
     */
    private var idToTrackingData: LinkedHashMap<String, DataToBeTracked> = LinkedHashMap()
    private var idToPGATrackingData: LinkedHashMap<String, DataToBeTracked> = LinkedHashMap()

    /**
     * filterValues builds a new map, so trackItems can change isTracked while it iterates over
     * these keys.
     */
    private val itemIdsToTrack: Set<String>
        get() = idToTrackingData
            .filterValues { !it.isTracked }
            .keys
            .also { idToTrack -> Timber.v("idToTrack (${idToTrack.size}) = %s", idToTrack) }

    private val pgaItemIdsToTrack: Set<String>
        get() = idToPGATrackingData
            .filterValues { !it.isTracked }
            .keys
            .also { idToPGATrack -> Timber.v("idToPGATrack = %s", idToPGATrack) }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            trackItems()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstAndLastVisibleItems = layoutManager.getFirstAndLastVisibleItems(recyclerView)
        if (firstAndLastVisibleItems != null) {
            val isZeroScroll = dx == 0 && dy == 0
            // Zero-distance calls always pass through, so a relayout with an unchanged range still
            // re-reads the data.
            if (firstAndLastVisibleItems == lastFirstAndLastVisibleItems && !isZeroScroll) {
                return
            }
            lastFirstAndLastVisibleItems = firstAndLastVisibleItems
            val dataProvider = recyclerView.adapter as VisibleItemTrackingDataProvider
            val currentVisibleItems = dataProvider.getCurrentVisibleItems(
                firstAndLastVisibleItems.first..firstAndLastVisibleItems.second,
            )
            // For example, a first position of 3 and a last position of 7 request items 3..7.
            scope.launch {
                prepareDataToBeTracked(firstAndLastVisibleItems.first, currentVisibleItems, dataProvider)
                // This runs after the merge in the same coroutine, so the initial items are
                // reported without waiting for an idle state.
                if (dx == 0 && dy == 0) {
                    Timber.d("initialState tracked")
                    trackItems()
                }
            }
        }
    }

    private suspend fun prepareDataToBeTracked(
        firstVisibleIndex: Int,
        currentVisibleItems: List<Any>,
        dataProvider: VisibleItemTrackingDataProvider,
    ) {
        val uuidToNewTrackingData = dataProvider.getUuidToTrackingData(currentVisibleItems)
        val uuidToNewPGaTrackingData = dataProvider.getUuidToPgaTrackingData(
            firstVisibleIndex,
            currentVisibleItems,
        )

        // The suspending fetches above run outside the lock, and only the merge holds it.
        synchronized(trackingStateLock) {
            uuidToNewTrackingData.forEach {
                val value = it.value
                // Entries with an empty key or null data are skipped, and existing entries keep
                // their isTracked flag but take the fresh data.
                if (it.key.isNotEmpty() && value != null) {
                    val data = idToTrackingData[it.key]
                    idToTrackingData[it.key] = if (data != null) {
                        DataToBeTracked(data.isTracked, value)
                    } else {
                        DataToBeTracked(isTracked = false, value)
                    }
                }
            }
            uuidToNewPGaTrackingData.forEach {
                val value = it.value
                // PGA entries are added only once and are never refreshed.
                if (it.key.isNotEmpty() && value != null && !idToPGATrackingData.containsKey(it.key)) {
                    idToPGATrackingData[it.key] = DataToBeTracked(isTracked = false, value)
                }
            }
            // A tracked entry that is no longer visible is dropped, so it is reported again if it
            // scrolls back. Untracked entries stay until they are tracked.
            idToTrackingData = LinkedHashMap(
                idToTrackingData.filter {
                    uuidToNewTrackingData.containsKey(it.key) || !it.value.isTracked
                },
            )

            idToPGATrackingData = LinkedHashMap(
                idToPGATrackingData.filter {
                    uuidToNewPGaTrackingData.containsKey(it.key) || !it.value.isTracked
                },
            )
        }
    }

    fun resetState() {
        synchronized(trackingStateLock) {
            idToTrackingData.clear()
            idToPGATrackingData.clear()
        }
    }

    /**
     * If the callback returns false, the entry stays untracked, and the next idle state retries
     * it.
     */
    private fun trackItems() {
        synchronized(trackingStateLock) {
            itemIdsToTrack.forEach { itemId ->
                idToTrackingData[itemId]?.trackingData?.let { trackingData ->
                    idToTrackingData[itemId]?.isTracked = callback.trackItem(trackingData)
                }
            }
            pgaItemIdsToTrack.forEach { itemId ->
                idToPGATrackingData[itemId]?.trackingData?.let { trackingData ->
                    idToPGATrackingData[itemId]?.isTracked = callback.trackItem(trackingData)
                }
            }
        }
    }

    /**
     * Returns null when nothing is visible, when the adapter is empty, or when first exceeds the
     * clamped last. For example, with 5 items a last position of 6 becomes 4.
     */
    private fun LinearLayoutManager.getFirstAndLastVisibleItems(recyclerView: RecyclerView): Pair<Int, Int>? {
        val firstVisibleItem = findFirstVisibleItemPosition()
        return if (firstVisibleItem != RecyclerView.NO_POSITION) {
            recyclerView.adapter!!.itemCount.takeIf { it != 0 }?.let { size ->
                val lastVisibleItem = findLastVisibleItemPosition().coerceIn(0, size - 1)

                if (firstVisibleItem > lastVisibleItem) {
                    null
                } else Pair(firstVisibleItem, lastVisibleItem)
            }
        } else null
    }

    private data class DataToBeTracked(
        var isTracked: Boolean,
        val trackingData: TrackingData,
    )
}
