/*
 * Draws one preferences row as a NovaListItem for the given item and passes enabled through
 * unchanged. A click callback built from onAction and the item is remembered and rebuilt only on
 * first composition or when either input changes. The headline and three further content slots are
 * composable lambdas made with rememberComposableLambda. Each of them captures the item, and one
 * also captures onAction and enabled. When shouldExecute returns false, the row is left as
 * previously composed.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.navigation3.scene.`BackStackAwareLifecycleNavEntryDecoratorKt$$ExternalSyntheticLambda2`
import com.meltarix.portal.android.designsystem.component.list.NovaListItem
import com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences.PhotoBackupPreferences.Action
import com.meltarix.portal.ui.preferences.`StoragePreferenceScreen$$ExternalSyntheticLambda15`

class PhotoBackupPreferencesScreenKtExternalSyntheticLambda27(
    item: PhotoBackupPreferences.PreferencesItem,
    onAction: kotlin.Function1<Action, kotlin.Unit>,
    enabled: kotlin.Boolean,
) : Function2<Composer, Int, kotlin.Unit> {
    val onAction: kotlin.Function1<Action, kotlin.Unit> = onAction
    val item: PhotoBackupPreferences.PreferencesItem = item
    val enabled: kotlin.Boolean = enabled

    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val function = onAction
            // changedInstance compares item by reference, so an equal but newly created item
            // object still counts as changed. `or` keeps both checks running on every pass.
            val itemChanged = composer.changed(function) or composer.changedInstance(item)
            var rememberedClick = composer.rememberedValue()
            // The click callback is stored in the remember slot so later passes reuse the same
            // object until onAction or item changes.
            if (itemChanged || rememberedClick === Composer.Empty) {
                rememberedClick = `StoragePreferenceScreen$$ExternalSyntheticLambda15`(function, item, 1.toByte())
                composer.updateRememberedValue(rememberedClick)
            }
            val onItemClick = rememberedClick as kotlin.Function0<kotlin.Unit>

            // Each rememberComposableLambda call has its own fixed integer key and keeps one
            // lambda object across passes, refreshing only what that object captures.
            val headlineContent = rememberComposableLambda(
                -559418504,
                `BackStackAwareLifecycleNavEntryDecoratorKt$$ExternalSyntheticLambda2`(1.toByte(), item),
                composer
            )

            // Arguments are positional: the click callback comes first and enabled sits third,
            // with the headline fifth and the other three content lambdas after it. The nulls
            // leave optional slots unset.
            NovaListItem(
                onItemClick,
                null,
                enabled,
                null,
                headlineContent,
                rememberComposableLambda(
                    -13025863,
                    PhotoBackupPreferencesScreenKtExternalSyntheticLambda48(item, function, enabled),
                    composer
                ),
                null,
                rememberComposableLambda(
                    1079759419,
                    PhotoBackupPreferencesScreenKtExternalSyntheticLambda49(item),
                    composer
                ),
                null,
                rememberComposableLambda(
                    731561034,
                    PhotoBackupPreferencesScreenKtExternalSyntheticLambda50(item),
                    composer
                ),
                composer,
                102432768,
                662
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
