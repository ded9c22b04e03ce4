package com.meltarix.portal.event.stream

/**
 * The screen on which an app message is shown.
 */
enum class AppMessageLocation {
    MAIL_LIST,
}
