/*
 * Backs a smart-folder screen with two boolean StateFlows, both false until their coroutines emit.
 * At construction it marks whether the account's onboarding flow is WIZARD_DISABLED. The
 * permission flow updates only when checkSmartInboxPermissionGranted is called, so the screen must
 * call it. setFolderInDrawer passes a folder to the shared selected-state repository.
 * SmartFolderData carries the virtual folder and its smart folder type through a Parcel.
 */
package com.meltarix.portal.smartinbox.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.model.Folder
import com.meltarix.portal.repository.SelectedStateRepository
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingFlow
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingFlowRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CategoryRejectionViewModel(
    internal val savedStateHandle: SavedStateHandle,
    internal val initialSmartFolderData: SmartFolderData,
    internal val accountId: Long,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val mailListModuleAdapter: MailListModuleAdapter,
    private val onboardingFlowRepository: OnboardingFlowRepository,
    internal val preferences: Preferences,
    private val selectedStateRepository: SelectedStateRepository
) : ViewModel() {

    /**
     * Exposed read-only through the getter below; it keeps false until
     * checkSmartInboxPermissionGranted emits a result.
     */
    val _smartInboxPermissionStateFlow = MutableStateFlow(false)
    val smartInboxPermissionStateFlow : StateFlow<Boolean>
        get() = _smartInboxPermissionStateFlow


    /**
     * Stays false if the account lookup in init finds nothing or its coroutine has not yet
     * finished.
     */
    val _isWizardDisabled = MutableStateFlow(false)
    val isWizardDisabled: StateFlow<Boolean>
        get() = _isWizardDisabled

    init {
        // With no account for accountId, no coroutine is launched and isWizardDisabled keeps its
        // initial false.
        preferences.getAccount(accountId)?.let { account ->
            viewModelScope.launch{
                _isWizardDisabled.emit(onboardingFlowRepository.flowByAccount(account.mUuid) == OnboardingFlow.WIZARD_DISABLED)
            }
        }
    }

    fun checkSmartInboxPermissionGranted() {
        viewModelScope.launch {
            val accountUuid: String? = mailListModuleAdapter.getAccountUuid(accountId)
            // A null uuid short-circuits to false, and comparing with true also maps a null
            // feature result to false.
            val smartInboxPermissionState: Boolean = accountUuid != null && mailListModuleAdapter.isSmartFolderFeatureActivatedForAccount(accountUuid) == true
            // Each call emits again, but StateFlow ignores a value equal to the current one, so
            // collectors see only changes.
            _smartInboxPermissionStateFlow.emit(smartInboxPermissionState)
        }
    }

    fun setFolderInDrawer(folder: Folder) {
        viewModelScope.launch {
            selectedStateRepository.updateSelectedAccountAndFolder(accountId, folder)
        }
    }

    data class SmartFolderData(
        val folder: Folder.VirtualFolder,
        val folderType: FolderType.SmartFolder
    ) : Parcelable {

        override fun describeContents(): Int = 0

        // The folder type is stored as its int value
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(folder, flags)
            // Written after the folder, matching the read order in createFromParcel.
            parcel.writeInt(folderType.value)
        }

        companion object CREATOR : Parcelable.Creator<SmartFolderData> {
            override fun createFromParcel(parcel: Parcel): SmartFolderData {
                val folder = parcel.readParcelable<Folder.VirtualFolder>(Folder.VirtualFolder::class.java.classLoader)!!
                // If the int maps to a type that is not a SmartFolder, the safe cast yields null
                // and the !! throws NullPointerException.
                val folderType = (FolderType.fromValue(parcel.readInt()) as? FolderType.SmartFolder)!!
                return SmartFolderData(folder, folderType)
            }

            override fun newArray(size: Int): Array<SmartFolderData?> = arrayOfNulls(size)
        }
    }
}
