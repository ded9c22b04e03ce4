/*
 * Gathers the three screen lambdas from their holder objects under the names lambda_1 to lambda_3.
 * Each one is read once, when this object initializes.
 */
package com.meltarix.portal.ui.preferences.devsettings

internal object ComposableSingletons_DevSettingsScreenKt {
    @Suppress("ktlint:standard:backing-property-naming")
    internal val lambda_1 = ComposableSingletons_DevSettingsScreenKt_Lambda1.lambda

    @Suppress("ktlint:standard:backing-property-naming")
    internal val lambda_2 = ComposableSingletons_DevSettingsScreenKt_Lambda2.lambda

    @Suppress("ktlint:standard:backing-property-naming")
    internal val lambda_3 = ComposableSingletons_DevSettingsScreenKt_Lambda3.lambda
}
