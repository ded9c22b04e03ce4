package com.meltarix.portal.navigationDrawer.data

import android.content.res.Resources

/**
 * The count a folder row's badge shows: unread mails, new mails, the sum of new mails of all
 * categories, or nothing.
 */
sealed class CountType {
    abstract val count: Int

    data class Unread(override val count: Int) : CountType()
    data class New(override val count: Int) : CountType()
    data class NewSum(override val count: Int) : CountType()
    data object None : CountType() {
        override val count: Int = 0
    }

    fun getLabel(resources: Resources): String = count.toString()
}
