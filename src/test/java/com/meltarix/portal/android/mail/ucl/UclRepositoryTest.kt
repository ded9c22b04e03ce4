/*
 * Saves one Ucl through UclRepositoryImpl on a fresh in-memory UclDatabase and checks that the
 * first value of the account's flow equals what was saved. The object holds empty lists in its
 * Body and AdditionTracking, along with several null fields, so the round trip must keep the empty
 * lists and the nulls as they were.
 */
package com.meltarix.portal.android.mail.ucl

import androidx.room.Room
import com.meltarix.portal.android.mail.ucl.data.UclRepositoryImpl
import com.meltarix.portal.android.mail.ucl.database.UclDatabase
import com.meltarix.portal.android.mail.ucl.domain.Action
import com.meltarix.portal.android.mail.ucl.domain.AdditionTracking
import com.meltarix.portal.android.mail.ucl.domain.Body
import com.meltarix.portal.android.mail.ucl.domain.CorePcl
import com.meltarix.portal.android.mail.ucl.domain.DefaultPcl
import com.meltarix.portal.android.mail.ucl.domain.PclUseCase
import com.meltarix.portal.android.mail.ucl.domain.Ucl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The stored UCL of an account reads back as it was saved. */
@RunWith(RobolectricTestRunner::class)
class UclRepositoryTest {

    @Test
    fun storedUclWithEmptyListsReadsBackUnchanged() = runBlocking {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), UclDatabase::class.java).build()
        val repository = UclRepositoryImpl(database.uclDao())
        val core = CorePcl(
            PclUseCase.DEFAULT, "Title", Body(null, emptyList()), null, true, true,
            Action("Go", "https://example.com"), null, null, false
        )
        // It is saved under the same "u1" that the read below asks for.
        val ucl = Ucl("u1", "pcl", DefaultPcl(core), AdditionTracking(emptyList(), listOf("https://example.com/d"), null), "c1")

        repository.insertUcl(ucl)

        // first() takes the flow's first emission, so the row must already be stored when it is
        // read.
        assertEquals(ucl, repository.getCurrentUclFlow("u1").first())
        database.close()
    }
}
