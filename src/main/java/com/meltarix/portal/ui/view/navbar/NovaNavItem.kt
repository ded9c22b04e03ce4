/*
 * Describes one navigation entry: string-resource label, badge flag, outlined and filled icons,
 * and module type.
 */
package com.meltarix.portal.ui.view.navbar

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.vector.ImageVector
import com.meltarix.portal.modules.ModuleType

data class NovaNavItem(
    @StringRes val label: Int,
    val isBadgeShow: Boolean,
    val outlinedIcon: ImageVector,
    val filledIcon: ImageVector,
    val moduleType: ModuleType
)
