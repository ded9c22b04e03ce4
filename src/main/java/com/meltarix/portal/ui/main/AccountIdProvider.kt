package com.meltarix.portal.ui.main

/** A fragment that shows the content of one account, whose id its children and the host read. */
interface AccountIdProvider {
    val currentAccountId: Long
}
