/*
 * Loads the user's account info, account-deletion URL and avatar URI, and hands them to the UI as
 * flows and a SingleLiveData. getUserInfo uses the communicator's cached user info while
 * userInfoWasLoaded is true. It stores each non-null result in lastUserInfo, which
 * isAmountStorageZero reads, and then emits it. Calling resetStorage before getUserInfo forces a
 * fresh download. All work runs in viewModelScope, and the user-info download runs on
 * ioDispatcher.
 */
package com.meltarix.portal.android.onlinestorage.activity

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionUrlProvider
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionUrlResult
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Userinfo
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class AccountInfoViewModel(
    val accountDeletionUrlProvider: AccountDeletionUrlProvider,
    val hostApi: HostApi,
    val accountAvatarRepository: AccountAvatarRepository,
    private val ioDispatcher: CoroutineContext
) : ViewModel() {

    /**
     * Set to true only after a non-null result, and cleared by resetStorage or by a later null
     * result.
     */
    private var userInfoWasLoaded = false
    /** The last user info emitted; after a purchase it tells whether the storage was full. */
    private var lastUserInfo: Userinfo? = null
    /**
     * Has no replay, so a collector that subscribes after an emission does not see it until
     * getUserInfo runs again.
     */
    private val _userInfo = MutableSharedFlow<Userinfo>()
    val userInfo: SharedFlow<Userinfo> = _userInfo

    /**
     * Stays null until the first updateAccountAvatarUri call finishes.
     */
    private val _accountAvatarUri = MutableStateFlow<Uri?>(null)
    val accountAvatarUri = _accountAvatarUri.asStateFlow()

    val accountDeletionTokenLiveData = SingleLiveData<AccountDeletionUrlResult>()

    fun fetchAccountDeletionUrl(accountId: AccountId) {
        viewModelScope.launch {
            accountDeletionTokenLiveData.setValue(
                accountDeletionUrlProvider.fetchAccountDeletionUrl(accountId)
            )
        }
    }

    // Reuses the last user info once it was loaded, otherwise downloads it on the io dispatcher.
    fun getUserInfo(smartDriveCommunicator: SmartDriveCommunicator) {
        viewModelScope.launch {
            // A null cached value still falls through to the download below.
            var userinfo: Userinfo? = if (userInfoWasLoaded) smartDriveCommunicator.lastUserInfo else null

            if (userinfo == null) {
                userinfo = withContext(ioDispatcher) {
                    smartDriveCommunicator.downloadUserInfosAndSystemFolders(false)
                }
            }

            // A null download clears the flag, so the next call downloads again instead of reading
            // the cache.
            userInfoWasLoaded = userinfo != null

            if (userinfo == null) {
                Timber.w("userInfo is null. That should only happen if application is used with wrong credentials")
            } else {
                // A null result leaves the previous lastUserInfo in place, so isAmountStorageZero
                // may still answer from older data.
                lastUserInfo = userinfo
                _userInfo.emit(userinfo)
            }
        }
    }

    /**
     * True only when the content-size quota is present and exactly 0 bytes remain; missing user
     * info, quota or remaining value gives false.
     */
    fun isAmountStorageZero(): Boolean =
        lastUserInfo?.quotas?.get(Contract.QUOTA_TYPES.CONTENT_SIZE)?.remaining?.inBytes == 0L

    /** Drops the loaded user info, so the next getUserInfo downloads the new quota. */
    fun resetStorage() {
        userInfoWasLoaded = false
    }

    fun updateAccountAvatarUri(email: String) {
        viewModelScope.launch {
            // Calls for different emails are neither cancelled nor ordered, so whichever finishes
            // last sets the URI.
            _accountAvatarUri.emit(accountAvatarRepository.getUri(email))
        }
    }
}
