/*
 * Merges three separately set inputs into one config flow. Callers emit into the public
 * underscored flows, and readers take currentConfig.
 */
package com.meltarix.portal.android.mail.uppnative.orchestrator

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine

class UppNativeConfigManager {

    val _windowIdentifier = MutableSharedFlow<Int>(replay = 1)

    val _viewportWidthPixels = MutableSharedFlow<Int>(replay = 1)

    val _forceContentName = MutableSharedFlow<String?>(replay = 1)

    /**
     * Emits nothing until each input has a value. With replay 1, a late collector gets the latest
     * value of each input at once.
     */
    val currentConfig = combine(
        _windowIdentifier,
        _viewportWidthPixels,
        _forceContentName
    ) { windowIdentifier, viewportWidthPixels, forceContentName ->
        UppNativeConfig(
            windowIdentifier = windowIdentifier,
            forcedLayerName = forceContentName,
            viewportWidthPixels = viewportWidthPixels
        )
    }

}
