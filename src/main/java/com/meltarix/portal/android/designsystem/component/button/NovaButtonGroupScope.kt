package com.meltarix.portal.android.designsystem.component.button

import androidx.compose.foundation.layout.RowScope

/**
 * Scope used by Nova-owned native connected button group content.
 */
public interface NovaButtonGroupScope : RowScope {

    /**
     * Adds one native connected toggleable button item.
     */
    public fun toggleableItem(
        checked: Boolean,
        label: String,
        onCheckedChange: (Boolean) -> Unit,
    )
}
