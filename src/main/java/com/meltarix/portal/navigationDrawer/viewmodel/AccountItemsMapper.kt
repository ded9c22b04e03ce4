package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.android.looksui.components.accountspicker.AccountItem
import com.meltarix.portal.android.looksui.components.accountspicker.IndicatorType
import com.meltarix.portal.navigationDrawer.data.DrawerAccountRepresentation
import kotlinx.coroutines.withContext

class AccountItemsMapper(private val viewModel: NavigationDrawerViewModelImpl) {
    suspend fun map(
        newMails: List<AccountUuidIndicators>,
        accountRepresentations: List<DrawerAccountRepresentation>
    ): List<AccountItem> {
        // Accounts are handled one after another, so the items keep the order of
        // accountRepresentations.
        return accountRepresentations.map { account ->
            val email = account.email
            // Each avatar lookup is moved to the background dispatcher, and the mapping suspends
            // until it returns.
            val pictureUri = withContext(viewModel.backgroundDispatcher) {
                PictureUriFetcher(viewModel, email).fetch()
            }
            AccountItem(
                address = account.name,
                email = account.email,
                accountUuid = account.accountUuid,
                unreadEmailsCount = account.unreadCount,
                isSelectedAccount = account.isSelected,
                indicator = newMails.find {
                    it.accountUuid == account.accountUuid
                }?.indicatorType ?: IndicatorType.None,
                pictureUri = pictureUri
            )
        }
    }
}
