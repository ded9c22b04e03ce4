package com.meltarix.portal.mailview.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.mail.recategorization.RecategorizationState

class MailViewFragmentLambda4(private val fragment: MailViewFragment) : Function2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, i: Int) {
		if (composer.shouldExecute(i and 1, (i and 3) != 2)) {
			val recategorizationState = fragment.mailViewModel.recategorizationState
			// NotVisible is the value until the flow first emits, and collection follows the
			// lifecycle.
			val collectAsStateWithLifecycle = recategorizationState.collectAsStateWithLifecycle(RecategorizationState.NotVisible, composer, 48, 14)
			// The State object itself is passed, not its value, so the content reads the latest
			// value when it recomposes.
			LooksTheme(null, rememberComposableLambda(973632541, MailViewFragmentLambda15(fragment, collectAsStateWithLifecycle), composer), composer, 48, 1)
			return
		}
		composer.skipToGroupEnd()
	}
}
