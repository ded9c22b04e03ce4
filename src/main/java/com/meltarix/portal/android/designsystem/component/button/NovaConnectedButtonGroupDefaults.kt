package com.meltarix.portal.android.designsystem.component.button

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.unit.dp

/**
 * Defaults for the Nova connected button group.
 */
internal object NovaConnectedButtonGroupDefaults {

    /**
     * Default inner corner radius for connected button group items.
     */
    val innerCornerCornerSize: CornerSize = CornerSize(8.dp)

    /**
     * Default pressed inner corner radius for connected button group items.
     */
    val pressedInnerCornerCornerSize: CornerSize = CornerSize(4.dp)
}
