/*
 * Draws the top app bar for the security verification screens and picks its variant from the
 * subtype. The suspicious-login variant adds a back arrow that calls the caller's callback, while
 * the unverified-login variant shows only the title.
 */
package com.meltarix.portal.android.securityverification.ui.composable

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.components.LooksTopAppBar2
import com.meltarix.portal.android.securityverification.R
import com.meltarix.portal.android.securityverification.type.SecuritySubtype

@Composable
fun AppToolBar(securitySubtype: SecuritySubtype, backNavigationOnClick: () -> Unit) {
    when (securitySubtype) {
        SecuritySubtype.SUSPICIOUS_LOGIN -> LooksTopAppBar2(
            title = { Text(text = stringResource(id = R.string.toolbar_title)) },
            navigationIcon = {
                IconButton(onClick = backNavigationOnClick) {
                    // The icon is fixed at 24 dp, and label_back is its content description for
                    // accessibility services.
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.icon_arrow_back),
                        contentDescription = stringResource(id = R.string.label_back),
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
        )
        // backNavigationOnClick is never used here, so this variant offers no toolbar back
        // navigation.
        SecuritySubtype.UNVERIFIED_LOGIN ->
            LooksTopAppBar2(title = { Text(text = stringResource(id = R.string.toolbar_title)) })
    }
}
