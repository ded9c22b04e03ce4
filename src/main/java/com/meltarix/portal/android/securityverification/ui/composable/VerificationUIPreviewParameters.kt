/*
 * Builds fourteen preview states for the verification screens, each a copy of one started state
 * with a few fields changed. Compose previews take these values from the provider, so a single
 * preview function renders every listed combination. Any field a copy leaves out keeps its base
 * value: GMX brand, warning screen, no running verification and the filled metadata line.
 */
package com.meltarix.portal.android.securityverification.ui.composable

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.securityverification.type.SecurityInitiatingSource
import com.meltarix.portal.android.securityverification.type.SecuritySubtype
import com.meltarix.portal.android.securityverification.ui.model.VerificationProcessState
import com.meltarix.portal.android.securityverification.ui.model.VerificationScreenContext

/**
 * The state that the previews below vary: a started unverified-login check on the warning screen.
 */
private val dummyState = VerificationProcessState.Started(
    accountId = AccountId("preview-account", 1L),
    brand = AccountBrand.GMX,
    userName = "user@example.com",
    securitySubtype = SecuritySubtype.UNVERIFIED_LOGIN,
    initiatingSource = SecurityInitiatingSource.PROMPT,
    confirmationProcessUuid = "preview-process",
    metadata = "2024-06-13, 10:32, Chrome 125, Germany",
    currentScreen = VerificationScreenContext.WarningInfo,
    isVerificationRunning = false,
)

/**
 * The provider is typed to the Started state only, so previews that use it never receive any other
 * process state.
 */
@StabilityInferred(parameters = 1)
internal class VerificationUIPreviewParameters : PreviewParameterProvider<VerificationProcessState.Started> {

    // The entries fall into three groups. Eight cover each of the four brands with both subtypes
    // on the warning screen. Four show the confirmed and blocked result screens for each subtype
    // under the base GMX brand. The last two set a null metadata line against the filled one, so
    // the preview shows the screen with and without login details. Each combination is written out
    // by hand, so a new brand or screen needs matching copies added here.
    override val values = sequenceOf(
        dummyState.copy(
            brand = AccountBrand.GMX,
            securitySubtype = SecuritySubtype.SUSPICIOUS_LOGIN,
        ),
        dummyState.copy(
            brand = AccountBrand.GMX,
            securitySubtype = SecuritySubtype.UNVERIFIED_LOGIN,
        ),
        dummyState.copy(
            brand = AccountBrand.EUE,
            securitySubtype = SecuritySubtype.SUSPICIOUS_LOGIN,
        ),
        dummyState.copy(
            brand = AccountBrand.EUE,
            securitySubtype = SecuritySubtype.UNVERIFIED_LOGIN,
        ),
        dummyState.copy(
            brand = AccountBrand.MAILCOM,
            securitySubtype = SecuritySubtype.SUSPICIOUS_LOGIN,
        ),
        dummyState.copy(
            brand = AccountBrand.MAILCOM,
            securitySubtype = SecuritySubtype.UNVERIFIED_LOGIN,
        ),
        dummyState.copy(
            brand = AccountBrand.WEBDE,
            securitySubtype = SecuritySubtype.SUSPICIOUS_LOGIN,
        ),
        dummyState.copy(
            brand = AccountBrand.WEBDE,
            securitySubtype = SecuritySubtype.UNVERIFIED_LOGIN,
        ),
        dummyState.copy(
            securitySubtype = SecuritySubtype.UNVERIFIED_LOGIN,
            currentScreen = VerificationScreenContext.LoginConfirmed,
        ),
        dummyState.copy(
            securitySubtype = SecuritySubtype.UNVERIFIED_LOGIN,
            currentScreen = VerificationScreenContext.LoginBlocked,
        ),
        dummyState.copy(
            securitySubtype = SecuritySubtype.SUSPICIOUS_LOGIN,
            currentScreen = VerificationScreenContext.LoginConfirmed,
        ),
        dummyState.copy(
            securitySubtype = SecuritySubtype.SUSPICIOUS_LOGIN,
            currentScreen = VerificationScreenContext.LoginBlocked,
        ),
        dummyState.copy(
            securitySubtype = SecuritySubtype.UNVERIFIED_LOGIN,
            metadata = null,
        ),
        dummyState.copy(
            securitySubtype = SecuritySubtype.UNVERIFIED_LOGIN,
            metadata = "2024-06-13, 10:32, Chrome 125, Germany",
        ),
    )
}
