package com.meltarix.portal.model

/**
 * State of a plain (not smart) mail search.
 */
enum class NormalSearchState {
    Initial,
    QuerySubmitted,
}
