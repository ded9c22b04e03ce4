/*
 * Holds fixed pieces of composable content for the photo backup folder list screen: the toolbar
 * title, a close icon, the headers for the recommended and own folder groups, and the confirm
 * button label. Each piece is stored once as a lambda value, so screen code can pass the same
 * instance every time rather than writing a new lambda.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.folderselection

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.icon.outlined.Close
import com.meltarix.portal.android.onlinestorage.module.R

internal object ComposableSingletonsPhotoBackupFolderListScreenKt {
    val `_lambda$_546522905`: @Composable () -> Unit = {
        Text(stringResource(R.string.cloud_backup_folders_toolbar_text))
    }

    /**
     * The close icon is passed null as its second argument.
     */
    val `_lambda$_754802448`: @Composable () -> Unit = {
        NovaIcon(Close, null)
    }

    /**
     * These two take a LazyItemScope receiver, so they can be used as group header items inside a
     * lazy list.
     */
    val `_lambda$_791594082`: @Composable LazyItemScope.() -> Unit = {
        FoldersListGroupName(stringResource(R.string.cloud_backup_folders_group_recommended_folders))
    }

    val `_lambda$_252816682`: @Composable LazyItemScope.() -> Unit = {
        FoldersListGroupName(stringResource(R.string.cloud_backup_folders_group_my_folders))
    }

    /**
     * The label is upper-cased when shown, so the string resource can stay in normal case.
     */
    val `lambda$137668657`: @Composable RowScope.() -> Unit = {
        val text =
            stringResource(R.string.cloud_backup_folders_confirm_button).uppercase()
        Text(text, textAlign = TextAlign.Center)
    }
}
