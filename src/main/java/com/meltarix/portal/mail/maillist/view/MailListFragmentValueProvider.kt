/*
 * Returns one of two values picked by an integer selector. Selector 0 yields the fragment's
 * tracker helper, or null when it is not a mail module tracker. Any other selector returns the
 * value cast to a Rect, throwing if it is not one.
 */
package com.meltarix.portal.mail.maillist.view

import androidx.compose.ui.geometry.Rect

import com.meltarix.portal.tracking.MailModuleTrackerInterface

/**
 * Obtain the mail module tracker, or the given bounds.
 */
class MailListFragmentValueProvider(private val it: Int, private val value: Any) : () -> Any? {
    override fun invoke(): Any? {
        return when (it) {
            0 -> {
                value as MailListFragment
                value.trackerHelper as? MailModuleTrackerInterface
            }
            else -> {
                value as Rect
            }
        }
    }
}
