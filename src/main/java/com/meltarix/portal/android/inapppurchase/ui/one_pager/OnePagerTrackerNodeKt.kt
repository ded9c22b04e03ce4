package com.meltarix.portal.android.inapppurchase.ui.one_pager

import androidx.compose.ui.Modifier
import java.util.UUID

/**
 * Detects when a composable of one one-pager is (at least partially) visible inside its parent layout.
 *
 * @param key unique identifier for the tracked composable. <br>
 * If the key changes, tracking begins from scratch for the new key.
 * @param onVisibilityChanged callback invoked when the composable becomes visible.
 */
fun onBecameVisibleInOnePager(
    key: UUID,
    onVisibilityChanged: () -> Unit
): Modifier = OnePagerTrackerElement(
    key = key,
    onVisibilityChanged = { isVisible -> if (isVisible) onVisibilityChanged() }
)
