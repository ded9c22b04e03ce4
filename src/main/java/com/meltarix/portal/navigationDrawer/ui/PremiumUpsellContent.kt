/*
 * Lays out a single upsell row: a crown icon, an 8 dp gap, then the upsell label in uppercase.
 * Each child is vertically centered and packed from the start edge.
 */
package com.meltarix.portal.navigationDrawer.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.meltarix.portal.mail.R

import java.util.Locale

@Composable
fun PremiumUpsellContent() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically

    ) {
        // The null description marks the crown as decorative, since the text beside it carries the
        // meaning.
        Icon(
            painter = painterResource(R.drawable.ic_crown),
            contentDescription = null
        )

        Spacer(Modifier.width(8.dp))

        Text(stringResource(id = R.string.premium_upsell_button).uppercase(Locale.ROOT))
    }
}
