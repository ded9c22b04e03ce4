/*
 * A String-taking function reference bound to an AllFilesViewModel receiver; each call launches
 * navigateTo with the given string in the view model's viewModelScope, so it returns before
 * navigation finishes.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl

class NavigateToReference(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
        FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (String) -> Unit {
    override fun invoke(p1: String) {
        val model = receiver as AllFilesViewModel
        model.viewModelScope.launch {
            model.navigateTo(p1)
        }
    }
}
