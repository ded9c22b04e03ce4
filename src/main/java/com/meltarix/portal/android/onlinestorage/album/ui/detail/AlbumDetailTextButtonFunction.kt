/*
 * Pairs a fixed label with a click callback and renders them as a text button whenever the slot
 * composes.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

class AlbumDetailTextButtonFunction(
    private val text: String,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextButton(onClick = onClick) {
            Text(text)
        }
    }
}
