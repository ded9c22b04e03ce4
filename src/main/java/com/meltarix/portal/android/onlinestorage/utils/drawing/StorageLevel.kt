package com.meltarix.portal.android.onlinestorage.utils.drawing

/**
 * How full the cloud storage is, as StorageIndicatorColorProvider.resolveStorageLevel grades it.
 */
enum class StorageLevel {
    Normal,
    Moderate,
    Full,
}
