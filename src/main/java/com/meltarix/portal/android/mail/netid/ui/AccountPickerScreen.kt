/*
 * Shows a screen for choosing one account from a list and then confirming or cancelling.
 * AccountPickerScreen keeps the chosen account in remembered state, first set from
 * getDefaultOrFirst over screen.accounts. Each AccountRow sends its clicks back through a callback
 * that replaces that state, and its radio button is on when its account equals the current choice.
 * ContactBadge draws a round colored badge holding the email's first character. Next calls onNext
 * with the chosen account only when one is chosen and screen.shouldProceedToNext is true, while
 * Cancel calls onCancel directly.
 */
package com.meltarix.portal.android.mail.netid.ui

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LocalLooksColors
import com.meltarix.portal.android.looksui.LocalLooksTypography
import com.meltarix.portal.android.looksui.ProvideLocalContentColor
import com.meltarix.portal.android.looksui.components.LooksButton
import com.meltarix.portal.android.looksui.components.LooksOutlinedButton
import com.meltarix.portal.android.looksui.components.LooksRadioButton
import com.meltarix.portal.android.looksui.looksContentColorFor
import com.meltarix.portal.android.mail.netid.getDefaultOrFirst
import com.meltarix.portal.android.mail.netid.R
import com.meltarix.portal.android.mail.netid.model.NetIdAccount
import java.util.Locale

@Suppress("LongMethod")
@Composable
internal fun AccountPickerScreen(
    screen: NetIdState.AccountPickerScreen,
    onNext: (NetIdAccount) -> Unit,
    onCancel: () -> Unit
) {
    // remember has no keys, so the first choice is worked out only when this screen first enters
    // composition. A later recomposition with a different accounts list keeps the choice made
    // earlier.
    val selectedAccount = remember {
        val defaultAccount = screen.accounts.getDefaultOrFirst()
        // The explicit nullable type makes the state a MutableState of NetIdAccount?, so the Next
        // button can test it for null and be disabled when nothing is chosen.
        val selectedAccountInitial: NetIdAccount? = defaultAccount
        mutableStateOf(selectedAccountInitial)
    }

    // The content color is derived from the theme background, so text and icons below that set no
    // color of their own contrast with it.
    ProvideLocalContentColor(color = LocalLooksColors.current.background.looksContentColorFor()) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives this scrolling column all the height the button column below does
            // not use. The buttons stay visible at the bottom however many accounts are listed.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    modifier = Modifier
                        .padding(top = 12.dp, end = 32.dp)
                        .width(60.dp)
                        .align(Alignment.End),
                    painter = painterResource(id = R.drawable.ic_logo_netid),
                    contentDescription = null
                )
                // In landscape the gap above the brand logo shrinks from 90 dp to 16 dp, leaving
                // room on the shorter screen height.
                Spacer(
                    modifier = Modifier.height(
                        if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) 16.dp else 90.dp
                    )
                )
                // brandLogo must be a NetIdIcon.DrawableResourceIcon. Any other kind of icon makes
                // this cast throw during composition.
                Image(
                    painter = painterResource(id = (screen.brandLogo as NetIdIcon.DrawableResourceIcon).id),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(18.dp),
                    text = screen.title,
                    style = LocalLooksTypography.current.h6,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(40.dp))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(
                        modifier = Modifier.padding(horizontal = 18.dp),
                        text = stringResource(id = R.string.email_addresses),
                        style = LocalLooksTypography.current.subtitle2,
                        color = LocalLooksColors.current.primaryVariant
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // Each row is marked selected by comparing with ==. If two entries in accounts
                    // are equal, both rows show as selected, and clicking either one stores the
                    // same value.
                    screen.accounts.forEach { account ->
                        AccountRow(
                            account = account,
                            isSelected = account == selectedAccount.value,
                            onAccountClick = { clickedAccount -> selectedAccount.value = clickedAccount }
                        )
                    }
                }
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(horizontal = 18.dp)
            ) {
                LooksButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        selectedAccount.value?.let { account ->
                            if (screen.shouldProceedToNext) {
                                onNext(account)
                            }
                        }
                    },
                    enabled = selectedAccount.value != null,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = LocalLooksColors.current.primaryVariant
                    )
                ) {
                    Text(text = stringResource(id = R.string.next))
                }
                Spacer(modifier = Modifier.height(8.dp))
                LooksOutlinedButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onCancel
                ) {
                    // Uses the platform's own cancel string rather than one from this module's
                    // resources.
                    Text(text = stringResource(id = android.R.string.cancel))
                }
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}

/**
 * Draws one account line: a badge, the name and email, and a radio button, with a divider
 * underneath. The row holds no state of its own and only reports clicks to onAccountClick.
 */
@Composable
internal fun AccountRow(
    account: NetIdAccount,
    isSelected: Boolean,
    onAccountClick: (NetIdAccount) -> Unit
) {
    // Clicking anywhere on the row and clicking the radio button both call onAccountClick with the
    // same account, so they select it in the same way.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onAccountClick(account) }
            .padding(start = 18.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ContactBadge(email = account.email, badgeColor = account.badgeColor)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 18.dp)
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.fillMaxWidth()
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    // The name and the email each stay on one line and end in an ellipsis when too
                    // long, so every row has the same height.
                    Text(
                        text = account.name,
                        style = LocalLooksTypography.current.body1,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    val contentColor = LocalContentColor.current
                    val highEmphasisAlpha = 0.74f
                    val mediumEmphasisAlpha = 0.6f

                    // The email's alpha depends on whether the content color matches the theme. In
                    // a light theme, content with luminance 0.9 gets 0.74 and content with 0.1
                    // gets 0.6. In a dark theme, content with 0.1 gets 0.74 and content with 0.9
                    // gets 0.6. A luminance of exactly 0.5 gets 0.6 in either theme.
                    val lightColor = MaterialTheme.colors.isLight
                    val luminance = contentColor.luminance()
                    val emphasisAlpha = if ((lightColor && luminance > 0.5f) || (!lightColor && luminance < 0.5f)) {
                        highEmphasisAlpha
                    } else {
                        mediumEmphasisAlpha
                    }
                    // Only the email line is drawn with the chosen alpha. The name above keeps the
                    // content alpha it inherits.
                    CompositionLocalProvider(LocalContentAlpha provides emphasisAlpha) {
                        Text(
                            text = account.email,
                            style = LocalLooksTypography.current.body2,
                            modifier = Modifier.fillMaxWidth(),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
                LooksRadioButton(
                    modifier = Modifier.padding(end = 18.dp),
                    selected = isSelected,
                    onClick = { onAccountClick(account) }
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The divider is added after every row, including the last one in the list.
            Divider()
        }
    }
}

/**
 * Draws a 40 dp circle filled with badgeColor, read as a packed ARGB int, with the email's first
 * character centered inside it.
 */
@Composable
internal fun ContactBadge(
    email: String,
    badgeColor: Int
) {
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(Color(badgeColor), RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        // email must not be empty, because substring(0, 1) throws on an empty string. Locale.ROOT
        // makes upper-casing give the same result on every device language setting.
        Text(text = email.substring(0, 1).uppercase(Locale.ROOT))
    }
}
