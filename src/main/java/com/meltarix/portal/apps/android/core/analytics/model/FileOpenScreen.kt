package com.meltarix.portal.apps.android.core.analytics.model

/**
 * The cloud screen from which a file was opened or shared, reported with the analytics events.
 */
enum class FileOpenScreen {
    FOLDERS,
    LIST,
    GALLERY,
    SEARCH,
    INTERNAL_SHARES,
    EXTERNAL_SHARES,
    TIMELINE,
    QUICK_ACCESS,
    PROBE,
    ALBUM_DETAIL,
}
