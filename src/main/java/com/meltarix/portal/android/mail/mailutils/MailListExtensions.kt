package com.meltarix.portal.android.mail.mailutils

import java.util.Calendar

/**
 * Fills [mapOfSectionHeaderPositions] with the positions at which section headers go and passes it
 * to [applySections]. Each header is put at most once, and no more than
 * [SectionHeader.numberOfSections] headers are put.
 *
 * Ads before the first header are counted from the item that follows them, so a header put at
 * that item goes above them and a later one below them.
 */
fun <T> List<T>.withSectionHeaders(
    mapOfSectionHeaderPositions: MutableMap<Int, SectionHeader>,
    isAd: T.() -> Boolean,
    getInternalDate: T.() -> Long?,
    applySections: (mapOfSectionHeaderPositions: MutableMap<Int, SectionHeader>) -> List<T>
): List<T> {
    // The map is cleared first so a repeated call does not keep headers from an earlier list.
    mapOfSectionHeaderPositions.clear()
    var adjustedPosition = 0
    var adsOnTop = 0
    val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
    val todayYear = Calendar.getInstance().get(Calendar.YEAR)
    for (emailModel in this) {
        // Ads are skipped only while no header exists yet. That covers ads anywhere before the
        // first header, not just at index 0.
        if (emailModel.isAd() && mapOfSectionHeaderPositions.isEmpty()) {
            ++adsOnTop
            continue
        }
        val internalDate = emailModel.getInternalDate()
        // Each header already placed takes a slot in the final list. For example, today A, today
        // B, then yesterday C puts Yesterday at 2. One more yesterday item D follows, then older E
        // gets Older at 4 + 1 = 5.
        val positionInclNotAdsAndOffsets = adjustedPosition + mapOfSectionHeaderPositions.size

        getSectionHeaderItemIfNeeded(
            mapOfSectionHeaderPositions,
            today,
            todayYear,
            positionInclNotAdsAndOffsets,
            internalDate
        )
        // The skipped ads are counted now, so they shift later header positions but not one put at
        // this item.
        adjustedPosition += adsOnTop
        adsOnTop = 0

        ++adjustedPosition
    }
    return applySections(mapOfSectionHeaderPositions)
}

private fun getSectionHeaderItemIfNeeded(
    mapOfSectionHeaderPositions: MutableMap<Int, SectionHeader>,
    today: Int,
    todayYear: Int,
    positionInclNotAdsAndOffsets: Int,
    internalDate: Long?
): SectionHeader? {
    // A mail without a date never gets a header but still takes a position.
    return if (internalDate != null && mapOfSectionHeaderPositions.size < SectionHeader.numberOfSections) {
        val cal = Calendar.getInstance()
        cal.timeInMillis = internalDate
        val emailDateDay = cal.get(Calendar.DAY_OF_YEAR)
        val emailDateYear = cal.get(Calendar.YEAR)

        when {
            today == emailDateDay && todayYear == emailDateYear -> null
            // This compares days of the year within the same year. A mail from Dec 31 read on Jan
            // 1 differs in year and goes to Older.
            today - emailDateDay <= 1 && todayYear == emailDateYear -> getSectionHeaderIfNotAddedYet(
                mapOfSectionHeaderPositions,
                positionInclNotAdsAndOffsets,
                SectionHeader.Yesterday
            )
            else -> getSectionHeaderIfNotAddedYet(
                mapOfSectionHeaderPositions,
                positionInclNotAdsAndOffsets,
                SectionHeader.Older
            )
        }
    } else {
        null
    }
}

private fun getSectionHeaderIfNotAddedYet(
    mapOfSectionHeaderPositions: MutableMap<Int, SectionHeader>,
    positionInclNotAdsAndOffsets: Int,
    sectionHeader: SectionHeader
): SectionHeader? {
    return if (sectionHeader in mapOfSectionHeaderPositions.values) {
        null
    } else {
        mapOfSectionHeaderPositions[positionInclNotAdsAndOffsets] = sectionHeader
        sectionHeader
    }
}
