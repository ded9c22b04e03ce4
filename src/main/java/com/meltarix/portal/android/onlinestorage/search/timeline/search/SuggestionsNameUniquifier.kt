package com.meltarix.portal.android.onlinestorage.search.timeline.search

/**
 * Gives suggestions that share a display name more of their address (city, state, country) until
 * the names differ or no address part is left.
 */
class SuggestionsNameUniquifier {

    fun renameDuplicates(suggestions: List<Suggestion>): List<Suggestion> {
        val list = ArrayList(suggestions)
        while (true) {
            val duplicateNames = DisplayNameGrouping(list).eachCount().filterValues { it > 1 }.keys
            var renamed = false
            list.filter { it.displayName in duplicateNames }.forEach { suggestion ->
                val preciseName = suggestion.deduplicationInfo.increaseNamePrecision()
                if (preciseName != suggestion.displayName) {
                    suggestion.displayName = preciseName
                    renamed = true
                }
            }
            if (!renamed) return list
        }
    }
}
