/*
 * Holds Nova's fixed corner shapes as shared singletons, all typed RoundedCornerShape so each one
 * fits the same parameters.
 */
package com.meltarix.portal.android.designsystem.theme.shape.token

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object NovaShapeTokens {
    val CornerLarge: RoundedCornerShape = RoundedCornerShape(16.dp)
    val CornerMedium: RoundedCornerShape = RoundedCornerShape(12.dp)
    val CornerSmall: RoundedCornerShape = RoundedCornerShape(8.dp)
    val CornerExtraSmall: RoundedCornerShape = RoundedCornerShape(4.dp)
    val CornerExtraLarge: RoundedCornerShape = RoundedCornerShape(28.dp)
    /**
     * CircleShape is itself a RoundedCornerShape with 50 percent corners, so it fits this type and
     * rounds fully at any size.
     */
    val CornerFull: RoundedCornerShape = CircleShape
    val CornerNone: RoundedCornerShape = RoundedCornerShape(0.dp)
}
