/*
 * Draws an account avatar. While avatarUrl is non-null and the saved Boolean is false, it loads
 * the URL as a cropped image; otherwise it shows the account name's first letter in the scheme's
 * onAvatar color. The Boolean comes from rememberSaveable, seeded by AvatarFallbackInitialState,
 * so it outlives recomposition and saved instance state. The image loader receives a remembered
 * callback built around that state object and rebuilt only when the state object changes. Each
 * branch has its own replace group, so switching between image and letter replaces the composed
 * content instead of reusing it.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import androidx.compose.material3.Text_Nvy7gAk
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage_x1rPTaM
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.ui.preferences.AboutPreferenceFragmentExternalSyntheticLambda5
import java.util.Locale

class PhotoBackupActivationScreenKtExternalSyntheticLambda35(
    val avatarUrl: String?,
    val accountName: String
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // With no inputs the saveable value never resets because of key changes; it is created
            // once for this slot and then restored.
            val inputs = arrayOf<Any>()
            var init = composer.rememberedValue()
            val empty = Composer.Empty
            // The initializer is remembered without keys, so every recomposition passes
            // rememberSaveable the same instance.
            if (init === empty) {
                init = AvatarFallbackInitialState()
                composer.updateRememberedValue(init)
            }
            val showFallback = rememberSaveable(inputs, init as () -> Any, composer, 48) as MutableState<Boolean>
            val url = avatarUrl
            if (url != null && !showFallback.value) {
                composer.startReplaceGroup(-924156274)
                val stateChanged = composer.changed(showFallback)
                var onState = composer.rememberedValue()
                if (stateChanged || onState === empty) {
                    onState = AboutPreferenceFragmentExternalSyntheticLambda5(1.toByte(), showFallback)
                    composer.updateRememberedValue(onState)
                }
                AsyncImage_x1rPTaM(url, null, null, onState as Function1<Any?, Unit>, ContentScale.Crop,
                    composer, 48, 31484)
                composer.endReplaceGroup()
            } else {
                // Without a loadable avatar, show the account name's first letter instead
                composer.startReplaceGroup(-923882978)
                // Locale.ROOT makes the result independent of the device locale, so "i" always
                // becomes "I". An empty accountName gives null here, so the text falls back to an
                // empty string, and "photos" yields "P".
                val initial = accountName.firstOrNull()?.toString()?.uppercase(Locale.ROOT)
                val text = initial ?: ""
                Text_Nvy7gAk(text, null,
                    composer.consume(LocalNovaColorScheme).onAvatar, null, 0L,
                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
