/*
 * Draws a full-width card with a grey rounded border that holds two centered lines. The top line
 * is a label whose string resource depends on the login's security subtype. The bottom line is the
 * location string the caller passes. The label and the location are separated by the shared 16dp
 * spacer.
 */
package com.meltarix.portal.android.securityverification.ui.composable

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.looksui.LocalLooksTypography
import com.meltarix.portal.android.securityverification.R
import com.meltarix.portal.android.securityverification.type.SecuritySubtype

@Composable
internal fun LoginInformationCard(
    subtype: SecuritySubtype,
    location: String,
) {
    // The border comes before the padding in the modifier chain, so it is drawn at the card's
    // outer edge. The 8dp horizontal and 16dp vertical padding fall inside the border, around the
    // column.
    Surface(
        modifier = Modifier
            .border(1.dp, Color.Gray, RoundedCornerShape(8.dp))
            .fillMaxWidth(1f)
            .padding(horizontal = 8.dp, vertical = 16.dp),
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // The when is used as a value with no else branch, so the compiler requires it to
            // cover every subtype. Adding a subtype means adding its label here. An unverified
            // login and a suspicious login each get their own string resource.
            val locationDescription = when (subtype) {
                SecuritySubtype.UNVERIFIED_LOGIN ->
                    stringResource(R.string.text_unverified_login_location)
                SecuritySubtype.SUSPICIOUS_LOGIN ->
                    stringResource(R.string.login_location)
            }
            Text(
                locationDescription,
                style = LocalLooksTypography.current.subtitle2,
                textAlign = TextAlign.Center,
            )
            ContentSpacer()
            // The location text is shown exactly as passed, with no formatting applied here.
            Text(
                location,
                textAlign = TextAlign.Center,
            )
        }
    }
}
