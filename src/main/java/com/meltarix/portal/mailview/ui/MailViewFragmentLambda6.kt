/*
 * Holds two handlers: one loads an inbox ad's body into the fragment's web view, and the other
 * reports a deleted timeline search suggestion through an action callback.
 */
package com.meltarix.portal.mailview.ui

import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen.TimelineSearchScreen
import com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen.TimelineSearchSuggestion
import com.meltarix.portal.mailview.viewitem.InboxAdViewItem
import kotlinx.coroutines.launch

// Runs one of two merged lambdas, selected by classId.
class MailViewFragmentLambda6 constructor(private val classId: Byte, private val captured: Any) : Function1<Any, Unit> {
	override fun invoke(value: Any) {
		when (classId.toInt()) {
			0 -> {
				val fragment = captured as MailViewFragment
				val item = value as InboxAdViewItem
				// Nothing reloads when the web view already shows this ad's body, and the load
				// runs in the view's lifecycle scope, so it is cancelled along with the view.
				if (fragment.webView.url != item.bodyUrl) {
					fragment.viewLifecycleOwner.lifecycleScope.launch(block = MailViewFragmentLoadInboxAdBody1(fragment, item, null))
				}
			}
			else -> {
				@Suppress("UNCHECKED_CAST")
				val onAction = captured as Function1<TimelineSearchScreen.Action, Unit>
				val suggestion = value as TimelineSearchSuggestion
				onAction.invoke(TimelineSearchScreen.Action.OnSuggestionDeleted(suggestion))
			}
		}
	}
}
