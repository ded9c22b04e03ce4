/*
 * JSON body for a smart search call with query, session id, engine mode and applied filters.
 */
package com.meltarix.portal.network.request

import com.fasterxml.jackson.annotation.JsonProperty

class SmartSearchRequestBody(
    @JsonProperty("searchQuery") val searchQuery: String,
    @JsonProperty("userSessionId") val userSessionId: String,
    @JsonProperty("searchEngineMode") val searchEngineMode: SearchEngineMode = SearchEngineMode.QUICK,
    @JsonProperty("appliedFilters") val appliedFilters: SmartSearchAppliedFilters
)
