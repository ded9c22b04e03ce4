package com.meltarix.portal.mailview.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.TextStyle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltarix.portal.android.looksui.ProvideTextStyle

// Runs one of two merged composable lambdas, selected by classId.
class MailViewFragmentLambda20 private constructor(
	private val classId: Int,
	private val captured: Any,
	private val function: Any
) : Function2<Composer, Int, Unit> {

	constructor(fragment: MailViewFragment, onNavigation: MailViewFragmentLambda0) : this(0, fragment, onNavigation)

	/**
	 * Stores style as captured and content as function; the else branch casts them back in that
	 * order.
	 */
	constructor(flags: Int, content: ComposableLambdaImpl, style: TextStyle) : this(1, style, content)

	override fun invoke(composer: Composer, i: Int) {
		when (classId) {
			0 -> {
				val fragment = captured as MailViewFragment
				val onNavigation = function as MailViewFragmentLambda0
				// When shouldExecute is false the body is skipped and skipToGroupEnd closes the
				// group instead.
				if (composer.shouldExecute(i and 1, (i and 3) != 2)) {
					val stateValue = fragment.mailViewModel.mailFabState.collectAsStateWithLifecycle(composer)
					val stateValue2 = fragment.mailViewModel.mailSnackbarState.collectAsStateWithLifecycle(composer)
					val fabState = stateValue.value
					val snackbarState = stateValue2.value
					val changedInvalid = composer.changedInstance(fragment)
					var rememberedValue = composer.rememberedValue()
					// A new fragment instance or an empty slot builds a fresh callback; otherwise
					// recompositions reuse the stored one.
					if (changedInvalid || rememberedValue == Composer.Empty) {
						// Snackbar dismiss callback, remembered per fragment instance
						rememberedValue = MailViewFragmentLambda24(fragment)
						composer.updateRememberedValue(rememberedValue)
					}
					@Suppress("UNCHECKED_CAST")
					MailViewBottomOverlay(null, fabState, snackbarState, onNavigation, (rememberedValue as Function0<Unit>), composer, 0)
					// Returning here means skipToGroupEnd runs only when the body was skipped.
					return
				}
				composer.skipToGroupEnd()
			}
			else -> {
				val style = captured as TextStyle
				val content = function as ComposableLambdaImpl
				ProvideTextStyle(updateChangedFlags(49), composer, content, style)
			}
		}
	}
}
