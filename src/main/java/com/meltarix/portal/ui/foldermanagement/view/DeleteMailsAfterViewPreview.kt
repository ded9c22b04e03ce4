/*
 * Renders DeleteMailsAfterView in the IDE preview with a long folder name and two sample
 * expire-time options.
 */
package com.meltarix.portal.ui.foldermanagement.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.meltarix.portal.ui.foldermanagement.ExpireTimeObject

@Composable
@Preview
fun DeleteMailsAfterViewPreview() {
    DeleteMailsAfterView(
        "PreviewTestFolder test long string few more",
        listOf(ExpireTimeObject(0, "Never Delete"), ExpireTimeObject(1, "1 day")),
        0
    )
}
