/*
 * Holds spotlight state for the UI as a StateFlow and reports dismissals as events on a
 * SharedFlow. show builds a visible state from the type's config, or a bare shadow state for
 * SHADOW. hide clears visibility, then emits a dismiss event from viewModelScope carrying the type
 * still held in the current state.
 */
package com.meltarix.portal.mail.maillist.view.spotlight

import androidx.annotation.StringRes
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meltarix.portal.android.mail.tracking.Tracker

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Controller for the spotlight
 */
class SpotlightController(private val trackerHelper: Tracker) : ViewModel() {

    internal val _spotlightState = MutableStateFlow(SpotlightState())
    val spotlightState: StateFlow<SpotlightState> = _spotlightState

    /**
     * With no replay or buffer, a dismiss event emitted while nothing collects is dropped.
     */
    private val _spotlightEvents = MutableSharedFlow<SpotlightEvent>()
    val spotlightEvents: SharedFlow<SpotlightEvent> = _spotlightEvents

    fun hide() {
        _spotlightState.value = _spotlightState.value.copy(isVisible = false)
        viewModelScope.launch {
            _spotlightEvents.emit(SpotlightEvent.SpotlightDismissEvent(_spotlightState.value.type))
        }
    }

    /**
     * Display the spotlight with the given type.
     *
     * @param type the spotlight type
     */
    fun show(type: SpotlightType) {
        // SHADOW has a null config, so it keeps the default target, shape and text.
        if (type == SpotlightType.SHADOW) {
            _spotlightState.value = SpotlightState(type = type, isVisible = true)
        } else {
            // Every non-SHADOW type must carry a config, or the !! throws here.
            val config = type.spotlightConfig!!
            _spotlightState.value = SpotlightState(
                target = config.position,
                shape = config.shape,
                isVisible = true,
                type = type,
                textRes = config.textRes
            )
        }
    }

    /**
     * The defaults describe a hidden shadow with a zero-size target and no text.
     */
    data class SpotlightState(
        val target: Rect = Rect.Zero,
        val isVisible: Boolean = false,
        val shape: HollowShape = HollowShape.Circle(0.dp),
        val type: SpotlightType = SpotlightType.SHADOW,
        @StringRes val textRes: Int? = null
    )

    sealed class SpotlightEvent {
        data class SpotlightDismissEvent(val type: SpotlightType) : SpotlightEvent()
    }
}
