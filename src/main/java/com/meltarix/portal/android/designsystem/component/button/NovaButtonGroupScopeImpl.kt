/*
 * Collects toggleable group items in call order, each with an equal row weight and radio-button
 * semantics, for the group composable to read after it runs its content. The file-level
 * suppression lets the weight override use internal foundation layout members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.meltarix.portal.android.designsystem.component.button

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

/**
 * Default scope that collects [NovaButtonGroupItem] entries for [NovaConnectedButtonGroup].
 */
internal class NovaButtonGroupScopeImpl : NovaButtonGroupScope, RowScope by RowScopeInstance {
    /**
     * Only toggleableItem adds to this list, in call order, and that order decides which item is
     * drawn first, in the middle or last.
     */
    val items: MutableList<NovaButtonGroupItem> = mutableListOf()

    /**
     * Adds one native connected toggleable button item.
     */
    override fun toggleableItem(
        checked: Boolean,
        label: String,
        onCheckedChange: (Boolean) -> Unit,
    ) {
        // Each item takes an equal share of the row and is exposed as a radio button.
        items += ToggleableNovaButtonGroupItem(
            checked = checked,
            onCheckedChange = onCheckedChange,
            label = label,
            modifier = Modifier
                .weight(1f)
                .semantics {
                    role = Role.RadioButton
                },
        )
    }

    override fun Modifier.weight(weight: Float, fill: Boolean): Modifier {
        // The negated comparison rejects NaN, because weight > 0.0 is false for NaN, along with
        // zero and negative weights.
        if (!(weight > 0.0)) {
            throwIllegalArgumentException("invalid weight; must be greater than zero")
        }
        // Only positive infinity is above Float.MAX_VALUE, so it is clamped to Float.MAX_VALUE
        // before the element is appended.
        return this.then(
            LayoutWeightElement(
                weight = if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight,
                fill = fill,
            ),
        )
    }
}
