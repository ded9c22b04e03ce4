/*
 * Shows a panel that slides down to filter the photo timeline search by media type and by a range
 * of years, and keeps that panel in step with a view model. The fragment builds the view model in
 * onCreate and binds its views in onViewCreated. Chip taps and spinner picks become view-model
 * calls, and observers of the year range and search parameters redraw the chips and spinner
 * selections. On first use it fills the view model from saved state or from parameters passed in
 * the arguments. It saves the year range, the parameters and the panel's visibility so they return
 * after the fragment is recreated.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.chip.Chip
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.lib.view.setPaddingInsetUpdateListener
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.SearchMediaType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams

class TimelineSearchFilterFragment : Fragment() {

    /**
     * Bound in onViewCreated. This one is checked with isInitialized before saving, because state
     * can be saved when the view was never created.
     */
    internal lateinit var timelineSearchContainer: View
    lateinit var timelineSearchBackground: View
    lateinit var timelineSearchView: View
    lateinit var chipPhotos: Chip
    lateinit var chipVideos: Chip
    lateinit var spinnerFrom: Spinner
    lateinit var spinnerTo: Spinner
    /**
     * Set in onCreate, before any view callback reads it.
     */
    lateinit var viewModel: TimelineSearchFilterViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dependencies come from the application component and go to the view model through the
        // factory. ViewModelProvider returns the same instance across configuration changes.
        val component = ComponentProvider.getApplicationComponent()
        viewModel =
            ViewModelProvider(
                this,
                TimelineSearchFilterViewModelFactory(
                    component.onlineStorageAccountManager,
                    component.getTimelineSearchEventBus(),
                    component.getTimelineItemDatabase(),
                    component.dispatcherComponent.ioDispatcher()
                )
            )[TimelineSearchFilterViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.cloud_timeline_search_dialog_fragment, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (::timelineSearchContainer.isInitialized) {
            outState.putBoolean(
                KEY_SEARCH_VISIBLE,
                timelineSearchContainer.visibility == View.VISIBLE
            )
        }
        outState.putIntegerArrayList(STATE_YEAR_RANGE, viewModel.yearRange.value)
        outState.putParcelable(STATE_SEARCH_PARAMS, viewModel.timelineSearchParams.value)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // This runs after onViewCreated, so the restored visibility overrides the default taken
        // from the arguments there.
        savedInstanceState?.let { prepareVisibility(it.getBoolean(KEY_SEARCH_VISIBLE)) }
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        timelineSearchContainer = view.findViewById(R.id.timeline_search_container_layout)
        timelineSearchBackground = view.findViewById(R.id.timeline_search_background)
        timelineSearchView = view.findViewById(R.id.timeline_search_view)
        chipPhotos = view.findViewById(R.id.chip_photos)
        chipVideos = view.findViewById(R.id.chip_videos)
        spinnerFrom = view.findViewById(R.id.spinner_year_from)
        spinnerTo = view.findViewById(R.id.spinner_year_to)
        // Bundle.getBoolean returns false for a missing key, so the default is true only when the
        // fragment has no arguments at all.
        val visibleByDefault = arguments?.getBoolean(KEY_VISIBLE_BY_DEFAULT) ?: true
        prepareVisibility(visibleByDefault)
        // Tapping the dim area outside the panel hides it or shows it.
        timelineSearchBackground.setOnClickListener { toggleVisibility() }
        // Prevent click through the background
        timelineSearchView.setOnClickListener {}
        chipPhotos.setOnClickListener {
            viewModel.toggleSearchMediaType(SearchMediaType.PHOTOS)
        }
        chipVideos.setOnClickListener {
            viewModel.toggleSearchMediaType(SearchMediaType.VIDEOS)
        }
        spinnerFrom.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                // The equality check matters because setFromYearSelection, called from the
                // observers below, also fires this listener. Without the check, each selection
                // made in code would call onTimeRangeChanged again. A real change passes the new
                // start year with the current end year, which must be non-null here.
                val fromYear = spinnerFrom.selectedItem as Int
                // Prevent infinity loop when setting manually
                if (fromYear == viewModel.timelineSearchParams.value?.fromYear) {
                    return
                }
                viewModel.onTimeRangeChanged(fromYear, viewModel.timelineSearchParams.value!!.toYear!!)
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {}
        }
        spinnerTo.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                // Mirrors the start-year listener: a new end year is paired with the current start
                // year, which must already be set or the non-null assertion throws.
                val toYear = spinnerTo.selectedItem as Int
                // Prevent infinity loop when setting manually
                if (toYear == viewModel.timelineSearchParams.value?.toYear) {
                    return
                }
                viewModel.onTimeRangeChanged(viewModel.timelineSearchParams.value!!.fromYear!!, toYear)
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {}
        }
        // Observe yearRange to set up the adapter selection.
        viewModel.yearRangeLiveData.observe(viewLifecycleOwner) { yearRange ->
            spinnerFrom.adapter = ArrayAdapter(requireContext(), R.layout.cloud_date_picker_list_item, yearRange)
            spinnerTo.adapter = ArrayAdapter(requireContext(), R.layout.cloud_date_picker_list_item, yearRange)
            setFromYearSelection(viewModel.timelineSearchParamsLiveData.value?.fromYear)
            setToYearSelection(viewModel.timelineSearchParamsLiveData.value?.toYear)
        }
        // Observe timelineSearchParams to set up the UI.
        viewModel.timelineSearchParamsLiveData.observe(viewLifecycleOwner) { params ->
            chipPhotos.isChecked = params?.mType == SearchMediaType.PHOTOS
            chipVideos.isChecked = params?.mType == SearchMediaType.VIDEOS
            setFromYearSelection(params?.fromYear)
            setToYearSelection(params?.toYear)
        }
        // Apply the window insets to timelineSearchView on top of a 16dp padding
        val padding = DeviceUtils.dpToPx(context, 16f)
        timelineSearchView.setPaddingInsetUpdateListener(130, 15, Rect(padding, padding, padding, padding))
        val externalySuppliedSearchParams: TimelineSearchParams? =
            arguments?.getParcelable(KEY_EXTERNALY_SUPPLIED_SEARCH_PARAMS)

        val viewModelLiveData = viewModel.timelineSearchParams

        // Initialize the view model only once, restoring the saved state when there is one
        if (!viewModel.initialized) {
            viewModel.initialized = true
            val model = viewModel
            // observeForever passes every change of the params back to the view model, whatever
            // this fragment's lifecycle state is.
            viewModelLiveData.observeForever { params -> model.onSearchParamsChanged(params) }

            // With saved state, the year range and params are put back as they were. Otherwise the
            // view model builds defaults and uses the arguments' params when they are present,
            // which may be null.
            if (savedInstanceState?.getIntegerArrayList(STATE_YEAR_RANGE) != null) {
                viewModel.yearRange.value =
                    savedInstanceState.getIntegerArrayList(STATE_YEAR_RANGE)
                viewModelLiveData.value = savedInstanceState.getParcelable(STATE_SEARCH_PARAMS)
            } else {
                viewModel.initDefaultSearchParams(externalySuppliedSearchParams)
            }
        }
    }

    /**
     * Sets the panel's state with no animation. translationY is posted because the view's height
     * is zero until layout. Hiding shifts the panel up by its own height, so a 400 px panel gets
     * translationY -400.
     */
    fun prepareVisibility(visibility: Boolean) {
        when {
            visibility -> {
                timelineSearchContainer.visibility = View.VISIBLE
                timelineSearchBackground.alpha = 1f
                timelineSearchView.post {
                    timelineSearchView.translationY = 0f
                }
            }

            else -> {
                timelineSearchContainer.visibility = View.INVISIBLE
                timelineSearchBackground.alpha = 0f
                timelineSearchView.post {
                    timelineSearchView.translationY = -timelineSearchView.height.toFloat()
                }
            }
        }
    }

    /**
     * Looks the year up in the current adapter. A null year leaves the selection unchanged.
     */
    fun setFromYearSelection(fromYear: Int?) {
        fromYear?.let {
            spinnerFrom.setSelection((spinnerFrom.adapter as ArrayAdapter<Int>).getPosition(it))
        }
    }

    /**
     * Unlike the start year, a null end year selects the last entry: with years 2019, 2020 and
     * 2021 that is position 2. An empty spinner is left alone.
     */
    fun setToYearSelection(toYear: Int?) {
        when {
            toYear != null ->
                spinnerTo.setSelection((spinnerTo.adapter as ArrayAdapter<Int>).getPosition(toYear))
            spinnerTo.count > 0 ->
                spinnerTo.setSelection(spinnerTo.count - 1)
        }
    }

    /**
     * Each branch animates over 200 ms. Hiding fades the background out, slides the panel up by
     * its height and sets the container to GONE at the end. Showing makes the container visible
     * first so the slide can be seen. Both INVISIBLE and GONE count as hidden in the check.
     */
    fun toggleVisibility() {
        if (timelineSearchContainer.visibility == View.VISIBLE) {
            timelineSearchBackground.animate().setDuration(200L).alpha(0f)
            timelineSearchView.animate()
                .translationY(-timelineSearchView.height.toFloat())
                .setDuration(200L)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        timelineSearchContainer.visibility = View.GONE
                    }
                })
        } else {
            timelineSearchContainer.visibility = View.VISIBLE
            timelineSearchBackground.animate().setDuration(200L).alpha(1f)
            // setListener(null) removes the hide listener. The animator otherwise keeps that
            // listener, and it would set the container to GONE again when this show animation
            // ends.
            timelineSearchView.animate()
                .translationYBy(-timelineSearchView.height.toFloat())
                .translationY(0f)
                .setDuration(200L)
                .setListener(null)
        }
    }

    /**
     * The public keys are argument names for callers, and the private keys name saved-state
     * entries.
     */
    companion object {
        const val KEY_VISIBLE_BY_DEFAULT = "KEY_VISIBLE_BY_DEFAULT"
        private const val STATE_YEAR_RANGE = "STATE_YEAR_RANGE"
        private const val STATE_SEARCH_PARAMS = "STATE_SEARCH_PARAMS"
        private const val KEY_SEARCH_VISIBLE = "KEY_SEARCH_VISIBLE"
        const val KEY_EXTERNALY_SUPPLIED_SEARCH_PARAMS = "KEY_EXTERNALY_SUPPLIED_SEARCH_PARAMS"
    }
}
