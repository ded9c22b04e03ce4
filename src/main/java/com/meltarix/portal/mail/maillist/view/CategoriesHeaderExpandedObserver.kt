/*
 * Pushes each observed value into the header's expanded state. Values must be Booleans, because
 * the cast fails for any other type.
 */
package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.Observer
import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding

internal class CategoriesHeaderExpandedObserver(
    private val binding: MailListFragmentBinding
) : Observer<Any> {

    override fun onChanged(o: Any) {
        val expand = o as Boolean
        binding.categoriesHeaderLayout.setExpanded(expand)
    }
}
