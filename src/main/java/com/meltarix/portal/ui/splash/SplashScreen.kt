/*
 * Draws the splash screen: a centred logo, an optional premium badge shifted down from the logo's
 * centre, and an optional title pinned to the bottom above the navigation bar. The brand and flags
 * pick the title brush. It is solid onSurface unless the brand brush is requested, then a premium
 * gradient for premium Gmx or Webde users, a plain gradient for Gmx, and solid otherwise. A
 * separate modifier marks every pointer change as consumed in the initial pass, before child
 * handlers receive it.
 */
package com.meltarix.portal.ui.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.designsystem.foundation.layout.Gap
import com.meltarix.portal.android.designsystem.theme.LocalNovaBrand
import com.meltarix.portal.android.designsystem.theme.NovaBrand
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.color.novaHorizontalGradient
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.mail.R

/**
 * Vertical badge offsets in dp, measured downward from the logo's centre: Gmx uses the first
 * value, and Webde, the only other premium-supported brand, uses the second.
 */
const val GMX_BADGE_OFFSET_Y = 51.471428f
const val WEBDE_BADGE_OFFSET_Y = 100f

@Composable
internal fun SplashScreen(
    isPremium: Boolean,
    showTitle: Boolean,
    useBrandBrush: Boolean,
    modifier: Modifier,
    title: String?,
) {
    val brand = LocalNovaBrand.current
    // Only Gmx and Webde can show the premium gradient and the badge.
    val isPremiumSupported = brand in setOf(NovaBrand.Gmx, NovaBrand.Webde)
    // Example: Webde with isPremium false and useBrandBrush true falls through to else and gets
    // solid onSurface, while Gmx with the same flags gets the non-premium gradient.
    val brush = when {
        useBrandBrush.not() -> SolidColor(LocalNovaColorScheme.current.onSurface)
        isPremium && isPremiumSupported -> novaHorizontalGradient(isPremium = true)
        brand == NovaBrand.Gmx -> novaHorizontalGradient(isPremium = false)
        else -> SolidColor(LocalNovaColorScheme.current.onSurface)
    }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Used as the logo's square size: 143 dp for Gmx and 142 dp for every other brand.
        val padding = if (brand == NovaBrand.Gmx) 143f else 142f
        Image(
            painter = painterResource(R.drawable.logo_splash),
            contentDescription = null,
            modifier = Modifier.size(padding.dp),
            contentScale = ContentScale.Fit,
        )

        // Uses the premium-gradient condition plus useBrandBrush, so the badge appears only
        // alongside the premium gradient.
        if (isPremium && isPremiumSupported && useBrandBrush) {
            Image(
                painter = painterResource(R.drawable.premium_badge),
                contentDescription = null,
                modifier = Modifier.offset(
                    x = 0.dp,
                    y = if (brand == NovaBrand.Gmx) GMX_BADGE_OFFSET_Y.dp else WEBDE_BADGE_OFFSET_Y.dp,
                ),
            )
        }

        // A null title hides the whole column even when showTitle is true.
        if (showTitle && title != null) {
            // Fills the Box and arranges its children from the bottom, so the title sits just
            // above the navigation bar with a spacing gap beneath it.
            Column(
                modifier = Modifier
                    .navigationBarsPadding()
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = title,
                    style = LocalNovaTypography.current.headlineMediumEmphasized.copy(brush = brush),
                    textAlign = TextAlign.Center,
                )

                Gap(LocalNovaSpacing.current.m)
            }
        }
    }
}

/**
 * Consumes every pointer event in the initial pass.
 */
internal fun Modifier.consumePointerEvents(): Modifier = pointerInput(Unit) {
    // Keyed on Unit, so the loop is never restarted on recomposition and runs until its coroutine
    // is cancelled.
    awaitPointerEventScope {
        while (true) {
            awaitPointerEvent(pass = PointerEventPass.Initial).changes.forEach { it.consume() }
        }
    }
}
