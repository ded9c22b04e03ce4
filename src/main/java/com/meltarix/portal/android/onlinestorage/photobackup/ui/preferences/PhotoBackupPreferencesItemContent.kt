/*
 * Item-content lambda for a lazy list. It looks up the item at the given index and renders it with
 * PhotoBackupSettingsScreenItem, passing the cellular flags from the captured state.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class PhotoBackupPreferencesItemContent(
    private val items: List<PhotoBackupPreferences.PreferencesItem>,
    private val onAction: (PhotoBackupPreferences.Action) -> Unit,
    private val state: PhotoBackupPreferences.State
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var changed = changed
        // If the scope bits under mask 0x6 are unset, it asks the composer whether scope changed
        // and records 0x4 for changed or 0x2 for unchanged.
        if (changed and 0x6 == 0) {
            changed = changed or if (composer.changed(scope)) 0x4 else 0x2
        }
        // The same check for index: it records 0x20 for changed or 0x10 for unchanged under mask
        // 0x30.
        if (changed and 0x30 == 0) {
            changed = changed or if (composer.changed(index)) 0x20 else 0x10
        }
        // Example: with changed 0 and both inputs unchanged, changed becomes 0x12, and 0x12 and
        // 0x93 is not 0x92, so the body runs. Skipping is possible only when the caller has also
        // set bit 0x80.
        if (composer.shouldExecute(
                changed and 0x93 != 0x92,
                changed and 0x1
            )
        ) {
            // Throws if the index is outside items.
            val item = items[index]
            // The group opened here must be closed by endReplaceGroup on this same branch.
            composer.startReplaceGroup(506157342)
            PhotoBackupSettingsScreenItem(
                item = item,
                onAction = onAction,
                showCellularPopup = state.showCellularPopup,
                enableCellular = state.isPhotoBackupActivated,
                composer = composer,
                changed = 8
            )
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
