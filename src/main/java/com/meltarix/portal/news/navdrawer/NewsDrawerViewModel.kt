/*
 * Exposes drawer state for the news screen: one account mapped from the manager into a
 * DrawerAccountRepresentation, plus the news category list.
 */
package com.meltarix.portal.news.navdrawer

import androidx.lifecycle.ViewModel

import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.navigationDrawer.data.DrawerAccountRepresentation
import com.meltarix.portal.news.categories.NewsCategory
import com.meltarix.portal.news.categories.NewsCategoryProvider

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class NewsDrawerViewModel(
  val navigationDrawerManager: NavigationDrawerManager,
) : ViewModel() {
  /**
   * Reads the manager's current value once, at construction, and ignores later emissions; a null
   * account gives null. The name trims the joined parts, so an empty last name leaves no trailing
   * space.
   */
  private val _selectedAccount = MutableStateFlow(
    navigationDrawerManager.selectedAccountFlow.value?.let { account ->
      DrawerAccountRepresentation(
        unreadCount = 0,
        accountID = account.id,
        accountUUID = account.uuid,
        name = "${account.firstName} ${account.lastName}".trim { it <= ' ' },
        email = account.email ?: "",
        selected = true,
      )
    }
  )
  val selectedAccount: StateFlow<DrawerAccountRepresentation?> = _selectedAccount
  /**
   * Fetched once per view model; every read of newsCategories returns this same list.
   */
  private val categories = NewsCategoryProvider.getNewsCategories()
  val newsCategories: List<NewsCategory>
    get() = categories
}
