/*
 * Robolectric test: it deletes every stored account, writes a file into a cache subfolder, runs
 * AccountDataCleanerPostWorker with an account UUID and id, and checks that the worker succeeds
 * and the file is gone.
 */
package com.meltarix.portal.cleaning

import androidx.work.ListenableWorker
import androidx.work.workDataOf
import com.meltarix.portal.android.lib.workmanager.runWorker
import com.meltarix.portal.injection.ComponentProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Account data cleanup (J37): once the last account is gone, the cleaner worker empties the app's cache. */
@RunWith(RobolectricTestRunner::class)
class AccountDataCleanerPostWorkerTest {

    @Test
    fun cacheIsEmptiedAfterTheLastAccount() {
        val context = RuntimeEnvironment.getApplication()
        val preferences = ComponentProvider.getApplicationComponent().getPreferences()
        // Removing every account first means no account is left when the worker runs, which is the
        // case under test.
        preferences.accounts.forEach { preferences.deleteAccount(it) }
        // The file sits in a nested folder, so the check also covers content below the top level
        // of the cache.
        val cached = File(context.cacheDir, "attachments/mail-1.bin").apply { parentFile!!.mkdirs(); writeText("x") }

        // Since all accounts were deleted above, this UUID and id match no stored account.
        val result = runWorker(AccountDataCleanerPostWorker::class.java, workDataOf("AccountUUID" to "uuid-1", "AccountId" to 1L))

        assertEquals(ListenableWorker.Result.success(), result)
        assertFalse(cached.exists())
    }
}
