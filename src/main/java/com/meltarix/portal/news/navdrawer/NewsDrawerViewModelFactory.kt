/*
 * Supplies ViewModelProvider with a NewsDrawerViewModel built from the held navigation drawer
 * manager, whatever model class is requested.
 */
package com.meltarix.portal.news.navdrawer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager

class NewsDrawerViewModelFactory(
    val navigationDrawerManager: NavigationDrawerManager,
    val accountAvatarRepository: AccountAvatarRepository,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return NewsDrawerViewModel(navigationDrawerManager) as T
    }
}
