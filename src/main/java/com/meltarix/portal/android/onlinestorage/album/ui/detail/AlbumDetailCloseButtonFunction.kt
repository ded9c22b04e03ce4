/*
 * Adapts a click callback into a composable text button that shows the platform's stock cancel
 * label, so it can fill a composable slot.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class AlbumDetailCloseButtonFunction(
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextButton(onClick = onClick) {
            Text(stringResource(android.R.string.cancel))
        }
    }
}
