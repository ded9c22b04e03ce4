/*
 * Suspends while collecting the view model's selectedMailListRepresentationFlow into a new
 * SelectedMailListRepresentationCollector bound to the given fragment and binding.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding

/**
 * Collects the selectedMailListRepresentationFlow of the fragment's view model.
 */
class SelectedMailListRepresentationCollection(
    private val fragment: MailListFragment,
    private val binding: MailListFragmentBinding
) {
    /**
     * @see [SelectedMailListRepresentationCollector]
     */
    suspend fun collect() {
        fragment.viewModel.selectedMailListRepresentationFlow
            .collect(SelectedMailListRepresentationCollector(fragment, binding))
    }
}
