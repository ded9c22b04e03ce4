/*
 * Renders one alert as a rounded, bordered card in Jetpack Compose, driven entirely by the fields
 * of an AlertItemCard. The alert's priority picks a status icon and its content description. The
 * state decides bold styling and, together with priority, whether the header shows a plain date or
 * an overdue label computed from the parsed date string. The whole card forwards taps to
 * onItemClick. An optional call-to-action button forwards its taps to onCtaClick, and a null
 * callback leaves that tap with no effect.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.util.composables.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.meltarix.portal.android.looksui.LocalLooksColors
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.mail.alertcenter.R
import com.meltarix.portal.android.mail.alertcenter.domain.AlertItemCard
import com.meltarix.portal.android.mail.alertcenter.domain.AlertState

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit

/**
 * The position is used only to build the "alert_item_<position>" test tag. Either callback may be
 * null.
 */
@Composable
@Suppress("LongMethod", "LongParameterList")
fun UiAlertCardItemComposable(
    position: Int,
    item: AlertItemCard,
    onCtaClick: ((AlertItemCard) -> Unit)?,
    onItemClick: ((AlertItemCard) -> Unit)?
) {
    // One shape is shared by the border and the clip, so the outline and the clipped content
    // follow the same 12dp corners.
    val shape = RoundedCornerShape(12.dp)
    val priority = item.priority
    val date = item.date
    val state = item.state

    // Only UNREAD and OVERDUE alerts get bold category and title text. For them the category is
    // also drawn in the primary variant colour.
    val isBold = listOf(AlertState.UNREAD, AlertState.OVERDUE).contains(state)

    val warningRessource: Int
    val warningDescription: String
    // Branches are checked top to bottom over disjoint ranges. For example, 7 gives
    // warning/"important", 2 gives emergency/"warning", -3 gives info, and -6 or any lower value
    // falls to check/"checkmark".
    when (priority) {
        in 3..Int.MAX_VALUE -> {
            warningRessource = R.drawable.warning
            warningDescription = "important"
        }
        in 0..2 -> {
            warningRessource = R.drawable.emergency
            warningDescription = "warning"
        }
        in -5..-1 -> {
            warningRessource = R.drawable.info
            warningDescription = "info"
        }
        else -> {
            warningRessource = R.drawable.check
            warningDescription = "checkmark"
        }
    }

    val ctaText = item.ctaText

    Card(
        modifier = Modifier
            .testTag("alert_item_$position")
            .fillMaxWidth()
            .wrapContentHeight()
            .border(1.dp, color = LocalLooksColors.current.textColorTertiary, shape)
            .clip(shape),
        backgroundColor = LocalLooksColors.current.background
    ) {
        // The clickable Box spans the full card width. With a null onItemClick the area still
        // reacts to taps, but nothing is invoked.
        Box(modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemClick?.invoke(item) }
        ) {
            Column {
                // Top part: icon, category, date and title
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(16.dp)
                ) {
                    Image(
                        painter = painterResource(id = warningRessource),
                        contentDescription = warningDescription,
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                    Column(modifier = Modifier.padding(start = 16.dp)) {
                        Row {
                            // The weighted category takes all width left over by the date or
                            // overdue label. This keeps the label at the right edge and cuts a
                            // long category to one ellipsized line.
                            Text(
                                text = item.category,
                                color = if (isBold) LooksTheme.colors.primaryVariant else LooksTheme.colors.textColorPrimary,
                                fontSize = 12.sp,
                                fontWeight = if (isBold) FontWeight.Bold else FontWeight.Normal,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                modifier = Modifier.weight(1f, true),
                                style = LooksTheme.typography.body3,
                            )
                            // The overdue label replaces the date only for OVERDUE alerts with
                            // priority above 2. Any other alert shows the plain date.
                            if (state == AlertState.OVERDUE && priority > 2) {
                                val today = LocalDate.now()
                                // The date string must match "dd.MM.yyyy HH:mm:ss". It is read in
                                // the default time zone and reduced to a calendar day in the
                                // system zone. If its start cannot be parsed,
                                // SimpleDateFormat.parse throws a ParseException during
                                // composition.
                                val plannedDate =
                                    Instant.ofEpochMilli(
                                        SimpleDateFormat("dd.MM.yyyy HH:mm:ss")
                                            .parse(date).time
                                    )
                                        .atZone(ZoneId.systemDefault())
                                        .toLocalDate()
                                // This counts whole calendar days, ignoring the time of day. A
                                // planned day three days before today gives 3, and a planned day
                                // in the future gives a negative number.
                                val daysOverdue =
                                    ChronoUnit.DAYS.between(plannedDate, today)
                                // Priority above 5 always shows the action-required text, whatever
                                // the day count. Otherwise, more than one day overdue uses the
                                // plural text: priority 4 with 3 days gives the 3-day form. A
                                // count of 1, 0 or a negative value falls back to the generic
                                // overdue text.
                                Text(
                                    text = if (priority > 5) {
                                        stringResource(id = R.string.action_required)
                                    } else if (daysOverdue > 1) {
                                        // The count is passed twice. The Int copy selects the
                                        // plural quantity, and the Long copy is the format
                                        // argument.
                                        pluralStringResource(
                                            R.plurals.days_overdue,
                                            daysOverdue.toInt(),
                                            daysOverdue
                                        )
                                    } else {
                                        stringResource(id = R.string.overdue)
                                    },
                                    color = colorResource(id = R.color.alert_center_overdue_text),
                                    fontWeight = FontWeight.Normal,
                                    maxLines = 1,
                                    style = LooksTheme.typography.caption
                                )
                            } else {
                                // Only the text before the first space is shown, which is the day
                                // part of the "dd.MM.yyyy HH:mm:ss" value without its time.
                                Text(
                                    text = date.split(" ").first().trim(),
                                    color = LooksTheme.colors.textColorSecondary,
                                    fontWeight = FontWeight.Normal,
                                    maxLines = 1,
                                    style = LooksTheme.typography.caption
                                )
                            }
                        }
                        Text(
                            text = item.title,
                            color = LooksTheme.colors.textColorPrimary,
                            fontSize = 16.sp,
                            fontWeight = if (isBold) FontWeight.Bold else FontWeight.Normal,
                            style = LooksTheme.typography.body1
                        )
                    }
                }
                // The body text sits below the icon row, with no line limit, so the full alert
                // text is always shown.
                Text(
                    text = item.text,
                    color = LooksTheme.colors.textColorPrimary,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    style = LooksTheme.typography.body3
                )
                // Bottom CTA if available
                if (ctaText != null && !ctaText.isBlank()) {
                    // The row appears only for a non-null, non-blank CTA text. Its height is fixed
                    // to the button's minimum height.
                    Row(
                        modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp, top = 0.dp)
                            .height(ButtonDefaults.MinHeight)
                    ) {
                        // The weighted spacer pushes the button to the right edge.
                        Spacer(Modifier.weight(1f, true))
                        // Without an onCtaClick the button is still shown, but disabled, instead
                        // of being hidden.
                        Button(
                            onClick = { onCtaClick?.invoke(item) },
                            enabled = onCtaClick != null,
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = LooksTheme.colors.primaryVariant,
                                contentColor = LooksTheme.colors.onPrimary
                            )
                        ) {
                            // The label is uppercased using the default locale's casing rules.
                            Text(text = ctaText.uppercase())
                        }
                    }
                }
            }
        }
    }
}
