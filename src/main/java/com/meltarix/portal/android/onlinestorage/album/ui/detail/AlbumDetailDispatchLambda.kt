/*
 * One invokable type serves two unrelated callbacks, chosen by classId; the caller must pair each
 * id with a matching target.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

// Shared lambda: id 0 dismisses the dialog, any other id returns the non-null layout coordinates.
class AlbumDetailDispatchLambda(
    private val classId: Byte,
    private val target: Any,
) : () -> Any {
    override fun invoke(): Any {
        when (classId.toInt()) {
            0 -> {
                // The cast checks only that target is a one-argument function, because its type
                // arguments are erased at runtime.
                val captured = target as (AlbumDetailScreen.Action) -> Unit
                captured(AlbumDetailScreen.Action.OnDismissDialog)
                // The declared return type is Any, so the dismiss branch returns Unit.
                return Unit
            }
            else -> {
                val captured = target as MutableState<LayoutCoordinates?>
                val coordinates = captured.value
                // Throws IllegalStateException while the state still holds null.
                checkNotNull(coordinates)
                return coordinates
            }
        }
    }
}
