package com.meltarix.portal.android.mail.advertising.domain.inboxad.google

/**
 * If the fallback returns false, no finish event is emitted.
 */
internal suspend fun onAdFailedToLoad1(loader: GoogleInboxAdLoader, uuid: String) {
    // Finish loading when the fallback handled the failed ad
    if (loader.pibaFallbackHandler.handlePibaFallback(uuid)) {
        loader.pibaFallbackHandler.emitAdLoadFinished()
    }
}
