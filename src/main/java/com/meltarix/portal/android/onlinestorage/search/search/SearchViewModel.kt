/*
 * Holds the state of the search screen and the one-shot navigation events it emits. Queries go
 * through search(), which records the query in lastSearchQuery and offers it to
 * searchPublishProcessor. The stream built from there by SearchQueryFlowFactory produces
 * SearchState values. PublishStateHandler then copies the changed parts into resources,
 * loadingState and error, and replaces searchState. Trash and rename run on the io scheduler,
 * deliver on the main thread, and after success re-offer lastSearchQuery to refresh the results.
 * Each Rx subscription is added to disposables, which is cleared in onCleared.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.FileMode
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.search.LoadingState
import com.meltarix.portal.android.onlinestorage.search.SearchRepository
import com.meltarix.portal.android.onlinestorage.search.SearchState
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.remoteconfig.models.ShareV2Config
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

class SearchViewModel(
    val searchRepository: SearchRepository,
    val resourceRepository: ResourceRepository,
    val containerEvents: ContainerEvents,
    val transferHelper: TransferHelper,
    val resourceOpenerDecider: ResourceOpenerDecider,
    manager: OnlineStorageAccountManager,
    preferences: DeveloperPreferences,
    api: HostApi,
    val throttleScheduler: Scheduler
) : ViewModel() {
    /**
     * Current search results, posted by PublishStateHandler only when the list changes.
     */
    val resources = MutableLiveData<List<Resource>>()
    val loadingState = MutableLiveData<LoadingState>()
    /**
     * One-shot error events. Failed trash, failed rename and a changed state exception all post
     * here.
     */
    val error = SingleLiveData<Throwable>()
    /**
     * The searched folder's name for the search field hint, set by setSearchDisposable. It is
     * empty when the name cannot be found.
     */
    val queryHint = SingleLiveData<String>()
    val renameError = SingleLiveData<ResourceNameError>()
    val renameDialog = SingleLiveData<Resource>()
    val startShareDialog = SingleLiveData<Resource>()
    val moveActivity = SingleLiveData<Collection<Resource>>()
    val copyActivity = SingleLiveData<Collection<Resource>>()
    val resourceBrowserActivity = SingleLiveData<Resource>()
    val resourceBrowserWithScrollingActivity = SingleLiveData<Resource>()
    /**
     * Not a new field of its own: this exposes the opener decider's open state, which
     * handleResource in open() drives.
     */
    val viewFile = resourceOpenerDecider.openState
    val startShareDetailsActivity = SingleLiveData<Resource>()

    /**
     * Maps the remote ShareV2Config for the account selected at construction time to its enabled
     * flag. When no account is selected, orEmpty supplies the user id. stateIn keeps the upstream
     * running for 5 seconds (5000 ms) after the last subscriber leaves and starts with false until
     * the first config arrives.
     */
    val shareV2EnabledState: StateFlow<Boolean> = ShareV2EnabledFlow(
        api
            .remoteConfigsRepository
            .getUserConfigFlow(
                manager
                    .selectedAccount
                    ?.accountId
                    ?.value
                    .orEmpty(),
                ShareV2Config::class,
            ),
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5.toDuration(DurationUnit.SECONDS).inWholeMilliseconds),
        initialValue = false,
    )
    /**
     * Carries search queries into the search stream. A PublishProcessor does not replay, so a
     * query offered before anything subscribes is not delivered.
     */
    val searchPublishProcessor = PublishProcessor.create<SearchQuery>()
    /**
     * The last published SearchState. PublishStateHandler both reads and replaces it, and the
     * mappers read it to carry over resources and exceptions.
     */
    var searchState = SearchState()
    /**
     * Written by search() and read in success callbacks, so the value is marked volatile. The
     * initial query has an empty phrase, and SearchCall answers that with an empty list.
     */
    @Volatile
    var lastSearchQuery = SearchQuery("", SmartDriveCommunicator.aliases.root)
    /**
     * clear, not dispose, is used in onCleared: it cancels every pending subscription and still
     * accepts new ones.
     */
    val disposables = CompositeDisposable()

    /**
     * Cancels pending lookups, trash and rename operations, so their callbacks no longer post to
     * the LiveData fields.
     */
    override fun onCleared() {
        disposables.clear()
    }

    /**
     * A data class, so two queries with the same phrase and folder are equal.
     */
    data class SearchQuery(val searchPhrase: String, val folderResourceId: String)

    /**
     * Containers open in the resource browser. Files go to the opener decider together with the
     * current search results, in view mode and tagged with the search screen.
     */
    fun open(resource: Resource, openAsMedia: Boolean) {
        if (resource.isContainer) {
            resourceBrowserActivity.value = resource
        } else {
            resourceOpenerDecider.handleResource(
                resource,
                searchState.resources,
                packageName = resource.parentResourceId,
                mode = FileMode.MODE_VIEW,
                checkedForMalware = openAsMedia,
                fileOpenScreen = FileOpenScreen.SEARCH
            )
        }
    }

    /**
     * Looks up the name of the searched folder on the io scheduler and publishes it as the query
     * hint. An unknown folder or a failed lookup gives an empty name.
     */
    fun setSearchDisposable(folderResourceId: String) {
        disposables.add(
            Single.fromCallable {
                resourceRepository.run {
                    // The return leaves only the fromCallable lambda, so with no selected account
                    // the hint becomes empty without a query.
                    val account = onlineStorageAccountManager.selectedAccount ?: return@fromCallable ""
                    try {
                        // Selects the name column of the row whose resourceURI equals the folder
                        // id and reads the first match. use closes the cursor.
                        context.contentResolver.query(
                            Contract.getBaseResourceUri(account.accountId),
                            arrayOf("name"),
                            "resourceURI = ?",
                            arrayOf(folderResourceId),
                            null
                        ).use { if (it == null || !it.moveToFirst()) "" else it.getString(0) }
                    } catch (e: Exception) {
                        // Query failures are handled here, so the subscribe error branch below is
                        // reached only by failures outside the query.
                        Timber.e(e, "Could not get resource name")
                        ""
                    }
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ queryHint.value = it }) { throwable ->
                    Timber.e(throwable, "Error executing setQueryHint()")
                    // Any error still ends with an empty hint, so the field never keeps a stale
                    // folder name.
                    queryHint.value = ""
                }
        )
    }

    /**
     * Moves the resources to the trash on the io scheduler and then runs the last search again.
     */
    fun moveItemToTrash(resources: Collection<Resource>) {
        // Same flow as MoveToTrashCall with TrashSuccessAction and TrashErrorHandler, written
        // inline.
        disposables.add(
            Completable.fromAction { resourceRepository.moveToTrash(resources) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.d("Resource successfully moved to the trash")
                    // Re-running the stored query lets trashed items drop out of the visible
                    // results.
                    searchPublishProcessor.offer(lastSearchQuery)
                }) { throwable ->
                    Timber.w(throwable, "Error in moving resource to the trash")
                    // Failure leaves the results unchanged and reports the throwable once through
                    // error.
                    error.value = throwable
                }
        )
    }

    fun search(searchPhrase: String, folderResourceId: String) {
        // Stored before the offer, so a trash or rename that finishes later re-runs this query and
        // not an older one.
        lastSearchQuery = SearchQuery(searchPhrase, folderResourceId)
        searchPublishProcessor.offer(lastSearchQuery)
    }

}
