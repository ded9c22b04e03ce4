package com.meltarix.portal.android.onlinestorage.shares.list.modern

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.meltarix.portal.android.onlinestorage.CloudServer
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalShareListItem
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListAdapter
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The cloud's shares tab lists the account's shares from RestFS (J22). */
@RunWith(RobolectricTestRunner::class)
class NewSharesFragmentTest {
    @get:Rule
    val cloud = CloudServer()

    @Test
    fun sharedByMeTabListsTheSharesFromRestFs() {
        cloud.answer("GET /restfs/share") {
            cloud.json(
                """[{"creationMillis":1700000000000,"displayName":"Holidays","guestURI":"https://share.example.com/s1",""" +
                    """"hasPin":false,"permission":{"readable":true,"writable":false,"deletable":true,"notificationEnabled":true},""" +
                    """"resourceURI":"${cloud.url("/restfs/resource/2")}","shareURI":"${cloud.url("/restfs/share/s1")}",""" +
                    """"resource":${cloud.resource("resource/2", "Holidays", "container")}}]"""
            )
        }
        // The home screen's shares tab, in a plain host.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val shares = NewSharesFragment().apply { arguments = Bundle() }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, shares).commitNow()

        cloud.until {
            val sharedByMe = shares.childFragmentManager.fragments.filterIsInstance<InternalSharesFragment>().firstOrNull()
            val listed = (sharedByMe?.recyclerView?.adapter as InternalShareListAdapter?)?.shares.orEmpty()
            listed.filterIsInstance<InternalShareListItem.Resource>().map { it.resource.name } == listOf("Holidays")
        }
    }
}
