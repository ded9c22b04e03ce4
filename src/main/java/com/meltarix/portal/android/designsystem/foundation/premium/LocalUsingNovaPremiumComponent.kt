package com.meltarix.portal.android.designsystem.foundation.premium

import androidx.compose.runtime.compositionLocalOf

/**
 * True inside the content of a Nova premium component; icons there take the premium tint.
 */
val LocalUsingNovaPremiumComponent = compositionLocalOf { false }
