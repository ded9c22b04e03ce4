/*
 * Routes a view model activity launch request by its request code, and only code 101 goes through
 * the fragment's file-pick result launcher.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import timber.log.Timber

internal class LaunchRequestHandler(private val fragment: ExplorerFragment) :
    (ExplorerViewModel.ActivityLaunchRequest) -> Unit {
    override fun invoke(launchRequest: ExplorerViewModel.ActivityLaunchRequest) {
        val requestCode = launchRequest.requestCode
        val intent = launchRequest.intent
        when (requestCode) {
            101 -> fragment.pickFileLauncher.launch(intent)
            // Codes 103 to 105 start the intent without awaiting a result; any other code is only
            // logged as a warning.
            103,
            104,
            105,
            -> fragment.startActivity(intent)

            else -> Timber.w("received an unknown requestCode ($requestCode)")
        }
    }
}
