/*
 * Turns a String callback into a launch of onThreeWaySpamRemoved in the view model's scope.
 */
package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ThreeWaySpamRemovedHandler(private val receiver: MailListFragmentViewModel) : (String) -> Unit {
    override fun invoke(p1: String) {
        receiver.viewModelScope.launch { receiver.onThreeWaySpamRemoved(p1) }
    }
}
