/*
 * Keeps the timeline search filter state. On first use it reads the earliest and latest stored
 * days on the I/O dispatcher, derives a list of selectable years and a starting set of search
 * params, and posts both to LiveData. Later UI actions post copies of the current params with new
 * year bounds or a new media type, and onSearchParamsChanged forwards a chosen set to the event
 * bus. The change handlers copy the current value, so any of them called before initialization has
 * posted will post null.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.SearchMediaType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.RoomTimelineStore

import java.util.ArrayList
import java.util.Calendar

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TimelineSearchFilterViewModel(
    val roomTimelineStore: RoomTimelineStore,
    val timelineSearchEventBus: TimelineSearchEventBus,
    val ioDispatcher: CoroutineContext
) : ViewModel() {

    /**
     * When true, initDefaultSearchParams returns at once without reading the store or posting
     * anything.
     */
    internal var initialized = false

    internal val timelineSearchParams = MutableLiveData<TimelineSearchParams?>()
    val timelineSearchParamsLiveData: LiveData<TimelineSearchParams?> = timelineSearchParams

    internal val yearRange = MutableLiveData<ArrayList<Int>>()
    val yearRangeLiveData: LiveData<ArrayList<Int>> = yearRange

    override fun onCleared() {
        // Stops an initialization still running in initDefaultSearchParams, so it cannot post
        // after the model is cleared.
        viewModelScope.cancel()
    }

    fun initDefaultSearchParams(searchParams: TimelineSearchParams?) {
        if (initialized) {
            return
        }

        viewModelScope.launch {
            withContext(ioDispatcher) {
                val calendar = Calendar.getInstance()

                // Stored days are counted since the epoch; convert them to milliseconds
                val minDayMillis = (
                    roomTimelineStore.dao.getMaxDay()?.let {
                        it * 86_400_000L
                    } ?: System.currentTimeMillis()
                    )

                calendar.timeInMillis = minDayMillis
                // The latest stored day sets maxYear and falls back to the current time when none
                // is stored; the year is read in the device's default time zone.
                val maxYear = calendar[Calendar.YEAR]

                val maxDayMillis = (
                    roomTimelineStore.dao.getMinDay()?.let {
                        it * 86_400_000L
                    } ?: 1L
                    )

                calendar.timeInMillis = maxDayMillis
                // The earliest stored day sets minYear; with no stored days it falls back to 1 ms
                // after the epoch.
                val minYear = calendar[Calendar.YEAR]

                val yearRangeList = arrayListOf<Int>().apply {
                    // Both ends are included, so minYear 2019 and maxYear 2022 give [2019, 2020,
                    // 2021, 2022]; if minYear exceeds maxYear the list stays empty.
                    if (minYear <= maxYear) {
                        (minYear..maxYear).forEach {
                            add(it)
                        }
                    }
                }

                // Any bound the caller left null is filled from the stored range, and a supplied
                // bound is kept even when it lies outside that range.
                var initialSearchParams = searchParams ?: TimelineSearchParams()

                if (initialSearchParams.toYear == null && initialSearchParams.fromYear == null) {
                    initialSearchParams = initialSearchParams.copy(
                        fromYear = minYear,
                        toYear = maxYear
                    )
                }

                if (initialSearchParams.fromYear == null) {
                    initialSearchParams = initialSearchParams.copy(
                        fromYear = minYear
                    )
                }

                if (initialSearchParams.toYear == null) {
                    initialSearchParams = initialSearchParams.copy(
                        toYear = maxYear
                    )
                }

                if (searchParams?.geoSearchByText?.isNullOrBlank() == false &&
                    initialSearchParams.geoSearchByText == null
                ) {
                    initialSearchParams = initialSearchParams.copy(
                        geoSearchByText = searchParams.geoSearchByText
                    )
                }

                if (searchParams?.geoSearchByIds != null) {
                    initialSearchParams = initialSearchParams.copy(
                        geoSearchByIds = searchParams.geoSearchByIds
                    )
                }

                // postValue is used because this runs off the main thread; the year range is
                // posted before the params.
                yearRange.postValue(yearRangeList)
                timelineSearchParams.postValue(initialSearchParams)
            }
        }
    }

    /**
     * A value still pending from an earlier postValue is not yet visible through value, so rapid
     * successive changes copy whatever was last dispatched.
     */
    fun onTimeRangeChanged(minYear: Int, maxYear: Int) {
        timelineSearchParams.postValue(
            timelineSearchParams.value?.copy(
                fromYear = minYear,
                toYear = maxYear
            )
        )
    }

    // Hands every new set of search params to the timeline search, which reloads with them.
    fun onSearchParamsChanged(params: TimelineSearchParams?) {
        // A null set is dropped and nothing is emitted.
        params?.let { timelineSearchEventBus.bus.onNext(it) }
    }

    fun toggleSearchMediaType(newMediaType: SearchMediaType) {
        timelineSearchParams.postValue(
            timelineSearchParams.value?.copy(
                mType = if (newMediaType == timelineSearchParams.value?.mType) {
                    SearchMediaType.ALL
                } else {
                    newMediaType
                }
            )
        )
    }
}
