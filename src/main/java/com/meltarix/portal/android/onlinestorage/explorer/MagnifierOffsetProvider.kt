/*
 * Supplies the magnifier position as the node's animatable's current value cast to Offset; the
 * density argument is not used.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density

internal class MagnifierOffsetProvider(private val impl: TextFieldMagnifierNodeImpl28) : (Density) -> Offset {
    override fun invoke(density: Density): Offset {
        return impl.animatable.value as Offset
    }
}
