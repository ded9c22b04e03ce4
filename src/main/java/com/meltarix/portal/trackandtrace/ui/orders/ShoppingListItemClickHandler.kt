package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.mail.R
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.trackandtrace.ShoppingListItemClickType
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.getMailItemClickData
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.performOrderAdItemClick
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.trackMailTapAction
import com.meltarix.portal.ui.search.SearchMailActivity
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to the fragment's shopping list item click handling.
internal class ShoppingListItemClickHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) :
    (ShoppingListItemClickType) -> Unit,
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags) {
    /**
     * The receiver must be a ShoppingListFragment: this cast throws ClassCastException for any
     * other receiver.
     */
    override fun invoke(p1: ShoppingListItemClickType) {
        (this.receiver as ShoppingListFragment).run {
            when (p1) {
                is ShoppingListItemClickType.SingleMailItem -> {
                    viewModel.getMailItemClickData(p1.folderId, p1.mailId)
                    // A missing adapter passes an empty list, so the tap is still tracked.
                    val list = shoppingListAdapter?.currentList ?: emptyList()
                    viewModel.trackMailTapAction(list, p1.mailId)
                }
                is ShoppingListItemClickType.ShoppingItem -> {
                    // An empty uid list never opens the search screen; only a snackbar is shown.
                    if (p1.mailUidsForRelatedSearch.isEmpty()) {
                        showSnackBar(R.string.my_orders_no_related_mails)
                    } else {
                        // This starts from the activity, not the fragment, so the result for
                        // request code 1234 arrives in the activity.
                        requireActivity().startActivityForResult(
                            SearchMailActivity.createIntent(
                                requireContext(),
                                currentAccountId,
                                getString(R.string.my_orders_related_mails),
                                p1.mailUidsForRelatedSearch
                            ), 1234
                        )
                    }
                }
                is ShoppingListItemClickType.SingleMailItemFavoriteClick -> viewModel.trackAndTraceRepo.moduleAdapter.setFavoriteState(viewModel.accountId, p1.newFavoriteState, p1.mailId)
                is ShoppingListItemClickType.OrderInboxAdClick -> {
                    (p1.mailListItem as MailListContentItem).uuid?.let {
                        // Only items with a non-null uuid trigger the ad click. The cast above
                        // throws for any item that is not a MailListContentItem.
                        viewModel.performOrderAdItemClick(it, viewModel.account)
                    }
                }
            }
        }
    }
}
