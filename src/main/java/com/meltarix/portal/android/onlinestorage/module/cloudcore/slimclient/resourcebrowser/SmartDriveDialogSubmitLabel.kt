/*
 * Submit button text, read from a string resource. Its RowScope receiver means it can only be
 * called inside a Row, such as a button's content slot.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.resourcebrowser

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.R

@Composable
fun RowScope.SmartDriveDialogSubmitLabel() {
    Text(stringResource(R.string.cloud_alert_submit))
}
