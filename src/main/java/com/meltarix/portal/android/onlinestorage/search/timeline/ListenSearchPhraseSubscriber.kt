package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import com.meltarix.portal.android.onlinestorage.search.timeline.search.Suggestion

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers

import java.io.InterruptedIOException

/** Loads the suggestions for each search phrase and publishes the outcome to the [TimelineSearchSuggestionsViewModel],
 * replacing a request that is still running.
 */
internal class ListenSearchPhraseSubscriber(private val receiver: TimelineSearchSuggestionsViewModel) : (String) -> Unit {

    override fun invoke(searchPhrase: String) {
        // Cancels the previous request so that a slower, older response cannot replace the newer
        // suggestions.
        receiver.suggestionsRequest?.takeIf { !it.isDisposed }?.apply { DisposableHelper.dispose(this) }

        // The fetch runs on the io scheduler. The result is delivered on the main thread because
        // LiveData values may only be set there.
        Single.just(searchPhrase)
            .map({ q -> receiver.fetchGeoAggregationFromBackend(q) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                ConsumerSingleObserver<Result<*, *>>(
                    Consumer<Result<*, *>> { result ->
                        when (result) {
                            is Result.Success<*, *> -> {
                                receiver.apply {
                                    showLoading.value = false
                                    // Assumes that a successful result carries a List<Suggestion>.
                                    // The default suggestions are appended to it before it is
                                    // published.
                                    @Suppress("UNCHECKED_CAST") suggestionsList.value =
                                        suggestionsExtension.appendDefaultSuggestions(result.data as List<Suggestion>)
                                }
                            }
                            is Result.Error<*, *> -> {
                                // An interrupted read, such as one from a disposed request, only
                                // hides the loading indicator and shows no error.
                                when (val throwable = result.error) {
                                    is InterruptedIOException -> receiver.showLoading.value = false
                                    is SmartDriveException -> receiver.apply {
                                        error.value = throwable
                                        showLoading.value = false
                                    }
                                    else -> receiver.apply {
                                        // Unexpected failures are reported as handled crashes.
                                        // SmartDriveException is shown to the user but not
                                        // reported.
                                        CrashInfo.submitHandledCrash(throwable as Throwable)
                                        error.value = throwable
                                        showLoading.value = false
                                    }
                                }
                            }
                        }
                    },
                    Consumer<Throwable>(ListenSearchPhraseErrorLogger())
                )
            )
            .also { receiver.suggestionsRequest = it }
    }
}
