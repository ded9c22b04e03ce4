/*
 * Wraps the album detail screen as a composable function object that keeps the modifier and view
 * model it was built with.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@Suppress("NAME_SHADOWING")
internal class AlbumDetailScreenLambda(modifier: Modifier, viewModel: AlbumDetailViewModel, changed: Int) : Function2<Composer, Int, Unit> {

    private val modifier = modifier

    private val viewModel = viewModel

    @Composable
    override fun invoke(composer: Composer, i: Int) {
        // The composer and the int argument are not forwarded; only the stored modifier and view
        // model are passed on.
        AlbumDetailScreen(modifier, viewModel)
    }
}
