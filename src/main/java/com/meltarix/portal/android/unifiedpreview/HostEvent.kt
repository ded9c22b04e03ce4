package com.meltarix.portal.android.unifiedpreview

/**
 * Only Finish is a singleton; the other events compare by identity.
 */
sealed interface HostEvent {
    data object Finish : HostEvent
    class LaunchIntent : HostEvent
    class ShowMessage : HostEvent
    class ShareFile : HostEvent
    class OpenFileWith : HostEvent
}
