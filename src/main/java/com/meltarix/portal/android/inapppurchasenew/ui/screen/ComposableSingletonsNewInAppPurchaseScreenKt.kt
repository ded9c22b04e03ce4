package com.meltarix.portal.android.inapppurchasenew.ui.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import com.meltarix.portal.android.designsystem.component.snackbar.NovaSnackbar

/**
 * Static composable lambdas used by the in-app purchase screen.
 *
 * Both lambdas capture no state, so a single instance is shared by every use.
 */
object ComposableSingletonsNewInAppPurchaseScreenKt {

    /** Top-app-bar back-navigation icon. */
    @JvmStatic
    val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
        )
    }

    /** Snackbar rendered on top of the IAP content. */
    @JvmStatic
    val lambda2: @Composable (SnackbarData) -> Unit = { data ->
        NovaSnackbar(data)
    }
}
