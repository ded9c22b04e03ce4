/*
 * Holds the profile state for one account, seeded from the injected Params with the phase at
 * Loading; no method here updates it.
 */
package com.meltarix.portal.android.profile.ui

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

internal class ProfileViewModel @Inject constructor(
    params: Params,
) : ViewModel() {

    internal data class Params(val accountUuid: String)

    val state = MutableStateFlow(ProfileState(params.accountUuid))
}
