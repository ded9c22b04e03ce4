/*
 * Draws the outlined left-arrow icon from the design system and passes the caller's text through
 * as its accessibility description.
 */
package com.meltarix.portal.android.onlinestorage.moments.create

import androidx.compose.runtime.Composable

import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.icon.outlined.ArrowLeft

@Composable
internal fun CreateMomentBackIcon(contentDescription: String) {
    NovaIcon(
        imageVector = ArrowLeft,
        contentDescription = contentDescription
    )
}
