/*
 * Runs one backend file search for a query, limited to a folder, and converts the response to a
 * list of Resource objects. Phrases that are too short or blank, and the case of no selected
 * account, give an empty list without any network call. The call blocks, so it is made on the io
 * scheduler by SearchQueryFlowFactory.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.converter.ToResourceConverter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.search.search.SearchViewModel.SearchQuery
import java.util.concurrent.Callable

class SearchCall(
    private val query: SearchQuery,
    private val model: SearchViewModel
) : Callable<List<Resource>> {
    override fun call(): List<Resource> {
        val searchPhrase = query.searchPhrase
        // For example, "a" (length 1) and "   " (length 3 but blank) both return an empty list.
        // "ab" goes on to the backend.
        if (searchPhrase.length <= 1 || searchPhrase.isBlank()) {
            return emptyList()
        }

        with(model) {
            with(searchRepository) {
                val account = onlineStorageAccountManager.selectedAccount ?: return emptyList()
                // The search goes through the selected account's RestFS client, and the converter
                // is called with false as its second argument.
                return ToResourceConverter.convert(
                    account.restFsClient.performFileSearch(
                        searchPhrase,
                        query.folderResourceId
                    ), false
                )
            }
        }
    }
}
