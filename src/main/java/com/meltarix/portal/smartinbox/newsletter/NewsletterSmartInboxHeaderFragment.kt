/*
 * Header fragment for the Newsletter smart folder that reuses the shared action header layout and,
 * after the base class sets up the view, fills in the newsletter label.
 */
package com.meltarix.portal.smartinbox.newsletter

import android.os.Bundle
import android.view.View

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.R
import com.meltarix.portal.mail.maillist.R as MaillistR
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment

class NewsletterSmartInboxHeaderFragment :
    SmartInboxHeaderFragment(FolderType.SmartFolder.Newsletter, R.layout.fragment_smart_action_header) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The label string comes from the maillist resources, and nothing is set if the header
        // view is null.
        smartInboxHeaderView?.setLabelText(getString(MaillistR.string.newsletter_category_text))
    }
}
