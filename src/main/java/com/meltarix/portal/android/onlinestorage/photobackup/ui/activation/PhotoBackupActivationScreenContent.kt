/*
 * Lays out the body of the photo backup activation scaffold using its padding values. A Crossfade
 * switches its content depending on whether a missing-permission overlay mode is set. After that,
 * three independent state flags each decide whether a dialog is shown: another account already
 * activated, no folders found, or no folder selected. Each dialog's dismiss callback is stored in
 * the composer's slot and rebuilt only when onAction changes. Every if/else opens a replace group
 * with its own key, even when a branch is empty, so the group structure stays aligned between
 * recompositions.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.window.Dialog

import com.meltarix.portal.account.eueoauth2migration.EueOauth2MigrationActivityLambda0

class PhotoBackupActivationScreenContent(
    val state: PhotoBackupActivationScreen.State,
    val onAction: (PhotoBackupActivationScreen.Action) -> Unit,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(values: PaddingValues, composer: Composer, flags: Int) {
        var changedFlags = flags
        // When neither bit 1 nor bit 2 says whether values changed, this compares values with the
        // composer. It records 0b100 if they differ and 0b010 if they are the same. For example,
        // flags = 0 with equal values gives changedFlags = 2.
        if (flags and 0b0110 == 0) {
            changedFlags = changedFlags or (if (composer.changed(values)) 0b0100 else 0b0010)
        }
        // This can skip only when the masked bits equal 0b1_0010. For example, 0b1_0010 allows a
        // skip, while 0b0_0110 masks to 0b0010 and the body runs.
        if (!composer.shouldExecute(changedFlags and 0b1_0011 != 0b1_0010, changedFlags and 0b0001)) {
            composer.skipToGroupEnd()
            return
        }
        // The crossfade target is true whenever missingPermissionOverlayMode is non-null. The
        // remembered content lambda receives state, values and onAction.
        Crossfade(
            state.missingPermissionOverlayMode != null,
            null,
            null,
            null,
            rememberComposableLambda(
                -1_589_860_158,
                PhotoBackupActivationCrossfadeContentLambda(state, values, onAction),
                composer
            ),
            composer,
            24576,
            14
        )
        // The value is read once and compared by identity in all three dialog branches.
        val empty = Composer.Empty
        if (state.showAnotherAccountActivatedDialog) {
            composer.startReplaceGroup(-832_161_708)
            val changed = composer.changed(onAction)
            var onDismiss = composer.rememberedValue()
            // The dismiss lambda is rebuilt only when onAction changed or the slot is empty, so
            // the Dialog gets the same callback on every recomposition.
            if (changed || onDismiss === empty) {
                onDismiss = AnotherAccountDialogDismissLambda(onAction)
                composer.updateRememberedValue(onDismiss)
            }
            @Suppress("UNCHECKED_CAST")
            Dialog(
                onDismiss as () -> Unit,
                null,
                rememberComposableLambda(-1_063_577_355, AnotherAccountDialogContentLambda(state, onAction), composer),
                composer,
                384,
                2
            )
            composer.endReplaceGroup()
        } else {
            // This empty group with a different key keeps the slot layout consistent when the
            // dialog is hidden.
            composer.startReplaceGroup(-831_812_865)
            composer.endReplaceGroup()
        }
        // This check is independent of the previous one, so more than one dialog can be open at
        // the same time.
        if (state.showNoFoldersFoundDialog) {
            composer.startReplaceGroup(-831_754_523)
            val changed = composer.changed(onAction)
            var onDismiss = composer.rememberedValue()
            if (changed || onDismiss === empty) {
                onDismiss = NoFoldersDialogDismissLambda(onAction)
                composer.updateRememberedValue(onDismiss)
            }
            @Suppress("UNCHECKED_CAST")
            Dialog(
                onDismiss as () -> Unit,
                null,
                rememberComposableLambda(-874_580_628, NoFoldersDialogContentLambda(onAction), composer),
                composer,
                384,
                2
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-831_452_769)
            composer.endReplaceGroup()
        }
        // This is the third independent dialog check, and it follows the same remember-and-group
        // pattern as the two before it.
        if (state.showNoFolderSelectedDialog) {
            composer.startReplaceGroup(-831_388_103)
            val changed = composer.changed(onAction)
            var onDismiss = composer.rememberedValue()
            if (changed || onDismiss === empty) {
                onDismiss = NoFolderSelectedDialogDismissLambda(onAction)
                composer.updateRememberedValue(onDismiss)
            }
            @Suppress("UNCHECKED_CAST")
            Dialog(
                onDismiss as () -> Unit,
                null,
                rememberComposableLambda(-226_353_171, EueOauth2MigrationActivityLambda0(1.toByte(), onAction), composer),
                composer,
                384,
                2
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-830_951_809)
            composer.endReplaceGroup()
        }
    }
}
