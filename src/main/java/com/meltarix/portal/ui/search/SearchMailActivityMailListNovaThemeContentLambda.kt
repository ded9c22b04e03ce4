/*
 * Provides the mail list content: SearchMailActivityMailListContent for the given activity,
 * wrapped in NovaTheme and held through rememberComposableLambda. When shouldExecute reports that
 * the body need not run, skipToGroupEnd skips it while keeping the composer's group structure in
 * step.
 */
package com.meltarix.portal.ui.search

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda

import com.meltarix.portal.android.designsystem.theme.NovaTheme

import kotlin.Unit

class SearchMailActivityMailListNovaThemeContentLambda(private val activity: SearchMailActivity) :
    (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            NovaTheme(
                null,
                false,
                rememberComposableLambda(
                    1951899635,
                    true,
                    SearchMailActivityMailListContent(activity),
                    composer
                ),
                composer,
                3072,
                7
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
