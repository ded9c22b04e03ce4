package com.meltarix.portal.android.mail.login.webauthentication.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.designsystem.component.indicator.NovaLoadingIndicator

@Composable
fun LoadingIndicator(
    modifier: Modifier,
) {
    // The caller's modifier is applied before fillMaxSize, and the indicator is centred in the
    // resulting box.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        NovaLoadingIndicator()
    }
}
