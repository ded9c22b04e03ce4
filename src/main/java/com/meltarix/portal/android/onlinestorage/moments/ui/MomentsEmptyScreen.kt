/*
 * Renders the moments empty state as a looping animation, headline, supporting text and a tonal
 * share button that calls onCtaClick. It fills an EmptyScreenState with resource references, then
 * feeds each field into the matching EmptyStateContent slot, resolving text with getText during
 * composition. The button's icon size and gap come from Material3 size tiers chosen by the design
 * system's minimum button height.
 */
package com.meltarix.portal.android.onlinestorage.moments.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.airbnb.lottie.compose.LottieCompositionSpec
import com.meltarix.portal.android.designsystem.compound.state.EmptyStateContent
import com.meltarix.portal.android.designsystem.component.button.NovaButtonDefaults
import com.meltarix.portal.android.designsystem.component.button.NovaTonalButton
import com.meltarix.portal.android.designsystem.component.graphics.NovaAnimatedIllustration
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.foundation.layout.Gap
import com.meltarix.portal.android.designsystem.icon.outlined.Share
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.onlinestorage.module.R

@Composable
internal fun MomentsEmptyContent(
    onCtaClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Everything is built inside NovaTheme so that the design-system components below read its
    // theme values.
    NovaTheme {
        // The state is rebuilt on every recomposition rather than remembered, since it only holds
        // constant resource references and the current callback.
        val state = EmptyScreenState(
            illustration = LottieCompositionSpec.RawRes(R.raw.cloud_moments_polaroid),
            headlineRes = StringValue.of(R.string.cloud_moments_empty_view_headline),
            textRes = StringValue.of(R.string.cloud_moments_empty_view_text),
            ctaIconVector = Share,
            ctaIconContentDescription = StringValue.of(R.string.cloud_resource_list_quick_share_fab_content_description),
            ctaTextRes = StringValue.of(R.string.cloud_moments_empty_view_cta),
            onCtaClick = onCtaClick,
        )

        // Each slot lambda reads from state, and the illustration gets Int.MAX_VALUE iterations so
        // it keeps looping while the screen is shown.
        EmptyStateContent(
            modifier = modifier,
            icon = {
                NovaAnimatedIllustration(state.illustration, iterations = Int.MAX_VALUE)
            },
            headline = {
                Text(text = state.headlineRes.getText())
            },
            supportingText = {
                Text(text = state.textRes.getText())
            },
            actions = {
                NovaTonalButton(
                    onClick = onCtaClick,
                    content = {
                        val iconSize = when {
                            // The first matching branch wins, and the checks run from the smallest
                            // container height to the largest, so the icon takes the tier of the
                            // first Material3 height that exceeds the Nova minimum. For example, a
                            // 48.dp minimum is not below MinHeight (40.dp) but is below
                            // MediumContainerHeight (56.dp), which gives SmallIconSize; a height
                            // at or above ExtraLargeContainerHeight falls through to
                            // ExtraLargeIconSize.
                            NovaButtonDefaults.MinHeight < ButtonDefaults.MinHeight -> ButtonDefaults.ExtraSmallIconSize
                            NovaButtonDefaults.MinHeight < ButtonDefaults.MediumContainerHeight -> ButtonDefaults.SmallIconSize
                            NovaButtonDefaults.MinHeight < ButtonDefaults.LargeContainerHeight -> ButtonDefaults.MediumIconSize
                            NovaButtonDefaults.MinHeight < ButtonDefaults.ExtraLargeContainerHeight -> ButtonDefaults.LargeIconSize
                            else -> ButtonDefaults.ExtraLargeIconSize
                        }
                        NovaIcon(
                            imageVector = state.ctaIconVector,
                            contentDescription = state.ctaIconContentDescription.getText(),
                            modifier = Modifier.size(iconSize),
                        )
                        Gap(
                            width = when {
                                // These are the same thresholds in the same order as the icon size
                                // above, so the gap always matches the icon's tier; editing one
                                // chain without the other would mismatch them.
                                NovaButtonDefaults.MinHeight < ButtonDefaults.MinHeight -> ButtonDefaults.ExtraSmallIconSpacing
                                NovaButtonDefaults.MinHeight < ButtonDefaults.MediumContainerHeight -> ButtonDefaults.IconSpacing
                                NovaButtonDefaults.MinHeight < ButtonDefaults.LargeContainerHeight -> ButtonDefaults.MediumIconSpacing
                                NovaButtonDefaults.MinHeight < ButtonDefaults.ExtraLargeContainerHeight -> ButtonDefaults.LargeIconSpacing
                                else -> ButtonDefaults.ExtraLargeIconSpacing
                            },
                        )
                        Text(text = state.ctaTextRes.getText())
                    },
                )
            },
        )
    }
}
