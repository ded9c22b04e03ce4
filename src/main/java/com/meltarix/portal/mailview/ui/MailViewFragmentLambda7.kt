/*
 * Holds two callbacks: one loads a mail body item into the fragment's web view, and the other
 * copies a field's focus into shared state.
 */
package com.meltarix.portal.mailview.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import com.meltarix.portal.mailview.viewitem.MailBodyItem

// Runs one of two merged lambdas, selected by classId.
class MailViewFragmentLambda7 constructor(private val classId: Byte, private val captured: Any) : Function1<Any, Unit> {
	override fun invoke(value: Any) {
		when (classId.toInt()) {
			0 -> {
				val fragment = captured as MailViewFragment
				val mailBodyItem = value as MailBodyItem
				fragment.loadWebViewUrl(mailBodyItem)
			}
			else -> {
				@Suppress("UNCHECKED_CAST")
				val focusedState = captured as MutableState<Boolean>
				val focusState = value as FocusState
				// Writing the MutableState causes everything that reads it to recompose, so the UI
				// follows each gain or loss of focus.
				focusedState.value = focusState.isFocused
			}
		}
	}
}
