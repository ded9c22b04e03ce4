/*
 * Holds fixed composable lambdas for the create moment screen in one object, so each exists once
 * rather than being rebuilt. Six draw a single localized string: a headline, two calls to action,
 * a beta label, and a text field label and placeholder; the seventh shows snackbar data through
 * NovaSnackbar.
 */
package com.meltarix.portal.android.onlinestorage.moments.create

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.designsystem.component.snackbar.NovaSnackbar
import com.meltarix.portal.android.onlinestorage.module.R

object `ComposableSingletons$CreateMomentScreenKt` {

    /**
     * Shows the headline string and takes no receiver, unlike the RowScope lambdas below.
     */
    val `_lambda$_1591902528`: @Composable () -> Unit = {
        Text(stringResource(R.string.cloud_create_moment_headline))
    }

    // Snackbar kept clear of system bars and cutouts
    val `_lambda$_884732373`: @Composable (SnackbarData) -> Unit = { data ->
        NovaSnackbar(data, Modifier.padding(WindowInsets.safeDrawing.asPaddingValues()))
    }

    /**
     * The RowScope receiver means it runs inside a row, though it uses no row-specific modifiers.
     */
    val `_lambda$_1715550453`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cloud_onboarding_moment_cta))
    }

    /**
     * Beta label, also drawn in a row scope.
     */
    val `lambda$1843567017`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cloud_beta))
    }

    /**
     * Its TextFieldLabelScope receiver means only a Material3 text field's label slot can call it.
     */
    val `_lambda$_760047994`: @Composable TextFieldLabelScope.() -> Unit = {
        Text(stringResource(R.string.cloud_create_moment_text_field_label))
    }

    /**
     * Placeholder for the same field, with no receiver.
     */
    val `lambda$1140298152`: @Composable () -> Unit = {
        Text(stringResource(R.string.cloud_create_moment_text_field_placeholder))
    }

    val `lambda$1200170205`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cloud_create_moment_cta))
    }
}
