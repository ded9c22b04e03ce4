/*
 * Holds prebuilt composable lambdas, each wrapped once in a ComposableLambda and stored in a
 * static field, so screens can reuse the same content instead of building new lambdas. One group
 * supplies the upper-cased positive and negative button labels of a dialog shown when no folders
 * are selected. The other supplies a footer's pieces: an empty block, an icon, a centred label and
 * a full-width button that takes that label as its content. The button field reads the label
 * field, so the label must be initialised first, and the declaration order ensures this.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.meltarix.portal.android.designsystem.component.button.NovaButton
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.onlinestorage.module.R

import java.util.Locale

object `ComposableSingletons$NoFoldersSelectedDialogKt` {
    init {
        // Dialog content with no-op actions; the instance is created but not kept
        composableLambdaInstance(-2054810296, false, @Composable {
            NoFoldersSelectedDialogContent(
                {
                },
                {
                })
        })
    }

    /**
     * Locale.ROOT keeps the upper-casing independent of the device language, so both dialog labels
     * are capitalised the same way everywhere.
     */
    @JvmField
    val `lambda$484119309`: ComposableLambda = composableLambdaInstance(484119309, false, @Composable { _: RowScope ->
        Text(
            text = stringResource(R.string.cloud_photobackup_dialog_no_folders_button_positive).uppercase(
                Locale.ROOT
            )
        )
    })

    @JvmField
    val `lambda$2092094966`: ComposableLambda = composableLambdaInstance(2092094966, false, @Composable { _: RowScope ->
        Text(
            text = stringResource(R.string.cloud_photobackup_dialog_no_folders_button_negative).uppercase(
                Locale.ROOT
            )
        )
    })
}

object `ComposableSingletons$BackupSettingsFooterComposableKt` {
    @JvmField
    val `lambda$1639241490`: ComposableLambda = composableLambdaInstance(1639241490, false, @Composable {
    })

    /**
     * The String argument is ignored, so the same icon is shown whatever value the caller passes.
     */
    @JvmField
    val `lambda$117528256`: ComposableLambda = composableLambdaInstance(117528256, false, @Composable { _: String ->
        NovaIcon(
            painter = painterResource(R.drawable.cloud_ic_made_in_germany),
            contentDescription = null,
            tint = Color.Unspecified
        )
    })

    /**
     * Unlike the dialog labels, this text is fixed in code rather than read from resources.
     */
    @JvmField
    val `_lambda$_1762321724`: ComposableLambda = composableLambdaInstance(-1762321724, false, @Composable { _: RowScope ->
        Text(
            text = "Confirm selection".uppercase(),
            textAlign = TextAlign.Center
        )
    })

    @JvmField
    val `lambda$1392378763`: ComposableLambda = composableLambdaInstance(1392378763, false, @Composable {
        // onClick does nothing here, so pressing this button has no effect.
        NovaButton(
            onClick = {},
            modifier = Modifier.fillMaxWidth(),
            content = `_lambda$_1762321724` as (@Composable RowScope.() -> Unit)
        )
    })
}
