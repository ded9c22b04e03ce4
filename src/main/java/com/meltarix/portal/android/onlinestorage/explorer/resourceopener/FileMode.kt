package com.meltarix.portal.android.onlinestorage.explorer.resourceopener

/**
 * What opening a resource is for: viewing it, sharing it with another app, or handing the file
 * back to the app that asked for one.
 */
enum class FileMode {
    MODE_VIEW,
    MODE_SHARE,
    MODE_TARGET_FILE,
}
