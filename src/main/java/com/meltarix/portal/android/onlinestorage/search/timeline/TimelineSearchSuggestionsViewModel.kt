/*
 * Drives the timeline search suggestion screen by fetching location suggestions for a phrase from
 * the selected account's server and turning them into ranked Suggestion items. It publishes the
 * list, a loading flag and errors through LiveData. requestSuggestions runs
 * fetchGeoAggregationFromBackend on an IO thread, which builds the list through
 * createAdapterSuggestions and convertAggregationToSuggestions, and it handles the outcome on the
 * main thread. Only one request is live at a time, because its observer is kept in
 * suggestionsRequest and replaced on each call. Chosen suggestions marked for keeping are written
 * to suggestionsHistory in the background, and onCleared disposes the phrase subscription and any
 * running request.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.OsmLocationAndCount
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseGeoSearchSuggestionsAggregation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.GeoSearch
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import com.meltarix.portal.android.onlinestorage.search.timeline.search.Suggestion
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionType
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsComparator
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsHistory
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsHistoryProvider
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager

import io.reactivex.Completable
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsListCleaner

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.internal.disposables.DisposableHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import java.io.InterruptedIOException
import timber.log.Timber

class TimelineSearchSuggestionsViewModel(
    val onlineStorageAccountManager: OnlineStorageAccountManager,
    val suggestionsExtension: SuggestionsExtension,
    val suggestionsHistoryProvider: SuggestionsHistoryProvider,
    val spotlightManager: SpotlightManager,
    val suggestionsListCleaner: SuggestionsListCleaner
) : ViewModel() {

    val suggestionsList = MutableLiveData<List<Suggestion>>()
    /**
     * This is the same object as suggestionsList, not a copy, so observers of either see the same
     * updates; the other LiveData pairs below alias their source in the same way.
     */
    val suggestionsLiveData = suggestionsList
    val error = SingleLiveData<Throwable>()
    val errorLiveData = error
    val showLoading = MutableLiveData<Boolean>()
    val showLoadingLiveData = showLoading
    val showSearchResult = SingleLiveData<TimelineSearchParams>()
    val showSearchResultLiveData = showSearchResult
    /**
     * This is the request still running for the last phrase. requestSuggestions disposes
     * it before it starts a new one, so an older phrase cannot overwrite newer results.
     */
    var suggestionsRequest: ConsumerSingleObserver<Result<*, *>>? = null
    /**
     * searchSuggestions pushes each incoming phrase here; a PublishProcessor delivers only to
     * subscribers present at emission, so phrases sent before anyone subscribes are lost.
     */
    val searchPhraseProcessor = PublishProcessor.create<String>()
    /**
     * This is the subscription to searchPhraseProcessor; as a lateinit it must be assigned before
     * onCleared runs, because reading it unassigned throws.
     */
    lateinit var searchPhraseDisposable: Disposable
    /**
     * This must be assigned before onQuerySelected receives a suggestion whose keepInHistory() is
     * true.
     */
    lateinit var suggestionsHistory: SuggestionsHistory
    /**
     * This holds the latest phrase passed to searchSuggestions and starts empty.
     */
    var searchPhrase = ""
    var initialized = false

    override fun onCleared() {
        searchPhraseDisposable.dispose()
        // A request that is already disposed is left alone.
        suggestionsRequest?.let { request ->
            if (!request.isDisposed) {
                request.dispose()
            }
        }
    }

    fun searchSuggestions(searchPhrase: String) {
        Timber.d("searchPhrase coming in: $searchPhrase")
        // The phrase is stored before it is emitted, so this field already holds it while the
        // processor's subscribers run.
        this.searchPhrase = searchPhrase
        searchPhraseProcessor.onNext(searchPhrase)
    }

    fun onQuerySelected(suggestion: Suggestion) {
        if (suggestion.keepInHistory()) {
            // The write runs on Schedulers.io() and its Disposable is not kept, so clearing the
            // ViewModel does not cancel it.
            Completable.fromAction { suggestionsHistory.add(suggestion) }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { Timber.d("added suggestions") },
                    {
                        // A failed write is reported as a handled crash and is not shown to the
                        // user.
                        CrashInfo.submitHandledCrash("adding suggestions failed", it)
                    }
                )
        }
    }

    /**
     * Loads the suggestions for searchPhrase and publishes the outcome, replacing a request that
     * is still running.
     */
    fun requestSuggestions(searchPhrase: String) {
        // ConsumerSingleObserver is itself the Disposable, so disposing it cancels the old chain
        // before the new one starts.
        suggestionsRequest?.takeIf { !it.isDisposed }?.apply { DisposableHelper.dispose(this) }
        // postValue allows a call from any thread, and the flag reaches observers later on the
        // main thread.
        showLoading.postValue(true)

        // The phrase is captured at call time, the fetch in map runs on an IO thread, and the
        // result consumer runs on the main thread, where it may set LiveData values directly.
        // Throwables that are not Exceptions escape fetchGeoAggregationFromBackend's catch and go
        // to ListenSearchPhraseErrorLogger instead.
        Single.just(searchPhrase)
            .map({ q -> fetchGeoAggregationFromBackend(q) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                ConsumerSingleObserver<Result<*, *>>(
                    Consumer<Result<*, *>> { result ->
                        when (result) {
                            is Result.Success<*, *> -> {
                                apply {
                                    showLoading.value = false
                                    // The cast is unchecked because Result<*, *> hides the data
                                    // type, and fetchGeoAggregationFromBackend puts a
                                    // List<Suggestion> here. Default suggestions are appended even
                                    // when the fetched list is empty.
                                    @Suppress("UNCHECKED_CAST") suggestionsList.value =
                                        suggestionsExtension.appendDefaultSuggestions(result.data as List<Suggestion>)
                                }
                            }
                            is Result.Error<*, *> -> {
                                // An InterruptedIOException only ends loading, with no error
                                // shown. A SmartDriveException is shown without a crash report,
                                // and any other error is reported and then shown.
                                when (val throwable = result.error) {
                                    is InterruptedIOException -> showLoading.value = false
                                    is SmartDriveException -> apply {
                                        error.value = throwable
                                        showLoading.value = false
                                    }
                                    else -> apply {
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
            .also { suggestionsRequest = it }
    }

    /**
     * Fetches the location suggestions for q. Failures are returned, not thrown, so that the
     * subscriber can tell an interrupted request from a server error.
     */
    fun fetchGeoAggregationFromBackend(q: String): Result<List<Suggestion>, Exception> =
        try {
            // selectedAccount!! throws when no account is selected, and like a network failure
            // that exception is caught below, returned as Result.Error, and later reported as a
            // crash.
            val aggregation = onlineStorageAccountManager.selectedAccount!!.restFsClient.getGeoSearchSuggestions(q)
            // A null aggregation counts as a success with an empty list, not as an error.
            Result.Success(if (aggregation != null) createAdapterSuggestions(aggregation, q) else emptyList())
        } catch (e: Exception) {
            Result.Error(e)
        }

    companion object {

        /** convert list of [OsmLocationAndCount] objects to list of [Suggestion]s
         * The order of the suggestions depends on the order of the objects in the list of [OsmLocationAndCount]s
         *
         * @param propertyName to determine the type of aggregation
         * @param list of [OsmLocationAndCount]s, possibly empty
         * @return converted list of [Suggestion]s based on received aggregations
         */
        fun convertAggregationToSuggestions(propertyName: String, list: List<OsmLocationAndCount>): ArrayList<Suggestion> {
            // Example: propertyName "cityIdName" with two entries yields two Suggestions in input
            // order, both of the type fromGeoIdName returns, each with one GeoSearch holding its
            // own location id. An empty list yields an empty result.
            var result = ArrayList<Suggestion>(list.size)
            for (query in list) {
                val location = query.osmLocation
                val suggestionType = SuggestionType.fromGeoIdName(propertyName)
                // getValue throws NoSuchElementException when SUGGESTION_TYPE_TO_LOCATION_TYPE has
                // no entry for the type, which aborts the whole conversion;
                // fetchGeoAggregationFromBackend then returns it as Result.Error.
                result.add(
                    Suggestion(
                        name = location.name,
                        type = suggestionType,
                        count = query.count,
                        osmAddress = location.address,
                        geoSearchByIds = listOf(GeoSearch(TimelineSearchSuggestionsFragment.SUGGESTION_TYPE_TO_LOCATION_TYPE.getValue(suggestionType), location.id))
                    )
                )
            }
            return result
        }
    }

    fun createAdapterSuggestions(aggregation: ResponseGeoSearchSuggestionsAggregation, q: String): List<Suggestion> {

        val locationSuggestions = ArrayList<Suggestion>()
        // The lists are concatenated in the order country, state, city, street, suburb. Because
        // sortedWith is stable, this order remains only among suggestions the comparator ranks
        // equal.
        locationSuggestions.addAll(convertAggregationToSuggestions("countryIdName", aggregation.countryQuery))
        locationSuggestions.addAll(convertAggregationToSuggestions("stateIdName", aggregation.stateQuery))
        locationSuggestions.addAll(convertAggregationToSuggestions("cityIdName", aggregation.cityQuery))
        locationSuggestions.addAll(convertAggregationToSuggestions("streetIdName", aggregation.streetQuery))
        locationSuggestions.addAll(convertAggregationToSuggestions("suburbIdName", aggregation.suburbQuery))

        // Duplicates are merged before sorting, so the comparator ranks each merged entry once
        // against q.
        return suggestionsListCleaner
            .mergeAndRenameDuplicates(locationSuggestions)
            .sortedWith(SuggestionsComparator(q))

    }

}
