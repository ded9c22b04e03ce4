/*
 * Holds three composable lambdas that each show a localized string resource as Text: an email
 * label for a text field, plus continue and close labels for row-scoped content. As JvmField vals
 * of nested objects, each is built once and reused.
 */
package com.meltarix.portal.android.mail.login.webauthentication.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.mail.login.R

object ComposableSingletons {

    object BrandDetectionFormComposableKt {

        @JvmField
        val labelEmail: @Composable (TextFieldLabelScope.() -> Unit) = { Text(stringResource(R.string.label_email)) }

        @JvmField
        val actionContinue: @Composable (RowScope.() -> Unit) = { Text(stringResource(R.string.action_continue)) }

        @JvmField
        val actionClose: @Composable (RowScope.() -> Unit) = { Text(stringResource(R.string.action_close)) }

    }
}
