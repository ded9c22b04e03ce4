/*
 * Renders the album detail back navigation icon with the stored handler, cast to take screen
 * actions.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@Suppress("NAME_SHADOWING")
internal class BackNavigationIconLambda(function: (Any?) -> Unit) : Function2<Composer, Int, Unit> {

    private val function = function

    @Composable
    override fun invoke(composer: Composer, i: Int) {
        // The cast is not checked for the parameter type; a mismatch surfaces when the icon calls
        // it.
        AlbumDetailBackNavigationIcon(function as (AlbumDetailScreen.Action) -> Unit)
    }
}
