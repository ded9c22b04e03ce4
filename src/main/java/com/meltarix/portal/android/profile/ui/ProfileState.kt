/*
 * Screen state is the account UUID plus a phase that starts as Loading.
 */
package com.meltarix.portal.android.profile.ui

internal data class ProfileState(
    val accountUuid: String,
    val dataState: DataState = DataState.Loading,
)
