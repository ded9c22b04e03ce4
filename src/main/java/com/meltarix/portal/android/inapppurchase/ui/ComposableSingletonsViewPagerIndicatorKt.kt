/*
 * Holds one reusable composable lambda that draws ViewPagerIndicator(5, 2).
 */
package com.meltarix.portal.android.inapppurchase.ui

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsViewPagerIndicatorKt {
    @Suppress("ktlint:standard:function-naming")
    var lambda_1: @Composable () -> Unit = {
        ViewPagerIndicator(5, 2)
    }
}
