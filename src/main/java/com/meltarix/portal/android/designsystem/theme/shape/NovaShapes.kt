package com.meltarix.portal.android.designsystem.theme.shape

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.Shapes

/**
 * Collection of the Material3 [Shapes] together with Nova specific shapes.
 *
 * Allows you to add specific edge-cases and customizations
 * to Nova Shape tokens.
 *
 * @property none Default None Shape for internal use.
 * @property full Default Full Shape for internal use.
 * @property extraSmall Based on [Shapes.extraSmall].
 * @property small Based on [Shapes.small].
 * @property medium Based on [Shapes.medium].
 * @property large Based on [Shapes.large].
 * @property extraLarge Based on [Shapes.extraLarge].
 * @property shapes Collection for material [Shapes].
 */
class NovaShapes(
    val none: CornerBasedShape,
    val full: CornerBasedShape,
    val shapes: Shapes
) {
    /**
     * These are read once from shapes at construction and do not change afterwards.
     */
    val extraSmall = shapes.extraSmall
    val small = shapes.small
    val medium = shapes.medium
    val large = shapes.large
    val extraLarge = shapes.extraLarge

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NovaShapes) return false

        // Equality compares the five sizes taken from shapes plus none and full, not the shapes
        // object itself.
        return none == other.none &&
            extraSmall == other.extraSmall &&
            small == other.small &&
            medium == other.medium &&
            large == other.large &&
            extraLarge == other.extraLarge &&
            full == other.full
    }

    /**
     * Hashes the whole shapes object, then folds in none and full with the usual 31 multiplier.
     */
    override fun hashCode(): Int {
        var result = shapes.hashCode()
        result = 31 * result + none.hashCode()
        result = 31 * result + full.hashCode()
        return result
    }

    /**
     * Prints each size separately instead of the nested shapes object.
     */
    override fun toString(): String {
        return "Shapes(" +
            "none=$none, " +
            "extraSmall=$extraSmall, " +
            "small=$small, " +
            "medium=$medium, " +
            "large=$large, " +
            "extraLarge=$extraLarge, " +
            "full=$full)"
    }
}
