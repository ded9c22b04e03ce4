package com.meltarix.portal.android.mail.compose

import androidx.lifecycle.Observer
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity

/**
 * Observe changes of the selected identity/sending account.
 * Select it in the spinner and refill the suggestions.
 */
internal class FromIdentitySelectionObserver(val activity: MailComposeActivity) : Observer<ComposeIdentity> {

    override fun onChanged(identity: ComposeIdentity) {
        val position = activity.fromViewSpinnerAdapter.getPosition(identity)
        // An identity absent from the adapter (position -1) is ignored, so neither the selection
        // nor the suggestions change.
        if (position >= 0) {
            activity.fromSpinner.setSelection(position)
            activity.addSuggestionRetriever(identity.accountId)
        }
    }
}
