package com.meltarix.portal.android.designsystem.theme.color.token

/**
 * Roles whose colors are the same in every scheme (NovaColorScheme.Fixed).
 */
enum class NovaColorSchemeFixedTokens : NovaColorToken {
    IllustrationGrey,
    White,
    DFixed,
}
