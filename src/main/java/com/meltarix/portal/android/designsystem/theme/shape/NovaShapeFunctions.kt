@file:JvmName("NovaShapesKt")

package com.meltarix.portal.android.designsystem.theme.shape

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.designsystem.theme.shape.token.NovaShapeKeyTokens
import com.meltarix.portal.android.designsystem.theme.shape.token.NovaShapeTokens

/**
 * Resolves this shape token to the matching shape of the current [NovaShapes].
 */
@Composable
fun NovaShapeKeyTokens.getValue(): CornerBasedShape {
    // This reads the nearest provided NovaShapes, so a theme override changes every resolved
    // token.
    val localNovaShapes = LocalNovaShapes.current
    // This is used as an expression with no else branch, so every token needs a branch here.
    return when (this) {
        NovaShapeKeyTokens.ExtraLarge -> localNovaShapes.extraLarge
        NovaShapeKeyTokens.TopOnlyExtraLarge -> localNovaShapes.extraLarge.top()
        NovaShapeKeyTokens.ExtraSmall -> localNovaShapes.extraSmall
        // Built from extraSmall, with only the top corners rounded.
        NovaShapeKeyTokens.TopOnlySmall -> localNovaShapes.extraSmall.top()
        NovaShapeKeyTokens.Full -> localNovaShapes.full
        NovaShapeKeyTokens.Large -> localNovaShapes.large
        NovaShapeKeyTokens.StartOnlyLarge -> {
            // Both end corners are squared, and the start corners keep the large radius. In
            // right-to-left layouts, start is the right side.
            localNovaShapes.large.copy(
                topEnd = CornerSize(0.dp),
                bottomEnd = CornerSize(0.dp)
            )
        }
        NovaShapeKeyTokens.TopOnlyLarge -> localNovaShapes.large.top()
        NovaShapeKeyTokens.Medium -> localNovaShapes.medium
        NovaShapeKeyTokens.None -> localNovaShapes.none
        NovaShapeKeyTokens.Small -> localNovaShapes.small
    }
}

/** The shape of this token in the current [NovaShapes]. */
val NovaShapeKeyTokens.value: CornerBasedShape
    @JvmName("shapeValue")
    @Composable
    get() = getValue()

/** Copy of this shape with square bottom corners. */
fun CornerBasedShape.top() = copy(bottomStart = CornerSize(0.dp), bottomEnd = CornerSize(0.dp))

/**
 * A static local recomposes the whole subtree when its provided value changes. These defaults
 * apply when no NovaShapes is provided.
 */
val LocalNovaShapes = staticCompositionLocalOf {
    NovaShapes(
        none = NovaShapeTokens.CornerNone,
        full = NovaShapeTokens.CornerFull,
        shapes = Shapes(
            extraSmall = NovaShapeTokens.CornerExtraSmall,
            small = NovaShapeTokens.CornerSmall,
            medium = NovaShapeTokens.CornerMedium,
            large = NovaShapeTokens.CornerLarge,
            extraLarge = NovaShapeTokens.CornerExtraLarge
        )
    )
}
