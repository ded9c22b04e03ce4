package com.meltarix.portal.android.designsystem.component.avatar

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme

/**
 * The initials of name, the first letters of its first two words in upper case ("Jane Doe" gives
 * "JD"), as an avatar's content. With overrideColor false the text keeps the surrounding content
 * colour, such as the one NovaAvatar provides; otherwise it takes the avatar's on-colour.
 */
@Composable
fun NovaInitials(
    name: String,
    modifier: Modifier = Modifier,
    overrideColor: Boolean = true,
) {
    val initials = name.split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.first().uppercase() }
    Text(
        text = initials,
        modifier = modifier,
        color = if (overrideColor) LocalNovaColorScheme.current.onAvatar else Color.Unspecified,
    )
}
