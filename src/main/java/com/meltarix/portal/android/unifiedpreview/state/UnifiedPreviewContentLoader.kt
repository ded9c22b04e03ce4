/*
 * Launches content resolution for each item id on the given scope and dispatcher and hands each
 * result to the callback. Jobs are tracked by id, so a repeated load cancels the earlier one, and
 * cancelAll stops every tracked job.
 */
package com.meltarix.portal.android.unifiedpreview.state

import com.meltarix.portal.android.unifiedpreview.model.PreviewContent
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Resolves preview content on demand.
 */
internal class UnifiedPreviewContentLoader(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineContext,
    private val resolveContent: suspend (String) -> PreviewContent,
    private val onContentResolved: (String, PreviewContent) -> Unit
) {
    private val jobs = ConcurrentHashMap<String, Job>()

    fun load(itemId: String) {
        lateinit var job: Job
        job = scope.launch(dispatcher) {
            val content = resolveContent(itemId)
            onContentResolved(itemId, content)
        }
        // A newer request for the same item replaces the running one
        jobs.put(itemId, job)?.cancel()
        // The two-argument remove drops the entry only while it still maps to this job, so a
        // cancelled older job cannot evict its replacement.
        job.invokeOnCompletion { jobs.remove(itemId, job) }
    }

    fun cancelAll() {
        jobs.values.forEach { it.cancel() }
        jobs.clear()
    }
}
