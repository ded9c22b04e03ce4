/*
 * Decides, in the background, whether to show a permission play-out dialog for one mail account,
 * and reports the outcome through LiveData. checkPermissionPlayOut picks the account, checks that
 * PPP is enabled for it in the remote user config, sends two duration events, then runs
 * checkPermissionPlayOutInternal. For Appstart the layer comes from the fixed-config mode and the
 * proxy's forced layer; other usecases carry their own layer. At most one check runs at a time
 * through the shared job: a new call either cancels the running check or is dropped.
 */
package com.meltarix.portal.ui.permissionPlayOut

import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.appmon.events.SingleDurationEvent
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.PermissionPlayOutUserConfig
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.network.interfaces.TracoInterface
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.util.TimeTracker
import com.meltarix.portal.util.viewmodel.Event
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import timber.log.Timber

internal class PermissionPlayOutLogicViewModel(
    private val preferences: Preferences,
    internal val permissionPlayOutHelper: PermissionPlayOutHelper,
    private val timeTracker: TimeTracker,
    private val appMonProxy: MailAppMonProxy,
    internal val crashManager: CrashManager,
    private val fakePermissionPlayout: FakePermissionPlayout,
    private val remoteConfigsRepository: RemoteConfigsRepository
) : ViewModel() {

    /**
     * Every check runs on Dispatchers.IO, so every LiveData update in this class goes through
     * postValue rather than setValue.
     */
    private val backgroundDispatcher: CoroutineContext = Dispatchers.IO
    /**
     * Each successful initialization posts one wrapper holding the fetched settings, the account
     * id and the usecase.
     */
    val showPPPDialogEvent = MutableLiveData<Event<PPPDialogInfoWrapper>>()
    val progressVisibility = MutableLiveData(false)
    val debugToastEvent = MutableLiveData<Event<String>>()

    /**
     * The only running check, if any; whether it is active decides whether a new call with
     * cancelRunningPPPCheck false is dropped.
     */
    private var job: Job? = null

    /**
     * Sends a request to the mail-proxy to check for forced PPP layers.<br></br>
     * If a layer is returned, the PPP is initialized for the given layer.<br></br>
     * For the given usecase.
     *
     * @param usecase specifies the usecase, from which this request originates.
     * @param cancelRunningPPPCheck if true, checkPermissionPlayOut cancels any existing PPP-Check (and then performs its own Check.
     */
    fun checkPermissionPlayOut(usecase: Usecase, userAgentId: String, cancelRunningPPPCheck: Boolean) {
        // Cancelling does not wait for the old job; its catch blocks rethrow through ensureActive,
        // so it posts no dialog, toast or crash report after this point.
        if (cancelRunningPPPCheck) {
            job?.cancel()
        } else {
            if (job?.isActive == true) {
                Timber.v("suppressed PPP layer triggered by $usecase because another PPP-check is already in progress")
                return
            }
        }
        job = viewModelScope.launch(context = backgroundDispatcher) {
            // An account uuid that preferences cannot resolve maps to AccountId.INVALID, which
            // ends the job without a check.
            val accountToCheckUuid = when (usecase) {
                is Usecase.Appstart -> getAccountIdOfNextAccountToCheck()
                is Usecase.Privacy, is Usecase.LeadgenAd, is Usecase.AlertCenter -> {
                    preferences.getAccount(usecase.accountUuid)?.toAccountId() ?: AccountId.INVALID
                }
            }
            if (accountToCheckUuid.isValid) {
                val pppUserConfig =
                    remoteConfigsRepository.getUserConfig(accountToCheckUuid.uuid, PermissionPlayOutUserConfig::class)

                if (pppUserConfig.isPPPEnabled) {
                    Timber.v("checkPermissionPlayOut for account $accountToCheckUuid")
                    // Durations from timeTracker's activity markers are sent as app-monitoring
                    // events just before initialization starts.
                    val startDur = timeTracker.trackIntermediate("HostActivity.onCreate")
                    val resumeDur = timeTracker.trackIntermediate("HostActivity.onResume")
                    val sendDur1 =
                        SingleDurationEvent("ppp_duration_from_activity_create_to_ppp_init", startDur)
                    appMonProxy.sendEvent(sendDur1)
                    val sendDur2 =
                        SingleDurationEvent("ppp_duration_from_activity_resume_to_ppp_init", resumeDur)
                    appMonProxy.sendEvent(sendDur2)

                    checkPermissionPlayOutInternal(accountToCheckUuid, usecase, userAgentId)
                }
            }
        }
    }

    private suspend fun checkPermissionPlayOutInternal(accountId: AccountId, usecase: Usecase, userAgentId: String) {
        // The account may have gone between the lookup in the launching coroutine and this one; a
        // missing account ends the check silently.
        val account = preferences.getAccount(accountId.uuid) ?: return
        Timber.v("checkPermissionPlayOut.launch for account %s", account)
        // Privacy, LeadgenAd and AlertCenter must carry a non-null layer here, or the !! throws
        // inside the coroutine.
        var pppInitStarted = when (usecase) {
            is Usecase.Appstart -> {
                permissionPlayOutHelper.canInitAppstartPpp(account.uuid)
            }
            is Usecase.Privacy, is Usecase.LeadgenAd, is Usecase.AlertCenter -> {
                permissionPlayOutHelper.canInitPppBaseConditions(accountId.uuid, usecase.layer!!)
            }
        }

        if (usecase is Usecase.Appstart) {
            if (!pppInitStarted) {
                return
            }

            // CAMPAIGN mode always uses the campaign path; otherwise a non-empty forced layer
            // wins, and with an empty layer only ALL mode falls back to the campaign. For example,
            // mode ALL with layer "" gives initializePPPCampaign, while any other non-CAMPAIGN
            // mode with "" gives false.
            pppInitStarted = if (permissionPlayOutHelper.permissionPlayOutFixedConfigProvider.get().mode ==
                PermissionPlayOutMode.CAMPAIGN
            ) {
                initializePPPCampaign(account, userAgentId)
            } else {
                val layer = getForcedLayer(account)
                when {
                    layer.isNotEmpty() -> {
                        initializePPPBlocking(account, layer, usecase, userAgentId, delayLoadingForFake = 0L)
                    }
                    permissionPlayOutHelper.permissionPlayOutFixedConfigProvider.get().mode ==
                        PermissionPlayOutMode.ALL -> {
                        initializePPPCampaign(account, userAgentId)
                    }
                    else -> false
                }
            }

            // When no dialog was started, the account's last-checked record is set with null, and
            // getAccountIdOfNextAccountToCheck reads that record when it picks the next account.
            if (!pppInitStarted) {
                permissionPlayOutHelper.setLastChecked(account.uuid, null)
            }
        } else {
            if (pppInitStarted) {
                checkPermissionPlayOutNonAppstart(account, usecase, userAgentId)
            }
        }
    }

    private suspend fun checkPermissionPlayOutNonAppstart(account: Account, usecase: Usecase, userAgentId: String) {
        // Only the three layer-carrying usecases may reach this method; Appstart is handled inside
        // checkPermissionPlayOutInternal.
        if (usecase is Usecase.Appstart) {
            throw Exception("checkPermissionPlayOutNonAppstart() was called with appstart-usecase.")
        }
        val layer = when (usecase) {
            is Usecase.Privacy, is Usecase.LeadgenAd, is Usecase.AlertCenter -> usecase.layer!!
        }
        Timber.v("checkPermissionPlayOutNonAppstart for account %s and usecase %s", account, usecase)
        // A zero delay means the timed block in initializePPPBlocking waits for nothing extra.
        initializePPPBlocking(account, layer, usecase, userAgentId, delayLoadingForFake = 0L)
    }

    /**
     * Get all accounts with enabled PPP.
     *
     * @return accounts with PPP enabled.
     */
    private suspend fun getEnabledPPPAccounts(): List<Account> {
        // One remote-config lookup is made per stored account, and account order is kept.
        return preferences.getAccounts().filter {
            val accountUuid = it.toAccountId().uuid
            val pppUserConfig =
                remoteConfigsRepository.getUserConfig(accountUuid, PermissionPlayOutUserConfig::class)

            pppUserConfig.isPPPEnabled
        }
    }

    private suspend fun getAccountIdOfNextAccountToCheck(): AccountId {
        val enabledPPPAccounts = getEnabledPPPAccounts()

        // The account with the greatest time since its last check wins, which is the one with the
        // smallest stored value. Example: now 10000, A at 1000, B at 5000 gives 9000 against 5000,
        // so A. An empty list gives INVALID, and on a tie the first account in the list wins.
        return enabledPPPAccounts
            .maxByOrNull { System.currentTimeMillis() - permissionPlayOutHelper.getLastChecked(it.uuid) }
            ?.toAccountId()
            ?: AccountId.INVALID
    }

    /**
     * Sends a request to the mail-proxy to check for forced PPP layers.
     *
     * @return layer
     */
    private suspend fun getForcedLayer(account: Account): String {
        Timber.v("checkForForcedLayer for account %s", account)
        Timber.v("getForcedLayer")
        // The PAC request and the service lookup run inside the try, so a missing TracoInterface
        // service also ends up as no layer.
        val communicator = permissionPlayOutHelper.mailCommunicatorProvider.getMailCommunicator(account.uuid)
        val layer: String? = try {
            communicator.requestPacBlocking()
            val service = communicator.services[TracoInterface::class.java]
                ?: throw ServiceNotInitializedException(TracoInterface::class.java)
            val response = communicator.executeNetworkCallableBlocking(
                { (service.instance as TracoInterface).getNextForcedLayer(it) },
                TracoInterface::class.java,
                service.oAuthScopeProvider
            )
            val body = response.body()
            // A failed HTTP status, a null body or a null nextShowLayer all become null here.
            if (response.raw().isSuccessful && body != null) {
                Timber.d("getForcedLayer: %s", body)
                body.nextShowLayer
            } else {
                Timber.w("Error getting next forced PPP layer %s", response.code())
                null
            }
        } catch (e: Exception) {
            Timber.e(e, "Error getting next forced PPP layer")
            null
        }
        // An empty string stands for no forced layer; the caller tests it with isNotEmpty.
        return layer.orEmpty()
    }

    private suspend fun initializePPPBlocking(
        account: Account,
        forcedLayer: String,
        usecase: Usecase,
        userAgentId: String,
        delayLoadingForFake: Long
    ): Boolean {
        Timber.v("initializePPPBlocking for account %s with layer '%s'", account, forcedLayer)
        // On success the progress flag is left true here; it is reset only in the catch block.
        progressVisibility.postValue(true)
        try {
            val timeout = permissionPlayOutHelper.permissionPlayOutFixedConfigProvider.get().accessTokenCreationTimeout
            // The timeout from the fixed config covers the settings fetch, the delay and posting
            // the dialog event together.
            withTimeout(timeout) {
                timeTracker.trackStart("durationsinceaccesstoken")
                val playOut = permissionPlayOutHelper.getPPPSettings(account, usecase, forcedLayer, userAgentId)
                delay(delayLoadingForFake.toDuration(DurationUnit.MILLISECONDS))
                val dialogText = PPPDialogInfoWrapper(playOut, account.toAccountId(), usecase)
                showPPPDialogEvent.postValue(Event(dialogText))
            }
            // Reached only when the whole timed block finished, so true means a dialog event was
            // posted.
            return true
        } catch (e: Exception) {
            progressVisibility.postValue(false)
            currentCoroutineContext().ensureActive()
            // TimeoutCancellationException is a CancellationException. A cancelled job is rethrown
            // above, so a timeout ends here and posts the debug toast.
            if (e is TimeoutCancellationException || e is OperationCanceledException || e is CancellationException) {
                val event = Event("AccessToken Timeout reached")
                debugToastEvent.postValue(event)
            }
            // Both branches report a handled crash, with 0.2f as the third argument for IO errors
            // and 1f for everything else, and both give false.
            if (e is IOException) {
                Timber.w(e, "IOError while initializing PPP blocking")
                crashManager.submitHandledCrash(
                    PermissionPlayOutException(e.message, e),
                    "IOError while initializing PPP blocking",
                    0.2f
                )
                return false
            } else {
                Timber.e(e, "Error while initializing PPP blocking")
                val ex = PermissionPlayOutException(e.message, e)
                crashManager.submitHandledCrash(ex, "Error while initializing PPP blocking", 1f)
            }
        }
        return false
    }

    /**
     * Unlike initializePPPBlocking, this path sets no timeout, shows no progress indicator and
     * always fetches Appstart settings with an empty layer.
     */
    private suspend fun initializePPPCampaign(account: Account, userAgentId: String): Boolean {
        Timber.v("initializePPP for account %s", account)
        try {
            timeTracker.trackStart("durationsinceaccesstoken")
            val pppConfig =
                permissionPlayOutHelper.getPPPSettings(account, Usecase.Appstart, "", userAgentId)
            val dialogTextWrapper = PPPDialogInfoWrapper(pppConfig, account.toAccountId(), Usecase.Appstart)
            showPPPDialogEvent.postValue(Event(dialogTextWrapper))
            return true
        } catch (e: IOException) {
            Timber.w(e, "IOError while initializing PPP")
        } catch (e: AuthenticatorException) {
            Timber.w(e, "AuthenticationError while initializing PPP")
        } catch (e: CancellationException) {
            // A cancelled job is rethrown; any other cancellation is logged and gives false.
            currentCoroutineContext().ensureActive()
            Timber.w(e, "PPP initialization cancelled by user action")
        } catch (e: Exception) {
            // Any other failure is logged and reported as a handled crash, and the method gives
            // false.
            Timber.e(e, "Error while initializing PPP")
            val ex = PermissionPlayOutException(e.message, e)
            crashManager.submitHandledCrash(ex, "Error while creating PPPSettings", 1f)
        }
        return false
    }
}
