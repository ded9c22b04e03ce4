/*
 * Gives the suggestion list access to the search module adapter's actions.
 */
package com.meltarix.portal.mail.maillist.ui.search

import com.meltarix.portal.mail.maillist.SearchModuleAdapter

class SearchSuggestionActionsDelegate(internal val searchModuleAdapter: SearchModuleAdapter)
