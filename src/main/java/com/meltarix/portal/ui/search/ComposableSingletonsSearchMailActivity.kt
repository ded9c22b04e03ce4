/*
 * Holds two composable lambdas as singletons. primaryAvatar draws a NovaAvatar in the primary
 * color and renders avatarContent inside it.
 */
package com.meltarix.portal.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.`ComposableSingletons$CompositionKt$$ExternalSyntheticLambda1`
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import com.meltarix.portal.android.designsystem.component.avatar.NovaAvatar
import com.meltarix.portal.android.designsystem.theme.color.token.NovaColorSchemeTokens

/**
 * Each lambda is created once, with a fixed key, and the same instance is reused by every
 * composition that reads it.
 */
internal object ComposableSingletonsSearchMailActivity {
    // Content drawn inside the avatar below
    val avatarContent: ComposableLambda =
        composableLambdaInstance(
            1192971905,
            false,
            `ComposableSingletons$CompositionKt$$ExternalSyntheticLambda1`(1.toByte()),
        )

    // Avatar in the primary color
    val primaryAvatar: ComposableLambda =
        composableLambdaInstance(
            1927511382,
            false,
            @Composable {
                NovaAvatar(NovaColorSchemeTokens.Primary) {
                    // Calls the stored lambda directly with the current composer, which composes
                    // it inside the avatar's content slot.
                    avatarContent(currentComposer, 0)
                }
            },
        )
}
