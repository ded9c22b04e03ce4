/*
 * Captures one dialog description with its confirm, dismiss and cancel callbacks, and renders
 * AlbumDetailDialog with them unchanged when invoked as a composable slot.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

import androidx.compose.runtime.Composable

class AlbumDetailDialogFunction(
    private val dialog: AlbumDetailScreen.State.Dialog,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onCancel: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AlbumDetailDialog(
            dialog = dialog,
            onConfirm = onConfirm,
            onDismiss = onDismiss,
            onCancel = onCancel,
        )
    }
}
