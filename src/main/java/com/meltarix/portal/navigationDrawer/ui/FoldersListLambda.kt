package com.meltarix.portal.navigationDrawer.ui

import androidx.compose.runtime.Composer
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import kotlin.Function2
import kotlin.Unit

/*
    Composable function used for folders list and the control buttons below list
 */
class FoldersListLambda(
    private val model: NavigationDrawerViewModel,
    private val api: HostActivityApi,
) : Function2<Composer, Int, Unit> {
    /**
     * Renders the folder list and the control buttons below it, passing the model and host API
     * unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        FoldersList(model, api)
    }
}
