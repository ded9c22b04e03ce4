package com.meltarix.portal.search.domain.model

import kotlinx.collections.immutable.ImmutableList

/**
 * Result of a smart search
 */
sealed interface SmartSearchResult {
    /**
     * Successful search result with remote mail UIDs and optional textual response
     */
    data class Success(val remoteMailUids: ImmutableList<String>, val textualResponse: String?) :
        SmartSearchResult

    /**
     * Search failed
     * @param type the type of error
     * @param detail optional additional details about the error
     * @param error the error derived from [type] unless given
     */
    data class Error(val type: String? = null, val detail: String?,
                     val error: SmartSearchError = when (type) {
                         "urn:problem:mam:llama:toxic-content-detected" -> SmartSearchError.ToxicContent
                         else -> SmartSearchError.Generic
                     }) : SmartSearchResult
}
