package com.meltarix.portal.android.onlinestorage.homescreen

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.onlinestorage.homescreen.fab.FabState

public class FabIconContent(private val state: FabState) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, parentChanged: Int) {
        if (composer.shouldExecute(parentChanged and 1, (parentChanged and 3) != 2)) {
            // A FAB state without an icon throws here.
            val icon: ImageVector = checkNotNull(state.icon)
            val contentDescription: StringValue? = state.contentDescription
            val description: String?
            if (contentDescription == null) {
                // Empty group keeps the slot layout in step with the branch that reads the
                // description.
                composer.startReplaceGroup(-283018554)
                composer.endReplaceGroup()
                description = null
            } else {
                composer.startReplaceGroup(1930533019)
                description = contentDescription.getText(composer)
                composer.endReplaceGroup()
            }
            // Both icon and description are required; a null description throws here.
            NovaIcon(icon, checkNotNull(description), null, 0L, false, composer, 0, 28)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
