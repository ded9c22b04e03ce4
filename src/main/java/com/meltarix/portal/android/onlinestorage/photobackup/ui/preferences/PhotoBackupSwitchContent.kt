/*
 * Renders a switchable preferences item as a NovaSwitch. The checked value comes from the item's
 * isEnabled, and a remembered callback built from onAction and the item handles changes.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences

import androidx.compose.runtime.Composer

import com.meltarix.portal.android.database.room.dao.`MailDao_Impl$$ExternalSyntheticLambda0`
import com.meltarix.portal.android.designsystem.component.toggle.NovaSwitch

class PhotoBackupSwitchContent(
    private val item: PhotoBackupPreferences.PreferencesItem,
    private val onAction: (PhotoBackupPreferences.Action) -> Unit,
    private val switchEnabled: Boolean
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            // The cast requires a Switchable item; any other PreferencesItem throws
            // ClassCastException here.
            val checked = (item as PhotoBackupPreferences.PreferencesItem.Switchable).isEnabled()
            // Reuse the remembered change callback unless the action or the item changed
            val invalid = composer.changed(onAction) or composer.changedInstance(item)
            var onCheckedChange = composer.rememberedValue()
            // Composer.Empty means the first composition, when nothing is stored yet, so the
            // callback is built then and again whenever invalid is true.
            if (invalid || onCheckedChange === Composer.Empty) {
                onCheckedChange = `MailDao_Impl$$ExternalSyntheticLambda0`(onAction, item, 1.toByte())
                // Storing it lets recompositions with an equal onAction and the same item instance
                // pass the same callback object to NovaSwitch.
                composer.updateRememberedValue(onCheckedChange)
            }
            @Suppress("UNCHECKED_CAST")
            NovaSwitch(
                checked,
                onCheckedChange as (Boolean) -> Unit,
                null,
                switchEnabled,
                composer,
                0,
                4
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
