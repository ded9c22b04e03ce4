/*
 * Holds the external shares screen state and turns it into LiveData for the view. refreshShares
 * loads the shares on an IO thread. It feeds a loading state, then a result or error state, into
 * publishState on the main thread. publishState pushes only the changed parts into the LiveData
 * fields and keeps the last state in sharesState. The observe methods subscribe to account,
 * share-change and dialog event streams, whose handlers update the state or call refreshShares,
 * and removeResources deletes shares and then refreshes. All subscriptions share one
 * CompositeDisposable, which is cleared when the ViewModel is cleared.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment
import com.meltarix.portal.android.onlinestorage.search.EventBusToRxJavaConverter
import com.meltarix.portal.android.onlinestorage.shares.ConnectedSharesRepository
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus
import com.meltarix.portal.android.onlinestorage.shares.list.LoadingState
import com.meltarix.portal.android.onlinestorage.utils.Unique
import com.meltarix.portal.android.remoteconfig.models.RebrandingConfig
import com.meltarix.portal.push.ExternalSharesSectionsCallable
import com.meltarix.portal.android.onlinestorage.account.events.GenericAccountEvent
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.stateIn
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import timber.log.Timber

class ExternalSharesViewModel(
    val connectedSharesRepository: ConnectedSharesRepository,
    val externalShareAlteredEventBus: ExternalShareAlteredEventBus,
    val confirmationDialogEventBus: ConfirmationDialogEventBus,
    val eventBus: EventBusToRxJavaConverter,
    preferences: DeveloperPreferences,
    api: HostApi
) : ViewModel() {
    // UI dependent data
    val sharesList: androidx.lifecycle.MutableLiveData<List<ExternalShareListItem>> = androidx.lifecycle.MutableLiveData()
    val loadingState: androidx.lifecycle.MutableLiveData<LoadingState> = androidx.lifecycle.MutableLiveData()
    val errorState: SingleLiveData<Throwable> = SingleLiveData()
    val deleteShareDialogConfirmationLiveData: androidx.lifecycle.MutableLiveData<ConfirmationDialogFragment.ConfirmationDialogEvent> = androidx.lifecycle.MutableLiveData()
    /**
     * Holds the last state passed to publishState, stored with its dialog event cleared; each new
     * state is diffed against it, and the states built by refreshShares and
     * ConfirmationDialogHandler are copies of it.
     */
    var sharesState = ExternalSharesState(null, null, null, null)

    // disposables
    private val disposables = CompositeDisposable()

    /**
     * Emits whether rebranding is on; it stops collecting the config 5 seconds (5000 ms) after the
     * last collector leaves, and it reads false until the first value arrives.
     */
    val gmxRebrandingEnabledState = RebrandingEnabledFlow(
        upstream = api.remoteConfigsRepository.getAppConfigFlow(RebrandingConfig::class),
        preferences = preferences
    ).stateIn(
        scope = this.viewModelScope,
        started = kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5.toDuration(DurationUnit.SECONDS).inWholeMilliseconds),
        initialValue = false
    )

    // events ------------------------------------
    companion object {
        /**
         * The event tag the fragment gives its delete confirmation dialog.
         */
        const val DELETE_EXTERNAL_SHARE_CONFIRMATION_TAG = "DELETE_EXTERNAL_SHARE_CONFIRMATION_TAG"
    }

    /**
     * Clearing disposes every subscription made by the observe methods, removeResources and
     * refreshShares, so their callbacks stop.
     */
    override fun onCleared() {
        disposables.clear()
    }

    // ------------------------------------------
    fun publishState(state: ExternalSharesState) {
        // A changed exception is forwarded once; if the new state has no exception, errorState is
        // set to null.
        if (sharesState.exception != state.exception) {
            val event = state.exception?.data
            errorState.value = event
        }

        if (state.state != null) {
            if (sharesState.state != state.state) {
                loadingState.value = state.state
            }
        }

        // Here && binds tighter than ||, so the list is pushed when the state is not a loading one
        // and the shares differ, or whenever the shares are a non-null empty list. For example, a
        // loading state with previous list S leaves S on screen, a done state with a new list T
        // pushes T, and null shares that pass push an empty list.
        if (state.state != LoadingState.DB_LOADING && state.state != LoadingState.NETWORK_LOADING &&
            sharesState.shares != state.shares || state.shares?.isEmpty() == true
        ) {
            sharesList.value = state.shares ?: emptyList()
        }
        // The events are compared by reference; the event is set and then reset to null, so
        // current observers get it once and a later observer receives null instead of the old
        // event.
        if (sharesState.deleteShareConfirmationDialogEvent !== state.deleteShareConfirmationDialogEvent) {
            deleteShareDialogConfirmationLiveData.value = state.deleteShareConfirmationDialogEvent
            deleteShareDialogConfirmationLiveData.value = null
        }
        // Storing null here means the next non-null dialog event always counts as changed, even if
        // it is the same instance.
        sharesState = state.copy(deleteShareConfirmationDialogEvent = null)
    }

    /**
     * Account events other than a removal reset the state and reload the shares.
     */
    fun observeGenericAccountEvents() {
        // Each call adds another subscription, as with the other observe methods, so calling it
        // twice would handle every event twice.
        disposables.add(
            eventBus.toFlowable(GenericAccountEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AccountChangeHandler(this)::invoke) { Timber.e(it) }
        )
    }

    /**
     * Reloads the shares whenever a connected share is added or modified.
     */
    fun observeExternalShareRemoved() {
        disposables.add(
            externalShareAlteredEventBus.events
                .filter(ConnectedShareChangePredicate(ConnectedShareChangeFilter()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ refreshShares() }, { Timber.e(it) })
        )
    }

    /**
     * Forwards the answers of the delete confirmation dialog to the state.
     */
    fun observeConfirmationDialogEvent() {
        // getEvents is keyed by this tag, so the dialog must be shown with the same tag for its
        // answers to arrive.
        disposables.add(
            confirmationDialogEventBus.getEvents(DELETE_EXTERNAL_SHARE_CONFIRMATION_TAG)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConfirmationDialogHandler(this)::invoke) { Timber.e(it) }
        )
    }

    /**
     * Disconnects the given shares from the selected account, then reloads the list.
     */
    fun removeResources(resources: List<ExternalShareListItem.Resource>) {
        // Deletion runs on an IO thread, while the refresh or the error handler runs on the main
        // thread, where LiveData values may be set; an empty list completes at once and just
        // refreshes.
        disposables.add(
            Completable.fromCallable(DeleteSharesCallable(resources, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ refreshShares() }, DeleteShareErrorHandler(this)::invoke)
        )
    }

    fun refreshShares() {
        // This snapshot is taken once, and every emitted state is a copy of it, so state published
        // after the call starts is not carried into the loading, done or error states.
        val previousState = sharesState
        // Emits the loading state first, then the loaded shares or an error state; the work runs
        // on IO, and the results reach publishState on the main thread.
        val newState = Flowable.fromCallable(
            ExternalSharesSectionsCallable(this)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                // A successful load replaces only the shares and the loading state; the other
                // fields, including any earlier exception, carry over unchanged.
                previousState.copy(shares = it, state = LoadingState.NETWORK_DONE)
            }
            .startWith(previousState.copy(state = LoadingState.NETWORK_LOADING))
            .onErrorReturn {
                Timber.w(it, "Error in getSharesModelFromServer()")
                previousState.copy(
                    state = LoadingState.NETWORK_ERROR,
                    exception = Unique(it)
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        newState.subscribe(
            { state ->
                publishState(state)
            },
            {
                Timber.w(it, "Error while getSharesModelFromServer()")
            }
        ).also {
            disposables.add(it)
        }
    }
}
