/*
 * Sets up the fragment's Compose content by wrapping the composable from MailViewFragmentLambda19
 * in LooksTheme.
 */
package com.meltarix.portal.mailview.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import com.meltarix.portal.android.looksui.LooksTheme

class MailViewFragmentLambda3(private val fragment: MailViewFragment) : Function2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, i: Int) {
		// Runs the body unless Compose's change flags say nothing changed, in which case the whole
		// group is skipped.
		if (composer.shouldExecute((i and 3) != 2, i and 1)) {
			LooksTheme(null, rememberComposableLambda(1473743156, MailViewFragmentLambda19(fragment), composer), composer, 48, 1)
			return
		}
		composer.skipToGroupEnd()
	}
}
