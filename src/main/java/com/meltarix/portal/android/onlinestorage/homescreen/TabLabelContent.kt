package com.meltarix.portal.android.onlinestorage.homescreen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.onlinestorage.module.R

public class TabLabelContent(private val tab: SmartDriveScreen.State.Tab) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, parentChanged: Int) {
        // Parent flags let the composer skip this label when nothing changed; otherwise the group
        // end is skipped below.
        if (composer.shouldExecute(parentChanged and 1, (parentChanged and 3) != 2)) {
            // Tab is mapped to its label by ordinal; any ordinal past 3 throws.
            val labelRes =
                if (tab.ordinal == 0) R.string.cloud_drawer_all_data
                else if (tab.ordinal == 1) R.string.cloud_drawer_menu_photos
                else if (tab.ordinal == 2) R.string.cloud_drawer_menu_shares
                else if (tab.ordinal == 3) R.string.cloud_drawer_menu_trash
                else throw NoWhenBranchMatchedException()
            Text(stringResource(labelRes, composer), null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
