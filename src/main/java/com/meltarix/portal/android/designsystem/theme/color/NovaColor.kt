/*
 * Resolves a design-system color token to a Compose Color. Fixed tokens are looked up in the
 * colors provided through LocalNovaColorSchemeFixed, while scheme tokens carry their own value.
 */
package com.meltarix.portal.android.designsystem.theme.color

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.meltarix.portal.android.designsystem.theme.color.token.NovaColorSchemeFixedTokens
import com.meltarix.portal.android.designsystem.theme.color.token.NovaColorSchemeTokens
import com.meltarix.portal.android.designsystem.theme.color.token.NovaColorToken

@JvmInline
value class NovaColor(private val token: NovaColorToken) {

    /**
     * Composable because reading LocalNovaColorSchemeFixed.current needs a composition. Both whens
     * have no else branch, so adding a token subtype or a new fixed token stops compiling until it
     * is mapped here.
     */
    @Composable
    fun getValue(): Color {
        return when (token) {
            is NovaColorSchemeFixedTokens -> {
                val fixedColorScheme = LocalNovaColorSchemeFixed.current
                when (token) {
                    NovaColorSchemeFixedTokens.IllustrationGrey -> fixedColorScheme.illustrationGrey
                    NovaColorSchemeFixedTokens.White -> fixedColorScheme.white
                    NovaColorSchemeFixedTokens.DFixed -> fixedColorScheme.d
                }
            }

            is NovaColorSchemeTokens -> token.value
        }
    }
}
