/*
 * Converts a paged list of timeline items into grid cells and fast-scroll sections, then publishes
 * both in one update of the view model's state. The mapping also records a ListSection for each
 * section header, pointing at that header's grid index. Afterwards a count footer may be appended,
 * the first section gets the backup state, and the loading state is set.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.onlinestorage.core.ui.fastscroll.ListSection
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThumbnailUtils
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridItem
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.ResourceLight
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.update

class ObservePagedListUpdate(
    private val model: TimelineScreenViewModel,
) {
    suspend operator fun invoke(list: List<TimelineItem?>) {
        // A null count becomes 0, so no extra footer is added later.
        val totalItemsCount = model.timelineDataSource.mediaItemsCount.value ?: 0
        // -1 differs from the year of the first section, so that section gets a year legend.
        var previousYear = -1
        val sections = mutableListOf<ListSection>()
        val photoGridItems = list.mapIndexed { index, item ->
            val viewItem = when (item) {
                is TimelineItem.Resource -> {
                    // Thumbnails are requested at 360 by 360, and a MIME type starting with video/
                    // marks the cell as a video.
                    PhotoGridItem.Resource(
                        id = item.resource.resourceId,
                        thumbnailUrl = ThumbnailUtils.buildThumbnailUrl(
                            ResourceLight.toResource(item.resource),
                            360,
                            360,
                        ),
                        isVideo = item.resource._mimeType.mimeType.startsWith("video/"),
                    )
                }

                is TimelineItem.Section -> {
                    val zonedDate = Instant
                        .ofEpochMilli(item.timestamp)
                        .atZone(ZoneId.systemDefault())
                        .toLocalDate()

                    // Today and yesterday are judged in the device's default zone, so a timestamp
                    // at 23:30 local time on the previous day gets the yesterday label.
                    val today = LocalDate.now()
                    val sectionTitle = when (zonedDate) {
                        today -> {
                            StringValue.Resource(R.string.cloud_timeline_section_today)
                        }

                        today.minusDays(1) -> {
                            StringValue.Resource(
                                R.string.cloud_timeline_section_yesterday,
                            )
                        }

                        else -> {
                            // Any other date, older or in the future, is formatted by the view
                            // model's date formatter.
                            val formattedDate = model.dateFormatter.format(zonedDate)
                            StringValue.Text(formattedDate)
                        }
                    }
                    PhotoGridItem.Section(title = sectionTitle)
                }

                is TimelineItem.Footer -> {
                    PhotoGridItem.Footer(itemCount = item.itemsCount)
                }

                is TimelineItem.Placeholder, null -> PhotoGridItem.Placeholder
            }

            // The date is computed again from the same timestamp to build the fast-scroll entry.
            if (item is TimelineItem.Section) {
                val zonedDate = Instant
                    .ofEpochMilli(item.timestamp)
                    .atZone(ZoneId.systemDefault())
                    .toLocalDate()

                val year = zonedDate.year
                // Year header only on the first section of each year
                val yearText = if (year != previousYear) {
                    StringValue.Text(year.toString())
                } else {
                    null
                }

                // The cast cannot fail because viewItem came from the Section branch, and
                // sectionIndex is the header's position in the grid list.
                sections.add(
                    ListSection(
                        title = (viewItem as PhotoGridItem.Section).title,
                        bubbleTitle = StringValue.Text(model.monthYearFormatter.format(zonedDate)),
                        legendLabel = yearText,
                        sectionIndex = index,
                    ),
                )

                previousYear = year
            }

            viewItem
        }

        val timelineList = photoGridItems.toPersistentList().mutate { timelineList ->
            if (timelineList.isNotEmpty()) {
                // Example: 200 in total with 120 loaded cells appends Footer(200), while 20 in
                // total appends nothing.
                if (totalItemsCount >= 31 && totalItemsCount < timelineList.size) {
                    timelineList.add(PhotoGridItem.Footer(totalItemsCount))
                }

                // The call runs inside with(model), so it resolves against the view model and is
                // passed the backup repository's current state.
                with(model) { timelineList.withFirstSectionBackupState(photoBackupRepository.state.value) }
            }
        }.toImmutableList()

        // One update sets the items, the sections and the loading state together, and Empty or
        // Done is chosen from the raw input list.
        model._state.update {
            it.copy(
                items = timelineList,
                scrollSections = sections.toImmutableList(),
                loadingState = if (list.isEmpty()) {
                    TimelineScreen.LoadingState.Empty
                } else {
                    TimelineScreen.LoadingState.Done
                },
            )
        }
    }
}
