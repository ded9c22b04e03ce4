/*
 * Renders the step shown when a login has been blocked. The subtype in the Started state selects
 * the title and body strings, and the brand's user-visible string fills the body's format
 * argument. The illustration is the same for every subtype. Both callbacks go to
 * ChangePasswordButton together with the subtype, and that button decides which of them it uses.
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
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.securityverification.R
import com.meltarix.portal.android.securityverification.type.SecuritySubtype
import com.meltarix.portal.android.securityverification.ui.model.VerificationProcessState

@Composable
fun BlockLoginStepScreen(
    maxHeight: Dp,
    started: VerificationProcessState.Started,
    changePassword: () -> Unit,
    back: () -> Unit
) {
    // userVisibleStr becomes the format argument for whichever body string is chosen below.
    val brand = started.brand.userVisibleStr
    val securityType = started.securitySubtype
    // The height is fixed to maxHeight before verticalScroll, so the scroll area stays that tall
    // and any content beyond it scrolls inside it.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .height(maxHeight)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 42 dp of top space above the illustration, while the argument-less ContentSpacer calls
        // further down use that function's default height.
        ContentSpacer(
            height = 42.dp
        )
        val headline: Painter = painterResource(R.drawable.account_error)
        // Both when expressions list the two SecuritySubtype values with no else branch, so a new
        // subtype will not compile until it is handled here.
        val title = when (securityType) {
            SecuritySubtype.UNVERIFIED_LOGIN ->
                stringResource(R.string.title_unverified_login_blocked)
            SecuritySubtype.SUSPICIOUS_LOGIN ->
                stringResource(R.string.title_blocked)
        }
        // For example, UNVERIFIED_LOGIN formats body_unverified_login_blocked with the brand
        // string, and SUSPICIOUS_LOGIN formats body_blocked with the same brand string.
        val body = when (securityType) {
            SecuritySubtype.UNVERIFIED_LOGIN -> stringResource(
                R.string.body_unverified_login_blocked,
                brand
            )
            SecuritySubtype.SUSPICIOUS_LOGIN -> stringResource(
                R.string.body_blocked,
                brand
            )
        }
        IllustrationAndContent(
            painter = headline,
            title = title,
            description = body
        )
        Spacer(modifier = Modifier.weight(1f))
        ContentSpacer()
        // The second button's action is wired to back, the same callback the caller passes for
        // leaving this step.
        ChangePasswordButton(
            subtype = securityType,
            onChangePassword = changePassword,
            onUnverifiedLogin = back
        )
        // Keeps spacing below the button group inside the scrolling column.
        ContentSpacer()
    }
}
