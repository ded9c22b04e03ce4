package com.meltarix.portal.navigationDrawer.ui

import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerFolderRepresentation
import com.meltarix.portal.ui.HostActivity
import kotlin.Function0
import kotlin.Unit

/*
    Code that should be executed when the user clicks one folder
 */
class FolderSelectedLambda(
    private val model: NavigationDrawerViewModel,
    private val representation: NavigationDrawerFolderRepresentation,
    private val api: HostActivityApi,
) : Function0<Unit> {
    override fun invoke() {
        // The selection is reported to the model before the drawer is touched.
        model.onFolderSelected(representation)
        /*
            One folder was selected
            The drawer needs to be closed
         */
        if (api is HostActivity && api.isDrawerOpened()) {
            // Only a HostActivity exposes drawer state. Other HostActivityApi implementations
            // leave the drawer as is, and a closed drawer is not closed again.
            api.closeDrawer()
        }
    }
}
