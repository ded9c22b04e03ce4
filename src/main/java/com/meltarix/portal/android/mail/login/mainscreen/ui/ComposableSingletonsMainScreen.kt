/*
 * Defines shared composable slot contents: a snackbar renderer, an empty block, a back-arrow icon
 * and an icon button built on that icon. Each is a top-level val, so one instance is created and
 * reused by every caller.
 */
package com.meltarix.portal.android.mail.login.mainscreen.ui

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.designsystem.component.button.NovaIconButton
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.component.snackbar.NovaSnackbar
import com.meltarix.portal.android.designsystem.icon.outlined.ArrowLeft
import com.meltarix.portal.android.mail.login.R

/**
 * Receives each SnackbarData from the caller and draws it with NovaSnackbar.
 */
@Suppress("ktlint:standard:property-naming")
internal val `lambda-34227121`: @Composable() ((SnackbarData) -> Unit) = @Composable { data: SnackbarData -> NovaSnackbar(data) }

// Empty composable content
@Suppress("ktlint:standard:property-naming")
private val `lambda-1679366923`: @Composable() (() -> Unit) = @Composable { }

/**
 * Pairs the ArrowLeft icon with the localized back string.
 */
@Suppress("ktlint:standard:property-naming")
internal val `lambda-44721439`: @Composable() (() -> Unit) = @Composable { NovaIcon(ArrowLeft, stringResource(id = R.string.button_back)) }

/**
 * Reuses the icon from `lambda-44721439` as the content of a NovaIconButton.
 */
@Suppress("ktlint:standard:property-naming")
private val `lambda-1669514296`: @Composable() (() -> Unit) = @Composable { NovaIconButton(onClick = {}, content = `lambda-44721439`) }
