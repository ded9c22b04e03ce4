package com.meltarix.portal.mail.maillist.ui.search

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.meltarix.portal.mail.maillist.R

/**
 * Shared trailing icon for suggestion rows; screen readers announce "Delete", since the close
 * glyph has no label of its own.
 */
private val suggestionButtonIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = "Delete",
        modifier = Modifier.size(16.dp),
        tint = colorResource(id = R.color.icon_color_medium)
    )
}
