/*
 * Lists the three phases the profile screen can show: loading, loaded or failed.
 */
package com.meltarix.portal.android.profile.ui

internal sealed interface DataState {

    data object Loading : DataState

    data object Loaded : DataState

    data object Error : DataState
}
