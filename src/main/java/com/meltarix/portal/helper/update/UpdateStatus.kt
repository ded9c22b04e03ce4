package com.meltarix.portal.helper.update

/**
 * Where a flexible in-app update stands, as the app shows it.
 */
enum class UpdateStatus {
    IN_PROGRESS,
    DOWNLOADED,
    FAILED,
    CANCELED,
    IGNORED,
}
