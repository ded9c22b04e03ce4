/*
 * Renders the loading variant of the album detail top app bar, passing it the stored action
 * handler when Compose invokes this object.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@Suppress("NAME_SHADOWING")
internal class AlbumDetailLoadingTopAppBarLambda(changed: Int, function: (Any?) -> Unit) : Function2<Composer, Int, Unit> {

    private val function = function

    @Composable
    override fun invoke(composer: Composer, i: Int) {
        // The cast to an Action handler is not checked for its parameter type, so a mismatched
        // function fails only when called.
        AlbumDetailLoadingTopAppBar(function as ((AlbumDetailScreen.Action) -> Unit))
    }
}
