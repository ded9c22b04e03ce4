package com.meltarix.portal.android.mail.advertising.presentation.ui.smartheaderad

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltarix.portal.android.designsystem.theme.LocalNovaBrand
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.lib.browser.ExternalUrlLauncher
import com.meltarix.portal.android.mail.advertising.di.AdvertisingModule
import com.meltarix.portal.android.mail.advertising.presentation.ui.inboxad.IbaImageUrlLauncher
import com.meltarix.portal.model.MessageType

class SmartHeaderAdFragment : Fragment() {

    lateinit var viewModelFactory: SmartHeaderAdFragmentViewModelFactory
    val viewModel: SmartHeaderAdFragmentViewModel by viewModels { viewModelFactory }

    lateinit var ibaImageUrlLauncher: IbaImageUrlLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val component = AdvertisingModule.getComponent()
        // This must run before the viewModel is first read on the accountId line, because the lazy
        // viewModels delegate reads the lateinit factory and would throw if it were still
        // unassigned.
        viewModelFactory = SmartHeaderAdFragmentViewModelFactory(
            inboxAdsRepository = component.inboxAdsRepositoryProvider.get(),
            remoteConfigsRepository = component.provideRemoteConfigsRepositoryProvider.get(),
            accountManager = component.provideAccountManagerProvider.get(),
            backgroundDispatcher = component.backgroundDispatcherProvider.get(),
            timeRetriever = component.timeRetrieverProvider.get(),
            tracker = component.provideTrackerProvider.get()
        )

        ibaImageUrlLauncher = IbaImageUrlLauncher(
            customTabsLauncher = component.provideCustomTabsLauncherProvider.get(),
            externalUrlLauncher = ExternalUrlLauncher(),
        )

        // A missing MAIL_SENDER_ID argument fails fast with an IllegalStateException instead of
        // loading an ad for no sender.
        val mailSenderId = requireArguments().getString(MAIL_SENDER_ID) ?: error("MAIL_SENDER_ID(mailSenderId) is required")
        val accountId = viewModel.accountManager.lastEnteredAccount?.accountId?.uuid

        // If no account was last entered, init is never called, so the flows keep whatever the
        // view model starts them with.
        accountId?.let { id -> viewModel.init(id, mailSenderId) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsStateWithLifecycle only collects while the view is at least STARTED, so
                // hidden fragments do not consume ad updates.
                val smartHeaderAd by viewModel.smartHeaderAdFlow.collectAsStateWithLifecycle()
                val isAdHidden by viewModel.isAdHidden.collectAsStateWithLifecycle()

                // once the user has deleted the ad it stays hidden
                val currentAd = if (isAdHidden) null else smartHeaderAd
                NovaTheme(LocalNovaBrand.current) {
                    SmartHeaderAdContent(
                        smartHeaderAd = currentAd,
                        onTrackAdDisplayed = viewModel::trackAdDisplayed,
                        onTrackAdClicked = { ad ->
                            viewModel.trackAdClicked(ad)
                            ibaImageUrlLauncher.launchUrl(
                                type = MessageType.fromInboxAdResponse("browser", ad.openInApp).text,
                                clickUrl = ad.clickUrl,
                                activity = requireActivity(),
                            )
                        },
                        onTrackAdDeleted = { ad ->
                            viewModel.trackAdDeleted(ad)
                            viewModel._isAdHidden.value = true
                        },
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Bundle key the creator must set to a non-null sender id string.
         */
        const val MAIL_SENDER_ID = "mailSenderId"
    }
}
