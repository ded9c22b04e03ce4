/*
 * Orders suggestions so names starting with the query come first, each group sorted
 * alphabetically, with case and accents ignored on both sides.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search

import java.text.Normalizer
import java.util.Locale
import java.util.regex.Pattern

class SuggestionsComparator(query: String) : Comparator<Suggestion> {

    companion object {
        /**
         * Lowercases in the default locale, splits accented letters into a base letter plus
         * combining marks with NFD, then strips the marks, so "Zürich" becomes "zurich".
         */
        fun normalize(value: String): String {
            val deLocalized = value.lowercase(Locale.getDefault())
            val temp = Normalizer.normalize(deLocalized, Normalizer.Form.NFD)
            val pattern = Pattern.compile("\\p{Mn}+")
            return pattern.matcher(temp).replaceAll("")
        }
    }

    val query: String = normalize(query)

    override fun compare(o1: Suggestion, o2: Suggestion): Int {
        val n1 = normalize(o1.displayName)
        val n2 = normalize(o2.displayName)

        // With query "zu", "Zürich" sorts before "Aarau" because only it starts with the query.
        return if (n1.startsWith(query)) {
            if (n2.startsWith(query)) {
                n1.compareTo(n2)
            } else {
                -1
            }
        } else if (n2.startsWith(query)) {
            1
        } else {
            n1.compareTo(n2)
        }
    }
}
