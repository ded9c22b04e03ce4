/*
 * Drives a premium provisioning wait screen. A cold flow reads the params and the remote config
 * once and builds a first ViewState. It then switches to a countdown that, on each tick,
 * recomputes progress, which benefits are checked and whether the button is enabled. The result is
 * shared as state. processAction handles the button press by refreshing every account's quota and
 * raising a finish effect, which the UI clears by sending Handled afterwards.
 */
package com.meltarix.portal.android.mail.premium.provision.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.lib.util.CountdownState
import com.meltarix.portal.android.lib.util.TimeProvider
import com.meltarix.portal.android.mail.premium.provision.PremiumFeatureToggleAdapter
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.PremiumProvisioningConfig
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class PremiumProvisionViewModel(
    private val timeProvider: TimeProvider,
    adapter: PremiumFeatureToggleAdapter,
    params: Params,
    remoteConfigsRepository: RemoteConfigsRepository,
    private val quotaRefresher: MailQuotaRepo
) : ViewModel() {

    /**
     * Runs again from here each time stateIn restarts the upstream, so config is re-read and the
     * countdown starts over.
     */
    private val _state = flow {
        val device: String = params.deviceLanguage
        val config = remoteConfigsRepository.getAppConfig(PremiumProvisioningConfig::class)
        val brandName: String = params.brandName
        val isMailcom: Boolean = params.isMailcom
        // The delay comes from the params first, then from the remote config, and falls back to
        // 12000 ms only when both are null.
        val blockingTime = params.blockingTimeMillis ?: config.delayMilliseconds ?: 12000L

        // Missing translations leave the title, subtitle or content null rather than empty.
        val title: StringValue? = config.localizedTitle(device)?.let { StringValue.Text(it, emptyList()) }
        val subtitle: StringValue? = config.localizedSubtitle(device)?.let { StringValue.Text(it, emptyList()) }
        // Every benefit starts unchecked; the countdown mapping below decides which ones get
        // checked.
        val benefits: List<BenefitCheckmark>? = config.localizedContent(device)?.map { text ->
            BenefitCheckmark(title = StringValue.Text(text, emptyList()), isChecked = false)
        }
        val hasPremiumLookAndFeel: Boolean = adapter.isPremiumLookAndFeelEnabled()

        emit(
            ViewState(
                brandName = brandName,
                isMailcom = isMailcom,
                hasPremiumLookAndFeel = hasPremiumLookAndFeel,
                initialDelayMillis = blockingTime,
                title = title,
                subtitle = subtitle,
                content = benefits
            )
        )
    }.flatMapLatest { initial ->
        timeProvider.countdownFlow(
            delayMillis = initial.initialDelayMillis,
            intervalMillis = 1.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
        ).map { countdown: CountdownState ->
            val countdownValue = countdown.remainingMillis
            // Elapsed share of the countdown, 0..100
            val progress = if (countdownValue != 0L) {
                // Integer math truncates the result. With a 12000 ms delay and 10000 ms remaining,
                // this gives 100 - 83 = 17.
                100L - countdownValue * 100L / initial.initialDelayMillis
            } else {
                100L
            }
            // Checks a share of the benefits matching progress, rounded down. With 4 benefits at
            // progress 25, 4 * 25 / 100.0 = 1.0, so only index 0 is checked.
            val shownBenefits = (initial.getBenefits().size * progress / 100.0).toInt()
            val benefits = initial.getBenefits().mapIndexed { index, benefit ->
                BenefitCheckmark(title = benefit.title, isChecked = index < shownBenefits)
            }

            // The button is enabled only when the remaining time reaches exactly 0.
            ViewState(
                brandName = initial.brandName,
                isMailcom = initial.isMailcom,
                hasPremiumLookAndFeel = initial.hasPremiumLookAndFeel,
                initialDelayMillis = initial.initialDelayMillis,
                remainingMillis = countdownValue,
                buttonEnabled = countdownValue == 0L,
                title = initial.title,
                subtitle = initial.subtitle,
                content = benefits
            )
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000, Long.MAX_VALUE),
        initialValue = ViewState(
            brandName = params.brandName,
            isMailcom = params.isMailcom,
            hasPremiumLookAndFeel = false,
            initialDelayMillis = params.blockingTimeMillis
                ?: PremiumProvisioningConfig().delayMilliseconds
                ?: 12000L
        )
    )

    /**
     * Before the config loads, subscribers see the fallback value from stateIn, which has no
     * look-and-feel flag and uses the default config's delay.
     */
    val state: StateFlow<ViewState> = _state

    /**
     * Kept as a StateFlow, so an effect stays set until Handled resets it to None. Setting the
     * same effect twice does not emit again.
     */
    private val _effect = MutableStateFlow<PremiumProvisionEffect>(PremiumProvisionEffect.None)
    val effect: StateFlow<PremiumProvisionEffect> = _effect.asStateFlow()

    fun processAction(action: PremiumProvisionAction) {
        val stateFlow: MutableStateFlow<PremiumProvisionEffect> = _effect
        when (action) {
            PremiumProvisionAction.OnButtonClick -> {
                // Triggers a quota refresh for every account in the preferences before the screen
                // finishes.
                quotaRefresher.preferences.accounts.forEach {
                    quotaRefresher.refresh(it)
                }
                stateFlow.value = PremiumProvisionEffect.FinishActivity
            }

            PremiumProvisionAction.Handled -> {
                // The UI must send this after acting on FinishActivity so the effect is not
                // consumed a second time.
                stateFlow.value = PremiumProvisionEffect.None
            }
        }
    }

    /**
     * A null blockingTimeMillis defers to the remote config delay.
     */
    data class Params(
        val brandName: String,
        val isMailcom: Boolean,
        val deviceLanguage: String,
        val blockingTimeMillis: Long?
    )

    sealed interface PremiumProvisionAction {
        data object OnButtonClick : PremiumProvisionAction
        data object Handled : PremiumProvisionAction
    }

    sealed interface PremiumProvisionEffect {
        data object None : PremiumProvisionEffect
        data object FinishActivity : PremiumProvisionEffect
    }
}
