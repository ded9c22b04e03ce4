/*
 * Draws the body of a confirmation dialog as a composable function of a composer and a changed
 * value. The dialog type's ordinal picks either the pause texts or the deactivate texts. For
 * either type it loads four string resources and remembers a confirm callback and a dismiss
 * callback across passes, then hands all six to ConfirmationDialogContent. A callback is rebuilt
 * only on first composition or when one of its inputs changes. When shouldExecute says the pass
 * may be skipped, the code jumps to the end of its group instead.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.designsystem.theme.color.`NovaColor$$ExternalSyntheticOutline0`
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.photobackup.ui.common.ConfirmationDialogContent
import com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences.PhotoBackupPreferences.Action
import com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences.PhotoBackupPreferences.ConfirmationDialogType
import com.meltarix.portal.helpandfeedback.ui.`HelpAndFeedbackActivity$$ExternalSyntheticLambda8`
import com.meltarix.portal.helpandfeedback.ui.`HelpAndFeedbackActivity$$ExternalSyntheticLambda9`
import com.meltarix.portal.helpandfeedback.ui.`HelpAndFeedbackRecyclerViewAdapter$ButtonViewHolder$$ExternalSyntheticLambda0`

class PhotoBackupPreferencesScreenKtExternalSyntheticLambda21(
    dialogType: ConfirmationDialogType,
    onAction: (Action) -> kotlin.Unit
) :
    kotlin.Function2<Composer, Int, kotlin.Unit> {
    val dialogType: ConfirmationDialogType = dialogType
    val onAction: (Action) -> kotlin.Unit = onAction

    override fun invoke(composer: Composer, changed: Int) {
        // When shouldExecute returns false, the else branch skips the whole group, so no string is
        // loaded and no callback is checked on that pass.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val type = dialogType
            val function = onAction
            // Composer.Empty marks a remember slot that has never been written, so comparing by
            // identity against it detects the first composition.
            val empty = Composer.Empty
            // Ordinal 1 is the pause dialog, ordinal 0 the deactivate dialog.
            when (type.ordinal) {
                1 -> {
                    // Each branch opens its own replace group with a distinct key, so switching
                    // between the two dialog types replaces the stored slots instead of reusing
                    // the other branch's. Every start must be closed by endReplaceGroup before the
                    // branch ends.
                    composer.startReplaceGroup(-1015902318)
                    val composeTitle = stringResource(
                        R.string.cloud_settings_photobackup_pause_confirmation_title,
                        composer
                    )
                    val composeBody = stringResource(
                        R.string.cloud_settings_photobackup_pause_confirmation_body,
                        composer
                    )
                    val composeConfirm = stringResource(
                        R.string.cloud_settings_photobackup_pause_confirmation_confirm,
                        composer
                    )
                    val composeCancel = stringResource(
                        R.string.cloud_settings_photobackup_pause_confirmation_cancel,
                        composer
                    )

                    // Using `or` instead of `||` makes both changed calls run on every pass, which
                    // keeps the sequence of composer checks the same each time. The confirm
                    // callback captures both onAction and the dialog type, so it depends on both.
                    val confirmChanged = composer.changed(function) or composer.changed(type.ordinal)
                    var rememberedConfirm = composer.rememberedValue()
                    // The callback is rebuilt and stored only when an input changed or the slot is
                    // still empty. Otherwise the instance from the last pass is reused, so the
                    // dialog content receives the same lambda object again.
                    if (confirmChanged || rememberedConfirm === empty) {
                        rememberedConfirm = PhotoBackupPreferencesScreenKtExternalSyntheticLambda25(type, function)
                        composer.updateRememberedValue(rememberedConfirm)
                    }
                    // In this branch, confirming sends Action.ConfirmConfirmationDialog carrying
                    // the same dialogType to onAction.
                    val onConfirm = rememberedConfirm as kotlin.Function0<kotlin.Unit>

                    // The dismiss callback captures only onAction, so only a change of onAction
                    // forces a new instance.
                    val dismissChanged = composer.changed(function)
                    var rememberedDismiss = composer.rememberedValue()
                    if (dismissChanged || rememberedDismiss === empty) {
                        rememberedDismiss = `HelpAndFeedbackRecyclerViewAdapter$ButtonViewHolder$$ExternalSyntheticLambda0`(
                            1.toByte(),
                            function
                        )
                        composer.updateRememberedValue(rememberedDismiss)
                    }

                    // Arguments are positional: title, body, confirm label, cancel label, then the
                    // confirm callback and the dismiss callback.
                    ConfirmationDialogContent(
                        composeTitle,
                        composeBody,
                        composeConfirm,
                        composeCancel,
                        onConfirm,
                        rememberedDismiss as kotlin.Function0<kotlin.Unit>,
                        composer,
                        0
                    )
                    composer.endReplaceGroup()
                    }

                0 -> {
                    // This branch has the same structure as the pause branch, with the deactivate
                    // strings, its own group key and its own remembered callbacks.
                    composer.startReplaceGroup(-1016718114)
                    val deactivation_composeTitle = stringResource(
                        R.string.cloud_settings_photobackup_deactivate_confirmation_title,
                        composer
                    )
                    val deactivation_composeBody = stringResource(
                        R.string.cloud_settings_photobackup_deactivate_confirmation_body,
                        composer
                    )
                    val deactivation_composeConfirm = stringResource(
                        R.string.cloud_settings_photobackup_deactivate_confirmation_confirm,
                        composer
                    )
                    val deactivation_composeCancel = stringResource(
                        R.string.cloud_settings_photobackup_deactivate_confirmation_cancel,
                        composer
                    )

                    val confirmChanged = composer.changed(function) or composer.changed(type.ordinal)
                    var rememberedConfirm = composer.rememberedValue()
                    if (confirmChanged || rememberedConfirm === empty) {
                        // Here the confirm callback is built from onAction and the dialog type,
                        // with a different class from the one used in the pause branch.
                        rememberedConfirm = `HelpAndFeedbackActivity$$ExternalSyntheticLambda8`(function, type, 1.toByte())
                        composer.updateRememberedValue(rememberedConfirm)
                    }
                    val onConfirm = rememberedConfirm as kotlin.Function0<kotlin.Unit>

                    val dismissChanged = composer.changed(function)
                    var rememberedDismiss = composer.rememberedValue()
                    if (dismissChanged || rememberedDismiss === empty) {
                        rememberedDismiss = `HelpAndFeedbackActivity$$ExternalSyntheticLambda9`(1.toByte(), function)
                        composer.updateRememberedValue(rememberedDismiss)
                    }

                    ConfirmationDialogContent(
                        deactivation_composeTitle,
                        deactivation_composeBody,
                        deactivation_composeConfirm,
                        deactivation_composeCancel,
                        onConfirm,
                        rememberedDismiss as kotlin.Function0<kotlin.Unit>,
                        composer,
                        0
                    )
                    composer.endReplaceGroup()
                }

                else -> {
                    // Any ordinal other than 0 or 1 ends in a throw, so a dialog type without a
                    // branch here fails during composition instead of drawing nothing.
                    throw `NovaColor$$ExternalSyntheticOutline0`.m(-1556820564, composer)
                }
            }
        } else {
            // Skipping leaves the previously composed dialog as it was, and the remembered
            // callbacks stay in their slots.
            composer.skipToGroupEnd()
        }
    }
}
