/*
 * Keeps integer counts per folder id in a private SharedPreferences file. An entry is removed when
 * its folder refreshes, and trackPushProblems logs all remaining entries as an error. This class
 * only reads and removes entries. The preferences load lazily on first use, and every operation
 * swallows throwables.
 */
package com.meltarix.portal.push

import android.content.Context
import android.content.SharedPreferences

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import timber.log.Timber

class PushProblemTracker(
    context: Context,
    ioContext: CoroutineContext
) {
    /**
     * SupervisorJob keeps a failed launch from cancelling the scope, so later calls can still
     * launch.
     */
    val ioScope: CoroutineScope = CoroutineScope(ioContext + SupervisorJob())
    val pushProblemTrackerPrefs: SharedPreferences by lazy {
        context.getSharedPreferences("PushProblemTrackerPrefs", Context.MODE_PRIVATE)
    }

    fun folderRefreshed(folderId: String) {
        try {
            val editor = pushProblemTrackerPrefs.edit()
            editor.remove(folderId)
            // apply updates the in-memory map at once and writes to disk in the background.
            editor.apply()
            Timber.d("Removed $folderId in PushProblemTrackerPrefs")
        } catch (e: Throwable) {
            // Failures are ignored
        }
    }

    internal fun getFolderIdSet(): HashMap<String, Int> {
        val folderIdSet = HashMap<String, Int>()
        try {
            // A key whose value is not an Int makes getInt throw, so the map keeps only the
            // entries read before it.
            pushProblemTrackerPrefs.all.keys.forEach { key ->
                folderIdSet[key] = pushProblemTrackerPrefs.getInt(key, 0)
            }
        } catch (e: Throwable) {
            // Failures are ignored; the entries read so far are returned
        }
        return folderIdSet
    }

    /**
     * This only launches the job and returns it without waiting for the logging.
     */
    suspend fun trackPushProblems() = ioScope.launch {
        try {
            val folderIdMap = getFolderIdSet()
            if (folderIdMap.isEmpty()) {
                return@launch
            }
            // For example, entries a→3 and b→1 give "folderId=a numberOfPushes=3;folderId=b
            // numberOfPushes=1", in the HashMap's unspecified order.
            val pushProblemsString = folderIdMap.entries.joinToString(";") {
                "folderId=${it.key} numberOfPushes=${it.value}"
            }
            Timber.e("Pushes that did not trigger sync $pushProblemsString")
        } catch (e: Throwable) {
            // Failures are ignored
        }
    }
}
