/*
 * Relays events and UI state between fragments that share one ViewModel, exposing each private
 * mutable holder through a read-only LiveData getter. Event methods hand their argument to a
 * SingleLiveData through postValue, so they can be called off the main thread. The two toggle
 * methods write plain MutableLiveData with setValue, which must happen on the main thread. The
 * init block combines those two values into hasAppBarElevation. A separate plain flag records
 * whether the upp layer is visible.
 */
package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.mail.outboxsync.event.MailSendingEvent

class FragmentsSharedViewModel : ViewModel() {
    internal val _mailSendingEventLiveData = SingleLiveData<MailSendingEvent>()
    private val _localPCLWorkLiveData = SingleLiveData<Boolean>()
    private val _folderClearedLiveData = SingleLiveData<Unit>()
    private val _oneInboxActivatedLiveData = SingleLiveData<ExternalOneInboxActivationState>()
    internal val _currentFragmentIsMain = MutableLiveData<Boolean>()
    internal val _oneInboxIsEnabled = MutableLiveData<Boolean>()
    private val _uppLayerMadeVisible = SingleLiveData<Unit>()
    private val _threeWaySpamRemoved = SingleLiveData<String>()
    /**
     * Not observable: it is set only by onPPPVisible and onPPPClosed and read through
     * isUppLayerVisible.
     */
    private var uppLayerVisible = false

    val hasAppBarElevation: MediatorLiveData<Boolean>

    val mailSendingEventLiveData: LiveData<MailSendingEvent>
        get() = _mailSendingEventLiveData

    val localPCLWorkLiveData: LiveData<Boolean>
        get() = _localPCLWorkLiveData

    val folderClearedLiveData: LiveData<Unit>
        get() = _folderClearedLiveData

    val oneInboxActivatedLiveData: LiveData<ExternalOneInboxActivationState>
        get() = _oneInboxActivatedLiveData

    val uppLayerMadeVisible: LiveData<Unit>
        get() = _uppLayerMadeVisible

    val threeWaySpamRemoved: LiveData<String>
        get() = _threeWaySpamRemoved

    fun onMailSentEvent(mailSentEvent: MailSendingEvent) {
        _mailSendingEventLiveData.postValue(mailSentEvent)
    }

    fun onLocalPClWorkFinished(isLocalPclWorkFinished: Boolean) {
        _localPCLWorkLiveData.postValue(isLocalPclWorkFinished)
    }

    fun onFolderCleared() {
        _folderClearedLiveData.postValue(Unit)
    }

    fun onOneInboxActivation(event: ExternalOneInboxActivationState) {
        _oneInboxActivatedLiveData.postValue(event)
    }

    fun onThreeWaySpamRemoved(accountUuid: String) {
        _threeWaySpamRemoved.postValue(accountUuid)
    }

    fun isUppLayerVisible() = uppLayerVisible

    /**
     * The flag is set at once, while the event is posted and arrives later. An observer of
     * uppLayerMadeVisible that reads isUppLayerVisible therefore sees true, unless onPPPClosed ran
     * in between.
     */
    fun onPPPVisible() {
        uppLayerVisible = true

        _uppLayerMadeVisible.postValue(Unit)
    }

    /**
     * Closing posts no event, so observers learn of it only by polling isUppLayerVisible.
     */
    fun onPPPClosed() {
        uppLayerVisible = false
    }

    fun toggleOneInboxIsEnabled(isEnabled: Boolean) {
        _oneInboxIsEnabled.value = isEnabled
    }

    fun toggleCurrentFragmentIsMain(isMainFragment: Boolean) {
        _currentFragmentIsMain.value = isMainFragment
    }

    enum class ExternalOneInboxActivationSource {
        UPP
    }

    data class ExternalOneInboxActivationState(
        val accountUUID: String,
        val source: ExternalOneInboxActivationSource
    )

    init {
        // The app bar has no elevation only while OneInbox is enabled and the main fragment is shown
        hasAppBarElevation = MediatorLiveData()
        hasAppBarElevation.addSource(_oneInboxIsEnabled) {
            // If the new value is true and _currentFragmentIsMain is true, this gives false. If
            // _currentFragmentIsMain was never set (null), null != true gives true.
            hasAppBarElevation.value = !it || _currentFragmentIsMain.value != true
        }
        hasAppBarElevation.addSource(_currentFragmentIsMain) {
            // Mirrors the other source so the result does not depend on which value changed last.
            hasAppBarElevation.value = !it || _oneInboxIsEnabled.value != true
        }
    }
}
