/*
 * Title text for the folder name dialog, read from a string resource. NameEntryDialogContent shows
 * it in subtitle1 style.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.resourcebrowser

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.R

@Composable
fun SmartDriveDialogEnterFolderNameLabel() {
    Text(stringResource(R.string.cloud_enter_folder_name))
}
