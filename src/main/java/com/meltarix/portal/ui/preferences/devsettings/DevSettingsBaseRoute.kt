/*
 * Field-less serializable singleton, usable as a single type-safe key such as a navigation route.
 */
package com.meltarix.portal.ui.preferences.devsettings

import kotlinx.serialization.Serializable

@Serializable
internal data object DevSettingsBaseRoute
