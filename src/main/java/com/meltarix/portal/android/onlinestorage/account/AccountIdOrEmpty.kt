/*
 * Turns a stored account id string into an AccountId, and maps an empty string to AccountId.EMPTY
 * instead of wrapping it.
 */
package com.meltarix.portal.android.onlinestorage.account

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

internal class AccountIdOrEmpty : (String) -> AccountId {

  override fun invoke(accountIdString: String): AccountId {
    return if (accountIdString.isNotEmpty()) {
      AccountId(accountIdString)
    } else AccountId.EMPTY
  }
}
