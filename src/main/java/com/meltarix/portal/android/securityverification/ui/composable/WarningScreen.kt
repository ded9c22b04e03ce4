/*
 * Builds the warning screen for a started security verification. The security subtype picks the
 * illustration, title and body text. A login information card is added only when the event carries
 * metadata. A loading indicator and the confirm and block buttons are both driven by the same
 * isVerificationRunning flag, so the buttons are disabled exactly while the indicator is visible.
 * The column has a caller-given fixed height and scrolls vertically when its content is taller.
 */
package com.meltarix.portal.android.securityverification.ui.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.mail.login.webauthentication.ui.LoadingIndicator

import com.meltarix.portal.android.securityverification.R
import com.meltarix.portal.android.securityverification.type.SecuritySubtype
import com.meltarix.portal.android.securityverification.ui.model.VerificationProcessState

@Composable
internal fun WarningScreen(
    height: Dp,
    event: VerificationProcessState.Started,
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    val loginMetadata = event.metadata
    val username = event.userName
    val securitySubtype = event.securitySubtype
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .height(height)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ContentSpacer(42.dp)
        // The three `when` blocks over the subtype have no else branch, so a new SecuritySubtype
        // value will not compile until all three give it an image, a title and a message.
        val imageResource = when (securitySubtype) {
            SecuritySubtype.UNVERIFIED_LOGIN -> painterResource(id = R.drawable.unknown_user)
            SecuritySubtype.SUSPICIOUS_LOGIN -> painterResource(id = R.drawable.account_attention)
        }
        val title = when (securitySubtype) {
            SecuritySubtype.UNVERIFIED_LOGIN -> stringResource(id = R.string.title_unverified_login_warning)
            SecuritySubtype.SUSPICIOUS_LOGIN -> stringResource(id = R.string.title_warning)
        }
        val message = when (securitySubtype) {
            SecuritySubtype.UNVERIFIED_LOGIN -> {
                // The unverified-login body is formatted with the username only. The
                // suspicious-login body is formatted with the brand's user-visible string first
                // and the username second, so the argument order must match each string resource's
                // placeholders.
                stringResource(R.string.body_unverified_login_warning, username)
            }
            SecuritySubtype.SUSPICIOUS_LOGIN -> {
                stringResource(R.string.body_warning, event.brand.userVisibleStr, username)
            }
        }
        IllustrationAndContent(imageResource, title, message)
        // A null metadata string skips both the spacer and the card. A non-null one is passed to
        // the card as its location.
        loginMetadata?.let {
            ContentSpacer()
            LoginInformationCard(
                subtype = securitySubtype,
                location = loginMetadata,
            )
        }
        // The weighted Box takes the column's leftover height and centres the loading indicator
        // inside it.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center,
        ) {
            // The indicator appears and disappears with animation as isVerificationRunning
            // changes. The Box keeps its space either way, so the buttons below stay in place.
            androidx.compose.animation.AnimatedVisibility(modifier = Modifier.wrapContentSize(), visible = event.isVerificationRunning) {
                LoadingIndicator(
                    modifier = Modifier.align(
                        Alignment.Center,
                    ),
                )
            }
        }
        ContentSpacer()
        ConfirmationButtons(
            subtype = event.securitySubtype,
            enabled = !event.isVerificationRunning,
            onConfirm = onConfirmClick,
            onBlock = onCancelClick,
        )
        ContentSpacer()
    }
}
