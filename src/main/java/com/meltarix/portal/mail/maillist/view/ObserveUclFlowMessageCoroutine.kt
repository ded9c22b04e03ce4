/*
 * Posts each ucl message, null included, to both live data, and then stores display info for a
 * non-null message.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.android.pcl.model.PCLMessage

internal suspend fun MailListFragmentViewModel.onUclMessage(actMsg: PCLMessage?) {
    _pclMessage.postValue(actMsg)
    _pclActionDelegateLiveData.postValue(actMsg)

    // Record that this message has been displayed
    actMsg?.let {
        uclUseCase.uclRepository.insertDisplayInfo(it.id)
    }
}
