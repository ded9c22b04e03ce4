/*
 * Keeps two composable lambdas as mutable properties: one draws the auto-mirrored back-arrow icon
 * with no content description, the other renders each SnackbarData through LooksSnackbar.
 */
package com.meltarix.portal.android.inapppurchase.ui

import androidx.compose.material.Icon
import androidx.compose.material.SnackbarData
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import com.meltarix.portal.android.looksui.components.LooksSnackbar

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsInAppPurchaseScreenKt {
    @Suppress("ktlint:standard:function-naming")
    var lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
        )
    }

    /**
     * Takes the snackbar data from the host and passes it unchanged to LooksSnackbar.
     */
    var lambda_2: @Composable (SnackbarData) -> Unit = { data: SnackbarData ->
        LooksSnackbar(data)
    }
}
