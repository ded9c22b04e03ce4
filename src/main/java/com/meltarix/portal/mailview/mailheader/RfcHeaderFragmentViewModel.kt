/*
 * Loads a mail's RFC headers through the module adapter on the view model scope. It publishes them
 * as flat key/value rows, or it posts an error event through LiveData. It also submits a tracking
 * pixel when the headers dialog is closed, and it adds mail details to the pixel when the mail can
 * be found.
 */
package com.meltarix.portal.mailview.mailheader

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.mailview.MailViewModuleAdapter
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections
import com.meltarix.portal.util.viewmodel.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import timber.log.Timber

class RfcHeaderFragmentViewModel(private val moduleAdapter: MailViewModuleAdapter) :
    ViewModel() {

    val headersMapLiveData = MutableLiveData<List<RfcHeader>>()

    /**
     * The event carries an empty payload, and only its arrival signals that loading failed.
     */
    val errorMessageLiveData = MutableLiveData<Event<Any>>()

    fun loadHeaders(mailId: Long, accountId: Long) {
        viewModelScope.launch {
            // Timeouts are reported as errors, any other cancellation is passed on
            val result = try {
                Result.success(moduleAdapter.getDownloadMessageRfcHeaders(accountId, mailId))
            } catch (e: TimeoutCancellationException) {
                Result.failure(e)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }

            // Each key with n values becomes n rows. For example, a key with two values gives two
            // RfcHeader rows that share that key, and a key with no values gives none.
            result.onSuccess { headers ->
                headersMapLiveData.postValue(
                    headers.flatMap { (key, values) -> values.map { value -> RfcHeader(key, value) } }
                )
            }.onFailure { error ->
                errorMessageLiveData.postValue(Event(Any()))
                Timber.e(error, "Error loading message rfc headers")
            }
        }
    }

    fun trackCloseRfcLayer(tracker: Tracker, accountId: Long, mailId: Long) {
        viewModelScope.launch {
            // The interaction info is always sent. The mail info is added only when getMail finds
            // the mail, because filterNotNull removes the null, so the list holds one or two
            // entries.
            tracker.submitPixel(
                accountId,
                MailViewTrackerSections.MAILVIEW_RFC_HEADERS_DIALOG_CLOSE,
                "",
                arrayOf<AdditionalTracking2Info?>(
                    UserInteractionInfo("layer.rfc.close", userAction = "tap"),
                    moduleAdapter.getMail(mailId)?.toMailMessageInfo()
                ).filterNotNull()
            )
        }
    }
}
