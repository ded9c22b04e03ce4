/*
 * Turns a list of timeline items into the grid items and fast-scroll sections for the search
 * screen, then stores both in the view model's state flow. Each item becomes a resource tile, a
 * date header, a footer or a placeholder. Each header also adds a ListSection that records its
 * index. A footer holding the media count is appended when that count is above 30 and below the
 * list size, and the list does not already end in a footer.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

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
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update

class ObserveResultsFunction(private val receiver: TimelineSearchViewModel) : suspend (List<TimelineItem?>) -> Unit {
    @Suppress("LongMethod")
    override suspend fun invoke(list: List<TimelineItem?>) {
        val sections = mutableListOf<ListSection>()
        // Holds the year of the previous header. A header gets a year label only when its year
        // differs, e.g. headers in 2024, 2024, 2023 get "2024", none, "2023".
        var currentSectionYear: Int? = null

        val photos = list.mapIndexed { index, item ->
            when (item) {
                is TimelineItem.Resource -> with(item.resource) {
                    PhotoGridItem.Resource(
                        resourceId,
                        ThumbnailUtils.buildThumbnailUrl(ResourceLight.toResource(this), 360, 360),
                        _mimeType.mimeType.startsWith("video/")
                    )
                }
                is TimelineItem.Section -> {
                    // Converts the epoch-millisecond timestamp to a calendar date in the device's
                    // default time zone.
                    val date = Instant.ofEpochMilli(item.timestamp).atZone(ZoneId.systemDefault()).toLocalDate()
                    // Today and yesterday use fixed string resources. Any other date is formatted
                    // with the model's dateFormatter.
                    val title = when (date) {
                        LocalDate.now() -> StringValue.of(R.string.cloud_timeline_section_today)
                        LocalDate.now().minusDays(1) -> StringValue.of(R.string.cloud_timeline_section_yesterday)
                        else -> StringValue.of(receiver.dateFormatter.format(date))
                    }

                    // The index is the header's position in the list, which is also its position
                    // in photos, because the mapping is one-to-one.
                    sections += ListSection(title, StringValue.of(receiver.monthFormatter.format(date)), date.year
                        .takeIf { it != currentSectionYear }
                        ?.let { StringValue.of("$it") }, index)
                    currentSectionYear = date.year
                    PhotoGridItem.Section(title)
                }
                is TimelineItem.Footer -> PhotoGridItem.Footer(item.itemsCount)
                is TimelineItem.Placeholder, null -> PhotoGridItem.Placeholder
            }
        }.toMutableList()

        // A null count becomes zero, which never passes the footer check below.
        val photosCount = receiver.timelineDataSource.mediaItemsCount.value ?: 0

        // Example: a media count of 50 in a 60-item list that ends in a Resource gets a footer
        // reading 50.
        if (photosCount > 30 && photosCount < list.size && list.lastOrNull() !is TimelineItem.Footer) {
            photos += PhotoGridItem.Footer(photosCount)
        }

        receiver._state.update { state ->
            state.copy(
                photos = photos.toImmutableList(),
                sections = sections.toImmutableList()
            )
        }
    }
}
