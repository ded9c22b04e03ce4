/*
 * Builds the confirmation page shown after a login has been confirmed, choosing its title and body
 * text from the security subtype. The content sits in a padded column of the given height that
 * scrolls vertically: a top gap, an illustration with the chosen text, a weighted spacer, and then
 * the inbox button between two spacers. The goToInbox callback is not called here; it is only
 * handed to the button.
 */
package com.meltarix.portal.android.securityverification.ui.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.securityverification.R
import com.meltarix.portal.android.securityverification.type.SecuritySubtype

@Composable
internal fun ConfirmLoginScreen(
    height: Dp,
    securitySubtype: SecuritySubtype,
    goToInbox: () -> Unit
) {
    // Padding comes before height, so the given height covers only the area inside the 16dp side
    // margins, and the column scrolls when its content is taller than that.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .height(height)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // A fixed 42dp gap above the illustration, unlike the spacers around the button, which use
        // ContentSpacer's default size.
        ContentSpacer(42.dp)

        val painter = painterResource(id = R.drawable.account_check)
        // Both when expressions have no else branch, so they must cover every SecuritySubtype
        // value, and adding a new subtype fails to compile until it gets its own title and body.
        val title = when (securitySubtype) {
            SecuritySubtype.UNVERIFIED_LOGIN -> stringResource(id = R.string.title_unverified_login_confirmed)
            SecuritySubtype.SUSPICIOUS_LOGIN -> stringResource(id = R.string.title_confirmed)
        }
        val description = when (securitySubtype) {
            SecuritySubtype.UNVERIFIED_LOGIN -> stringResource(id = R.string.body_unverified_login_confirmed)
            SecuritySubtype.SUSPICIOUS_LOGIN -> stringResource(id = R.string.body_confirmed)
        }

        IllustrationAndContent(painter = painter, title = title, description = description)

        // Push the buttons to the bottom of the page
        Spacer(Modifier.weight(1f))

        ContentSpacer()
        // The subtype is passed on, so the button can differ between unverified and suspicious
        // logins.
        GoToInboxButton(securitySubtype, goToInbox)
        ContentSpacer()
    }
}
