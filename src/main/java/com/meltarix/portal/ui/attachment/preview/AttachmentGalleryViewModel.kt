/*
 * Loads the attachments a gallery shows, and decides per account whether a save to cloud runs at
 * once or an upsell opens first. Callers set selectedMailId and selectedAccountId before calling
 * the load or save methods, because every query reads them. Loads run on the default dispatcher
 * and post their results to attachmentsLiveData; missing data or any exception posts an empty
 * list. Cloud requests take the first value of the plugin's access flow, count a missing account
 * or uuid as having access, and emit an Event for the screen.
 */
package com.meltarix.portal.ui.attachment.preview

import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.cloud.CloudPlugin
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.ui.attachment.Attachment
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryAction.LaunchAustriaLevyExitUpsell
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryAction.SaveCurrentAttachmentToCloud
import com.meltarix.portal.util.viewmodel.Event
import kotlin.coroutines.CoroutineContext
import kotlin.text.Charsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

class AttachmentGalleryViewModel(
    private val attachmentRepository: AttachmentRepository,
    private val preferences: Preferences,
    private val cloudPlugin: CloudPlugin
) : ViewModel() {

    private val base64Wrapper: Base64Wrapper = Base64Wrapper()

    /**
     * Only the two load methods use this dispatcher; the cloud checks run on viewModelScope's main
     * dispatcher.
     */
    private val backgroundDispatcher: CoroutineContext = Dispatchers.Default

    private val _attachmentsLiveData = MutableLiveData<List<Attachment>>()
    val attachmentsLiveData: LiveData<List<Attachment>> = _attachmentsLiveData

    internal val _attachmentGalleryActionEvents = MutableLiveData<Event<AttachmentGalleryAction>>()
    val attachmentGalleryActionEvents: LiveData<Event<AttachmentGalleryAction>> = _attachmentGalleryActionEvents

    /**
     * Stays -1 until the caller sets it, so a load started earlier queries with -1.
     */
    var selectedMailId: Long = -1

    var selectedAccountId: Long = -1

    /**
     * Set from the access check after the upsell closes; requestSaveToCloud clears it when it
     * opens the upsell.
     */
    var shouldSaveToCloudAfterUpsell: Boolean = false

    fun loadAttachment(attachmentCid: String) {
        viewModelScope.launch(backgroundDispatcher) {
            try {
                // the cid is passed URL-safe base64 encoded
                val inlineContentId = String(Base64.decode(attachmentCid, Base64.URL_SAFE), Charsets.UTF_8)
                // Keeps the text after the first "cid:", so "cid:img1@x" becomes "img1@x";
                // substringAfter returns the whole string when "cid:" is absent, so a bare id
                // passes through unchanged.
                val inlineContentIdFixed = inlineContentId.substringAfter("cid:")
                val attachment = attachmentRepository.getAttachmentByContentId(selectedMailId, inlineContentIdFixed)
                if (attachment != null) {
                    // postValue is needed because this coroutine runs on a background thread,
                    // where setting value directly would throw.
                    _attachmentsLiveData.postValue(listOf(attachment))
                } else {
                    _attachmentsLiveData.postValue(emptyList())
                }
            } catch (exception: Exception) {
                // Malformed base64 (Base64.decode throws IllegalArgumentException) and repository
                // failures both end here, and observers get an empty list instead of a crash.
                Timber.e(exception, "Couldn't load attachments for cid %s", attachmentCid)
                _attachmentsLiveData.postValue(emptyList())
            }
        }
    }

    fun loadAttachments() {
        viewModelScope.launch(backgroundDispatcher) {
            try {
                val attachments = attachmentRepository.getAllNonInlineAttachmentsToView(selectedMailId)
                // The repository's list is posted as given, including when it is empty.
                _attachmentsLiveData.postValue(attachments)
            } catch (exception: Exception) {
                Timber.e(exception, "Couldn't load attachments to view")
                _attachmentsLiveData.postValue(emptyList())
            }
        }
    }

    /**
     * Rechecks access after the upsell closes; only when access is now granted does it emit
     * SaveCurrentAttachmentToCloud, otherwise nothing is emitted.
     */
    fun onAustriaLevyExitUpsellFinished() {
        viewModelScope.launch {
            val account = preferences.getAccount(selectedAccountId)
            val userUuid = account?.mUuid
            // A missing account or uuid counts as having access, so the save goes ahead without
            // asking the plugin.
            val currentUserHasAccess = if (account != null && userUuid != null) {
                // first() suspends until the flow emits once, then stops collecting; a flow that
                // never emits keeps this coroutine waiting until the scope is cleared.
                cloudPlugin.cloudAccessFlow(userUuid).first()
            } else {
                true
            }

            shouldSaveToCloudAfterUpsell = currentUserHasAccess
            if (shouldSaveToCloudAfterUpsell) {
                // Setting value directly works because viewModelScope launches on the main thread.
                _attachmentGalleryActionEvents.value = Event(SaveCurrentAttachmentToCloud)
            }
        }
    }

    /**
     * A request for saving the current attachment to the Cloud.
     *
     * (It checks if the user has the access to that feature.
     * If yes it emits the request via [SaveCurrentAttachmentToCloud]
     * if no it is moving to the upsell view via [LaunchAustriaLevyExitUpsell])
     */
    fun requestSaveToCloud() {
        viewModelScope.launch {
            val account = preferences.getAccount(selectedAccountId)
            val userUuid = account?.mUuid
            val currentUserHasAccess = if (account != null && userUuid != null) {
                cloudPlugin.cloudAccessFlow(userUuid).first()
            } else {
                true
            }

            if (!currentUserHasAccess) {
                // Cleared before the upsell opens; onAustriaLevyExitUpsellFinished sets it again
                // from the next access check.
                shouldSaveToCloudAfterUpsell = false
                _attachmentGalleryActionEvents.value = Event(LaunchAustriaLevyExitUpsell)
            } else {
                _attachmentGalleryActionEvents.value = Event(SaveCurrentAttachmentToCloud)
            }
        }
    }
}
