/*
 * Applies each emitted integer as the swipe container's bottom padding, keeping its left, top and
 * right paddings unchanged.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import kotlinx.coroutines.flow.FlowCollector

class SwipeContainerPaddingCollector(private val binding: MailListFragmentBinding) : FlowCollector<Int> {
    /**
     * Values are pixels, as setPadding expects; repeating a value just reapplies it.
     */
    override suspend fun emit(value: Int) {
        binding.swipeContainer.setPadding(
            binding.swipeContainer.paddingLeft,
            binding.swipeContainer.paddingTop,
            binding.swipeContainer.paddingRight,
            value
        )
    }
}
