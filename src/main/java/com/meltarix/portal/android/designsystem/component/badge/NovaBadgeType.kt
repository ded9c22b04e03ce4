package com.meltarix.portal.android.designsystem.component.badge

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import com.meltarix.portal.android.designsystem.theme.color.token.NovaColorToken

/**
 * Represents the different types of badges in Nova.
 */
public sealed interface NovaBadgeType {

    /**
     * Defines a badge that includes content with low emphasis.
     *
     * @param content The composable content to be displayed within the badge.
     */
    public data class LowEmphasis(
        val content: @Composable() RowScope.() -> Unit
    ) : NovaBadgeType

    /**
     * Indicates a badge emphasizing high importance or urgency.
     * It takes no content and uses the error color.
     */
    public data object HighEmphasis : NovaBadgeType

    /**
     * Indicates badge as dot indicator for the specific color
     *
     * @param color The Nova color token to be displayed within the badge.
     */
    public data class Small(val color: NovaColorToken) : NovaBadgeType
}
