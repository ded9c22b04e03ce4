/*
 * Renders a folder's count label as Text, with the string taken from the representation's count
 * type and resolved against the given resources; FolderBadgeLambda uses it as badge content.
 */
package com.meltarix.portal.navigationDrawer.ui

import android.content.res.Resources
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerFolderRepresentation
import kotlin.Function2
import kotlin.Unit

/*
    Composable function used for rendering the label of the folder badge
 */
class FolderLabelTextLambda(
    private val representation: NavigationDrawerFolderRepresentation,
    private val resources: Resources,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The label is read from countType on each invocation, so it follows the count type the
        // representation holds at that time.
        Text(text = representation.countType.getLabel(resources))
    }
}
