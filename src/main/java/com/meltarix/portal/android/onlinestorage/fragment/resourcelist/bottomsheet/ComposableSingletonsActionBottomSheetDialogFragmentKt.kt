/*
 * Holds reusable composable lambdas for the action bottom sheet. One adds a gap item padded by the
 * bottom system bar inset, and the other shows the cloud beta label in a row.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.meltarix.portal.android.designsystem.foundation.layout.Gap
import com.meltarix.portal.android.onlinestorage.module.R

object `ComposableSingletons$ActionBottomSheetDialogFragmentKt` {

    /**
     * Pads the gap by the bottom system bar inset only, so the last list item can scroll clear of
     * the navigation bar without adding top or side padding.
     */
    @JvmField
    val `lambda$624751058`: @Composable LazyItemScope.() -> Unit = {
        Gap(
            Modifier.windowInsetsPadding(
                WindowInsets.systemBars.only(WindowInsetsSides.Bottom),
            ),
        )
    }

    /**
     * Has the same content as the beta label lambda in the composable's holder object.
     */
    @JvmField
    val `lambda$-2057068920`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cloud_beta))
    }
}
