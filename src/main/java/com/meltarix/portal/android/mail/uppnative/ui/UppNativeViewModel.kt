/*
 * Defines what the UI works with: it observes whether the feature is enabled, a shared stream of
 * commands and a loading state, and pushes in loop launches, canvas events and the viewport width.
 */
package com.meltarix.portal.android.mail.uppnative.ui

import com.meltarix.portal.android.mail.uppnative.orchestrator.UppNativeCommand
import com.meltarix.portal.android.mail.uppnative.ui.canvas.UppNativeCanvasEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface UppNativeViewModel {
    fun isFeatureEnabled(): Flow<Boolean>
    val uppNativeCommands: SharedFlow<UppNativeCommand>
    val isLoading: StateFlow<Boolean>

    fun launchUppNativeLoop(forceContent: String?)
    fun handleCanvasEvent(eventType: UppNativeCanvasEvent)
    fun updateViewportWidthPixels(widthPixels: Int)
}
