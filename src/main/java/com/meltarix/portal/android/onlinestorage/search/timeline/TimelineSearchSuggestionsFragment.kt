/*
 * Shows a list of location search suggestions and turns the action bar search text into suggestion
 * requests and result screens. onCreate builds the view model factory and helpers from the
 * application component, so it must run before onCreateView uses them. Each text change goes to
 * the view model, and the view model pushes back lists, errors, loading state and chosen search
 * parameters through LiveData that this fragment observes. A submitted query becomes search
 * parameters whose observer opens the results activity. The current phrase lives in the view model
 * and is saved in the instance state bundle.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.GeoLocationType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.search.ActionbarSearchViewSetup
import com.meltarix.portal.android.onlinestorage.search.timeline.search.Suggestion
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionType
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsAdapter
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsHistoryProvider
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsMerger
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsNameUniquifier
import com.meltarix.portal.android.onlinestorage.search.timeline.tracking.TimelineAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import com.meltarix.portal.android.lib.view.setPaddingInsetUpdateListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsListCleaner

import java.util.concurrent.TimeUnit

import timber.log.Timber

class TimelineSearchSuggestionsFragment : Fragment(), SearchView.OnQueryTextListener {

    companion object {
        private const val SEARCH_PHRASE_KEY = "SEARCH_PHRASE_KEY"

        /**
         * Location-type suggestions map to their geo location type; types not listed, such as
         * TEXT_SEARCH, give null on lookup.
         */
        val SUGGESTION_TYPE_TO_LOCATION_TYPE = mapOf(
            SuggestionType.COUNTRY_NAME to GeoLocationType.COUNTRY,
            SuggestionType.CITY_NAME to GeoLocationType.CITY,
            SuggestionType.SUBURB_NAME to GeoLocationType.SUBURB,
            SuggestionType.STREET_NAME to GeoLocationType.STREET,
            SuggestionType.STATE_NAME to GeoLocationType.STATE
        )
    }

    lateinit var suggestionsViewModelFactory: TimelineSearchSuggestionsViewModelFactory
    lateinit var exceptionHelper: ExceptionHelper

    lateinit var analyticsHelper: TimelineAnalyticsHelper

    val adapter = SuggestionsAdapter()
    lateinit var recyclerView: RecyclerView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var viewModel: TimelineSearchSuggestionsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ComponentProvider.getApplicationComponent().also {
            suggestionsViewModelFactory = TimelineSearchSuggestionsViewModelFactory(it.onlineStorageAccountManager,
                SuggestionsExtension(it.context),
                SuggestionsHistoryProvider(it.context),
                it.spotlightManager(),
                SuggestionsListCleaner(SuggestionsMerger(), SuggestionsNameUniquifier()))

            exceptionHelper = it.exceptionHelper
            analyticsHelper = it.timelineAnalyticsHelper()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val parentView = inflater.inflate(R.layout.cloud_fragment_timeline_search, container, false)

        recyclerView = parentView.findViewById(R.id.rv)
        swipeRefreshLayout = parentView.findViewById(R.id.swipeRefreshLayout)
        // Pull-to-refresh is turned off, and the error handler only resets the refresh indicator.
        swipeRefreshLayout.isEnabled = false

        // The provider is scoped to this fragment, so a recreated view gets the same view model
        // back, and the initialized flag then skips setup.
        viewModel = ViewModelProvider(this, suggestionsViewModelFactory)[TimelineSearchSuggestionsViewModel::class]

        // One-time setup of the view model: suggestion history, throttled search phrase handling and the geo search spotlight
        viewModel.run {
            if (!initialized) {
                initialized = true
                // Needs a selected account; a null account id throws here.
                suggestionsHistory = suggestionsHistoryProvider.getSuggestionHistoryFor(onlineStorageAccountManager.selectedAccountId!!)
                // The first phrase passes at once, then at most one every 700 ms, keeping the
                // newest. For example, if "b", "be" and "ber" are typed within 700 ms, "b" is
                // requested at once, "ber" when the window ends, and "be" is dropped. Results are
                // handled on the main thread.
                searchPhraseDisposable = searchPhraseProcessor
                    .throttleLatest(700L, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ requestSuggestions(it) }, { Timber.e(it) })
                spotlightManager.store.run {
                    // Stores 1 under the preference key of the GEO_SEARCH spotlight; the map must
                    // contain that entry.
                    preferencesEditor.putInt(prefKeyMap[SpotlightManager.Spotlight.GEO_SEARCH]!!.value, 1).apply()
                }
            }
        }

        savedInstanceState?.run {
            // Restores the phrase only when the key was saved; a null stored value becomes an
            // empty string.
            if (containsKey(SEARCH_PHRASE_KEY)) viewModel.searchPhrase = getString(SEARCH_PHRASE_KEY, "")
        }

        adapter.adapterListener = TimelineSearchSuggestionsListener(this)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter

        viewModel.run {
            suggestionsLiveData.observe(viewLifecycleOwner) { suggestions ->
                adapter.list = suggestions
                adapter.notifyDataSetChanged()
            }
            errorLiveData.observe(viewLifecycleOwner) { exception ->
                swipeRefreshLayout.isRefreshing = false
                exceptionHelper.handleException(requireActivity(), requireView(), exception, childFragmentManager)
            }

            // Skipped if the fragment is no longer attached to an activity.
            showLoadingLiveData.observe(viewLifecycleOwner, { getActivity()?.setProgressBarIndeterminateVisibility(it) })
            showSearchResultLiveData.observe(viewLifecycleOwner) {
                // The parameters must carry geoSearchByText, which onQueryTextSubmit always sets.
                TimelineSearchResultsActivity.startActivity(
                    requireContext(), it,
                    it.geoSearchByText!!
                )
            }
        }

        // Registers this fragment as the query listener, which feeds onQueryTextChange and
        // onQueryTextSubmit.
        ActionbarSearchViewSetup.setupSearchView(requireActivity(), this, resources.getString(R.string.cloud_timeline_location_search_hint))
        // 138 is the window insets type mask the padding follows
        recyclerView.setPaddingInsetUpdateListener(138)
        return parentView
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        viewModel.searchPhrase = query
        // An empty submit only stores the phrase; it does not navigate and records no suggestion.
        if (query.isNotEmpty()) {
            viewModel.showSearchResult
                .value = TimelineSearchParams(geoSearchByText = viewModel.searchPhrase)
            // The submitted text is recorded as a TEXT_SEARCH suggestion.
            viewModel.onQuerySelected(Suggestion(query, SuggestionType.TEXT_SEARCH, 0))
        }
        // True tells the SearchView that the submit was handled, so its default action does not
        // run.
        return true
    }

    override fun onQueryTextChange(newText: String): Boolean {
        viewModel.searchSuggestions(newText)
        return false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(SEARCH_PHRASE_KEY, viewModel.searchPhrase)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a restored or unchanged phrase gets fresh suggestions and a
        // screen view is logged each time.
        viewModel.searchSuggestions(viewModel.searchPhrase)
        analyticsHelper.logSearchScreenViewEvent()
    }
}
