/*
 * Resolves the target URI with an empty parameter map and emits the resulting resolution on the
 * navigation flow.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.android.mail.ana.channel.Resolution
import com.meltarix.portal.android.mail.ana.uri.TargetUri

internal suspend fun MailViewFragmentViewModel.onLinkUri(targetUri: TargetUri) {
    val resolution: Resolution = anaGeneralResolver.resolve(targetUri, emptyMap())
    _launchAnaNavigate.emit(resolution)
}
