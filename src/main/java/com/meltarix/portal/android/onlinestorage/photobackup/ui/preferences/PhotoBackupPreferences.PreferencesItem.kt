package com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences

internal sealed class PreferencesItem {
    sealed interface Switchable {
        val isEnabled: Boolean
    }

    data class ChargingOnly(override val isEnabled: Boolean) : PreferencesItem(), Switchable
    data class Roaming(override val isEnabled: Boolean) : PreferencesItem(), Switchable
    data class UploadOnlyNewMedia(override val isEnabled: Boolean) : PreferencesItem(), Switchable
    /**
     * Not Switchable, so it cannot be sent with RequestSwitchableChange; it is changed through the
     * cellular dialog actions.
     */
    data class Cellular(val isEnabled: Boolean) : PreferencesItem()
    data class Photos(override val isEnabled: Boolean) : PreferencesItem(), Switchable
    data class Videos(override val isEnabled: Boolean) : PreferencesItem(), Switchable
}
