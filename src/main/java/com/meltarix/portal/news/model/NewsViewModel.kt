/*
 * Supplies the access token and the new-window setting for the news view. At creation it reads
 * allowNewWindows on the background dispatcher and posts the result. createAuthorizedRequest
 * fetches a token on the IO scheduler and posts it to accessTokenLiveData. After a success,
 * unforced requests are held back for five minutes. A failure posts an empty token and leaves that
 * limit unchanged. Pending requests are disposed when the ViewModel is cleared.
 */
package com.meltarix.portal.news.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.account.Account
import com.meltarix.portal.manager.NewsConfigBlock
import com.meltarix.portal.news.DeviceInfoCreator
import com.meltarix.portal.news.webview.NewsHeaderProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class NewsViewModel(
    private val newsAccessTokenProvider: NewsAccessTokenProvider,
    private val newsHeaderProvider: NewsHeaderProvider,
    private val newsConfigBlock: NewsConfigBlock,
    private val timeRetriever: TimeRetriever,
    backgroundDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * The time in ms after which an unforced request may fetch again. It starts at 0, so the first
     * unforced call fetches.
     */
    private var nextTokenRequest: Long = 0
    private val compositeDisposable = CompositeDisposable()
    val accessTokenLiveData = MutableLiveData<AccessToken>()
    private val _allowNewWindows = MutableLiveData<Boolean>()
    val allowNewWindows: LiveData<Boolean> = _allowNewWindows

    init {
        // postValue is used because this code runs off the main thread.
        viewModelScope.launch(backgroundDispatcher) {
            _allowNewWindows.postValue(newsConfigBlock.allowNewWindows())
        }
    }

    /**
     * The comparison is strictly greater, so a call at exactly nextTokenRequest is skipped.
     */
    private fun shouldRequestNewToken(): Boolean {
        return timeRetriever.currentTimeMillis > nextTokenRequest
    }

    @JvmOverloads
    fun createAuthorizedRequest(forceRequest: Boolean = true) {
        if (forceRequest || shouldRequestNewToken()) {
            compositeDisposable.add(Observable.fromCallable {
                newsAccessTokenProvider.requestAccessToken()
            }.subscribeOn(Schedulers.io())
                .subscribe({ token ->
                    accessTokenLiveData.postValue(AccessToken(token))
                    // For example, a success at 1_000_000 ms sets this to 1_300_000, and unforced
                    // calls before then do nothing.
                    nextTokenRequest = timeRetriever.currentTimeMillis + NEXT_TOKEN_REQUEST_TIMEOUT
                }, {
                    // nextTokenRequest is not moved here, so the next unforced call tries again
                    // right away.
                    accessTokenLiveData.postValue(AccessToken(""))
                })
            )
        }
    }

    fun provideAdditionalHeaders(deviceInfoCreator: DeviceInfoCreator): Map<String, String> =
        newsHeaderProvider.provideAdditionHeaders(deviceInfoCreator)


    override fun onCleared() {
        super.onCleared()
        // Disposes requests still in flight, so none of them post after the ViewModel is cleared.
        compositeDisposable.clear()
    }

    fun getAccount(): Account? = newsAccessTokenProvider.account

    companion object {
        /**
         * 5 × 60 × 1000 = 300 000 ms, which is five minutes.
         */
        private const val NEXT_TOKEN_REQUEST_TIMEOUT = 5 * 60 * 1000
    }
}
