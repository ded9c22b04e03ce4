package com.meltarix.portal.android.onlinestorage.upselling

/**
 * Where an upsell starts; iapIdentifier names the entry point to the in-app purchase library.
 */
sealed class UpsellingEntryPoint(val iapIdentifier: String) {

    object Notification : UpsellingEntryPoint("cloud_notification")

    object AccountInfo : UpsellingEntryPoint("cloud_account_info")

    object UploadQueue : UpsellingEntryPoint("cloud_upload_queue")

    /** From a PCL action URI: its entrypoint parameter, and the optional campaign. */
    data class PclEntryPoint(val entryPoint: String, val campaign: String?) : UpsellingEntryPoint(entryPoint)
}

/** Opened from the debug menu with a screen id typed in. */
class DebugEntryPoint(iapIdentifier: String, val screenId: String) : UpsellingEntryPoint(iapIdentifier)
