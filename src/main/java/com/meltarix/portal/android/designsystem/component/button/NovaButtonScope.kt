package com.meltarix.portal.android.designsystem.component.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonShapes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Button slot state handed to a [NovaButtonOverride] so that it can render the button content.
 */
public class NovaButtonScope internal constructor(
    internal val onClick: () -> Unit,
    internal val shapes: ButtonShapes,
    internal val modifier: Modifier,
    internal val enabled: Boolean,
    internal val border: BorderStroke?,
    internal val colors: ButtonColors,
    internal val contentPadding: PaddingValues,
    internal val content: @Composable RowScope.() -> Unit,
)
