/*
 * Shows an upsell prompt as a Material bottom sheet whose body is drawn with Compose, and reports
 * the user's actions to a listener. The fragment resolves that listener lazily from its parent
 * fragment or else its host activity. It calls the listener when the sheet is shown, cancelled,
 * closed with the button, or when the upsell button is tapped. BottomSheet builds the sheet's
 * frame and close button, and Content supplies the icon, texts and action button. Both read colors
 * and typography from LooksTheme, so they must be composed inside it.
 */
package com.meltarix.portal.mail.maillist.view.upselling

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meltarix.portal.android.looksui.LocalLooksColors
import com.meltarix.portal.android.looksui.LocalLooksTypography
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksButton
import com.meltarix.portal.android.looksui.components.LooksIconButton
import com.meltarix.portal.android.looksui.contentColorFor
import com.meltarix.portal.mail.maillist.R

internal class SwipeToUpsellBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Resolved on first use rather than at construction, because parentFragment and activity are
     * only set once the fragment is attached. The parent fragment wins over the activity, and if
     * neither implements the listener the first access throws IllegalStateException.
     */
    private val callback by lazy {
        val callback: SwipeToUpsellBottomSheetDialogFragmentListener = if (parentFragment is SwipeToUpsellBottomSheetDialogFragmentListener) {
            (parentFragment as SwipeToUpsellBottomSheetDialogFragmentListener)
        } else if (activity is SwipeToUpsellBottomSheetDialogFragmentListener) {
            (activity as SwipeToUpsellBottomSheetDialogFragmentListener)
        } else {
            error("Parent of $this has to implement SwipeToUpsellBottomSheetDialogFragmentListener interface")
        }
        callback
    }

    /**
     * Runs when the dialog is cancelled, for example by back press or a tap outside. The close
     * button goes through dismiss(), which does not reach here, so it reports a separate
     * user-cancel event instead.
     */
    override fun onCancel(dialogInterface: DialogInterface) {
        callback.onSwipe2UpsellBottomSheetDismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(
            requireContext(),
            R.style.Theme_Android_Mail_Material_MailList_BottomSheetDialog
        ).apply {
            // Fires on every show of the dialog: it first reports the view, then opens the sheet
            // fully and sets skipCollapsed so a downward drag hides it instead of stopping at the
            // peek height.
            setOnShowListener { dialogInterface ->
                callback.onSwipe2UpsellBottomSheetView()
                // The safe cast yields null for any other DialogInterface, and then the behavior
                // is left as it is.
                with(dialogInterface as? BottomSheetDialog) {
                    this?.let {
                        this.behavior?.apply {
                            state = BottomSheetBehavior.STATE_EXPANDED
                            skipCollapsed = true
                        }
                    }
                }
            }
            setContentView(
                ComposeView(context).apply {
                    setContent {
                        LooksTheme {
                            // The upsell handler only reports the action and does not dismiss the
                            // sheet itself, while the close handler dismisses first and then
                            // reports.
                            BottomSheet(
                                onClose = {
                                    dismiss()
                                    callback.onSwipe2UpsellBottomSheetUserCancel()
                                },
                                onUpsell = {
                                    callback.onSwipe2UpsellBottomSheetAction()
                                }
                            )
                        }
                    }
                }
            )
        }
    }
}

@Composable
internal fun BottomSheet(
    onClose: () -> Unit,
    onUpsell: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Clipping comes before the background, so the fill is cut to the 12 dp rounded top corners.
    // The bottom padding sits inside the filled area.
    Row(modifier = modifier
        .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
        .background(color = LocalLooksColors.current.background)
        .padding(bottom = 16.dp)
    ) {
        // Sets the default icon and text color below this point to the theme's content color for
        // the sheet background, so the close icon contrasts with it.
        CompositionLocalProvider(LocalContentColor provides LocalLooksColors.current.contentColorFor(LocalLooksColors.current.background)) {
            // The weight lets Content take all the width the close button does not need, which
            // keeps the button at the end of the row.
            Content(
                onClick = onUpsell,
                modifier = Modifier
                    .weight(weight = 1f)
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                    )
            )
            LooksIconButton(
                onClick = onClose
            ) {
                Icon(
                    painter = painterResource(id = android.R.drawable.ic_menu_close_clear_cancel),
                    contentDescription = "Close"
                )
            }
        }
    }
}

@Composable
internal fun Content(
    onClick: () -> Unit,
    modifier: Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(space = 16.dp, alignment = Alignment.Start),
        verticalAlignment = Alignment.Top
    ) {
        // A 40 dp circle filled with the theme's success color, with a 20 dp white icon centered
        // in it.
        Box(
            modifier = Modifier
                .size(size = 40.dp)
                .clip(shape = CircleShape)
                .background(color = LocalLooksColors.current.success)
        ) {
            Icon(
                modifier = Modifier
                    .size(20.dp)
                    .align(alignment = Alignment.Center),
                painter = painterResource(id = R.drawable.ic_upsell_mute),
                tint = Color.White,
                contentDescription = null
            )
        }

        // Takes the width left after the circle and the 16 dp gap set by spacedBy.
        Column(
            modifier = Modifier.weight(weight = 1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.bottom_sheet_upsell_title_text),
                style = LocalLooksTypography.current.body1
            )
            Spacer(Modifier.size(size = 6.dp))
            // The message is formatted with the branded app name passed as its argument.
            Text(
                text = stringResource(id = R.string.bottom_sheet_upsell_message_text, stringResource(id = R.string.branded_app_name)),
                style = LocalLooksTypography.current.body2
            )
            Spacer(Modifier.size(size = 16.dp))
            LooksButton(
                onClick = onClick,
            ) {
                Text(text = stringResource(id = R.string.check_out_ogs_button_text))
            }
        }
    }
}
