/*
 * Builds the header fragment shown above a mail in the contracts, newsletter and social media
 * smart inbox views. Each builder reads the mail and account ids from the mail view item and picks
 * the folder through getVirtualOrNonVirtualFolder. It then creates the fragment class by
 * reflection and passes all input as a Bundle of arguments. The three builders differ only in the
 * smart folder type they look up and the fragment class they create.
 */
package com.meltarix.portal.ui.maildetails

import android.os.Bundle
import androidx.annotation.VisibleForTesting
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.mailview.ui.SmartHeaderFragmentData
import com.meltarix.portal.model.Folder
import com.meltarix.portal.smartinbox.contract.ContractSmartInboxHeaderFragment
import com.meltarix.portal.smartinbox.newsletter.NewsletterSmartInboxHeaderFragment
import com.meltarix.portal.smartinbox.socialmedia.SocialMediaSmartInboxHeaderFragment
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment

/**
 * A factory for instantiating smart inbox header fragments
 */
class SmartInboxViewFragmentFactory(
    val featureManager: FeatureManager,
    val virtualFolderRepository: VirtualFolderRepository
) {

    internal suspend fun contractsSmartInboxHeaderFragment(smartInboxData: SmartHeaderFragmentData, callingFolder: Folder): SmartInboxHeaderFragment {
        val mailViewItem = smartInboxData.mailViewItem
        val mailId = mailViewItem.mailId
        val accountId = mailViewItem.accountId
        val contractFolder: Folder? = mailViewItem.folder
        // Uses the account's virtual Contracts folder when the repository has one, otherwise the
        // mail's own folder; if both are null the !! throws a NullPointerException, so callers
        // must ensure at least one exists.
        val folderForMail: Folder = getVirtualOrNonVirtualFolder(accountId, contractFolder, FolderType.SmartFolder.Contracts)!!

        // Class.newInstance needs a public no-argument constructor, which is why the fragment gets
        // all its input from the arguments set below instead of constructor parameters.
        val fragment: SmartInboxHeaderFragment = ContractSmartInboxHeaderFragment::class.java.newInstance()
        // These keys are what the fragment reads back: folder is the resolved folder,
        // calling_folder is the folder the user came from, and smartActions holds the serialized
        // response as a string so it fits in the Bundle.
        fragment.arguments = Bundle().apply {
            putParcelable("folder", folderForMail)
            putParcelable("calling_folder", callingFolder)

            putLong("mailId", mailId)
            putLong("accountId", accountId)
            putString("smartActions", smartInboxData.smartActionsResponse.serialize())
        }
        return fragment
    }

    @VisibleForTesting
    suspend fun getVirtualOrNonVirtualFolder(
        accountId: Long,
        contractFolder: Folder?,
        folderType: FolderType.SmartFolder
    ): Folder? {
        // The lookup is keyed by account and smart folder type; null means no virtual folder is
        // mapped for that pair.
        val virtualFolder = virtualFolderRepository.getVirtualFolder(accountId, folderType)
        // Example: the repository returns null for account 7 and Newsletter, so the mail's own
        // folder is used; if that is also null, the result is null.
        val folderForMail: Folder? = virtualFolder ?: contractFolder
        return folderForMail
    }

    internal suspend fun newsletterSmartViewFragment(smartInboxData: SmartHeaderFragmentData, callingFolder: Folder): SmartInboxHeaderFragment {
        val mailViewItem = smartInboxData.mailViewItem
        val mailId: Long = mailViewItem.mailId
        val accountId: Long = mailViewItem.accountId
        val contractFolder: Folder? = mailViewItem.folder
        // Same resolution as for contracts but with the Newsletter type; a null from both sources
        // throws here.
        val folderForMail: Folder = getVirtualOrNonVirtualFolder(accountId, contractFolder, FolderType.SmartFolder.Newsletter)!!

        val fragment: SmartInboxHeaderFragment = NewsletterSmartInboxHeaderFragment::class.java.newInstance()
        fragment.arguments = Bundle().apply {
            putParcelable("folder", folderForMail)
            putParcelable("calling_folder", callingFolder)
            putLong("mailId", mailId)
            putLong("accountId", accountId)
            putString("smartActions", smartInboxData.smartActionsResponse.serialize())
        }
        return fragment
    }

    internal suspend fun socialMediaSmartInboxHeaderFragment(smartInboxData: SmartHeaderFragmentData, callingFolder: Folder): SmartInboxHeaderFragment {
        val mailViewItem = smartInboxData.mailViewItem
        val mailId: Long = mailViewItem.mailId
        val accountId = mailViewItem.accountId
        val contractFolder: Folder? = mailViewItem.folder
        // Resolves against the Social type; the arguments below use the same keys as the other
        // builders, so every header fragment receives the same set of values.
        val folderForMail: Folder = getVirtualOrNonVirtualFolder(accountId, contractFolder, FolderType.SmartFolder.Social)!!

        val fragment: SmartInboxHeaderFragment = SocialMediaSmartInboxHeaderFragment::class.java.newInstance()
        fragment.arguments = Bundle().apply {
            putParcelable("folder", folderForMail)
            putParcelable("calling_folder", callingFolder)
            putLong("mailId", mailId)
            putLong("accountId", accountId)
            putString("smartActions", smartInboxData.smartActionsResponse.serialize())
        }
        return fragment
    }
}
