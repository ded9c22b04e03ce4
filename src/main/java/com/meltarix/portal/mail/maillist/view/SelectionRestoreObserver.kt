/*
 * Restores the list selection from saved state when the first mail list update arrives, then
 * unregisters itself so later updates leave the selection alone. A null bundle or tracker restores
 * nothing, but the observer still unregisters.
 */
package com.meltarix.portal.mail.maillist.view

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.selection.SelectionTracker
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate

internal class SelectionRestoreObserver(
    private val savedInstanceState: Bundle?,
    private val fragment: MailListFragment
) : Observer<MailListAdapterUpdate> {

    override fun onChanged(it: MailListAdapterUpdate) {
        savedInstanceState?.let {
            fragment.selectionTracker?.onRestoreInstanceState(it)
        }
        fragment.viewModel.mailsUpdateLiveData.removeObserver(this)
    }
}
