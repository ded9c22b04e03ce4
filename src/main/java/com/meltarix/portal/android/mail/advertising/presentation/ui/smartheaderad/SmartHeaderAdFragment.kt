/*
 * Shows one header ad for the mail sender whose id arrives in the fragment arguments. onCreate
 * builds the view model factory and the image URL launcher from the advertising component, then
 * starts the view model for the last entered account. The Compose view collects the ad flow and
 * the isAdHidden flag and passes null instead of the ad once the flag is true.
 * SmartHeaderAdContent draws the card, reports its display, and sends clicks and close taps back
 * through the fragment's lambdas. A click is tracked before its URL is opened; a close is tracked
 * and then sets _isAdHidden to true.
 */
package com.meltarix.portal.android.mail.advertising.presentation.ui.smartheaderad

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import com.meltarix.portal.android.designsystem.component.button.NovaIconButton
import com.meltarix.portal.android.designsystem.theme.LocalNovaBrand
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.designsystem.theme.shape.LocalNovaShapes
import com.meltarix.portal.android.lib.browser.ExternalUrlLauncher
import com.meltarix.portal.android.mail.advertising.R
import com.meltarix.portal.android.mail.advertising.di.AdvertisingModule
import com.meltarix.portal.android.mail.advertising.presentation.ui.inboxad.IbaImageUrlLauncher
import com.meltarix.portal.model.MessageType

/**
 * The fragment must be created with a MAIL_SENDER_ID argument, or onCreate throws.
 */
class SmartHeaderAdFragment : Fragment() {

    /**
     * Assigned in onCreate before viewModel is first read; the viewModels delegate is lazy, so
     * touching viewModel earlier would read this lateinit while it is still unset.
     */
    internal lateinit var viewModelFactory: SmartHeaderAdFragmentViewModelFactory
    internal val viewModel: SmartHeaderAdFragmentViewModel by viewModels { viewModelFactory }

    /**
     * Built in onCreate and only used from the ad click lambda.
     */
    internal lateinit var ibaImageUrlLauncher: IbaImageUrlLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each provider's get() supplies one dependency, so the factory and launcher are wired by
        // hand here instead of by injection.
        val component = AdvertisingModule.getComponent()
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

        // A missing or null argument throws IllegalStateException from error(), so there is no
        // fallback sender id.
        val mailSenderId = requireArguments().getString(MAIL_SENDER_ID) ?: error("MAIL_SENDER_ID(mailSenderId) is required")
        // This is the first read of viewModel, which is why viewModelFactory has to be assigned
        // above it; the id is null when there is no last entered account.
        val accountId = viewModel.accountManager.getLastEnteredAccount()?.accountId?.uuid

        // With no account, init is skipped and the view model gets neither an account nor the
        // sender id from this fragment.
        accountId?.let { id -> viewModel.init(id, mailSenderId) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // ComposeView hosts the Compose UI as the fragment's plain Android view.
        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsStateWithLifecycle collects only while the view lifecycle is at least
                // STARTED, so updates pause while the fragment is in the background.
                val smartHeaderAd by viewModel.smartHeaderAdFlow.collectAsStateWithLifecycle()
                val isAdHidden by viewModel.isAdHidden.collectAsStateWithLifecycle()

                // once the user has deleted the ad it stays hidden
                val currentAd = if (isAdHidden) null else smartHeaderAd
                // Wraps the content in the design system theme for the current brand, which the
                // NovaTheme values read below depend on.
                NovaTheme(LocalNovaBrand.current) {
                    SmartHeaderAdContent(
                        smartHeaderAd = currentAd,
                        onAdDisplay = viewModel::trackAdDisplayed,
                        onAdClick = { ad ->
                            viewModel.trackAdClicked(ad)
                            ibaImageUrlLauncher.launchUrl(
                                messageTypeString = MessageType.fromInboxAdResponse("browser", ad.openInApp).text,
                                url = ad.clickUrl,
                                activity = requireActivity(),
                            )
                        },
                        onCloseClick = { ad ->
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
         * Argument bundle key that onCreate reads the sender id from.
         */
        const val MAIL_SENDER_ID = "mailSenderId"
    }
}

/**
 * Renders one ad card, or nothing when the ad is null, and reports display, click and close
 * through the given callbacks.
 */
@Composable
internal fun SmartHeaderAdContent(
    smartHeaderAd: SmartHeaderAd?,
    onAdDisplay: (SmartHeaderAd) -> Unit,
    onAdClick: (SmartHeaderAd) -> Unit,
    onCloseClick: (SmartHeaderAd) -> Unit,
) {
    // Returning early means neither the card nor the display effect enters composition while there
    // is no ad.
    if (smartHeaderAd == null) return

    // Reports the display once per ad id
    LaunchedEffect(smartHeaderAd.adId) {
        // Recomposing with the same adId does not rerun this, but a new id cancels and restarts
        // it. If the ad leaves composition, for example because it is hidden or briefly null, and
        // then comes back, display is reported again.
        onAdDisplay(smartHeaderAd)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // clickable is applied before padding, so the whole padded row, not just its content,
        // opens the ad.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onAdClick(smartHeaderAd) }
                .background(color = NovaTheme.colorScheme.surfaceVariant, shape = RectangleShape)
                .padding(horizontal = NovaTheme.spacing.m, vertical = NovaTheme.spacing.s),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(NovaTheme.spacing.m),
        ) {
            // The bounds cap the image at 60 by 90 dp and Fit keeps its aspect ratio, so for
            // example a square image is shown at 60 by 60 dp.
            AsyncImage(
                model = smartHeaderAd.imageUrl,
                contentDescription = "Advertisement Image",
                modifier = Modifier.widthIn(max = 60.dp).heightIn(max = 90.dp),
                contentScale = ContentScale.Fit,
            )
            Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // weight(1f) gives the title whatever width the label and close button leave,
                    // and one line with ellipsis keeps the button in view.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = smartHeaderAd.title,
                        style = NovaTheme.typography.bodyLargeEmphasized,
                        color = NovaTheme.colorScheme.onSurface,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    Text(
                        modifier = Modifier.padding(start = NovaTheme.spacing.xxs, end = NovaTheme.spacing.s),
                        text = stringResource(R.string.advertisement_label),
                        style = NovaTheme.typography.bodySmallEmphasized,
                        color = NovaTheme.colorScheme.onSurfaceVariant,
                    )
                    // The close button is 24 dp square; its icon has no content description.
                    NovaIconButton(
                        modifier = Modifier.size(24.dp),
                        onClick = { onCloseClick(smartHeaderAd) },
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = null,
                        )
                    }
                }
                // The extra end padding of xl plus xxs keeps the two-line description off the
                // right edge of the column.
                Text(
                    modifier = Modifier.fillMaxWidth().padding(
                        top = NovaTheme.spacing.xs,
                        end = NovaTheme.spacing.xl + NovaTheme.spacing.xxs,
                        bottom = NovaTheme.spacing.xs,
                    ),
                    text = smartHeaderAd.description,
                    style = NovaTheme.typography.bodyMediumEmphasized.copy(lineHeight = 18.sp),
                    color = NovaTheme.colorScheme.onSurfaceVariant,
                    maxLines = 2,
                    softWrap = true,
                    overflow = TextOverflow.Ellipsis,
                )
                // clip comes before clickable so the touch ripple follows the full shape. This
                // text acts as a second button that calls the same onAdClick as the row.
                Text(
                    modifier = Modifier
                        .align(Alignment.End)
                        .clip(LocalNovaShapes.current.full)
                        .clickable(role = Role.Button) { onAdClick(smartHeaderAd) }
                        .border(1.dp, NovaTheme.colorScheme.outlineVariant, LocalNovaShapes.current.full)
                        .padding(horizontal = NovaTheme.spacing.xs, vertical = NovaTheme.spacing.xxs),
                    text = smartHeaderAd.textOnButton,
                    style = NovaTheme.typography.bodySmall,
                    color = NovaTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    softWrap = true,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // Draws an xs-high strip in the surface color under the card, separating it from whatever
        // follows.
        Spacer(
            modifier = Modifier
                .height(NovaTheme.spacing.xs)
                .fillMaxWidth()
                .background(color = NovaTheme.colorScheme.surface, shape = RectangleShape),
        )
    }
}
