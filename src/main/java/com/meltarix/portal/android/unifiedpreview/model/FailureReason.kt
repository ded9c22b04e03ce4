package com.meltarix.portal.android.unifiedpreview.model

/**
 * Why the content of a preview item could not be loaded.
 */
enum class FailureReason {
    Unknown,
    NoNetwork,
    DownloadFailed,
    ResourceNotFound,
    StorageFull,
    DocumentRenderFailed,
}
