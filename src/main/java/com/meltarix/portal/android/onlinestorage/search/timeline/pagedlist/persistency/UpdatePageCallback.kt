/*
 * Receives DiffUtil's update events for one page, comparing the stored items (old list) with the
 * server resources (new list), and writes each change to the updater's timelineStore. Positions it
 * gets are relative to the page, so adding startPosition turns them into indexes in the
 * idsAndDates snapshot, which supplies the ids of the stored rows. Each handler that writes sets
 * the shared BooleanRef, which updatePage reads after the dispatch. Insertions and removals throw
 * TimelineHasChangedException unless inconsistencies are ignored, and moves always throw.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency

import androidx.recyclerview.widget.ListUpdateCallback

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineHasChangedException
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room.toTimelineResource

import kotlin.jvm.internal.Ref
import kotlin.math.min

class UpdatePageCallback(private val newResources: List<Resource>,
                         private val updater: TimelineStoreUpdater,
                         private val isChangeDetected: Ref.BooleanRef,
                         private val idsAndDates: List<TimelineStoreIdAndDate>,
                         private val startPosition: Int,
                         private val ignoreListsSizeInconsistency: Boolean,
                         private val oldTimelineItems: List<TimelineStoreItem>) : ListUpdateCallback {

    /**
     * Replaces each changed stored row, keeping its id and putting in the content of the matching
     * server resource; for example, with startPosition 40, position 2 and count 3, it replaces the
     * rows at idsAndDates[42..44] with newResources[2..4].
     */
    override fun onChanged(position: Int, count: Int, payload: Any?) {
        // The min keeps the range within the server page if count runs past its end.
        val list = newResources.subList(position, min(position + count, newResources.size))
        val resourcesMap = list.mapIndexed { index, itemAt ->
            val pos = startPosition + position + index
            val id = idsAndDates[pos].id
            id to TimelineStoreItem.Resource(
                itemAt.toTimelineResource(),
                -1L
            )
        }.toMap()
        updater.timelineStore.replaceItems(resourcesMap)
        isChangeDetected.element = true
    }

    /**
     * Inserted server items get no id from idsAndDates, because no stored row matches them.
     */
    override fun onInserted(position: Int, count: Int) {
        if (!ignoreListsSizeInconsistency) {
            throw TimelineHasChangedException("Since we always request images added after current time it's impossible to have new elements")
        }
        updater.timelineStore.insertItems(
            newResources.subList(position, min(position + count, newResources.size)).map {
                TimelineStoreItem.Resource(
                    it.toTimelineResource(),
                    -1L
                )
            }
        )
        isChangeDetected.element = true
    }

    /**
     * updatePage calls calculateDiff with detectMoves set to false, so DiffUtil should not report
     * moves.
     */
    override fun onMoved(fromPosition: Int, toPosition: Int) {
        // should never happen
        throw IllegalStateException("Detecting moves is disabled for this DiffUtils. This shouldn't happen.")
    }

    /**
     * The ids come from the snapshot at the page offset, and oldTimelineItems only limits how many
     * can be taken, to the size of the stored page.
     */
    override fun onRemoved(position: Int, count: Int) {
        if (!ignoreListsSizeInconsistency) {
            throw TimelineHasChangedException("Since we check at the beginning of this method if timeline's size hasn't changed it is not possible that item was removed, pos: $position, count: $count")
        }
        updater.timelineStore.removeItems(
            oldTimelineItems.subList(position, min(position + count, oldTimelineItems.size)).mapIndexed { index, _ ->
                val pos = startPosition + position + index
                idsAndDates[pos].id
            }
        )
        isChangeDetected.element = true
    }
}
