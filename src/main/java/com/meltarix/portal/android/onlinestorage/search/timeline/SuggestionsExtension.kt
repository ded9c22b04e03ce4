/*
 * Returns a new list holding the given suggestions followed by one localized suggestion of type
 * ALL; the caller's list is never changed.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.content.Context

import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.search.timeline.search.Suggestion
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionType

import java.util.Objects

class SuggestionsExtension(private val context: Context) {

    fun appendDefaultSuggestions(suggestionList: List<Suggestion>): ArrayList<Suggestion> {
        // Copies the input so the appended entry does not touch the caller's list.
        val updatedSuggestions = ArrayList(suggestionList)
        val allSuggestion = Suggestion(
            Objects.requireNonNull(
                context.resources.getString(R.string.cloud_timeline_search_suggestion_all)
            ),
            SuggestionType.ALL,
            0
        )
        // Goes last, after all given suggestions; an empty input yields a one-element list.
        updatedSuggestions.addAll(listOf(allSuggestion))
        return updatedSuggestions
    }
}
