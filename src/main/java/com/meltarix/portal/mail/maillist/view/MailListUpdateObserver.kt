/*
 * Restores the saved selection state on the first list update, once adapter data exists, then
 * unregisters itself.
 */
package com.meltarix.portal.mail.maillist.view

import android.os.Bundle
import androidx.lifecycle.Observer
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate

class MailListUpdateObserver(
        private val savedInstanceState: Bundle?,
        private val fragment: MailListFragment
) : Observer<MailListAdapterUpdate> {

    override fun onChanged(adapterUpdate: MailListAdapterUpdate) {
        savedInstanceState?.let { bundle ->
            fragment.selectionTracker?.onRestoreInstanceState(bundle)
        }
        // Removing the observer keeps later updates from restoring the saved selection again.
        fragment.viewModel._mailsUpdateLiveData.removeObserver(this)
    }
}
