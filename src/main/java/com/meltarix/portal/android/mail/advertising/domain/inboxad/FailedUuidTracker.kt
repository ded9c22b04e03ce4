/*
 * Records failed ad UUIDs, both in one global set and grouped by batch key, using concurrent
 * collections so several threads can check and mark them. A failure is always recorded globally,
 * but it is added to its batch set only when a key is given.
 */
package com.meltarix.portal.android.mail.advertising.domain.inboxad

import java.util.concurrent.ConcurrentHashMap

class FailedUuidTracker {
    internal val failedUuidsPerKey = ConcurrentHashMap<String, MutableSet<String>>()
    internal val permanentlyFailed = ConcurrentHashMap.newKeySet<String>()

    fun isPermanentlyFailed(uuid: String): Boolean = permanentlyFailed.contains(uuid)

    fun failedInJob(batchKey: String): Set<String> = failedUuidsPerKey[batchKey] ?: emptySet()

    fun markFailed(uuid: String, batchKey: String?) {
        permanentlyFailed.add(uuid)
        if (batchKey != null) {
            failedUuidsPerKey.getOrPut(batchKey) { ConcurrentHashMap.newKeySet() }.add(uuid)
        }
    }
}
