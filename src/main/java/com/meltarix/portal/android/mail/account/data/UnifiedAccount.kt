/*
 * Groups a set of Account2 wrappers, with duplicates removed by account id, as one variant.
 */
package com.meltarix.portal.android.mail.account.data

internal data class UnifiedAccount(val accounts : Set<Account2>) : AccountVariant
