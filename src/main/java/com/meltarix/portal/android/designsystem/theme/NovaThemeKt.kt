@file:JvmName("NovaThemeKt")

package com.meltarix.portal.android.designsystem.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.color.novaColorScheme

/**
 * Gives [content] the Nova theme: the brand and its light or dark color scheme, which is also the
 * Material color scheme. A null [brand] gives the app's own brand, whose key in [brands] its package
 * name holds, or else keeps the brand already provided (Gmx where none is).
 */
@Composable
fun NovaTheme(
    brand: NovaBrand? = null,
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    val packageName = LocalContext.current.packageName
    val novaBrand = brand
        ?: brands.entries.firstOrNull { packageName.contains(it.key) }?.value
        ?: LocalNovaBrand.current
    val colorScheme = remember(novaBrand, isDarkTheme) { novaColorScheme(novaBrand, isDarkTheme) }
    CompositionLocalProvider(
        LocalNovaBrand provides novaBrand,
        LocalNovaColorScheme provides colorScheme,
    ) {
        MaterialTheme(colorScheme = colorScheme.scheme, content = content)
    }
}
