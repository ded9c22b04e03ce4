package com.meltarix.portal.android.mail.advertising.domain.inboxad.google

import kotlinx.coroutines.Job

// Drops the finished preload job from the active jobs, only if it is still the one stored for the key
class GoogleInboxAdLoaderExternalSyntheticLambda0(
    private val loader: GoogleInboxAdLoader,
    private val jobKey: String,
    private val job: Job
) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        // The two-argument remove leaves a newer job stored under the same key untouched.
        loader.activePreloadJobs.remove(jobKey, job)
    }
}
