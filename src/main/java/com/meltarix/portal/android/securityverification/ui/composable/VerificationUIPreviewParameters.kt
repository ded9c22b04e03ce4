package com.meltarix.portal.android.securityverification.ui.composable

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.securityverification.type.SecuritySubtype
import com.meltarix.portal.android.securityverification.ui.model.VerificationProcessState
import com.meltarix.portal.android.securityverification.ui.model.VerificationScreenContext

/**
 * Preview inputs built from dummyState, each entry changing only the fields it names.
 */
@StabilityInferred(parameters = 1)
internal class VerificationUIPreviewParameters : PreviewParameterProvider<VerificationProcessState.Started> {

    /**
     * First every brand with both subtypes, then both subtypes with confirmed and blocked screen
     * contexts, then login info absent and present. Entries that do not set brand keep whatever
     * brand dummyState carries. Adding a brand or subtype means adding its pairs here, or that
     * preview is never rendered.
     */
    override val values = sequenceOf(
        dummyState.copy(
            brand = AccountBrand.GMX,
            subtype = SecuritySubtype.SUSPICIOUS_LOGIN,
        ),
        dummyState.copy(
            brand = AccountBrand.GMX,
            subtype = SecuritySubtype.UNVERIFIED_LOGIN,
        ),
        dummyState.copy(
            brand = AccountBrand.EUE,
            subtype = SecuritySubtype.SUSPICIOUS_LOGIN,
        ),
        dummyState.copy(
            brand = AccountBrand.EUE,
            subtype = SecuritySubtype.UNVERIFIED_LOGIN,
        ),
        dummyState.copy(
            brand = AccountBrand.MAILCOM,
            subtype = SecuritySubtype.SUSPICIOUS_LOGIN,
        ),
        dummyState.copy(
            brand = AccountBrand.MAILCOM,
            subtype = SecuritySubtype.UNVERIFIED_LOGIN,
        ),
        dummyState.copy(
            brand = AccountBrand.WEBDE,
            subtype = SecuritySubtype.SUSPICIOUS_LOGIN,
        ),
        dummyState.copy(
            brand = AccountBrand.WEBDE,
            subtype = SecuritySubtype.UNVERIFIED_LOGIN,
        ),
        dummyState.copy(
            subtype = SecuritySubtype.UNVERIFIED_LOGIN,
            screenContext = VerificationScreenContext.LoginConfirmed,
        ),
        dummyState.copy(
            subtype = SecuritySubtype.UNVERIFIED_LOGIN,
            screenContext = VerificationScreenContext.LoginBlocked,
        ),
        dummyState.copy(
            subtype = SecuritySubtype.SUSPICIOUS_LOGIN,
            screenContext = VerificationScreenContext.LoginConfirmed,
        ),
        dummyState.copy(
            subtype = SecuritySubtype.SUSPICIOUS_LOGIN,
            screenContext = VerificationScreenContext.LoginBlocked,
        ),
        dummyState.copy(
            subtype = SecuritySubtype.UNVERIFIED_LOGIN,
            loginInfo = null,
        ),
        dummyState.copy(
            subtype = SecuritySubtype.UNVERIFIED_LOGIN,
            loginInfo = "2024-06-13, 10:32, Chrome 125, Germany",
        ),
    )
}
