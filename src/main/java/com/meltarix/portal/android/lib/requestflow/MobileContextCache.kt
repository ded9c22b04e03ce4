package com.meltarix.portal.android.lib.requestflow

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Holds the last successfully parsed mobile context response on disk, one file per context path
 * and account.
 */
internal class MobileContextCache(
    directory: File,
    contextPath: String,
    accountName: String
) {
    // SupervisorJob() keeps the scope usable when a single cache update fails
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val cacheMutex = Mutex()

    /**
     * Cached response.
     */
    val cacheFile: File

    init {
        // Fails at construction rather than on the first write.
        require(directory.isDirectory) { "$directory must be a directory" }
        // Any character outside letters, digits, '_' and '-' becomes '_', so "Mobile/Mail Context"
        // gives "Mobile_Mail_Context".
        val contextId = contextPath.replace("[^a-zA-Z0-9_-]".toRegex(), "_")
        // The account name's hash keeps two accounts from sharing one file.
        cacheFile = File(directory, "${contextId}_${accountName.hashCode()}.json")
    }

    /**
     * Replaces the cached response with [mobileContextString] in the background.
     */
    fun updateCache(mobileContextString: String) {
        // Returns immediately; the write happens later on the IO dispatcher.
        scope.launch {
            // Serializes writes so two updates never interleave in the file.
            cacheMutex.withLock {
                // the mutex is already held here, so this attempt does not acquire it
                val locked = cacheMutex.tryLock()
                if (cacheFile.exists()) {
                    cacheFile.delete()
                }
                if (locked) {
                    cacheMutex.unlock()
                }
                cacheFile.createNewFile()
                cacheFile.writeText(mobileContextString)
            }
        }
    }
}
