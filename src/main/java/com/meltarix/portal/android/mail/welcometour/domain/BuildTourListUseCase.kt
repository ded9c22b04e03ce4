/*
 * Turns a chosen tour ordering into the screens a given account should see. The ordering's list is
 * either the catalog repository's default screens plus one closing screen, or a fixed two-screen
 * list for GMX_U30. Each screen is then paired with an eligibility check and kept only if that
 * check returns true for the account. Relative order is preserved while ineligible screens drop
 * out.
 */
package com.meltarix.portal.android.mail.welcometour.domain

import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.welcometour.data.OrderingCatalogRepositoryImpl
import com.meltarix.portal.android.mail.welcometour.domain.model.OrderingId
import com.meltarix.portal.android.mail.welcometour.domain.model.ScreenId
import com.meltarix.portal.android.mail.welcometour.ports.eligibility.ScreenEligibilityProviderImpl
import com.meltarix.portal.android.mail.welcometour.ports.eligibility.ScreenEligible
import timber.log.Timber

class BuildTourListUseCase(
    private val orderingCatalogRepository: OrderingCatalogRepositoryImpl,
    private val screenEligibilityProvider: ScreenEligibilityProviderImpl
) {

    suspend operator fun invoke(orderingId: OrderingId, account: Account2): List<ScreenId> {
        val defaultOrdering = orderingCatalogRepository.defaultScreens
        // DEFAULT and NOTIFICATION_PERMISSION_13 start from the same catalog defaults and differ
        // only in the screen appended last.
        val ordering = when (orderingId) {
            OrderingId.DEFAULT -> defaultOrdering + ScreenId.SUCCESS_DEFAULT
            OrderingId.GMX_U30 -> listOf(ScreenId.AUTO_UPLOAD_GMX_U30, ScreenId.SUCCESS_GMX_U30)
            OrderingId.NOTIFICATION_PERMISSION_13 -> defaultOrdering + ScreenId.NOTIFICATION_PERMISSION
        }

        // mapNotNull keeps the ordering's sequence and removes every screen that maps to null.
        return ordering.mapNotNull { screenId ->
            val screenEligibility = when (screenId) {
                ScreenId.CONTACTS_SYNC,
                ScreenId.CALENDAR_SYNC,
                ScreenId.NEWS_NOTIFICATIONS,
                ScreenId.AUTO_UPLOAD -> {
                    // Looked up in the page eligibility map
                    screenEligibilityProvider.pageEligibilityManager.screenEligibleMap[screenId]
                        .also {
                            // A missing map entry is logged but not fatal: the null eligibility
                            // later counts as not eligible, so the screen is silently left out.
                            if (it == null) Timber.e("ScreenEligible not found for screenId: $screenId")
                        }
                }

                ScreenId.NOTIFICATION_PERMISSION,
                ScreenId.SUCCESS_DEFAULT -> {
                    // Always eligible
                    ScreenEligible { true }
                }

                ScreenId.AUTO_UPLOAD_GMX_U30,
                ScreenId.SUCCESS_GMX_U30 -> {
                    // Always eligible
                    ScreenEligible { true }
                }
            }
            // Comparing the null-safe call with true makes both a null eligibility and a false
            // result count as ineligible, e.g. a CONTACTS_SYNC absent from the map is filtered
            // out.
            val screenEligible = screenEligibility?.isEligible(account) == true
            if (screenEligible) screenId else null
        }
    }
}
