/*
 * An account is supported when either of its two brand flags is set.
 */
package com.meltarix.portal.ui.smartinbox

import com.meltarix.portal.account.Account

object SmartInboxAccountBrandMatcher {

    @JvmStatic
    fun isAccountSupported(account: Account): Boolean = account.isWEBDE || account.isGMXNet
}
