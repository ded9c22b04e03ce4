/*
 * Holds the settings state for one account's profile image: the stored image Uri, whether an image
 * exists, and whether the options sheet is open. The account is read once at construction.
 * Repository lookups by email run as coroutines in viewModelScope and feed the Uri flow, which
 * both hasAvatar and the displayed-image tracking event read.
 */
package com.meltarix.portal.ui.preferences.viewmodel

import android.net.Uri
import androidx.core.net.toFile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking2.model.ProfileImageDisplayed
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.cloud.CloudPlugin
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.preferences.CameraHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AccountSettingsAvatarViewModel(
    private val tracker: Tracker,
    accountManager: AccountManager,
    internal val cloudPlugin: CloudPlugin,
    private val accountAvatarRepository: AccountAvatarRepository,
    internal val cameraHelper: CameraHelper
) : ViewModel() {

    /**
     * Both values are read once when the ViewModel is built; if no account is found, avatar
     * loading and tracking do nothing.
     */
    private val account: Account2? = accountManager.getLastEnteredAccount()
    internal val accountId: AccountId? = accountManager.getLastEnteredAccount()?.accountId

    /**
     * Internal so other code in the module can open the sheet; within this class only hideSheet
     * writes it.
     */
    internal val _isSheetOpen = MutableStateFlow(false)
    val isSheetOpen: StateFlow<Boolean> = _isSheetOpen.asStateFlow()

    private val _avatarUri = MutableStateFlow<Uri?>(null)
    val avatarUri: StateFlow<Uri?> = _avatarUri.asStateFlow()

    /**
     * Started eagerly so the value stays current without collectors; it reads false until a
     * non-null Uri is set and false again after removal.
     */
    val hasAvatar: StateFlow<Boolean> = _avatarUri.map { it != null }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    var externalAccountAvatarUri: Uri? = null

    fun callTracker(section: TrackerSection) {
        // The displayed event reports whether avatarUri holds a value right now, so it depends on
        // initAvatarUri having finished; unlisted sections send an empty list.
        val info = when (section) {
            MailTrackerSections.ACCOUNT_SETTINGS_PROFILE_IMAGE_OPTIONS_CAMERA -> listOf(UserInteractionInfo(componentPath = "profile.image.camera", eventType = "tap"))
            MailTrackerSections.ACCOUNT_SETTINGS_PROFILE_IMAGE_OPTIONS_GALLERY -> listOf(UserInteractionInfo(componentPath = "profile.image.gallery", eventType = "tap"))
            MailTrackerSections.ACCOUNT_SETTINGS_PROFILE_IMAGE_OPTIONS_DELETE -> listOf(UserInteractionInfo(componentPath = "profile.image.delete", eventType = "tap"))
            MailTrackerSections.ACCOUNT_SETTINGS_PROFILE_IMAGE_CLICK -> listOf(UserInteractionInfo(componentPath = "profile.image", eventType = "tap"))
            MailTrackerSections.ACCOUNT_SETTINGS_PROFILE_IMAGE_DISPLAYED -> listOf(ProfileImageDisplayed(avatarUri.value != null))
            else -> listOf()
        }

        // Nothing is sent when no account id exists.
        accountId?.let { tracker.callTracker(it, section, info) }
    }

    fun hideSheet() {
        _isSheetOpen.value = false
    }

    fun initAvatarUri() {
        viewModelScope.launch {
            val emailAddress = account?.accountInterfaceJava?.email ?: return@launch
            val uri = accountAvatarRepository.getUri(emailAddress)
            // toFile expects a file-scheme Uri; if the stored file no longer exists, the current
            // value is kept.
            if (uri?.toFile()?.exists() == true) {
                _avatarUri.value = uri
            }
        }
    }

    /**
     * This only persists the Uri for the address; avatarUri is not updated here.
     */
    fun saveAvatarImageUri(internalProfileImageUri: Uri?, emailAddress: String) {
        viewModelScope.launch {
            accountAvatarRepository.saveUri(internalProfileImageUri, emailAddress)
        }
    }

    fun onRemoveAvatarClicked(emailAddress: String) {
        viewModelScope.launch {
            callTracker(MailTrackerSections.ACCOUNT_SETTINGS_PROFILE_IMAGE_OPTIONS_DELETE)
            // The stored Uri is read before it is cleared so its image file can be deleted first;
            // clearing the state last flips hasAvatar to false.
            val uri = accountAvatarRepository.getUri(emailAddress)
            CameraHelper.deleteImageFromAppStorage(uri)
            accountAvatarRepository.saveUri(null, emailAddress)
            _avatarUri.value = null
            hideSheet()
        }
    }
}
