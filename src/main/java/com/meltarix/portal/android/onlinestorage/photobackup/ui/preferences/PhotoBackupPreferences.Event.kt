package com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences

internal sealed interface Event {
    /**
     * Arrays compare by reference, so two events with equal permission contents are not equal.
     */
    data class RequestPermissions(val permissions: Array<String>) : Event
    data object NavigateBack : Event
    data object TriggerGoToSettingsSnackbar : Event
}
