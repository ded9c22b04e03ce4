package com.meltarix.portal.android.onlinestorage.explorer

/**
 * How a folder's content is shown; stored per folder (LIST as 0, GRID as 1).
 */
enum class FileViewMode {
    LIST,
    GRID;

    companion object {
        /** Used for a folder with no stored mode. */
        @JvmField
        val DEFAULT_VIEW_MODE = LIST
    }
}
