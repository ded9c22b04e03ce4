/*
 * Renders a compact bordered chip for the first discount offer of a mail list item, or nothing
 * when that offer has no code or is expired. The row shows, from left to right, an optional
 * one-line description, a tappable code button and, when few days remain, a small countdown badge.
 * Tapping the code copies it to the clipboard, shows a toast and then reports the click through
 * the optional actions callback. Description and code both use weight(1f, fill = false) inside the
 * row, so they shrink and ellipsize instead of pushing the unweighted badge out of view.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksTextButton
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.ui.MailListItemActions

@Composable
fun DiscountOffer(mailListItem: MailListMailItem, mailListItemActions: MailListItemActions?) {
    // Only the first offer is shown; first() throws NoSuchElementException on an empty list, so
    // callers must pass an item with at least one offer.
    val discountOffer = mailListItem.discountOffers.first()
    // Both conditions must hold; an expired offer with a code, or a live offer with an empty code,
    // renders nothing at all, not even the border.
    if (discountOffer.discountCode.isNotEmpty() && !discountOffer.isExpired) {
        val border = BorderStroke(1.dp, colorResource(R.color.icon_color_medium))
        val shape = LooksTheme.shapes.medium
        Card(
            backgroundColor = Color.Transparent,
            border = border,
            shape = shape,
            elevation = 0.dp
        ) {
            // The fixed 32dp height keeps the chip one line tall; the children rely on maxLines =
            // 1 and ellipsis to fit it.
            Row(
                modifier = Modifier
                    .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 0.dp)
                    .height(32.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                DiscountDescription(description = discountOffer.description)
                DiscountCodeButton(
                    mailListItem = mailListItem,
                    mailListItemActions = mailListItemActions,
                    discountCode = discountOffer.discountCode
                )
                RemainingDaysLabel(remainingDays = discountOffer.remainingDays)
            }
        }
    }
}

@Composable
private fun RowScope.DiscountDescription(description: String) {
    if (description.isNotEmpty()) {
        // fill = false lets a short description stay narrower than its weighted share, leaving the
        // remaining space to the code button.
        Text(
            text = description,
            modifier = Modifier.weight(1f, fill = false),
            style = LooksTheme.typography.body3,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            color = colorResource(id = R.color.textColorDefault)
        )
        // The gap is added only together with the text, so an empty description leaves no leading
        // space.
        Spacer(modifier = Modifier.size(2.dp))
    }
}

@Composable
private fun RowScope.DiscountCodeButton(
    mailListItem: MailListMailItem,
    mailListItemActions: MailListItemActions?,
    discountCode: String
) {
    val localClipboardManager = LocalClipboardManager.current
    val context = LocalContext.current
    // defaultMinSize of 1dp overrides the button's larger default minimum so it fits the 32dp row.
    // The click copies first, then shows the toast, then calls onDiscountOfferClicked, which is
    // skipped when the actions are null.
    LooksTextButton(
        modifier = Modifier
            .padding(0.dp)
            .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp)
            .weight(1f, fill = false),
        padding = PaddingValues(horizontal = 4.dp),
        onClick = {
            localClipboardManager.setText(AnnotatedString(discountCode))
            Toast.makeText(
                context,
                context.getString(R.string.text_copied_to_clipboard),
                Toast.LENGTH_SHORT
            ).show()
            mailListItemActions?.onDiscountOfferClicked(mailListItem)
        }
    ) {
        Text(
            text = discountCode,
            style = LooksTheme.typography.body3,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Composable
private fun RemainingDaysLabel(remainingDays: Int) {
    // Only 0 to 3 days inclusive show a badge; for example 5 or -1 draws nothing, including the
    // spacer.
    if (remainingDays >= 0 && remainingDays < 4) {
        Spacer(modifier = Modifier.size(2.dp))
        Card(
            shape = LooksTheme.shapes.small,
            backgroundColor = colorResource(id = R.color.filter_active),
            elevation = 0.dp
        ) {
            // 0 uses the plain "today" string; 1 to 3 pass remainingDays both as the plural
            // quantity and as the format argument, so 2 picks the plural form and inserts 2.
            val text = when (remainingDays) {
                0 -> stringResource(id = R.string.today)
                else -> pluralStringResource(id = R.plurals.days, count = remainingDays, remainingDays)
            }
            Text(
                text = text,
                modifier = Modifier
                    .padding(start = 4.dp, top = 0.dp, end = 4.dp, bottom = 0.dp)
                    .height(16.dp),
                style = LooksTheme.typography.overline,
                maxLines = 1,
                color = colorResource(id = com.meltarix.portal.looks.R.color.widgetColorOnPrimary),
            )
        }
    }
}

@Preview(name = "DiscountOfferPreview", showBackground = true, showSystemUi = true)
@Composable
fun DiscountOfferPreview() {
    // With null actions, tapping the code in the preview only copies it and shows the toast.
    DiscountOffer(
        mailListItem = MailListGenerator.randomMailListItemWithDiscountOffer,
        mailListItemActions = null
    )
}
