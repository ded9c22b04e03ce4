/*
 * Reads the AccountId stored as a Parcelable under KEY_ACCOUNT_ID in an arguments Bundle, or null
 * when absent.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.os.Bundle

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

object ExternalShareAccountIdReader {
    fun readAccountId(argumentsBundle: Bundle): AccountId? =
        argumentsBundle.getParcelable("KEY_ACCOUNT_ID", AccountId::class.java)
}
