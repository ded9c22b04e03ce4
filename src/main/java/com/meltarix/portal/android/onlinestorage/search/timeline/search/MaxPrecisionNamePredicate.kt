/*
 * Matches a suggestion when its fullest address-qualified name equals the given name.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search

class MaxPrecisionNamePredicate(private val precisionName: String) :
    (Suggestion) -> Boolean {
    override fun invoke(sg: Suggestion) = sg.deduplicationInfo.maxPrecisionName == precisionName
}
