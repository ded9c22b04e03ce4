/*
 * selectedAccountProfileAvatarUiState turns the selected account ID into an account variant. For
 * an Account2, it combines the account's avatar URI with the alert center's unread counts into one
 * state, and it restarts whenever the selection changes. exposeEvents pairs that state with the
 * app bar text and turns each distinct state shown under a mail title into one or two tracking
 * records.
 */
package com.meltarix.portal.mail.maillist.view.appbar.avatar

import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarText
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking.tracking2.TrackerData
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.repository.SelectedStateRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

/**
 * The avatar of the selected account in the mail list's app bar: the account's name, its saved
 * picture, whether its alert center holds unread alerts, and whether it is premium. The unified
 * account shows no avatar.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ProfileAvatarUiStateProvider(
    val accountManager: AccountManager,
    selectedStateRepository: SelectedStateRepository,
    private val accountAvatarRepository: AccountAvatarRepository,
    private val alertCenterRepository: AlertCenterRepository,
    private val mailListModuleAdapter: MailListModuleAdapter,
) {
    /**
     * flatMapLatest cancels the previous account's combined flow when a new variant arrives, so
     * updates to an old account's avatar or badge stop emitting after a switch.
     */
    val selectedAccountProfileAvatarUiState: Flow<ProfileAvatarUiState?> =
        AccountVariantFlow(selectedStateRepository.selectedAccountId, this).flatMapLatest { variant ->
            if (variant is Account2) {
                // Read once from the variant and used for the whole combined flow: for the
                // unread-count query, the badge match and the premium lookup.
                val accountId = variant.accountId
                // combine waits until both sources have emitted once and then emits on every
                // change of either. isPremium is asked again on each emission rather than
                // observed. For the badge, counts of (A, 0) and (A, 3) for uuid A give true, while
                // only (B, 5) gives false.
                combine(
                    accountAvatarRepository.uriFlow(variant.loginName),
                    alertCenterRepository.getUnreadCountFlow(listOf(accountId)),
                ) { imageUri, unreadCounts ->
                    ProfileAvatarUiState(
                        accountId = accountId,
                        username = variant.loginName,
                        imageUri = imageUri,
                        hasBadge = unreadCounts.any { it.accountUuid == accountId.uuid && it.unreadCount > 0 },
                        isPremium = mailListModuleAdapter.isAccountPremium(accountId),
                    )
                }
            } else {
                // Any variant other than Account2 yields a single null, which clears the avatar
                // and stops exposeEvents from emitting for it.
                flowOf(null)
            }
        }

    /**
     * Each new avatar state that shows under the mail list's title exposes the picture and, with
     * unread alerts, the badge.
     */
    fun exposeEvents(text: Flow<TopAppBarText>): Flow<TrackerData> =
        combine(text, selectedAccountProfileAvatarUiState) { shownText, state ->
            state.takeIf { shownText is TopAppBarText.Mail }
        }
            .distinctUntilChanged()
            .filterNotNull()
            .flatMapConcat { state ->
                listOfNotNull(
                    TrackerData(state.accountId, TrackerSection(Tracking2Event.Mail.MailList.ProfileAvatarPictureExpose)),
                    TrackerData(state.accountId, TrackerSection(Tracking2Event.Mail.MailList.ProfileAvatarBadgeExpose))
                        .takeIf { state.hasBadge },
                ).asFlow()
            }
}
