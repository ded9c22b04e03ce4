/*
 * Captures the action callback so that AlbumDetailBackNavigationIcon can be passed as a plain
 * composable lambda; each call renders the icon with that callback.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

import androidx.compose.runtime.Composable

/**
 * Wrapper slot for [AlbumDetailBackNavigationIcon].
 */
internal class AlbumDetailBackNavigationIconSlot(
    private val onAction: (AlbumDetailScreen.Action) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AlbumDetailBackNavigationIcon(
            onAction = onAction,
        )
    }
}
