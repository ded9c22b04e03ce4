/*
 * Success callback for the folder name lookup: posts the name as the search field hint.
 */
package com.meltarix.portal.android.onlinestorage.search.search

class SetQueryHintConsumer(private val model: SearchViewModel) : (String) -> Unit {
    override fun invoke(p1: String) {
        model.queryHint.value = p1
    }
}
