/*
 * Holds one reusable composable lambda that shows the localized cloud beta label as a Text inside
 * a row scope.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.meltarix.portal.android.onlinestorage.module.R

object `ComposableSingletons$ActionBottomSheetComposableKt` {

    @JvmField
    val `lambda$1442138184`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cloud_beta))
    }
}
