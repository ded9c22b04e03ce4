/*
 * Shows quota-exceeded dialogs for mail compose, driven by a QuotaExceededUiState value. The two
 * display composables read that state and show nothing, a plain dialog or a dialog with an upsell
 * button. Both dialog variants go through one shared builder that lays out an icon, title,
 * description and a button row, and takes the trailing button as a composable slot. The attachment
 * display picks its description by state, while the mailbox display uses one description for both
 * showing states.
 */
package com.meltarix.portal.android.mail.compose.ui.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.meltarix.portal.android.designsystem.component.button.NovaTextButton
import com.meltarix.portal.android.designsystem.component.button.ProvideButtonFeature
import com.meltarix.portal.android.designsystem.foundation.layout.Gap
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.looksui.LocalLooksColors
import com.meltarix.portal.android.looksui.LocalLooksTypography
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksTextButton
import com.meltarix.portal.android.mail.compose.QuotaExceededUiState
import com.meltarix.portal.android.mail.compose.R

/**
 * Shared dialog body that both variants call. Back press or an outside tap goes to onDismiss
 * through Dialog. The built-in Okay button calls onConfirm, and the confirmButton slot is composed
 * after it in the same row, so any extra button sits to its right.
 */
@Composable
fun QuotaExceededDialog(
    title: String,
    description: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    confirmButton: @Composable () -> Unit,
) {
    // LooksTheme wraps the Dialog so that the LocalLooksColors and LocalLooksTypography values
    // read below come from this theme.
    LooksTheme {
        Dialog(onDismissRequest = onDismiss) {
            // widthIn limits the width to 280–560dp, then fillMaxWidth(0.8f) takes 80% of the
            // remaining maximum, held within those limits. A 400dp maximum gives 320dp, while a
            // 300dp maximum gives 240dp, which is raised to the 280dp minimum.
            Surface(
                modifier = Modifier.widthIn(min = 280.dp, 560.dp).fillMaxWidth(0.8f),
                shape = RoundedCornerShape(12.dp),
                color = LocalLooksColors.current.surface,
                elevation = 8.dp
            ) {
                Column(
                    modifier = Modifier.padding(24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.compose_dialog_quota_exceeded_attachment_icon),
                        modifier = Modifier.wrapContentSize(),
                        contentDescription = "Attachment Size limit crossed warning"
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    Text(
                        text = title,
                        modifier = Modifier.wrapContentSize().align(Alignment.CenterHorizontally),
                        style = LocalLooksTypography.current.h6,
                        textAlign = TextAlign.Center
                    )
                    
                    Spacer(modifier = Modifier.height(16.dp))

                    Text(
                        text = description,
                        modifier = Modifier.wrapContentSize(),
                        style = LocalLooksTypography.current.body2,
                        color = LocalLooksColors.current.textColorSecondary
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // Aligning the row to End right-aligns the buttons under the centred content,
                    // while Arrangement.Start keeps them packed in call order.
                    Row(
                        modifier = Modifier.align(Alignment.End),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        LooksTextButton(
                            onClick = onConfirm,
                            text = { Text(text = "Okay") }
                        )

                        // The caller's slot content goes here, after Okay. An empty slot leaves
                        // Okay alone in the row.
                        confirmButton()
                    }
                }
            }
        }
    }
}

/**
 * Adds an upsell button, which calls onUpsell, to the right of Okay. A gap of the Nova xs spacing
 * is placed before it.
 */
@Composable
fun QuotaExceededDialogWithUpsell(
    title: String,
    description: String,
    onUpsell: () -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    useNovaTheme: Boolean,
) {
    QuotaExceededDialog(
        title = title, 
        description = description, 
        onConfirm = onConfirm, 
        onDismiss = onDismiss, 
        confirmButton = {
            val upsellButton: @Composable () -> Unit = {
                NovaTextButton(
                    onClick = onUpsell,
                    content = { Text(text = "Upsell") }
                )
            }
            Gap(width = LocalNovaSpacing.current.xs)
            // The upsell button gets the Nova theme and button feature only when requested
            if (useNovaTheme) {
                // NovaTheme and ProvideButtonFeature apply only to the upsell button; Okay keeps
                // the Looks styling.
                NovaTheme {
                    ProvideButtonFeature(content = upsellButton)
                }
            } else {
                upsellButton()
            }
        }
    )
}

/**
 * Passes an empty slot, so only the Okay button is shown.
 */
@Composable
fun QuotaExceededDialogWithoutUpsell(
    title: String,
    description: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    QuotaExceededDialog(
        title = title, 
        description = description, 
        onConfirm = onConfirm, 
        onDismiss = onDismiss, 
        confirmButton = {
        }
    )
}

/**
 * The title default is resolved from resources during composition. The description is not a
 * parameter: it is chosen by state, with separate texts for the plain and upsell cases.
 */
@Composable
fun AttachmentQuotaExceededDialogDisplay(
    quotaState: State<QuotaExceededUiState>,
    title: String = stringResource(id = R.string.compose_dialog_quota_exceeded_attachment_title),
    onUpsell: () -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onShown: () -> Unit,
    useNovaTheme: Boolean
) {
    // Reading quotaState.value during composition subscribes to it, so a change recomposes this
    // function. HIDE emits nothing, which takes any open dialog out of composition.
    when (quotaState.value) {
        QuotaExceededUiState.HIDE -> {}

        QuotaExceededUiState.SHOW -> {
            QuotaExceededDialogWithoutUpsell(
                title = title, 
                description = stringResource(id = R.string.compose_dialog_quota_exceeded_attachment_description_without_upsell), 
                onConfirm = onConfirm, 
                onDismiss = onDismiss
            )
            
            // onShown runs as part of composition, not as an effect, so it is called on each
            // composition of this branch while the state stays SHOW, not just once.
            onShown()
        } 

        // Same as SHOW, but with the upsell description and button. useNovaTheme is passed on to
        // control the upsell button's theming.
        QuotaExceededUiState.SHOW_WITH_UPSELL -> {           
            QuotaExceededDialogWithUpsell(
                title = title,
                description = stringResource(id = R.string.compose_dialog_quota_exceeded_attachment_description_with_upsell),
                onUpsell = onUpsell,
                onConfirm = onConfirm,
                onDismiss = onDismiss,
                useNovaTheme = useNovaTheme
            )
            
            onShown()
        }
    }
}

/**
 * Both the title and the description have resource defaults that callers can override. Unlike the
 * attachment display, the same description is used for SHOW and SHOW_WITH_UPSELL.
 */
@Composable
fun MailboxQuotaExceededDialogDisplay(
    quotaState: State<QuotaExceededUiState>,
    title: String = stringResource(id = R.string.compose_dialog_quota_exceeded_mailbox_title),
    description: String = stringResource(id = R.string.compose_dialog_quota_exceeded_mailbox_description),
    onUpsell: () -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onShown: () -> Unit,
    useNovaTheme: Boolean,
) {
    when (quotaState.value) {
        QuotaExceededUiState.HIDE -> {}

        QuotaExceededUiState.SHOW -> {
            // The positional arguments match the parameter order title, description, onConfirm,
            // onDismiss.
            QuotaExceededDialogWithoutUpsell(title, description, onConfirm, onDismiss)
            
            onShown()
        }

        QuotaExceededUiState.SHOW_WITH_UPSELL -> {           
            QuotaExceededDialogWithUpsell(
                title = title,
                description = description,
                onUpsell = onUpsell,
                onConfirm = onConfirm,
                onDismiss = onDismiss,
                useNovaTheme = useNovaTheme
            )
            
            // As in the SHOW branch, onShown is called on each composition while this state holds.
            onShown()
        }
    }
}
