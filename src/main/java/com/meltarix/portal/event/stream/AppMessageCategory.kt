package com.meltarix.portal.event.stream

/**
 * How an app message is shown: as information or as an error.
 */
enum class AppMessageCategory {
    INFO,
    ERROR,
}
