/*
 * Looks up the stored name of one resource, by its resource URI, in the content provider of the
 * selected account. No selected account, no matching row, a null cursor or any exception during
 * the query all give the empty default name. The last case is also logged. Call it off the main
 * thread, because the content resolver query runs on the calling thread.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import java.util.concurrent.Callable
import timber.log.Timber

class ResourceNameLookup(private val model: SearchViewModel, private val resourceUri: String) :
    Callable<String> {
    override fun call(): String {
        model.resourceRepository.apply {
            val name = ""

            // Without a selected account there is no provider URI to query, so the lookup stops
            // before touching the resolver.
            val account = onlineStorageAccountManager.selectedAccount ?: return name

            return try {
                context.contentResolver.query(
                    Contract.getBaseResourceUri(account.accountId),
                    arrayOf("name"),
                    "resourceURI = ?",
                    arrayOf(resourceUri),
                    null
                ).use {
                    // use closes the cursor on every path, including this early return. Only the
                    // first matching row is read, and column 0 is the sole projected column, name.
                    if (it == null || !it.moveToFirst()) {
                        return name
                    }

                    it.getString(0)
                }
            } catch (e: Exception) {
                Timber.e(e, "Could not get resource name")
                name
            }
        }
    }
}
