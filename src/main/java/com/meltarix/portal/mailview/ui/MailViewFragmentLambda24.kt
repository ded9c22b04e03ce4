package com.meltarix.portal.mailview.ui

import kotlinx.coroutines.flow.update

class MailViewFragmentLambda24(private val fragment: MailViewFragment) : Function0<Unit> {
	override fun invoke() {
		// Setting None clears the snackbar state that the bottom overlay collects.
		fragment.mailViewModel._mailSnackbarState.update { MailViewSnackbarState.None }
	}
}
