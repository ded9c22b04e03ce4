/*
 * Drives the share detail screen by keeping one immutable ShareDetailState snapshot and routing
 * every change through publishState. publishState compares the new snapshot with the previous one
 * and pushes only changed, non-null fields into separate LiveData streams. initialize runs once
 * and calls requestShareDetail, which either fetches an existing share or creates one, and also
 * listens for stop-share confirmations. After that, updatePermissions, updateExpirationDate and
 * requestStopSharing send changes through SharesRepository. Repository calls run on the io
 * scheduler and return on the main thread before any state is published. Every subscription goes
 * into one CompositeDisposable, which onCleared clears.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository
import com.meltarix.portal.android.onlinestorage.utils.Unique

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle

import timber.log.Timber

/**
 * Copies its constructor arguments into same-named fields in the init block. A shareUrlConstructor
 * must be present by the time a share detail arrives. appSettingsPreferences may be null, and then
 * the global notification flag stays at its initial false.
 */
class ShareDetailViewModel(
    appSettingsPreferences: AppSettingsPreferences?,
    confirmationDialogEventBus: ConfirmationDialogEventBus,
    shareExpirityDecider: ShareExpirityDecider?,
    shareUrlConstructor: ShareUrlConstructor?,
    sharesRepository: SharesRepository,
) : ViewModel() {
    val sharesRepository: SharesRepository

    val shareUrlConstructor: ShareUrlConstructor?

    val shareExpirityDecider: ShareExpirityDecider?

    val confirmationDialogEventBus: ConfirmationDialogEventBus

    val appSettingsPreferences: AppSettingsPreferences?

    val shareUri: MutableLiveData<String?> = MutableLiveData<String?>()

    /**
     * Each ...LiveData property refers to the same object as the field above it, so a value set on
     * one is seen through the other.
     */
    val shareUriLiveData: MutableLiveData<String?> = shareUri

    /**
     * Receives the ErrorType unwrapped from the state's Unique generalError, and only when
     * publishState finds a non-null value that differs from the previous one.
     */
    val generalError: SingleLiveData<ErrorType?> = SingleLiveData<ErrorType?>()

    val generalErrorLiveData: SingleLiveData<ErrorType?> = generalError

    /**
     * Set when share creation fails, or when a share detail arrives but no share URL can be built
     * from it.
     */
    val createShareError: MutableLiveData<ErrorType?> = MutableLiveData<ErrorType?>()

    val createShareErrorLiveData: MutableLiveData<ErrorType?> = createShareError

    /**
     * Rebuilt from the share detail, the writable flag and the resource whenever publishState sees
     * a new share detail or a new writable flag.
     */
    val showPermission: MutableLiveData<SharePermissions?> = MutableLiveData<SharePermissions?>()

    val showPermissionLiveData: MutableLiveData<SharePermissions?> = showPermission

    /**
     * Set together with showPermission from the expiration date of each new share detail.
     */
    val expirationDate: MutableLiveData<Long?> = MutableLiveData<Long?>()

    val expirationDateLiveData: MutableLiveData<Long?> = expirationDate

    /**
     * Moves through LOADING before requests, DONE after success and ERROR after failures or a
     * missing share URL.
     */
    val stateIndicator: MutableLiveData<ShareDetailActivity.IndicatorState?> =
        MutableLiveData<ShareDetailActivity.IndicatorState?>()

    val stateIndicatorLiveData: MutableLiveData<ShareDetailActivity.IndicatorState?> = stateIndicator

    /**
     * Starts at VALID_PIN, matching the initial state, so an untouched form shows no pin error;
     * unlike the error streams, it is set with its Unique wrapper kept.
     */
    val permissionPinValidity: MutableLiveData<Unique<SharePermissionPinValidity>?> =
        MutableLiveData<Unique<SharePermissionPinValidity>?>(Unique(SharePermissionPinValidity.VALID_PIN))

    val permissionPinValidityLiveData: MutableLiveData<Unique<SharePermissionPinValidity>?> = permissionPinValidity

    /**
     * Only FinishOnSuccessAction sets this to true, after the server has stopped the share.
     */
    val finishOnSuccess: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()

    val finishOnSuccessLiveData: MutableLiveData<Boolean?> = finishOnSuccess

    /**
     * Receives the PinDialogState unwrapped from the state. onEditPinRequested and a PIN_REQUIRED
     * result open the dialog; onPinEditCompleted, both error states and a forced hide after an
     * update close it.
     */
    val pinDialog: SingleLiveData<PinDialogState?> = SingleLiveData<PinDialogState?>()

    val pinDialogLivedata: SingleLiveData<PinDialogState?> = pinDialog

    /**
     * Carries the confirmation dialog event from the bus unchanged, without any unwrapping.
     */
    val stopShareConfirmationDialog: MutableLiveData<ConfirmationDialogFragment.ConfirmationDialogEvent?> =
        MutableLiveData<ConfirmationDialogFragment.ConfirmationDialogEvent?>()

    val stopShareConfirmationDialogLiveData: MutableLiveData<ConfirmationDialogFragment.ConfirmationDialogEvent?> =
        stopShareConfirmationDialog

    /**
     * Starts false and follows pushEnabledFlowable through NotificationGloballyEnabledConsumer
     * once initialize has subscribed.
     */
    val notificationGloballyEnabled: MutableLiveData<Boolean?> =
        MutableLiveData<Boolean?>(false)

    val notificationGloballyEnabledLiveData: MutableLiveData<Boolean?> = notificationGloballyEnabled

    /**
     * Holds every request and event subscription started by this view model.
     */
    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Guard for initialize, so a second call on the same instance starts no second load or
     * subscription.
     */
    var isViewModelInitialized = false

    /**
     * Holds the last published snapshot. Every field starts null except permissionPinValidity, so
     * the first non-null value of each field counts as a change in publishState. Only publishState
     * assigns this field.
     */
    var state: ShareDetailState = ShareDetailState(
        null,
        null,
        null,
        null,
        null,
        null,
        Unique(SharePermissionPinValidity.VALID_PIN),
        null,
        null,
        null,
        null
    )

    init {
        this.sharesRepository = sharesRepository
        this.shareUrlConstructor = shareUrlConstructor
        this.shareExpirityDecider = shareExpirityDecider
        this.confirmationDialogEventBus = confirmationDialogEventBus
        this.appSettingsPreferences = appSettingsPreferences
    }

    /**
     * Builds the state once a share detail arrives from a fetch or from creation. If the URL from
     * shareUrlConstructor is null or empty, the state keeps the old URL, shows ERROR and sets
     * createShareError to UNKNOWN. Otherwise it stores the URL and shows DONE. In both cases it
     * stores the share detail and its writable flag, which publishState needs to build
     * SharePermissions.
     */
    fun createShareDetailStateBasedOnNewShareDetail(
        oldState: ShareDetailState,
        shareDetail: ShareDetail
    ): ShareDetailState {
        val shareId = shareDetail.shareId
        val isWritable = shareDetail.writable
        val shareUrl: String? = this.shareUrlConstructor!!.constructShareUrl(shareId)
        return if (shareUrl.isNullOrEmpty()) {
            ShareDetailState(
                oldState.resource,
                shareDetail,
                oldState.shareUrl,
                ShareDetailActivity.IndicatorState.ERROR,
                oldState.generalError,
                Unique(ErrorType.UNKNOWN),
                oldState.permissionPinValidity,
                oldState.finishOnSuccess,
                oldState.pinDialogState,
                isWritable,
                oldState.stopShareConfirmationDialogEvent
            )
        } else {
            ShareDetailState(
                oldState.resource,
                shareDetail,
                shareUrl,
                ShareDetailActivity.IndicatorState.DONE,
                oldState.generalError,
                oldState.createShareError,
                oldState.permissionPinValidity,
                oldState.finishOnSuccess,
                oldState.pinDialogState,
                isWritable,
                oldState.stopShareConfirmationDialogEvent
            )
        }
    }

    /**
     * Disposes every pending request and subscription, so no callback publishes into LiveData
     * after the view model is gone.
     */
    public override fun onCleared() {
        disposables.clear()
    }

    /**
     * Compares the new snapshot with state field by field and sets a LiveData only when
     * areDifferentAndValid reports a non-null value unequal to the old one. A field set back to
     * null is therefore never pushed, and an equal value is not re-emitted. Must run on the main
     * thread because LiveData.setValue is used; each asynchronous caller here observes on the main
     * thread first.
     */
    fun publishState(shareDetailState: ShareDetailState) {
        val oldCreateShareError = state.createShareError
        val newCreateShareError = shareDetailState.createShareError
        val stopShareConfirmationDialogEvent = shareDetailState.stopShareConfirmationDialogEvent
        val pinDialogState = shareDetailState.pinDialogState
        val finishOnSuccess = shareDetailState.finishOnSuccess
        val permissionPinValidity = shareDetailState.permissionPinValidity
        val shareUri = shareDetailState.shareUrl
        val stateIndicator = shareDetailState.stateIndicator
        val resource = shareDetailState.resource
        val generalError = shareDetailState.generalError
        val isSpinnerWritable = shareDetailState.isSpinnerWritable
        val shareDetail = shareDetailState.shareDetail

        //Create share error
        if (areDifferentAndValid(oldCreateShareError, newCreateShareError)) { //if there has been a change
            createShareError.setValue(
                newCreateShareError!!.data
            )
        }

        //General Error
        val currentGeneralError = state.generalError
        if (areDifferentAndValid(currentGeneralError, generalError)) { //if there has been a change
            this.generalError.setValue(generalError!!.data)
        }

        //Share Detail
        if (areDifferentAndValid(state.shareDetail, shareDetail)) {
            // A new share detail needs resource and isSpinnerWritable in the same snapshot, as the
            // !! requires. requestShareDetail supplies the resource, and
            // createShareDetailStateBasedOnNewShareDetail supplies the writable flag.
            expirationDate.setValue(shareDetail!!.expirationDate)
            showPermission.setValue(
                SharePermissions(
                    shareDetail.pin,
                    isSpinnerWritable!!,
                    resource!!.isContainer,
                    shareDetail.notificationsEnabled,
                    shareDetail.hasPin
                )
            )
        }

        //Permission update
        if (areDifferentAndValid(state.isSpinnerWritable, isSpinnerWritable)) {
            // Re-emits permissions when only the writable choice changes, for example when
            // updatePermissions stores true over false while the share detail stays the same. A
            // share detail and a resource must be present. If the block above also fired, this
            // emission carries the same values.
            showPermission.setValue(
                SharePermissions(
                    shareDetail!!.pin,
                    isSpinnerWritable!!,
                    resource!!.isContainer,
                    shareDetail.notificationsEnabled,
                    shareDetail.hasPin
                )
            )
        }

        //State indicator
        if (areDifferentAndValid(
                state.stateIndicator,
                stateIndicator
            )
        ) { //if there has been a change
            this.stateIndicator.setValue(stateIndicator)
        }

        //Share Uri
        if (areDifferentAndValid(state.shareUrl, shareUri)) {
            this.shareUri.setValue(shareUri)
        }

        //Permission Pin Validity
        if (areDifferentAndValid(
                state.permissionPinValidity,
                permissionPinValidity
            )
        ) {
            this.permissionPinValidity.setValue(permissionPinValidity)
        }

        //Finish on success
        if (areDifferentAndValid(state.finishOnSuccess, finishOnSuccess)) {
            this.finishOnSuccess.setValue(finishOnSuccess)
        }

        //Pin dialog state
        if (areDifferentAndValid(state.pinDialogState, pinDialogState)) {
            pinDialog.setValue(pinDialogState!!.data)
        }

        //Stop share confirmation dialog event
        if (areDifferentAndValid(state.stopShareConfirmationDialogEvent, stopShareConfirmationDialogEvent)) {
            stopShareConfirmationDialog.setValue(stopShareConfirmationDialogEvent)
        }
        // Replaced only after all comparisons. Assigning it earlier would make each check above
        // compare the new values with themselves and report no change.
        state = shareDetailState
    }

    /**
     * Stores the resource with a LOADING indicator, then fetches the existing share or creates a
     * new one. Both outcomes are built from the oldState snapshot taken before the request. Any
     * field changed while the request runs therefore returns to its snapshot value, unless the
     * outcome sets that field itself.
     */
    fun requestShareDetail(resource: Resource) {
        publishState(
            ShareDetailState(
                resource,
                state.shareDetail,
                state.shareUrl,
                ShareDetailActivity.IndicatorState.LOADING,
                state.generalError,
                state.createShareError,
                state.permissionPinValidity,
                state.finishOnSuccess,
                state.pinDialogState,
                state.isSpinnerWritable,
                state.stopShareConfirmationDialogEvent
            )
        )
        if (resource.isShared) { //if already shared, fetch share data
            // This snapshot already holds the resource just published, which the !! in the request
            // relies on.
            val oldState: ShareDetailState = state
            publishState(
                ShareDetailState(
                    oldState.resource,
                    oldState.shareDetail,
                    oldState.shareUrl,
                    ShareDetailActivity.IndicatorState.LOADING,
                    oldState.generalError,
                    oldState.createShareError,
                    oldState.permissionPinValidity,
                    oldState.finishOnSuccess,
                    oldState.pinDialogState,
                    oldState.isSpinnerWritable,
                    oldState.stopShareConfirmationDialogEvent
                )
            )
            // fetchShareDetail returns a Result. A failed Result is handled in the success
            // callback as a general error with a warning log. An exception escaping the coroutine
            // reaches the error callback, which publishes a general error and reports a handled
            // crash.
            val disposable: Disposable =
                rxSingle { sharesRepository.fetchShareDetail(oldState.resource!!.resourceId) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { result ->
                            if (result.isSuccess) {
                                val newState: ShareDetailState =
                                    createShareDetailStateBasedOnNewShareDetail(
                                        oldState,
                                        result.getOrNull() as ShareDetail
                                    )
                                publishState(newState)
                            } else {
                                val exception: Throwable = result.exceptionOrNull()!!
                                publishState(createGeneralErrorState(oldState, exception))
                                Timber.w(
                                    exception,
                                    "Was not able to fetch the Share information"
                                )
                            }
                        },
                        { throwable: Throwable ->
                            publishState(createGeneralErrorState(oldState, throwable))
                            CrashInfo.submitHandledCrash(throwable)
                        }
                    )
            disposables.add(disposable)
        } else { //if not shared, create a new share
            val oldState: ShareDetailState = state
            // getOrThrow turns a failed creation into an error. The error callback then sets
            // createShareError instead of generalError, shows ERROR and hides the pin dialog.
            val disposable: Disposable =
                rxSingle {
                    val resource = oldState.resource!!
                    // The share is created from the resource's parent id, its own id and its name.
                    sharesRepository.createSharedResource(resource.parentResourceId, resource.resourceId, resource.name).getOrThrow()
                }
                    .subscribeOn(
                        Schedulers.io()
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { shareDetail ->
                            publishState(createShareDetailStateBasedOnNewShareDetail(oldState, shareDetail))
                        },
                        { throwable: Throwable ->
                            publishState(createShareErrorState(oldState, throwable))
                            CrashInfo.submitHandledCrash(throwable)
                        }
                    )
            disposables.add(disposable)
        }
        //Forward the stop share confirmation result to the view
        val disposable: Disposable = confirmationDialogEventBus.getEvents(
            "STOP_SHARE_CONFIRMATION_DIALOG_TAG"
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { event ->
                    publishState(
                        ShareDetailState(
                            state.resource,
                            state.shareDetail,
                            state.shareUrl,
                            state.stateIndicator,
                            state.generalError,
                            state.createShareError,
                            state.permissionPinValidity,
                            state.finishOnSuccess,
                            state.pinDialogState,
                            state.isSpinnerWritable,
                            event
                        )
                    )
                },
                { throwable: Throwable ->
                    Timber.e(
                        throwable
                    )
                }
            )
        // Each confirmation event is copied into a state built from the state current at delivery,
        // not from a snapshot. Every call to requestShareDetail adds another bus subscription;
        // initialize makes only one such call per instance.
        disposables.add(disposable)
    }

    /**
     * Validates the pin of the given permissions, publishes its validity and, if it is valid,
     * updates the share with the new permissions.
     *
     * @param sharePermissions the actual representation of the permissions view
     * @param forceHide        hides the pin dialog once the share has been updated
     */
    @JvmOverloads
    fun updatePermissions(sharePermissions: SharePermissions, forceHide: Boolean = false) {
        val isWritable = sharePermissions.isWritable
        val hasPin = sharePermissions.hasPin
        val pin: String? = sharePermissions.pin
        // With a pin, the sentinel string keeps the current pin and counts as valid. Any other pin
        // must be 5 to 15 characters long and match ACCEPTED_PIN_PATTERN. Without a pin, a
        // writable share gives PIN_REQUIRED and a read-only share is valid. For example, pin "abc"
        // gives WRONG_LENGTH_PIN because 3 < 5. A null pin and a 16-character pin give the same
        // result.
        val permissionPinValidity: SharePermissionPinValidity = if (hasPin) {
            //This value marks that the pin is kept as it is
            if ("Yeah, there needs to be some way to flag when we don't intend to change pin." != pin) {
                if (pin != null && 5 <= pin.length && pin.length < 16) {
                    if (SharePermissionPinValidator.ACCEPTED_PIN_PATTERN.matcher(pin).matches()) {
                        SharePermissionPinValidity.VALID_PIN
                    } else {
                        SharePermissionPinValidity.NON_ALPHANUMERIC_PIN
                    }
                } else {
                    SharePermissionPinValidity.WRONG_LENGTH_PIN
                }
            } else {
                SharePermissionPinValidity.VALID_PIN
            }
        } else if (isWritable) {
            SharePermissionPinValidity.PIN_REQUIRED
        } else {
            SharePermissionPinValidity.VALID_PIN
        }
        // PIN_REQUIRED also counts as an error, so no request is sent. Instead the writable pin
        // dialog opens with the loaded share's hasPin, which requires state.shareDetail to be
        // present.
        val isPinRequired = permissionPinValidity === SharePermissionPinValidity.PIN_REQUIRED
        val hasErrors = permissionPinValidity !== SharePermissionPinValidity.VALID_PIN
        //If there is no error, form is submitted
        publishState(
            ShareDetailState(
                state.resource,
                state.shareDetail,
                state.shareUrl,
                state.stateIndicator,
                state.generalError,
                state.createShareError,
                Unique(permissionPinValidity),
                state.finishOnSuccess,
                if (!isPinRequired) state.pinDialogState else Unique<PinDialogState>(
                    PinDialogState.WritableShare(state.shareDetail!!.hasPin)
                ),
                isWritable,
                state.stopShareConfirmationDialogEvent
            )
        )
        if (!hasErrors) { //Push the state that indicates loading
            // Takes the ids and expiration date from the loaded share and the writable, pin and
            // notification flags from the form. The pin is sent only when StringUtils.isEmpty
            // rejects it and it is not the sentinel; otherwise it is sent as null.
            val permittedNewDetail = ShareDetail(
                state.shareDetail!!.resourceId,
                state.shareDetail!!.shareId,
                if (!StringUtils.isEmpty(pin) && "Yeah, there needs to be some way to flag when we don't intend to change pin."
                        != pin
                ) pin else null,
                state.shareDetail!!.expirationDate,
                sharePermissions.isWritable,
                sharePermissions.hasPin,
                sharePermissions.notificationsEnabled
            )
            // Snapshot used only for the LOADING publish below; the completion callbacks read the
            // state current when they run.
            val oldState: ShareDetailState = state
            publishState(
                ShareDetailState(
                    oldState.resource,
                    oldState.shareDetail,
                    oldState.shareUrl,
                    ShareDetailActivity.IndicatorState.LOADING,
                    oldState.generalError,
                    oldState.createShareError,
                    oldState.permissionPinValidity,
                    oldState.finishOnSuccess,
                    oldState.pinDialogState,
                    oldState.isSpinnerWritable,
                    oldState.stopShareConfirmationDialogEvent
                )
            )
            //If there are no errors on the pin, send the request to the back.
            val disposable: Disposable =
                rxCompletable { sharesRepository.updateSharedResource(permittedNewDetail).getOrThrow() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        Action {
                            // On success, the sent detail becomes the share detail and the
                            // indicator turns DONE, built from the state current at completion.
                            // With forceHide the pin dialog is hidden; otherwise its state is
                            // kept.
                            publishState(
                                ShareDetailState(
                                    state.resource,
                                    permittedNewDetail,
                                    state.shareUrl,
                                    ShareDetailActivity.IndicatorState.DONE,
                                    state.generalError,
                                    state.createShareError,
                                    state.permissionPinValidity,
                                    state.finishOnSuccess,
                                    if (forceHide) Unique<PinDialogState>(PinDialogState.HideDialog) else state.pinDialogState,
                                    state.isSpinnerWritable,
                                    state.stopShareConfirmationDialogEvent
                                )
                            )
                        },
                        Consumer { throwable: Throwable ->
                            val currentState: ShareDetailState = state
                            // A failed update shows ERROR with a general error, which also hides
                            // the pin dialog, and is logged.
                            publishState(createGeneralErrorState(currentState, throwable))
                            Timber.e(throwable)
                        })
            disposables.add(disposable)
        }
    }

    /**
     * Loads the share of the resource once per view model, so a recreated screen keeps its state,
     * and follows the global push setting that the notification row reflects.
     */
    fun initialize(resource: Resource) {
        if (isViewModelInitialized) {
            return
        }
        isViewModelInitialized = true
        requestShareDetail(resource)
        // Without preferences, the global flag keeps its initial false. A flowable error goes to
        // ErrorCrashConsumer as a handled crash and, as in any Rx stream, ends this subscription.
        appSettingsPreferences?.let { preferences ->
            disposables.add(
                preferences.pushEnabledFlowable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(NotificationGloballyEnabledConsumer(this), ErrorCrashConsumer())
            )
        }
    }

    /** Opens the pin dialog for a writable or a read-only share. */
    fun onEditPinRequested(hasPin: Boolean, isWritable: Boolean) {
        // Writable and read-only shares get different dialog states, and each carries whether the
        // share already has a pin.
        publishPinDialogState(if (isWritable) PinDialogState.WritableShare(hasPin) else PinDialogState.ReadableShare(hasPin))
    }

    /** The user closed the pin dialog. */
    fun onPinEditCompleted() {
        publishPinDialogState(PinDialogState.HideDialog)
    }

    /**
     * Copies the state with only a new Unique pin dialog state, so the dialog stream goes through
     * the same comparison in publishState as every other field.
     */
    private fun publishPinDialogState(pinDialogState: PinDialogState) {
        publishState(
            ShareDetailState(
                state.resource,
                state.shareDetail,
                state.shareUrl,
                state.stateIndicator,
                state.generalError,
                state.createShareError,
                state.permissionPinValidity,
                state.finishOnSuccess,
                Unique(pinDialogState),
                state.isSpinnerWritable,
                state.stopShareConfirmationDialogEvent
            )
        )
    }

    /** Whether the loaded share has passed its expiration; false until the share is loaded. */
    fun isShareExpired(): Boolean = state.shareDetail?.let { ShareExpirityDecider.isExpired(it.expirationDate) } ?: false

    /**
     * Sends the share with the new expiration; the pin goes out as null, which keeps it.
     */
    fun updateExpirationDate(expirationDate: Long) {
        // Without a loaded share, nothing is sent and the indicator does not change.
        val shareDetail = state.shareDetail ?: return
        val newDetail = ShareDetail(
            shareDetail.resourceId,
            shareDetail.shareId,
            null,
            expirationDate,
            shareDetail.writable,
            shareDetail.hasPin,
            shareDetail.notificationsEnabled
        )
        // LOADING is shown before the request. Success stores newDetail and shows DONE. Failure
        // goes to GeneralErrorConsumer, which publishes an ERROR state with a general error and
        // logs it.
        publishIndicator(ShareDetailActivity.IndicatorState.LOADING)
        disposables.add(
            rxCompletable { sharesRepository.updateSharedResource(newDetail).getOrThrow() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Action {
                        publishState(
                            ShareDetailState(
                                state.resource,
                                newDetail,
                                state.shareUrl,
                                ShareDetailActivity.IndicatorState.DONE,
                                state.generalError,
                                state.createShareError,
                                state.permissionPinValidity,
                                state.finishOnSuccess,
                                state.pinDialogState,
                                state.isSpinnerWritable,
                                state.stopShareConfirmationDialogEvent
                            )
                        )
                    },
                    Consumer(GeneralErrorConsumer(this))
                )
        )
    }

    /** Stops sharing the resource; the screen finishes once the server has done so. */
    fun requestStopSharing(resource: Resource) {
        // On completion, FinishOnSuccessAction publishes DONE with finishOnSuccess true. Failures
        // go to GeneralErrorReporter, which publishes a general-error state and logs it.
        publishIndicator(ShareDetailActivity.IndicatorState.LOADING)
        disposables.add(
            rxCompletable { sharesRepository.stopSharingResource(resource.resourceId, resource.parentResourceId).getOrThrow() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FinishOnSuccessAction(this), Consumer(GeneralErrorReporter(this)))
        )
    }

    /**
     * Copies the state with only the indicator replaced.
     */
    private fun publishIndicator(indicatorState: ShareDetailActivity.IndicatorState) {
        publishState(
            ShareDetailState(
                state.resource,
                state.shareDetail,
                state.shareUrl,
                indicatorState,
                state.generalError,
                state.createShareError,
                state.permissionPinValidity,
                state.finishOnSuccess,
                state.pinDialogState,
                state.isSpinnerWritable,
                state.stopShareConfirmationDialogEvent
            )
        )
    }

    companion object {
        /**
         * Returns true only when the new value is non-null and equals reports it different from
         * the old one. For example, (null, X) gives true, while (X, X) and (X, null) both give
         * false.
         */
        @JvmStatic
        fun areDifferentAndValid(oldObject: Any?, newObject: Any?): Boolean {
            return newObject != null && !newObject.equals(oldObject)
        }

        /**
         * Maps a create-share failure to a state. A SmartDriveException keeps its own ErrorType.
         * Any other throwable becomes UNKNOWN and is reported as a handled crash. The type goes
         * into createShareError, the indicator turns ERROR and the pin dialog is hidden.
         */
        @JvmStatic
        fun createShareErrorState(
            oldState: ShareDetailState,
            error: Throwable
        ): ShareDetailState {
            val errorType = if (error is SmartDriveException) {
                error.type
            } else {
                CrashInfo.submitHandledCrash("exception not mapped for user", error)
                ErrorType.UNKNOWN
            }
            return ShareDetailState(
                oldState.resource,
                oldState.shareDetail,
                oldState.shareUrl,
                ShareDetailActivity.IndicatorState.ERROR,
                oldState.generalError,
                Unique(errorType),
                oldState.permissionPinValidity,
                oldState.finishOnSuccess,
                Unique<PinDialogState>(PinDialogState.HideDialog),
                oldState.isSpinnerWritable,
                oldState.stopShareConfirmationDialogEvent
            )
        }

        /**
         * Uses the same mapping as createShareErrorState, but the type goes into generalError and
         * createShareError keeps its old value.
         */
        @JvmStatic
        fun createGeneralErrorState(
            oldState: ShareDetailState,
            error: Throwable
        ): ShareDetailState {
            val errorType = if (error is SmartDriveException) {
                error.type
            } else {
                CrashInfo.submitHandledCrash("exception not mapped for user", error)
                ErrorType.UNKNOWN
            }
            return ShareDetailState(
                oldState.resource,
                oldState.shareDetail,
                oldState.shareUrl,
                ShareDetailActivity.IndicatorState.ERROR,
                Unique(errorType),
                oldState.createShareError,
                oldState.permissionPinValidity,
                oldState.finishOnSuccess,
                Unique<PinDialogState>(PinDialogState.HideDialog),
                oldState.isSpinnerWritable,
                oldState.stopShareConfirmationDialogEvent
            )
        }
    }
}
