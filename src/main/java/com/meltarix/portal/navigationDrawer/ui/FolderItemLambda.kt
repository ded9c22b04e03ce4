/*
 * Wraps the composable FolderItem in an object of the (Composer, Int) function type, so one folder
 * row can be passed around as composable content. The seven constructor values are stored and
 * forwarded unchanged to FolderItem on each invocation.
 */
package com.meltarix.portal.navigationDrawer.ui

import android.content.res.Resources
import androidx.compose.runtime.Composer
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerFolderRepresentation
import kotlin.Function0
import kotlin.Function2
import kotlin.Unit

/*
    Composable function used for rendering one item from folder list
 */
class FolderItemLambda(
    private val representation: NavigationDrawerFolderRepresentation,
    private val selected: Boolean,
    private val onClick: Function0<Unit>,
    private val content: Function2<Composer, Int, Unit>,
    private val onLongClick: Function0<Unit>,
    private val enabled: Boolean,
    private val resources: Resources,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The composer and changed arguments are not used in this body; FolderItem receives only
        // the captured values.
        FolderItem(representation, selected, onClick, content, onLongClick, enabled, resources)
    }
}
