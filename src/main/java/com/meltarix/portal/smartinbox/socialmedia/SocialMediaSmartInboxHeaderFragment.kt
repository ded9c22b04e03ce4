/*
 * Header fragment for the Social smart folder that shares the action header layout and labels the
 * header once the base view setup has run.
 */
package com.meltarix.portal.smartinbox.socialmedia

import android.os.Bundle
import android.view.View

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.R
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment

class SocialMediaSmartInboxHeaderFragment :
    SmartInboxHeaderFragment(FolderType.SmartFolder.Social, R.layout.fragment_smart_action_header) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Unlike the other headers, this label comes from this module's own resources, and it is
        // skipped if the header view is null.
        smartInboxHeaderView?.setLabelText(getString(R.string.smartview_social_media_category_text))
    }
}
