package com.meltarix.portal.ui

class HostActivityLocalPclWorkLambda(
    private val activity: HostActivity
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        val fragmentsSharedViewModel = activity.fragmentsSharedViewModel
        // postValue lets this run off the main thread; observers receive the value later.
        fragmentsSharedViewModel.onLocalPClWorkFinished(value)
    }
}
