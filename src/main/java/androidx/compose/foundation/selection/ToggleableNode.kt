/*
 * Provides a clickable on/off element: a click reports the inverted current value through
 * onValueChange, and its semantics publish the state for accessibility and autofill. The class
 * never assigns value itself, so the shown state changes only when its owner updates value.
 */
package androidx.compose.foundation.selection

import android.view.autofill.AutofillValue
import androidx.compose.foundation.ClickableNode
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.autofill.AndroidFillableData
import androidx.compose.ui.autofill.ContentDataType
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDataType
import androidx.compose.ui.semantics.fillableData
import androidx.compose.ui.semantics.onFillData
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState

internal class ToggleableNode(
    var value: Boolean,
    interactionSource: MutableInteractionSource?,
    indicationNodeFactory: IndicationNodeFactory?,
    enabled: Boolean,
    interactive: Boolean,
    role: Role?,
    var onValueChange: (Boolean) -> Unit,
) : ClickableNode(
    interactionSource,
    indicationNodeFactory,
    enabled,
    interactive,
    null,
    role,
    { onValueChange(!value) },
) {
    // Reads value at call time, so it always reports the opposite of the current state. For
    // example, with value true it calls onValueChange(false).
    @JvmField
    val _onClick: () -> Unit = { onValueChange(!value) }

    override fun SemanticsPropertyReceiver.applyAdditionalSemantics() {
        toggleableState = if (value) ToggleableState.On else ToggleableState.Off
        contentDataType = ContentDataType.Toggle

        val onValue = value

        fillableData = AndroidFillableData(AutofillValue.forToggle(onValue))
        // An autofill boolean sets the semantic state and is reported as the new value. A null
        // boolean changes nothing and returns false.
        onFillData { afData ->
            val bool = afData.getBooleanValue()
            if (bool != null) {
                toggleableState = if (bool) ToggleableState.On else ToggleableState.Off
                onValueChange(bool)
                true
            } else {
                false
            }
        }
    }

}
