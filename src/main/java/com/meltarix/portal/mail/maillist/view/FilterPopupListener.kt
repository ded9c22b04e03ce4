package com.meltarix.portal.mail.maillist.view

/**
 * Holds only a reference to the fragment and declares no behaviour.
 */
class FilterPopupListener(
    internal val fragment: MailListFragment
)
