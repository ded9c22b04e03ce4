/*
 * Reports auto-upload state to the module integrator: it requires the read permissions, is active
 * when the manager says auto upload is enabled, and reads folder counts from the repository. Both
 * count methods turn a timeout or any other error into 0, but rethrow other cancellation so
 * coroutine cancellation still propagates.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

import com.meltarix.portal.android.lib.moduleintegrator.module.features.ModuleFeatureApi
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import com.meltarix.portal.android.onlinestorage.photobackup.repository.BackupFoldersRepository
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions

import java.util.concurrent.CancellationException

import kotlinx.coroutines.TimeoutCancellationException

/**
 * Contains some helper methods which can be used for module check usages.
 */
class AutoUploadModuleFeature internal constructor(
    internal val autoUploadManager: AutoUploadManager,
    private val autoUploadStore: AutoUploadStore,
    private val backupFoldersRepository: BackupFoldersRepository,
    time: CurrentTime
) : ModuleFeatureApi {

    companion object {
        private val PREFS_NAME = AutoUploadStore.PREFS_NAME
    }

    override val requiredPermissions
        get() = AndroidPermissions.readPermissions

    override val isActive: Boolean
        get() = autoUploadManager.isAutoUploadEnabled()

    suspend fun getBackupFoldersCount(): Int {
        // The order of the catch clauses matters: TimeoutCancellationException is a
        // CancellationException, so catching it first turns a timeout into 0 instead of rethrowing
        // it.
        return try {
            backupFoldersRepository.getBackupFoldersCount()
        } catch (timeoutCancellationException: TimeoutCancellationException) {
            0
        } catch (e: CancellationException){
            throw e
        } catch (anyError:Throwable){
           0
        }
    }

    /**
     * Same fallback as getBackupFoldersCount: a timeout or other error gives 0, and cancellation
     * is rethrown.
     */
    suspend fun getEnabledFoldersCount(): Int {
        return try {
            backupFoldersRepository.getEnabledFoldersCount()
        } catch (timeoutCancellationException: TimeoutCancellationException) {
            0
        } catch (e: CancellationException){
            throw e
        } catch (anyError:Throwable){
            0
        }
    }
}
