/*
 * Supplies the two security subtypes, unverified and suspicious login, as preview parameters, so a
 * composable preview renders once for each subtype.
 */
package com.meltarix.portal.android.securityverification.ui.composable

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.meltarix.portal.android.securityverification.type.SecuritySubtype

@StabilityInferred(parameters = 1)
internal class SecurityTypePreviewParameters : PreviewParameterProvider<SecuritySubtype> {
    override val values = sequenceOf(
        SecuritySubtype.UNVERIFIED_LOGIN,
        SecuritySubtype.SUSPICIOUS_LOGIN,
    )
}
