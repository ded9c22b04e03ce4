package com.meltarix.portal.android.mail.account.sort

import com.meltarix.portal.android.mail.account.data.Account2

import java.util.Comparator

/**
 * Moves [firstElement] on top and keeps the order of all other elements
 */
class MoveElementOnTopComparator<T : Any> (private val firstElement: Account2) : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return when (o1) {
            // Gives only -1 or 0, so every other pair compares equal. This relies on a stable sort
            // to keep their order.
            firstElement -> -1
            else -> 0
        }
    }

}
