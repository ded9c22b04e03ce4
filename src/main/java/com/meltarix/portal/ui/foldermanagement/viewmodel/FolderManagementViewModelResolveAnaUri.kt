/*
 * Resolves an ANA URI using the current account and sends the result on the resolution event
 * channel, or logs a warning when no account is set.
 */
package com.meltarix.portal.ui.foldermanagement.viewmodel

import com.meltarix.portal.iap.IAPEntryPointDataCreator
import android.net.Uri
import com.meltarix.portal.android.mail.ana.uri.toTargetUri
import timber.log.Timber

internal suspend fun FolderManagementViewModel.runResolveAnaUri(uri: Uri) {
    // Read once so the null check and its later use see the same account.
    val acc = account

    if (acc != null) {
        val anaParams = IAPEntryPointDataCreator.createAnaContextParams(acc, uri)
        val resolution = anaGeneralResolver.resolve(uri.toTargetUri(), anaParams)
        _anaResolutionEvents.send(resolution)
    } else {
        Timber.w("Account is null, cannot dispatch ANA uri: $uri")
    }
}
