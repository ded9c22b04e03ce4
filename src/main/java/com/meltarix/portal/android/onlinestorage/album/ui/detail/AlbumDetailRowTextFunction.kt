/*
 * Shows fixed text inside a row slot. The RowScope receiver is taken only to match the slot type
 * and is never used.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class AlbumDetailRowTextFunction(
    private val text: String,
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(
        scope: RowScope,
    ) {
        Text(text)
    }
}
