/*
 * Eligibility check that accepts every account, whatever its contents.
 */
package com.meltarix.portal.android.mail.welcometour.ports.eligibility

import com.meltarix.portal.android.mail.account.data.Account2

internal class AlwaysEligible : ScreenEligible {
    override fun isEligible(account: Account2): Boolean = true
}
