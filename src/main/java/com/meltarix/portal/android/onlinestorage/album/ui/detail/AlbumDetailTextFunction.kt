/*
 * Shows text captured at construction as a plain Text each time the slot composes.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class AlbumDetailTextFunction(
    private val text: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text)
    }
}
