/*
 * Models the rows of the general settings list as a closed set of types, so a when over them can
 * be exhaustive. Only the biometric and PIN rows implement the switchable interface, which exposes
 * their on/off state through isEnabled. Most other rows are singletons, and SubHeading carries a
 * string resource for its title.
 */
package com.meltarix.portal.android.onlinestorage.preferences.general

import androidx.annotation.StringRes

sealed class GeneralPreferencesItem {
    data class SubHeading(@param:StringRes val title: Int) : GeneralPreferencesItem()

    /**
     * Appearance is a plain class, so two instances are never equal, unlike the data objects here.
     */
    class Appearance : GeneralPreferencesItem()

    data object Divider : GeneralPreferencesItem()

    sealed interface GeneralPreferencesSwitchableItem {
        val isEnabled: Boolean
    }

    data object UploadQueue : GeneralPreferencesItem()

    data object DownloadQueue : GeneralPreferencesItem()

    /**
     * isAvailable is kept apart from isEnabled so the row can show the switch state even when
     * biometrics cannot be used.
     */
    data class BiometricProtection(
        override val isEnabled: Boolean,
        val isAvailable: Boolean,
    ) : GeneralPreferencesItem(), GeneralPreferencesSwitchableItem

    data class PinProtection(
        override val isEnabled: Boolean,
    ) : GeneralPreferencesItem(), GeneralPreferencesSwitchableItem

    data object SetPin : GeneralPreferencesItem()
}
