/*
 * Renders a compact discount banner: a bordered card holding one 32dp row with an optional
 * description, the discount code as a tappable button, and a small badge counting the days left.
 * The entry composable emits nothing at all when the code is empty or the offer is hidden. The
 * description and code button each take weight 1f in the row, so they split the leftover width
 * equally, while the badge keeps its natural size. Tapping the code copies it to the clipboard and
 * shows a short toast.
 */
package com.meltarix.portal.mail.maillist.ui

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LocalLooksShapes
import com.meltarix.portal.android.looksui.LocalLooksTypography
import com.meltarix.portal.android.looksui.components.LooksTextButton
import com.meltarix.portal.looks.R.color.widgetColorOnPrimary
import com.meltarix.portal.mail.maillist.R

@Composable
internal fun DiscountOffer(
    description: String,
    code: String,
    remainingDays: Int,
    hideOffer: Boolean,
) {
    // Only show discount offers that have a code and are not hidden.
    @Suppress("ComplexCondition")
    if (code.isNotEmpty() && !hideOffer) {
        // Transparent background and zero elevation leave the 1dp border as the only outline of
        // the banner.
        Card(
            border = BorderStroke(1.dp, colorResource(R.color.icon_color_medium)),
            backgroundColor = Color.Transparent,
            elevation = 0.dp,
            shape = LocalLooksShapes.current.medium,
        ) {
            // The row height is fixed at 32dp, so each child is limited to one line and long text
            // is ellipsized rather than wrapped.
            Row(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .height(32.dp)
                    ,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Call order sets the left-to-right order of description, code and badge inside
                // the row.
                DiscountDescription(description)
                DiscountCodeButton(code)
                RemainingDaysLabel(remainingDays)
            }
        }
    }
}

@Composable
private fun RowScope.DiscountDescription(description: String) {
    // An empty description emits neither the text nor its spacer, so the code button then takes
    // all of the weighted width.
    if (description.isNotEmpty()) {
        Text(
            text = description,
            modifier = Modifier.weight(1f),
            style = LocalLooksTypography.current.body3,
            color = colorResource(id = R.color.textColorDefault),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        Spacer(modifier = Modifier.size(2.dp))
    }
}


@Composable
private fun RowScope.DiscountCodeButton(code: String) {
    val clipboard: ClipboardManager = LocalClipboardManager.current
    val context = LocalContext.current
    val resources = LocalResources.current

    // Keyed on clipboard, code, context and resources, the click lambda is rebuilt only when one
    // of these changes, so recompositions with the same inputs reuse the same instance.
    val onClick = remember(clipboard, code, context, resources) {
        {
            // The code is stored as plain text with no styling spans.
            clipboard.setText(AnnotatedString(code))

            Toast.makeText(context, resources.getString(R.string.text_copied_to_clipboard), Toast.LENGTH_SHORT)
                .show()
        }
    }

    // The 1dp minimum size replaces the button's default minimum, so it can fit the 32dp row and
    // shrink to its weighted share.
    LooksTextButton(
        modifier = Modifier.padding(0.dp).defaultMinSize(1.dp, 1.dp).weight(1f),
        onClick = onClick,
        contentPadding = PaddingValues(horizontal = 4.dp)
    ) {
        Text(
            text = code,
            style = LocalLooksTypography.current.body3,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
private fun RemainingDaysLabel(days: Int) {
    // The badge appears only for 0 to 3 days inclusive; for example, 5 or -1 renders nothing,
    // including the leading spacer.
    if (days in 0..
        3) {
        Spacer(modifier = Modifier.size(2.dp))
        Card(
            shape = LocalLooksShapes.current.small,
            backgroundColor = colorResource(R.color.filter_active),
            elevation = 0.dp,
        ) {

            // Zero shows the "today" string; 1 to 3 go through the plural resource, with days used
            // as both the quantity and the format argument, so 2 selects the plural form filled
            // with 2.
            val text = when (days) {
                0 -> stringResource(R.string.today)
                else -> pluralStringResource(R.plurals.days, days, days)
            }

            Text(
                modifier = Modifier.padding(horizontal = 4.dp).height(16.dp),
                text = text,
                style = LocalLooksTypography.current.overline,
                color = colorResource(widgetColorOnPrimary),
                maxLines = 1,
            )
        }
    }
}
