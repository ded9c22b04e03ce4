package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.OsmAddress
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.GeoSearch
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionType
import kotlinx.collections.immutable.ImmutableList

/**
 * A search suggestion as the timeline search screen shows it: from the history or from the
 * server's places, with the number of results it finds.
 */
data class TimelineSearchSuggestion(
    val name: String,
    val type: SuggestionType,
    val resultCount: Int,
    val displayName: String,
    val fromHistory: Boolean,
    val osmAddress: OsmAddress?,
    val geoSearchByIds: ImmutableList<GeoSearch>?,
) {
    /** What the suggestion's row shows as its icon. */
    enum class Kind { History, All, Photos, Videos, Location }
}
