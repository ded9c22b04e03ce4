package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

/**
 * Sealed, so an exhaustive when over Event must handle every kind listed here.
 */
internal sealed interface Event {

    data object GoToPhotosAndVideos : Event

    data object GoToUpgrade : Event

    data object GoToPhotoBackupSettings : Event

    /**
     * Data class equality compares the permission lists element by element, in order.
     */
    data class RequestPermissionsToActivate(val permissions: List<String>) : Event

    data object Finish : Event

    data object GoToDeviceSettings : Event

    data class RequestPermissionsToPickFolders(val permissions: List<String>) : Event

    data object GoToFolderPicker : Event

    data object GoBack : Event

    data object SelectFoldersToActivate : Event
}
