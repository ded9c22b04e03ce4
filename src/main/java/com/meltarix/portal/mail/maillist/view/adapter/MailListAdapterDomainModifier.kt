/*
 * Sends the address to one of two domain-rewriting methods on the adapter's module adapter,
 * choosing the search variant only for the special Search folder type, and returns the result
 * untyped.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import com.meltarix.portal.android.mail.types.FolderType

internal class MailListAdapterDomainModifier(val adapter: MailListAdapter) : (String, FolderType) -> Any? {
    override fun invoke(
        address: String,
        folderType: FolderType,
    ): Any? {
        return if (folderType is FolderType.Special.Search) {
            adapter.mailListModuleAdapter.modifySearchedAddressDomainIfNeeded(address)
        } else {
            adapter.mailListModuleAdapter.modifyAddressListDomainsIfNeeded(address)
        }
    }
}
