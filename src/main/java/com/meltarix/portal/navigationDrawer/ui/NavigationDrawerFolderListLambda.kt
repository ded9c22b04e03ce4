package com.meltarix.portal.navigationDrawer.ui

import androidx.compose.runtime.Composer
import kotlin.Function2
import kotlin.Unit

/*
    Composable function used for rendering the folders list
 */
class NavigationDrawerFolderListLambda(
    private val params: NavigationDrawerParams,
) : Function2<Composer, Int, Unit> {
    /**
     * All inputs travel in one params object, which is forwarded unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        NavigationDrawerFolderList(params)
    }
}
