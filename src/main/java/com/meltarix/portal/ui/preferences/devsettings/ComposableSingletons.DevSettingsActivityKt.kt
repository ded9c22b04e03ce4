/*
 * Re-exports the snackbar lambda from its holder object under the name lambda_1.
 */
package com.meltarix.portal.ui.preferences.devsettings

internal object ComposableSingletons_DevSettingsActivityKt {
    @Suppress("ktlint:standard:backing-property-naming")
    internal val lambda_1 = ComposableSingletons_DevSettingsActivityKt_Lambda1.lambda_1
}
