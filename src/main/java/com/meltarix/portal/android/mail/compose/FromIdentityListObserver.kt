/*
 * Refills the sender spinner whenever the identity list changes, keeping the identity selected
 * before if it is still present, and navigates up when the list is empty.
 */
package com.meltarix.portal.android.mail.compose

import androidx.lifecycle.Observer
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity

internal class FromIdentityListObserver(private val activity: MailComposeActivity) : Observer<List<ComposeIdentity>> {

    override fun onChanged(fromIdentityList: List<ComposeIdentity>) {
        if (fromIdentityList.isNotEmpty()) {
            // update spinner with new identities
            activity.fromViewSpinnerAdapter.clear()
            activity.fromViewSpinnerAdapter.addAll(fromIdentityList)

            // maintain spinner position at identity before, or first from list
            val position = activity.fromViewSpinnerAdapter.getPosition(activity.viewModel.fromIdentityLiveData.value)
            // getPosition returns -1 when the current identity is missing from the new list or is
            // null, so the first identity is selected instead.
            activity.fromSpinner.setSelection(
                if (position >= 0) position else activity.fromViewSpinnerAdapter.getPosition(fromIdentityList.first())
            )
        } else {
            // An empty list leaves nothing to select, so the screen navigates up.
            activity.onSupportNavigateUp()
        }
    }
}
