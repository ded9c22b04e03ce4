/*
 * Handles a tap on the drawer's storage quota area. It records a user-action analytics event
 * tagged with the fragment's current rounded usage percentage, closes the drawer, then opens
 * AccountInfoActivity. The percentage is read from the fragment at tap time, so it reflects
 * whatever QuotaUpdateHandler last stored there.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation

import android.content.Intent
import android.view.View
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity
import com.meltarix.portal.android.onlinestorage.explorer.tracker.CloudQuotaTapInteraction

class AccountInfoClickListener(private val fragment: NavigationDrawerFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val analyticsHelper = fragment.analyticsHelper
        val roundedPercentage = fragment.roundedPercentage
        val builder = AnalyticsExtraBuilder()
        builder.userInteraction(
            "navdrawer.quota.upgrade-cloud",
            CloudQuotaTapInteraction(roundedPercentage)
        )
        analyticsHelper.analytics.logEvent(
            AnalyticsEvent(
                "navdrawer",
                BusinessEventType.USER_ACTION,
                null,
                "navdrawer",
                ApplicationArea.CLOUD,
                builder.extras.toList()
            )
        )
        val intent = Intent(fragment.context, AccountInfoActivity::class.java)

        // When the host activity API is null, the drawer stays open but the activity still starts.
        fragment.hostActivityApi?.closeDrawer()
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the tap arrives.
        fragment.requireActivity().startActivity(intent)
    }
}
