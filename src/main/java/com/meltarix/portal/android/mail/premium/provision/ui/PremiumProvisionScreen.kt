/*
 * Renders the premium provisioning welcome screen from a ViewState. The top part shows a
 * brand-dependent illustration, a title and subtitle with resource fallbacks, and the list of
 * benefits. The bottom part shows a web-browser hint and a next button, whose clicks go out
 * through onAction as OnButtonClick. While the button is disabled, its label shows a countdown
 * derived from remainingMillis, and confetti is composed while more than two seconds remain.
 * BenefitItem draws each benefit row and dims the entries that are not checked.
 */
package com.meltarix.portal.android.mail.premium.provision.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieCompositionSpec
import com.meltarix.portal.android.designsystem.component.button.NovaButton
import com.meltarix.portal.android.designsystem.component.button.ProvideButtonFeature
import com.meltarix.portal.android.designsystem.component.divider.NovaHorizontalDivider
import com.meltarix.portal.android.designsystem.component.graphics.NovaAnimatedIllustration
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.foundation.layout.Gap
import com.meltarix.portal.android.designsystem.icon.filled.Success
import com.meltarix.portal.android.designsystem.theme.LocalNovaBrand
import com.meltarix.portal.android.designsystem.theme.NovaBrand
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.mail.premium.R
import com.meltarix.portal.android.inapppurchase.R as InAppPurchaseR

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit

@Composable
internal fun PremiumProvisionScreen(
    state: ViewState,
    modifier: Modifier = Modifier,
    onAction: (PremiumProvisionViewModel.PremiumProvisionAction) -> Unit,
) {
    // Read once and used for two things: the icon style of every benefit row and whether the
    // button is wrapped in ProvideButtonFeature.
    val isPremiumUX = state.hasPremiumLookAndFeel

    // SpaceBetween pushes the benefit block to the top and the button block to the bottom when
    // there is spare height; on short screens the vertical scroll lets both blocks be reached
    // instead.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .systemBarsPadding()
            .padding(NovaTheme.spacing.m),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = NovaTheme.spacing.m),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Gap(NovaTheme.spacing.xl)

            // Only the Gmx brand gets the static drawable; every other brand gets the 160dp
            // animated confetti illustration.
            if (LocalNovaBrand.current == NovaBrand.Gmx) {
                Image(
                    painter = painterResource(R.drawable.provision_icon),
                    contentDescription = null,
                )
            } else {
                NovaAnimatedIllustration(
                    spec = LottieCompositionSpec.RawRes(R.raw.premium_confetti_160160),
                    modifier = Modifier.size(160.dp),
                )
            }

            Gap(NovaTheme.spacing.xs)

            // A null title falls back to the "welcome to" resource, with brandName as its only
            // format argument.
            Text(
                text = (state.title ?: StringValue.Resource(InAppPurchaseR.string.provisioning_welcome_to, listOf(state.brandName))).getText(),
                color = NovaTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = NovaTheme.typography.headlineLargeEmphasized,
            )

            Gap(NovaTheme.spacing.m)

            // A null subtitle falls back to the generic benefits title resource, which takes no
            // arguments.
            Text(
                text = (state.subtitle ?: StringValue.Resource(InAppPurchaseR.string.provisioning_benefits_title)).getText(),
                color = NovaTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = NovaTheme.typography.bodyLarge,
            )

            Gap(NovaTheme.spacing.m)

            // Show benefit list
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(NovaTheme.spacing.xs),
                horizontalAlignment = Alignment.Start,
            ) {
                // Rows appear in the order returned by getBenefits(); an empty list leaves this
                // column with no rows, and the header stays in place.
                state.getBenefits().forEach { benefit ->
                    BenefitItem(
                        text = benefit.title.getText(),
                        isChecked = benefit.isChecked,
                        isPremiumUX = isPremiumUX,
                    )
                }
            }
        }

        // Show next button
        Gap(LocalNovaSpacing.current.m)
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            NovaHorizontalDivider()

            // Show "Set up via web browser" text
            Text(
                text = StringValue.Resource(R.string.provisioning_set_up_via_the_web_browser).getText(),
                modifier = Modifier.padding(vertical = LocalNovaSpacing.current.m),
                textAlign = TextAlign.Center,
                style = LocalNovaTypography.current.bodySmall,
            )

            // The button is kept in a composable lambda so the same button can be emitted either
            // inside ProvideButtonFeature or on its own, without writing it twice.
            val buttonContent = @Composable {
                NovaButton(
                    onClick = { onAction(PremiumProvisionViewModel.PremiumProvisionAction.OnButtonClick) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = state.buttonEnabled,
                ) {
                    // The disabled label converts remainingMillis to whole seconds, dropping the
                    // remainder: for example, 4700 ms becomes "4". The "next" label is passed as
                    // the second format argument of the timer string.
                    val buttonText = if (state.buttonEnabled) {
                        StringValue.Resource(InAppPurchaseR.string.provisioning_next)
                    } else {
                        StringValue.Resource(
                            InAppPurchaseR.string.provisioning_next_with_timer,
                            listOf(
                                state.remainingMillis
                                    .milliseconds
                                    .toLong(DurationUnit.SECONDS)
                                    .toString(),
                                StringValue.Resource(InAppPurchaseR.string.provisioning_next),
                            ),
                        )
                    }
                    // Uppercasing is applied after the resource is resolved, so both the plain
                    // label and the timer label end up in capitals.
                    Text(text = buttonText.getText().uppercase())
                }
            }

            // Premium UX only adds the ProvideButtonFeature wrapper; the button itself, its
            // enabled state and its click action are the same in both branches.
            if (isPremiumUX) {
                ProvideButtonFeature {
                    buttonContent.invoke()
                }
            } else {
                buttonContent.invoke()
            }
        }
    }

    // KonfettiComposable
    if (state.remainingMillis > 2000L) {
        // Composed only while remainingMillis is strictly above 2000, so 2500 shows it and 2000
        // does not. It is emitted after the outer Column as a sibling in the caller's layout.
        KonfettiComposable()
    }
}

/**
 * Draws one benefit as an icon, a gap and a label in a row. A checked benefit gets the success
 * tint and full-opacity text; an unchecked one gets the outline tint and 30% alpha text.
 */
@Composable
internal fun BenefitItem(text: String, isChecked: Boolean, isPremiumUX: Boolean) {
    val iconColor: Color = if (isChecked) NovaTheme.colorScheme.success else NovaTheme.colorScheme.outline
    val textColor: Color = if (isChecked) NovaTheme.colorScheme.onSurface else NovaTheme.colorScheme.onSurface.copy(
        alpha = .3f,
    )
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The benefit text doubles as the icon's content description. The premium icon style
        // applies only when both premium UX is on and the benefit is checked.
        NovaIcon(
            imageVector = Success,
            contentDescription = text,
            modifier = Modifier.size(NovaTheme.spacing.l),
            tint = iconColor,
            premium = isPremiumUX && isChecked,
        )
        Gap(NovaTheme.spacing.xs)
        Text(
            text = text,
            color = textColor,
            style = NovaTheme.typography.bodyMedium,
        )
    }
}
