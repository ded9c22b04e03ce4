/*
 * Provides the newsletter variant of the actionable smart-inbox header. Its superclass constructor
 * receives the newsletter smart-folder type, the "newsletter_teaser" category name, the layout and
 * the link text. A link click is forwarded to the inherited header callback together with the
 * pixel category name. Instances are built through newInstance, which stores the folder, mail id,
 * account id and calling folder in the fragment arguments.
 */
package com.meltarix.portal.smartinbox.newsletter.teaser

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import com.mail.mobile.android.mail.R
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.smartinbox.ui.ActionableSmartInboxHeaderFragment

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class NewsletterTeaserSmartViewFragment : ActionableSmartInboxHeaderFragment(
        FolderType.SmartFolder.Newsletter,
        "newsletter_teaser",
        R.layout.newsletter_smart_view_fragment,
        R.string.smartview_newsletter_teaser_action_text
) {

    @Inject
    internal lateinit var preferences: Preferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs right after super.onCreate, so the lateinit preferences field throws
        // UninitializedPropertyAccessException if it is read before onCreate.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onActionLinkClicked() {
        // The base class calls this only when the link is clickable, and only after it has
        // launched the click tracking.
        smartInboxHeaderCallback.onNewsletterTeaserClicked(pixelSmartCategoryName)
    }

    companion object {
        fun newInstance(
                callingFolder: Folder,
                folder: Folder,
                mailId: Long,
                accountId: Long,
        ): NewsletterTeaserSmartViewFragment {
            // The values go into the arguments Bundle rather than constructor parameters because
            // Android restores the arguments when it recreates the fragment.
            val args = Bundle()
            args.putParcelable("folder", folder)
            args.putLong("mailId", mailId)
            args.putLong("accountId", accountId)
            args.putParcelable("calling_folder", callingFolder)
            val fragment = NewsletterTeaserSmartViewFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
