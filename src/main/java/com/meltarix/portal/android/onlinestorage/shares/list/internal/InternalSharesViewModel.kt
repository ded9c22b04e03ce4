package com.meltarix.portal.android.onlinestorage.shares.list.internal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsUserActionType
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.explorer.FileViewMode
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveScreen
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository
import com.meltarix.portal.android.onlinestorage.shares.list.LoadingState
import com.meltarix.portal.android.onlinestorage.tracking.CloudAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.utils.Unique
import com.meltarix.portal.android.remoteconfig.models.RebrandingConfig
import com.meltarix.portal.android.remoteconfig.models.ShareV2Config
import com.meltarix.portal.android.remoteconfig.models.SharingExperienceConfig
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

import timber.log.Timber

class InternalSharesViewModel(
    internal val sharesRepository: SharesRepository,
    internal val confirmationDialogEventBus: ConfirmationDialogEventBus,
    private val resourceOpenerDecider: ResourceOpenerDecider,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    internal val cloudTrackerHelper: CloudAnalyticsHelper,
    private val developerPreferences: DeveloperPreferences,
    private val hostApi: HostApi
) : ViewModel() {

    private var dbUpdatesDisposable: Disposable? = null
    val sharesListData = MutableLiveData<List<InternalShareListItem>>()
    val loadingStateData = MutableLiveData<LoadingState>()
    val errorStateData = SingleLiveData<Throwable>()
    var sharesState = InternalSharesState()
        private set
    val stopConfirmationDialogLiveData = MutableLiveData<ConfirmationDialogFragment.ConfirmationDialogEvent?>()

    val openResourceLiveData = resourceOpenerDecider.openState
    val openDirectoryResource = SingleLiveData<Resource>()

    internal val disposables = CompositeDisposable()

    /**
     * WhileSubscribed(5 s) keeps the upstream alive for 5 seconds after the last collector leaves,
     * so a quick resubscribe does not restart it. The value is false until the first config
     * arrives, and the debug preference forces it to true.
     */
    val sharingExperience2026EnabledState: StateFlow<Boolean> =
        hostApi.remoteConfigsRepository.getUserConfigFlow(
            onlineStorageAccountManager.selectedAccount?.accountId?.value ?: "",
            SharingExperienceConfig::class
        ).map { it.is2026SharingEnabled || developerPreferences.preferences.getBoolean("debug_moments_feature", false) }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds),
                initialValue = false
            )

    val shareV2EnabledState: StateFlow<Boolean> =
        hostApi.remoteConfigsRepository.getUserConfigFlow(
            onlineStorageAccountManager.selectedAccount?.accountId?.value ?: "",
            ShareV2Config::class
        ).map { it.isShareV2Enabled }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds),
                initialValue = false
            )

    /**
     * With no initial value, nothing is emitted until the config arrives. replay = 1 gives late
     * collectors the last value.
     */
    val gmxRebrandingEnabledState: SharedFlow<Boolean> =
        hostApi.remoteConfigsRepository.getAppConfigFlow(
            RebrandingConfig::class
        ).map { config ->
            // brand ids that take part in the rebranding
            val isRebrandedApp = BrandHelper.detectBrand(hostApi.application.packageName).let {
                setOf(0, 5, 6).contains(it)
            }

            val isRebrandingFeatureEnabled = config.isRebrandingEnabled || developerPreferences.gmxRebrandingEnabled

            // Both conditions are needed: the remote or developer flag alone does not enable
            // rebranding for brands outside the set.
            isRebrandingFeatureEnabled && isRebrandedApp
        }.shareIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds),
            replay = 1
        )

    fun observeDatabaseChanges() {
        // Drops the previous subscription so repeated calls do not stack observers.
        dbUpdatesDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
        val repositoryHelper = sharesRepository.repositoryHelper
        val accountId = repositoryHelper.onlineStorageAccountManager.selectedAccountId
        // changes of active shares, resources and expired shares all affect the list
        val uris = listOf(
            Contract.getBaseResourceShareUri(accountId).buildUpon().appendEncodedPath("active").build(),
            Contract.getBaseResourceUri(accountId),
            Contract.getBaseResourceShareUri(accountId).buildUpon().appendEncodedPath("expired").build()
        )
        val updateDisposable =
            repositoryHelper.observeUriChanges(uris)
                .throttleLatest(100L, TimeUnit.MILLISECONDS, Schedulers.computation(), true)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map {
                    sharesRepository.getSharesWithSectionFromDb()
                }.map {
                    // The exception and the pending confirmation event are carried over so that a
                    // DB reload does not clear them.
                    InternalSharesState(
                        it,
                        LoadingState.DB_DONE,
                        sharesState.exception,
                        sharesState.deleteShareConformationEvent,
                    ).apply {
                        Timber.d("getSharesFromDb: %s", this)
                    }
                }.onErrorReturn {
                    Timber.e(it, "Error in observeDatabaseChanges()")
                    CrashInfo.submitHandledCrash("Error while observeDatabaseChanges()", it)
                    InternalSharesState(
                        sharesState.shares,
                        LoadingState.DB_ERROR,
                        Unique(it),
                        sharesState.deleteShareConformationEvent,
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { }
                .subscribe(
                    {
                        publishState(it)
                    }, {
                        Timber.w(it, "Error while observeDatabaseChanges(). It shouldn't happen")
                        CrashInfo.submitHandledCrash("Error while observeDatabaseChanges()", it)
                    }
                )
        dbUpdatesDisposable = updateDisposable
    }

    override fun onCleared() {
        // Disposes refresh requests. The DB subscription is held separately and is disposed next.
        disposables.clear()
        dbUpdatesDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    fun onTapIconUserActionShares(affectedResources: Set<Resource>, value: AnalyticsUserActionType, origin: String) {
        cloudTrackerHelper.logItemTapUserAction(
            CloudAnalyticsHelper.createAffectedFilesFromResource(affectedResources),
            SmartDriveScreen.State.Tab.SharesTab,
            FileViewMode.LIST,
            value,
            origin
        )
    }

    fun onTapItemUserActionShares(affectedResource: Resource, value: AnalyticsUserActionType) {
        val affectedResources = setOf(affectedResource)

        // Any resource type other than FILE is tracked as "folder-item".
        val origin = if (affectedResource.resourceType == ResourceType.FILE) {
            "file-item"
        } else {
            "folder-item"
        }

        cloudTrackerHelper.logItemTapUserAction(
            CloudAnalyticsHelper.createAffectedFilesFromResource(affectedResources),
            SmartDriveScreen.State.Tab.SharesTab,
            FileViewMode.LIST,
            value,
            origin
        )
    }

    fun open(
        resource: Resource,
        parents: java.util.ArrayList<Resource>,
        isOrderedByLabel: Boolean
    ) {
        when {
            // Containers are navigated to in this screen. Everything else goes to the resource
            // opener.
            resource.isContainer -> {
                openDirectoryResource.value = resource
            }
            else -> {
                val accountId = onlineStorageAccountManager.selectedAccountId
                resourceOpenerDecider.handleResource(
                    resource,
                    parents,
                    accountId,
                    resource.parentResourceId,
                    1,
                    isOrderedByLabel,
                    FileOpenScreen.INTERNAL_SHARES
                )
            }
        }
    }

    fun publishState(newInternalState: InternalSharesState) {
        val oldState = sharesState

        val newException = newInternalState.exception
        // An error is emitted only when the exception differs from the stored one and is non-null.
        // The stored state keeps it, so republishing the same state does not show the error twice.
        if (oldState.exception != newException && newException != null) {
            errorStateData.value = newException.data
        }
        val newLoadingState = newInternalState.state
        // Loading states are compared by identity, and an unchanged state is not re-emitted.
        if (oldState.state !== newLoadingState) {
            loadingStateData.value = newLoadingState
        }

        val newShares = newInternalState.shares
        // While loading, the list is held back and the previous one stays shown. An empty list is
        // re-emitted even if unchanged, so an empty view still updates after a reload.
        if (newLoadingState !== LoadingState.DB_LOADING && newLoadingState !== LoadingState.NETWORK_LOADING) {
            if (oldState.shares != newShares || newShares?.isEmpty() == true) {
                sharesListData.value = newShares
            }
        }

        // The event is pushed and then immediately reset to null, so observers see it once and an
        // observer that re-attaches later gets null instead of a repeat. The stored state keeps
        // null, so a later publish that copies this state does not fire the event again.
        val newConfirmationState = newInternalState.deleteShareConformationEvent
        if (oldState.deleteShareConformationEvent !== newConfirmationState) {
            stopConfirmationDialogLiveData.value = newConfirmationState
            stopConfirmationDialogLiveData.value = null
        }

        sharesState = InternalSharesState(newShares, newLoadingState, newException, null)
    }

    fun refreshShares() {
        // The snapshot is taken at call time. The success state reuses its exception and
        // confirmation event, while onErrorReturn reads the state current when the error happens.
        val state = sharesState
        val request = sharesRepository.getSharesModelFromServer()
            .toFlowable()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                InternalSharesState(
                    sharesRepository.getSharesWithSectionFromDb(),
                    LoadingState.NETWORK_DONE,
                    state.exception,
                    state.deleteShareConformationEvent,
                )
            }
            .startWith(
                InternalSharesState(
                    sharesState.shares,
                    LoadingState.NETWORK_LOADING,
                    sharesState.exception,
                    sharesState.deleteShareConformationEvent,
                )
            )
            .onErrorReturn {
                Timber.w(it, "Error in getSharesModelFromServer()")
                InternalSharesState(
                    sharesState.shares,
                    LoadingState.NETWORK_ERROR,
                    Unique(it),
                    sharesState.deleteShareConformationEvent,
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    publishState(it)
                },
                {
                    Timber.w(it, "Error while getSharesModelFromServer()")
                }
            )

        // Each call adds its own subscription, and earlier requests keep running. All of them are
        // disposed in onCleared.
        disposables.add(request)
    }
}
