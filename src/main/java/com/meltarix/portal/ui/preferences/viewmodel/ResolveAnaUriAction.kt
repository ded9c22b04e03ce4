/*
 * Parses the URI, builds in-app purchase context parameters from it and the account, then resolves
 * the URI and posts the result to live data.
 */
package com.meltarix.portal.ui.preferences.viewmodel

import com.meltarix.portal.iap.IAPEntryPointDataCreator
import android.net.Uri

import com.meltarix.portal.account.Account

class ResolveAnaUriAction(
    private val model: AccountSettingsViewModel,
    private val account: Account,
    private val uri: String,
) {
    suspend fun execute() {
        val parsedUri = Uri.parse(uri)
        val params = IAPEntryPointDataCreator.createAnaContextParams(account, parsedUri)
        // The resolver gets the raw string, not the parsed Uri.
        val result = model.anaGeneralResolver.resolve(uri, params)
        model.anaResolutionLiveData.postValue(result)
    }
}
