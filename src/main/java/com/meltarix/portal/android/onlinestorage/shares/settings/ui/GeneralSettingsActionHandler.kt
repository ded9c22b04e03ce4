/*
 * Adapts a function reference into a two-argument callback that forwards a UI action and a boolean
 * flag to the view model's onAction. The bound receiver must be a ShareGeneralSettingsViewModel,
 * or the cast throws ClassCastException.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import com.meltarix.portal.android.onlinestorage.shares.settings.ShareGeneralSettingsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GeneralSettingsActionHandler(
    arity: Int,
    target: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity,
    target,
    owner,
    name,
    signature,
    flags
), Function2<ShareGeneralSettingsContent.GeneralSettingsUiAction, Boolean, Unit> {

    override fun invoke(action: ShareGeneralSettingsContent.GeneralSettingsUiAction, flag: Boolean) {
        val shareViewModel = receiver as ShareGeneralSettingsViewModel
        shareViewModel.onAction(action, flag)
    }
}
