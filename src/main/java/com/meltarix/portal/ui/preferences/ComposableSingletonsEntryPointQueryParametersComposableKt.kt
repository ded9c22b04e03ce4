/*
 * Holds prebuilt composable content for a query parameter editor: button contents, the key and
 * value field labels, and a remove icon, all kept as top-level values.
 */
package com.meltarix.portal.ui.preferences

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.foundation.layout.Gap
import com.meltarix.portal.android.designsystem.icon.outlined.add
import com.meltarix.portal.android.designsystem.icon.outlined.delete
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing

/**
 * The add icon has no content description because the Text beside it already names the action; the
 * xs gap separates the two within the row.
 */
val lambda383185967: @Composable RowScope.() -> Unit = { NovaIcon(add, null)
Gap(LocalNovaSpacing.current.xs)
Text("Add query parameter") }

val lambda1749584564: @Composable RowScope.() -> Unit = { Text("Apply and request") }

val lambda760601952: @Composable () -> Unit = { Text("Key") }

val lambda1469833015: @Composable () -> Unit = { Text("Value") }

/**
 * The remove icon carries its own description because it has no visible label, and it uses the
 * theme's error color.
 */
val lambda_1423040730: @Composable () -> Unit = { NovaIcon(delete, "Remove query parameter", tint = LocalNovaColorScheme.current.error) }
