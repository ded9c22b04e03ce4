/*
 * Draws the filled close icon as the back control and reuses the back-button string as its
 * accessibility description.
 */
package com.meltarix.portal.android.mail.netid.ui

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.mail.netid.R

@Composable
internal fun NetIdBackIcon() {
    // Screen readers announce the contentDescription for this icon.
    Icon(imageVector = Icons.Filled.Close, contentDescription = stringResource(R.string.button_back))
}
