/*
 * Wraps a possibly absent search result with optional type and detail strings.
 */
package com.meltarix.portal.network.response

data class SmartSearchResponse(
    val searchResult: SearchResult?,
    val type: String?,
    val detail: String?
)
