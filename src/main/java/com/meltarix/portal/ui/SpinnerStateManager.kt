/*
 * Holds the folder-list spinner state as LiveData that callers read and write directly.
 */
package com.meltarix.portal.ui

import androidx.lifecycle.MutableLiveData

class SpinnerStateManager {

    private val _listFolderSpinnerState = MutableLiveData<Boolean>()
    val state: MutableLiveData<Boolean> = _listFolderSpinnerState
}
