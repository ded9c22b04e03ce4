/*
 * Shows a scrolling onboarding detail screen and reports to a tracker when it is shown and how the
 * user leaves it. onCreate injects dependencies, reads an account id from the launching intent and
 * sets Compose content. UI stacks a title, an animated categories card, a settings card and a
 * footer in a scrolling column, and draws a return button and a premium label over it in the same
 * Box. A single MutableState<MailboxButtonPosition> links the parts: CategoriesRow switches it to
 * Finish when its Lottie animation completes, and ReturnToMailboxButton reads it to slide up. Both
 * exits set RESULT_OK with the original intent before finishing.
 */
package com.meltarix.portal.mail.maillist.view.oneinbox

import android.app.Activity
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.mail.maillist.MailListModule
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.ui.utils.lottieLooksAppliedDynamicProperties
import com.meltarix.portal.tracking.MailListTrackerSections
import javax.inject.Inject

class OIOnBoardingDetailActivity : ComponentActivity() {

    /**
     * This lateinit field is filled by the inject call in onCreate, and reading it before that
     * call throws.
     */
    @Inject
    lateinit var tracker: Tracker
    /**
     * Stays null when the launching intent has no extras. Every tracker call is then skipped, but
     * the result is still set and the activity still finishes.
     */
    var accountId: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the extras block because that block already sends the shown event through
        // tracker.
        MailListModule.mailListInjectionComponent.inject(this)
        // The key string equals OI_DETAIL_ACTIVITY_ACC_ID_KEY. Bundle.getLong returns a non-null 0
        // when the key is absent, so this block is skipped only when the intent or its extras are
        // null. Extras without the key give accountId 0, and the shown event is still sent.
        intent?.extras?.getLong("com.meltarix.portal.mail.maillist.view.oneinbox.oi.detail.activity.user.id.key")?.let {
            accountId = it
            tracker.callTracker(it, MailListTrackerSections.ON_BOARDING_DETAIL_PAGE_SHOWN_EVENT)
        }

        setContent {
            ExtendedTheme {
                UI(
                    returnToMailboxButtonClicked = {
                        accountId?.let {
                            tracker.callTracker(it, MailListTrackerSections.ON_BOARDING_BACK_TO_LIST_BUTTON_CLICKED_EVENT)
                        }
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                )
            }
        }
    }

    /**
     * setResult must come before super.onBackPressed, which finishes the activity, because a
     * result set after finishing does not reach the caller. The device-back event differs from the
     * button event, so the two exits can be told apart.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK, intent)
        accountId?.let {
            tracker.callTracker(it, MailListTrackerSections.ON_BOARDING_BACK_TO_LIST_WITH_DEVICE_BACK_EVENT)
        }
        super.onBackPressed()
    }
}

/**
 * Extra key under which callers pass the account id. It must stay equal to the literal read in
 * onCreate.
 */
const val OI_DETAIL_ACTIVITY_ACC_ID_KEY =
    "com.meltarix.portal.mail.maillist.view.oneinbox.oi.detail.activity.user.id.key"

/**
 * Lays out everything in one Box. The scrolling column comes first, and the button and premium
 * label are later children, so they draw on top of it. The click callback is only handed to the
 * button.
 */
@Suppress("LongMethod")
@Composable
private fun UI(returnToMailboxButtonClicked: () -> Unit) {
    // Owned here and passed down: CategoriesRow writes Finish into it, and ReturnToMailboxButton
    // reads it. Starting at Start keeps the button pushed 300dp down until the animation ends.
    val mailboxButtonPosition = remember { mutableStateOf(MailboxButtonPosition.Start) }
    val boxModifier = Modifier
        .fillMaxSize()
        .padding(10.dp)
    Box(modifier = boxModifier, contentAlignment = Alignment.TopStart) {
        val scrollState = rememberScrollState()

        val columnModifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)

        // spacedBy puts 20dp between every pair of children, the spacers included. The 30dp spacer
        // plus one 20dp gap places TitleRow 50dp below the column top, and the same applies below
        // the footer.
        Column(
            verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start,
            modifier = columnModifier
        ) {
            Spacer(modifier = Modifier.size(30.dp))

            TitleRow()
            CategoriesRow(mailboxButtonPosition)
            SettingsRow()
            MadeInGermanyRow()
            Spacer(modifier = Modifier.size(30.dp))
        }

        ReturnToMailboxButton(mailboxButtonPosition, returnToMailboxButtonClicked)

        PremiumLogo()
    }
}

@Suppress("LongMethod")
@Composable
private fun BoxScope.PremiumLogo() {
    // appendInlineContent's id must match the key in inlineContent below, which supplies what is
    // drawn in place of the placeholder before the premium text.
    val premiumText = buildAnnotatedString {
        appendInlineContent("crownIcon")
        append(stringResource(R.string.one_inbox_onboarding_premium_text))
    }
    // The placeholder is sized in sp, so the icon grows with font scale along with the text. For
    // example, 20sp becomes 50sp at fontScale 2.5.
    val inlineContent = mapOf(
        Pair(
            "crownIcon",
            InlineTextContent(
                Placeholder(
                    width = 20.sp,
                    height = 20.sp,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                )
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_stars),
                    contentDescription = "",
                    tint = colorResource(id = R.color.green_premium)
                )
            }
        )
    )
    // Pinned to the Box's top end at a quarter of its width, with an onPrimary background. It
    // therefore stays fixed while the column scrolls and hides whatever passes beneath it. The
    // text is end-aligned within that quarter.
    Text(
        text = premiumText,

        modifier = Modifier
            .align(Alignment.TopEnd)
            .fillMaxWidth(0.25f)
            .background(color = MaterialTheme.colors.onPrimary),

        textAlign = TextAlign.End,
        inlineContent = inlineContent,
        style = MaterialTheme.typography.caption,
        color = extendedColors.chipTextColor
    )
}

@Composable
private fun BoxScope.ReturnToMailboxButton(
    mailboxButtonPosition: State<MailboxButtonPosition>,
    returnToMailboxButtonClicked: () -> Unit
) {
    // The target is 300dp for Start and 0dp for Finish, and the change is animated over 1000ms.
    // animateDpAsState starts at the first target without animating, so the button first sits
    // 300dp below its bottom-aligned spot and slides up once the state becomes Finish.
    val buttonOffsetY by animateDpAsState(
        targetValue = if (mailboxButtonPosition.value == MailboxButtonPosition.Start) {
            300.dp
        } else {
            0.dp
        },
        animationSpec = tween(1000)
    )

    // Order matters: the offset applies after alignment, and padding before fillMaxWidth makes the
    // button span the width minus 30dp on each side, inside the outer Box's 10dp padding.
    val buttonModifier = Modifier
        .align(Alignment.BottomCenter)
        .absoluteOffset(y = buttonOffsetY)
        .padding(horizontal = 30.dp)
        .fillMaxWidth()

    val buttonColors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primaryVariant)

    Button(
        onClick = returnToMailboxButtonClicked,
        modifier = buttonModifier,
        colors = buttonColors
    ) {
        // fromHtml parses the resource and toString drops any styling, leaving plain text with
        // entities decoded. That text wraps to at most two lines and ends in an ellipsis.
        Text(
            text = HtmlCompat.fromHtml(
                stringResource(R.string.one_inbox_onboarding_return_into_mailbox),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ).toString(),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Composable
private fun MadeInGermanyRow() {
    val madeInGermanyRowModifier =
        Modifier.fillMaxWidth()
    val madeInGermanyColumnVerticalArrangement = Arrangement.Top
    val madeInGermanyColumnHorizontalAlignment = Alignment.CenterHorizontally

    Column(
        verticalArrangement = madeInGermanyColumnVerticalArrangement,
        horizontalAlignment = madeInGermanyColumnHorizontalAlignment,
        modifier = madeInGermanyRowModifier
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(R.drawable.ic_email_made_in_germany),
            contentDescription = null,
            modifier = Modifier.size(width = 25.dp, height = 20.dp)
        )
        Text(
            text = stringResource(R.string.one_inbox_onboarding_email_made_in_germany),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.caption,
            color = extendedColors.chipTextColor
        )
    }
}

@Composable
private fun CategoriesRow(mailboxButtonPosition: MutableState<MailboxButtonPosition>) {
    ItemCard {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The composition is null until the raw animation resource has been parsed.
            val composition by rememberLottieComposition(
                LottieCompositionSpec.RawRes(R.raw.oi_onboarding_detail_page_animation)
            )

            // Plays the composition once with default settings. Reading progress in this block
            // makes it recompose as progress moves from 0f to 1f.
            val composable = animateLottieCompositionAsState(composition)

            // Once the animation has finished, the button slides into view
            if (composable.progress == 1f) {
                // This write happens during composition. Later recompositions write the same
                // Finish again, which changes nothing because the state notifies only on a
                // different value. If progress never reaches exactly 1f, the button keeps its
                // Start offset.
                mailboxButtonPosition.value = MailboxButtonPosition.Finish
            }

            LottieAnimation(
                composition = composition,
                dynamicProperties = lottieLooksAppliedDynamicProperties
            )
            Text(
                text = stringResource(R.string.one_inbox_onboarding_categories_title),
                textAlign = TextAlign.Center,
                style = extendedTypography.subtitle3,
                color = extendedColors.chipTextColor,
                modifier = Modifier.padding(vertical = 10.dp)
            )
            Text(
                text = stringResource(R.string.one_inbox_onboarding_categories_detail),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle1,
                color = extendedColors.chipTextColor
            )
        }
    }
}

@Composable
private fun SettingsRow() {
    ItemCard {
        Text(
            text = stringResource(R.string.one_inbox_onboarding_premium_description),
            style = MaterialTheme.typography.subtitle1
        )
    }
}

@Composable
private fun ItemCard(content: @Composable () -> Unit) {
    // The background is applied before the padding, so the chip color fills the 28dp inset around
    // the content as well. The Card clips everything to its 8dp rounded corners.
    val cardShape = RoundedCornerShape(8.dp)
    Card(shape = cardShape) {
        val boxModifier = Modifier
            .background(extendedColors.chipBackground)
            .padding(28.dp)
        Box(
            modifier = boxModifier,
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}

@Composable
private fun TitleRow() {
    val columnModifier =
        Modifier.fillMaxWidth()
    val columnVerticalArrangement =
        Arrangement.Center
    val columnHorizontalAlignment = Alignment.CenterHorizontally

    Column(
        verticalArrangement = columnVerticalArrangement,
        horizontalAlignment = columnHorizontalAlignment,
        modifier = columnModifier
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_stars),
            contentDescription = ""
        )
        // The explicit fontSize and fontWeight override those in h6, so the title is 21sp bold
        // whatever the theme's h6 defines.
        Text(
            text = stringResource(R.string.one_inbox_onboarding_detail_info_title),
            fontSize = 21.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6
        )
        Text(
            text = stringResource(R.string.one_inbox_onboarding_detail_info_detail),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle1,
            color = extendedColors.chipTextColor,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 64.dp)
        )
    }
}

/**
 * Renders the whole screen at several sizes and at 2.5x font scale with a no-op click. The button
 * shows at its Start offset because the animation has not finished.
 */
@Suppress("UnusedPrivateMember")
@Composable
@Preview("phone", showSystemUi = true, device = Devices.NEXUS_5)
@Preview("small phone", showSystemUi = true, device = "id:Nexus 4")
@Preview(name = "360dp", widthDp = 200, showBackground = true, heightDp = 740)
@Preview(name = "330dp", widthDp = 330, showBackground = true, heightDp = 740)
@Preview(name = "412dp", widthDp = 412, showBackground = true, heightDp = 740)
@Preview(fontScale = 2.5f)
private fun UIPreview() {
    UI {}
}

/**
 * Previews the button alone. The state starts at Finish, so the offset begins at 0dp and the
 * button appears in its final spot without animating.
 */
@Suppress("UnusedPrivateMember")
@Composable
@Preview("phone", showSystemUi = true, device = Devices.NEXUS_5)
@Preview("small phone", showSystemUi = true, device = "id:Nexus 4")
@Preview(name = "360dp", widthDp = 200, showBackground = true, heightDp = 740)
@Preview(name = "330dp", widthDp = 330, showBackground = true, heightDp = 740)
@Preview(name = "412dp", widthDp = 412, showBackground = true, heightDp = 740)
@Preview(fontScale = 2.5f)
private fun UIPreviewButton() {
    val mailboxButtonPosition = remember { mutableStateOf(MailboxButtonPosition.Finish) }
    val boxModifier = Modifier.fillMaxSize()
    Box(modifier = boxModifier, contentAlignment = Alignment.TopStart) {
        ReturnToMailboxButton(mailboxButtonPosition) { }
    }
}
