package com.meltarix.portal.android.mail.login.developerdialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.mail.login.R

// Button content showing the remote config overrides label
private val remoteConfigOverridesLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.action_remote_config_overrides))
}
