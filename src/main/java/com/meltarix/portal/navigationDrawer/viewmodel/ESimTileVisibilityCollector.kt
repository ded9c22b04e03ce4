package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.ExposeEvent
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.MediaCode
import com.meltarix.portal.android.mail.tracking2.model.ProductSalesInfo
import kotlinx.coroutines.flow.FlowCollector

class ESimTileVisibilityCollector(private val viewModel: NavigationDrawerViewModelImpl) :
    FlowCollector<NavigationDrawerViewModelImpl.DrawerElementVisibility> {
    override suspend fun emit(value: NavigationDrawerViewModelImpl.DrawerElementVisibility) {
        // Sends the pixel only when the tile is shown, the drawer is open and this exposure is not
        // yet tracked.
        if (value.tileIsVisible && value.drawerIsOpen && !value.alreadyTracked) {
            // The flag is set before anything is sent. The re-emission this assignment causes then
            // fails the check above, so no second pixel goes out.
            viewModel._eSimTileIsVisibleFlow.value =
                viewModel._eSimTileIsVisibleFlow.value.copy(alreadyTracked = true)
            // With no selected account nothing is sent, but the flag stays set, so this exposure
            // is never tracked.
            viewModel.getSelectedAccount()?.let { selectedAccount ->
                val accountId = selectedAccount.toAccountId()
                val esimTrackerHelper = viewModel.esimTrackerHelper
                val eSimRepository = esimTrackerHelper.eSimRepository
                val mediaCode = eSimRepository.getMediaCode()
                val funnelEntryPoint = eSimRepository.getFunnelEntryPoint()
                val componentPath = eSimRepository.getComponentPath()
                val event = ExposeEvent(
                    ApplicationArea.MAIL,
                    "navdrawer",
                    componentPath,
                    Tracking2Event.NavDrawer.MailDrawer,
                    null
                )
                // The media code and funnel entry point travel as additional info beside the
                // expose event.
                esimTrackerHelper.tracker.submitPixel(
                    accountId,
                    TrackerSection(tracking2Event = event),
                    null,
                    listOf<AdditionalTracking2Info>(MediaCode(mediaCode), ProductSalesInfo(funnelEntryPoint))
                )
            }
        }
    }
}
