/*
 * Draws a full-width column with a 16 dp gap above the our_services drawable, which is centred
 * horizontally. A preview shows the column inside LooksTheme.
 */
package com.meltarix.portal.android.mail.login.mainscreen.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.mail.login.R

@Composable
fun OurServicesBlockScreen() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The spacer fills the width and adds a fixed 16 dp. Because the column wraps its content
        // height, its total height is 16 dp plus the padded image.
        Spacer(modifier = Modifier.fillMaxWidth().height(16.dp))
        // The 8 dp padding applies on every side, so the image takes 16 dp more width and height
        // than the drawable. The null contentDescription marks the image as decorative for
        // accessibility services.
        Image(
            modifier = Modifier
                .padding(8.dp)
                .align(Alignment.CenterHorizontally),
            painter = painterResource(id = R.drawable.our_services),
            contentDescription = null
        )
    }
}

@Preview
@Composable
private fun OurServicesBlockPreview() {
    // The screen is wrapped in LooksTheme, so the preview renders with that theme applied.
    LooksTheme {
        OurServicesBlockScreen()
    }
}
