/*
 * Holds an album header's title, subtitle, item count, click handler and modifier, and draws the
 * header from them on each invoke.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@Suppress("NAME_SHADOWING")
internal class AlbumHeaderLambda(title: String, subtitle: String, itemCount: Int, onClick: () -> Unit, modifier: Modifier, changed: Int) : Function2<Composer, Int, Unit> {

    private val modifier = modifier

    private val title = title

    private val onClick = onClick

    private val itemCount = itemCount

    private val subtitle = subtitle

    @Composable
    override fun invoke(composer: Composer, i: Int) {
        // Arguments are passed by position in this order, which differs from the field order
        // above; swapping title and subtitle would compile silently.
        AlbumHeader(
            this.title,
            this.subtitle,
            this.itemCount,
            this.onClick,
            this.modifier,
        )
    }
}
