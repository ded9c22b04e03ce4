/*
 * Composable lambda that draws the leading icon for one captured preferences item through
 * ItemLeadingIcon.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences

import androidx.compose.runtime.Composer

class ItemLeadingIconContent(
    private val item: PhotoBackupPreferences.PreferencesItem
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The body is skipped only when the low two changed bits equal 2 and the composer allows
        // skipping; skipToGroupEnd then keeps the earlier output.
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            ItemLeadingIcon(item, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
