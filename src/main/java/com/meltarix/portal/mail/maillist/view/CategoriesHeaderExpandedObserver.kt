package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.Observer
import com.meltarix.portal.mail.maillist.databinding.MailListFragmentNewBinding

internal class CategoriesHeaderExpandedObserver(
    private val binding: MailListFragmentNewBinding
) : Observer<Any> {

    override fun onChanged(o: Any) {
        // Anything other than a Boolean throws ClassCastException here.
        val expand = o as Boolean
        binding.categoriesHeaderLayout.setExpanded(expand)
    }
}
