/*
 * Builds the JSON search body for the photo timeline as one and element with three fixed filters
 * and up to four optional ones. The fixed filters require ui:media visual to equal "true", exclude
 * whatever the ancestor element for parentPath matches, and add a range element with an optional
 * creationMillis "to" bound and a width minimum of 100. The optional filters are media type, a
 * date range from explicit days or from years, a prefix match on place names and exact matches on
 * geo ids, and each is null when unused. Date bounds cover whole UTC days or whole years and are
 * put in ascending order, whatever order the caller gave.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.SearchQueryBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.SearchQueryBuilder.ancestor
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.SearchQueryBuilder.and
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.SearchQueryBuilder.exact
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.SearchQueryBuilder.or
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.SearchQueryBuilder.prefixLike
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.SearchQueryElement
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter.ISO_LOCAL_DATE
import kotlin.math.max
import kotlin.math.min

object TimelineQueryBuilder {
    @JvmStatic
    fun buildTimelineQuery(
        parentPath: String,
        serverCreationTimeRangeTo: Long?,
        searchParams: TimelineSearchParams,
    ): ObjectNode {
        // Do we need filter for photo/video
        val mediaTypeSearchEl = if (searchParams.mType !== SearchMediaType.ALL) {
            // ALL is the only type that adds no mtype filter, while PHOTOS matches "I" and VIDEOS
            // matches "V".
            exact("ui:meta:resource", "mtype", searchParams.mType.value)
        } else {
            null
        }

        // Date range filters
        val dateRangeSearchEl: SearchQueryElement? =
            with(SearchQueryBuilder.RangeBuilder().apply { namespaceNode = JsonNodeFactory.instance.objectNode() }) {
                // Explicit date bounds take precedence over year bounds

                val fromDateMilliseconds = searchParams.fromDateMs
                val fromYear = searchParams.fromYear

                val toDateMilliseconds = searchParams.toDateMs
                val toYear = searchParams.toYear

                // If either millisecond bound is set, both year bounds are ignored, even when only
                // one day bound is given.
                return@with if (fromDateMilliseconds != null || toDateMilliseconds != null) {
                    // Each millisecond value becomes its UTC calendar day, so 0 and 86_399_999
                    // give the same day and a range from that day's T00:00:00.000 to its
                    // T23:59:59.999.
                    val localDateFrom = fromDateMilliseconds?.let {
                        Instant.ofEpochMilli(it)
                            .atZone(ZoneOffset.UTC)
                            .toLocalDate()
                    }

                    val localDateTo = toDateMilliseconds?.let {
                        Instant.ofEpochMilli(it)
                            .atZone(ZoneOffset.UTC)
                            .toLocalDate()
                    }

                    // When the two days are equal the test is false, so min and max are both that
                    // day, and reversed bounds are swapped into the same range as the correct
                    // order.
                    if (localDateFrom != null && localDateTo != null) {
                        val minDate = if (localDateFrom < localDateTo) {
                            localDateFrom
                        } else {
                            localDateTo
                        }

                        val maxDate = if (localDateFrom < localDateTo) {
                            localDateTo
                        } else {
                            localDateFrom
                        }

                        // The lower bound starts at midnight and the upper bound ends at the last
                        // millisecond of its day, so both end days are included.
                        range(
                            "${minDate.format(ISO_LOCAL_DATE)}T00:00:00.000",
                            "${maxDate.format(ISO_LOCAL_DATE)}T23:59:59.999"
                        )

                        build()
                    } else if (localDateFrom != null && localDateTo == null) {
                        // When only a start day is given, the range is open-ended from that day's
                        // midnight.
                        rangeFrom("${localDateFrom.format(ISO_LOCAL_DATE)}T00:00:00.000")
                        build()
                    } else if (localDateFrom == null && localDateTo != null) {
                        // When only an end day is given, the range covers everything up to that
                        // day's last millisecond.
                        rangeTo("${localDateTo.format(ISO_LOCAL_DATE)}T23:59:59.999")
                        build()
                    } else {
                        // Not reachable
                        null
                    }
                } else if (fromYear != null && toYear != null) {
                    // Years are swapped into order and are not zero-padded, so fromYear 12 and
                    // toYear 10 give "10-01-01T00:00:00.000" to "12-12-31T23:59:59.999".
                    val minYear = min(fromYear, toYear)
                    val maxYear = max(fromYear, toYear)
                    range(
                        "$minYear-01-01T00:00:00.000",
                        "$maxYear-12-31T23:59:59.999"
                    )
                    build()
                } else if (fromYear != null && toYear == null) {
                    // With only a start year, the range runs from the first moment of that year.
                    rangeFrom("$fromYear-01-01T00:00:00.000")
                    build()
                } else if (fromYear == null && toYear != null) {
                    // With only an end year, the range runs through the last millisecond of that
                    // year.
                    rangeTo("$toYear-12-31T23:59:59.999")
                    build()
                } else {
                    // When there is no day or year bound at all, no date element is added.
                    null
                }
            }

        // Do we need to filter for geo location
        val geoTextSearchEl =
            if (!searchParams.geoSearchByText.isNullOrBlank()) {
                // Non-blank text is matched as a prefix against five place-name fields and any one
                // match is enough, while null, empty or whitespace-only text adds no element.
                or(
                    prefixLike(
                        "countryName",
                        searchParams.geoSearchByText
                    ),
                    prefixLike(
                        "stateName",
                        searchParams.geoSearchByText
                    ),
                    prefixLike(
                        "cityName",
                        searchParams.geoSearchByText
                    ),
                    prefixLike(
                        "suburbName",
                        searchParams.geoSearchByText
                    ),
                    prefixLike(
                        "streetName",
                        searchParams.geoSearchByText
                    )
                )
            } else {
                null
            }

        // Do we need to filter for geo location
        val geoLocationsSearchEl = if (searchParams.geoSearchByIds != null) {
            // Any non-null list, including an empty one, is spread into or, and each entry becomes
            // an exact match on ui:geo keyed by its type's value with its id.
            or(
                *searchParams.geoSearchByIds
                    .map {
                        exact(
                            "ui:geo",
                            it.type.value,
                            it.id
                        )
                    }
                    .toTypedArray()
            )
        } else {
            null
        }

        // Possible values: true/false
        val isVisiblePropertyValue = "true"
        // This fixed filter requires ui:media visual to equal the string "true".
        val container = exact(
            "ui:media",
            "visual",
            isVisiblePropertyValue,
        )
        // The node of ancestor(parentPath, false) is wrapped in a "not" element, and both
        // operations pass the trash alias as parentPath.
        val notInTrash = SearchQueryElement("not", ancestor(parentPath, false).node)

        // Creation time and width ranges share one "range" element
        val jsonNodeFactory = JsonNodeFactory.instance
        // rangeNode starts empty, so each namespace lookup below finds nothing and a new object is
        // created, and both bounds are stored as strings.
        val rangeNode = jsonNodeFactory.objectNode()
        // For example, a serverCreationTimeRangeTo of 5000 adds
        // {"ui:fs":{"creationMillis":{"to":"5000"}}}, while null leaves creationMillis out.
        if (serverCreationTimeRangeTo != null) {
            val creationTimeNamespace = rangeNode.get("ui:fs") as ObjectNode? ?: jsonNodeFactory.objectNode()
            val creationTimeRange = jsonNodeFactory.objectNode()
            creationTimeRange.put("to", serverCreationTimeRangeTo.toString())
            creationTimeNamespace.set<JsonNode>("creationMillis", creationTimeRange)
            rangeNode.set<JsonNode>("ui:fs", creationTimeNamespace)
        }
        val widthNamespace = rangeNode.get("ui:meta:document") as ObjectNode? ?: jsonNodeFactory.objectNode()
        val widthRange = jsonNodeFactory.objectNode()
        // The width lower bound is always present as "ui:meta:document":{"width":{"from":"100"}}.
        widthRange.put("from", "100")
        widthNamespace.set<JsonNode>("width", widthRange)
        rangeNode.set<JsonNode>("ui:meta:document", widthNamespace)
        val rangeFilter = SearchQueryElement("range", rangeNode)

        // and receives the three fixed elements first and then the four optional ones, any of
        // which may be null, and its node is the returned ObjectNode.
        return and(
            container,
            notInTrash,
            rangeFilter,
            /* extra filters */
            mediaTypeSearchEl,
            dateRangeSearchEl,
            geoTextSearchEl,
            geoLocationsSearchEl,
        ).node
    }

}
