package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

class ResourceListSorter {

    companion object {
        @JvmStatic
        fun getSortedList(input: List<Resource>, order: SortOrder): List<Resource> {
            // Resources are always grouped by type first, the sort order decides the secondary criterion
            val comparator = with(compareBy<Resource> { it.resourceType.getValue() }) {
                // Branches on the enum ordinal, so reordering or inserting SortOrder constants
                // changes which criterion applies, and any ordinal without a branch throws.
                // Ordinals 0, 1 and 10 group by type only and leave the rest to the name.
                when (order.ordinal) {
                    0, 1, 10 -> this
                    2, 11 -> then(compareBy { it.modificationMillis })
                    3 -> then(compareByDescending { it.modificationMillis })
                    4, 12 -> then(compareBy { it.size })
                    5 -> then(compareByDescending { it.size })
                    6 -> then(compareBy { it.fileExtension })
                    7 -> then(compareByDescending { it.fileExtension })
                    8 -> then(compareBy { it.creationMillis })
                    9 -> then(compareByDescending { it.creationMillis })
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // The name is always the last criterion
            return if (order == SortOrder.NAME_DESC) {
                input.sortedWith(comparator.thenDescending(NaturalOrderComparator()))
            } else {
                input.sortedWith(comparator.then(NaturalOrderComparator()))
            }
        }

        /**
         * Text after the last dot, or empty without a dot: "a.tar.gz" gives "gz".
         */
        private val Resource.fileExtension: String
            get() = normalizedName.substringAfterLast('.', "")
    }

    /**
     * Compares normalized names so that digit runs count as numbers: "file9" sorts before
     * "file10".
     */
    class NaturalOrderComparator : Comparator<Resource> {

        companion object {
            // Returns the character at the given index, or 0 past the end of the string
            @JvmStatic
            fun charAt(i: Int, s: String): Char = if (i >= s.length) 0.toChar() else s[i]

            // Dots and commas count as part of a number
            @JvmStatic
            fun isDigit(c: Char): Boolean = Character.isDigit(c) || c == '.' || c == ','
        }

        override fun compare(r1: Resource, r2: Resource): Int {
            val thisMarker = r1.normalizedName
            val thatMarker = r2.normalizedName

            var thisPos = 0
            var thatPos = 0

            while (true) {
                var thisChr = charAt(thisPos, thisMarker)
                var thatChr = charAt(thatPos, thatMarker)

                // skip leading spaces and zeros
                var leadingZerosThisMarker = 0
                // A space resets the count, so only zeros after the last skipped space are
                // counted.
                while (Character.isSpaceChar(thisChr) || thisChr == '0') {
                    if (thisChr == '0') {
                        leadingZerosThisMarker++
                    } else {
                        // Only count consecutive zeroes
                        leadingZerosThisMarker = 0
                    }

                    thisChr = charAt(++thisPos, thisMarker)
                }

                // skip leading spaces and zeros
                var leadingZerosThatMarker = 0
                while (Character.isSpaceChar(thatChr) || thatChr == '0') {
                    if (thatChr == '0') {
                        leadingZerosThatMarker++
                    } else {
                        // Only count consecutive zeroes
                        leadingZerosThatMarker = 0
                    }

                    thatChr = charAt(++thatPos, thatMarker)
                }

                // Both strings have at least one number at the index, so compare them
                if (Character.isDigit(thisChr) && Character.isDigit(thatChr)) {
                    // Get real numbers, in case they also contain a comma or a dot
                    // Also remove the leading zeros
                    val thisMarkerSubstring = thisMarker.substring(thisPos)
                    val thatMarkerSubstring = thatMarker.substring(thatPos)
                    var firstMarker = 0
                    var secondMarker = 0
                    // The first differing digit decides, if both numbers have the same length
                    var bias = 0

                    // Walks both digit runs in step. The shorter run is smaller ("9" against "10"
                    // returns -1); for equal lengths the first differing digit decides ("12"
                    // against "15" gives -1). A run must start with a real digit, though dots and
                    // commas continue it.
                    while (true) {
                        val firstChr = charAt(firstMarker, thisMarkerSubstring)
                        val secondChr = charAt(secondMarker, thatMarkerSubstring)

                        if (!isDigit(firstChr) && !isDigit(secondChr)) {
                            // Both numbers end here
                            break
                        }
                        if (!isDigit(firstChr) && isDigit(secondChr)) {
                            // Numbers with more digits are always greater than numbers with fewer
                            return -1
                        } else if (isDigit(firstChr) && !isDigit(secondChr)) {
                            return 1
                        } else if (firstChr == 0.toChar() && secondChr == 0.toChar()) {
                            break
                        }
                        if (bias == 0) {
                            if (firstChr < secondChr) {
                                bias = -1
                            } else if (firstChr > secondChr) {
                                bias = 1
                            }
                        }
                        firstMarker++
                        secondMarker++
                    }

                    // With equal runs the outer loop goes on one character at a time, so the rest
                    // of the number is compared again.
                    if (bias != 0) {
                        return bias
                    }
                }

                // Both names ended in the same step, and only zeros skipped in this step are
                // counted. Equal lengths then compare as plain strings and unequal lengths by
                // length, so "007" sorts after "7".
                if (thisChr == 0.toChar() && thatChr == 0.toChar()) {
                    // The strings are equal until the end, so let's differentiate them by their leading zeros
                    val zeroComparison = leadingZerosThisMarker - leadingZerosThatMarker
                    if (zeroComparison != 0) {
                        return zeroComparison
                    }
                    // The strings have the same length and have received all the way to the end, so we compare the strings.
                    return if (thisMarker.length == thatMarker.length) {
                        thisMarker.compareTo(thatMarker)
                    } else {
                        // The strings received the same, but one is longer than the other one. We compareTo by length.
                        thisMarker.length - thatMarker.length
                    }
                }

                // Other characters compare by UTF-16 code value, so this is case-sensitive.
                if (thisChr < thatChr) {
                    return -1
                }

                if (thisChr > thatChr) {
                    return 1
                }

                ++thisPos
                ++thatPos
            }
        }
    }
}
