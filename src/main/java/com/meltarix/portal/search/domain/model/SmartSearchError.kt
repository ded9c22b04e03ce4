package com.meltarix.portal.search.domain.model

/** Why a smart search gave no result; each has its own message. */
enum class SmartSearchError {
    ToxicContent,
    Network,
    TooLong,
    Generic,
}
