/*
 * Builds a two-sided avatar for FlipContent. The front wraps the caller's content in an avatar
 * tinted with the avatar color token, and the back shows a check mark on the primary color.
 */
package com.meltarix.portal.android.designsystem.compound.avatar

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.meltarix.portal.android.designsystem.component.avatar.NovaAvatar
import com.meltarix.portal.android.designsystem.compound.common.FlipContent
import com.meltarix.portal.android.designsystem.icon.outlined.Check
import com.meltarix.portal.android.designsystem.theme.color.token.NovaColorSchemeTokens

@Composable
fun MailFlipAvatar(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    FlipContent(
        back = {
            NovaAvatar(NovaColorSchemeTokens.PrimaryColor) {
                // With contentDescription set to null, accessibility services treat the check mark
                // as decorative.
                Icon(
                    imageVector = Check,
                    contentDescription = null,
                )
            }
        },
        front = {
            NovaAvatar(NovaColorSchemeTokens.AvatarColor) {
                content()
            }
        },
        modifier = modifier,
    )
}
