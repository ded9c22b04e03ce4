/*
 * Draws a dismissible onboarding bubble: a large circle in the success color, pushed partly off
 * the top-left corner, holding a hint, a title, a subtitle and an outlined action button built
 * from a BubbleOnBoardingFragmentViewDetails. The two callbacks are its only output. The close
 * icon fires onDoNotShowAgainClicked and the button fires onLearnMoreClicked, so the caller
 * decides what each tap does. When details is null, nothing is drawn. Two preview functions feed
 * it string resources, and one of them renders light and dark variants by delegating to the other.
 */
package com.meltarix.portal.mail.maillist.view.oneinbox

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.meltarix.portal.mail.maillist.R

/**
 * The composable remembers no state, so showing or hiding the bubble after either callback is left
 * to the caller.
 */
@Composable
fun BubbleOnBoarding(
    details: BubbleOnBoardingFragmentViewDetails?,
    onLearnMoreClicked: () -> Unit,
    onDoNotShowAgainClicked: () -> Unit,
) {

    // A null details skips the whole block and leaves an empty composition, with no placeholder.
    details?.let {
        val textColor = colorResource(id = R.color.WH_01)
        // This is the text color at half alpha, used only to dim the close icon relative to the
        // text.
        val whColor70Alpha = textColor.copy(alpha = 0.5f)
        // Clipping the 440dp square with 50 percent corners turns it into a circle, and the
        // offsets of -100dp and -90dp make it hang off the parent's top-left corner. Padding comes
        // after clip and background, so it insets only the content: the content starts at 132 -
        // 100 = 32dp from the parent's left and 122 - 90 = 32dp from its top.
        Box(
            modifier = Modifier
                .offset((-100).dp, (-90).dp)
                .width(440.dp)
                .height(440.dp)
                .clip(RoundedCornerShape(50))
                .background(colorResource(R.color.success))
                .padding(start = 132.dp, top = 122.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // A 250dp width starting at the 132dp inset ends at 382dp, which stays inside the
            // 440dp circle.
            Column(
                modifier = Modifier
                    .width(250.dp)
                    .height(290.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_stars),
                        contentDescription = "",
                        colorFilter = ColorFilter.tint(textColor)
                    )
                    // The weighted spacer takes the free width of the Row, which pushes the close
                    // icon to the end, opposite the stars icon.
                    Spacer(modifier = Modifier.weight(1f))
                    // The close icon is the only element wired to onDoNotShowAgainClicked.
                    Image(
                        painter = painterResource(R.drawable.ic_close_white_24dp),
                        contentDescription = "",
                        modifier = Modifier.clickable { onDoNotShowAgainClicked.invoke() },
                        colorFilter = ColorFilter.tint(whColor70Alpha)
                    )
                }
                // Hint, title and subtitle are stacked in that order with the caption, h6 and
                // subtitle1 styles, all left aligned in textColor.
                Text(
                    modifier = Modifier.padding(top = 10.dp),
                    text = details.titleHint,
                    color = textColor,
                    textAlign = TextAlign.Left,
                    style = MaterialTheme.typography.caption
                )
                Text(
                    text = details.title,
                    color = textColor,
                    textAlign = TextAlign.Left,
                    style = MaterialTheme.typography.h6
                )
                Text(
                    modifier = Modifier.padding(top = 16.dp),
                    text = details.subtitle,
                    color = textColor,
                    textAlign = TextAlign.Left,
                    style = MaterialTheme.typography.subtitle1
                )
                Spacer(modifier = Modifier.height(24.dp))
                // The transparent background lets the circle's color show through, while the 1dp
                // border in textColor draws the outline. Zero content padding keeps the label
                // inside the fixed 36dp by 160dp size.
                OutlinedButton(
                    modifier = Modifier
                        .height(36.dp)
                        .width(160.dp)
                        .defaultMinSize(ButtonDefaults.MinWidth, 5.dp)
                        .border(BorderStroke(1.dp, textColor), RoundedCornerShape(5.dp)),
                    colors = ButtonDefaults.outlinedButtonColors(
                        backgroundColor = Color.Transparent
                    ),
                    contentPadding = PaddingValues(0.dp),
                    onClick = {
                        onLearnMoreClicked.invoke()
                    }) {
                    // The label is uppercased with the current locale, so the resource string can
                    // be kept in normal case.
                    Text(
                        text = details.actionButtonText.toUpperCase(Locale.current),
                        color = textColor,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.button
                    )
                }
            }
        }
    }
}

@Preview(
    showBackground = true,
    name = "Light Mode",
    device = Devices.PIXEL_4
)
/**
 * With two previews on this function, the same bubble renders in both light and night UI modes on
 * the same device.
 */
@Preview(
    name = "Dark Mode",
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    device = Devices.PIXEL_4
)
@Composable
fun BubbleOnBoardingPreviewInDarkMode() {
    BubbleOnBoardingPreview()
}

@Preview
@Composable
fun BubbleOnBoardingPreview() {
    // The preview data comes from string resources, passed in the constructor's parameter order,
    // and the empty lambdas make both taps do nothing.
    BubbleOnBoarding(
        BubbleOnBoardingFragmentViewDetails(
            stringResource(id = R.string.one_inbox_onboarding_bubble_title_hint),
            stringResource(id = R.string.one_inbox_onboarding_bubble_title),
            stringResource(id = R.string.one_inbox_onboarding_bubble_subtitle),
            stringResource(id = R.string.one_inbox_onboarding_bubble_action_button_text),
            stringResource(id = R.string.one_inbox_onboarding_bubble_do_not_show_again_text),
            1
        ),
        {},
        {}
    )
}
