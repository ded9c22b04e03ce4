/*
 * Holds three composable row contents, each showing one localized string resource as a Text. As
 * top-level vals, each lambda is created once and reused wherever a RowScope slot, such as a
 * button label, takes it.
 */
package com.meltarix.portal.android.mail.login.mainscreen.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.mail.login.R

/**
 * Resolves its label through stringResource during composition, so the text follows the current
 * locale and configuration.
 */
@Suppress("ktlint:standard:property-naming")
internal val `lambda-1613158788`: @Composable() (RowScope.() -> Unit) = @Composable { Text(text = stringResource(id = R.string.action_login)) }

@Suppress("ktlint:standard:property-naming")
internal val `lambda-2032159209`: @Composable() (RowScope.() -> Unit) = @Composable { Text(text = stringResource(id = R.string.action_sign_up_for_free)) }

@Suppress("ktlint:standard:property-naming")
internal val `lambda-613279035`: @Composable() (RowScope.() -> Unit) = @Composable { Text(text = stringResource(id = R.string.action_open_legal_info_page)) }
