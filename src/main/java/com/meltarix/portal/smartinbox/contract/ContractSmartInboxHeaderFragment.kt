/*
 * Header fragment for the Contracts smart folder that uses the shared action header layout and, in
 * its own code, only sets the header's label text after the base class has built the view.
 */
package com.meltarix.portal.smartinbox.contract

import android.os.Bundle
import android.view.View

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.R
import com.meltarix.portal.mail.maillist.R as MaillistR
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment

class ContractSmartInboxHeaderFragment :
    SmartInboxHeaderFragment(FolderType.SmartFolder.Contracts, R.layout.fragment_smart_action_header) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe call skips the label when the header view is null.
        smartInboxHeaderView?.setLabelText(getString(MaillistR.string.contracts_category_text))
    }
}
