package com.meltarix.portal.mail.maillist.ui

import android.content.res.Resources
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

interface MailListMenuActionHandler {
    val childFragmentManager: FragmentManager
    /**
     * This can be null, so callers must handle its absence.
     */
    val activity: FragmentActivity?
    val resources: Resources

    fun refreshActionMode()

    /**
     * Has no effect if there is no open action mode.
     */
    fun closeActionModeIfOpen()
}
