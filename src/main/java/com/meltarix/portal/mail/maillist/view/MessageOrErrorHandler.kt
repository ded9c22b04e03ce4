/*
 * Holds two fragment callbacks: one shows or hides a PCL message on the mail list, and the other
 * routes timeline errors to the fragment's exception helper. The PCL handler takes one of three
 * paths. Type 1 messages open as a big teaser dialog in the child fragment manager. Other messages
 * fill the inline PCL item unless the folder excludes them. A null message hides the inline item.
 * Both callbacks cast the held Fragment, so a fragment of the wrong class throws on the first
 * call.
 */
package com.meltarix.portal.mail.maillist.view

import android.os.Bundle
import android.view.View

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.ui.PCLBigTeaserFragment
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment
import com.meltarix.portal.mail.maillist.R

/**
 * Shows a PCL message either as big teaser dialog or as list item, or hides the PCL item when there is none.
 */
class PclHandler(private val fragment: Fragment) : (PCLMessage?) -> Unit {
    override fun invoke(pclMessage: PCLMessage?) {
        val mailListFragment = fragment as MailListFragment
        // type 1 is shown as big teaser dialog
        if (pclMessage != null && pclMessage.type == 1) {
            with(mailListFragment) {
                // Looking up the tag first stops a second teaser from being added while one
                // exists; in that case nothing is created or shown.
                val pclBigTeaserFragment = childFragmentManager.findFragmentByTag("PCLBigTeaserFragment")
                pclBigTeaserFragment ?: PCLBigTeaserFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("KEY_PCL_BIG_TEASER_MESSAGE", pclMessage)
                        putString("KEY_PCL_BIG_TEASER_DATABASE_NAME", "mail_pcl.db")
                        putInt("KEY_PCL_CIRCLE_BG_COLOR_RES", android.R.color.black)
                        putInt("KEY_PCL_CIRCLE_TEXT_COLOR_RES", android.R.color.white)
                        putInt("KEY_PCL_BIG_TEASER_CIRCLE_TEXT_COLOR_RES", android.R.color.black)
                        putInt("KEY_PCL_BIG_TEASER_DEFAULT_BACKGROUND_IMAGE_RES", R.drawable.default_bg_teaser_big)
                    }
                }.show(
                    childFragmentManager,
                    "PCLBigTeaserFragment"
                )
            }
        } else if (pclMessage != null) {
            with(mailListFragment) {
                val currentFolder = viewModel.folderType
                // A missing update or a missing item list counts as having no mails.
                val hasMails: Boolean = viewModel.mailsUpdateLiveData.value?.newListItems?.isNotEmpty() ?: false
                // Spam and Trash never show the item. The default folder hides it only when it has
                // no mails, and all other folders show it regardless.
                when {
                    currentFolder is FolderType.ImapFolder.Spam -> return
                    currentFolder is FolderType.ImapFolder.Trash -> return
                    !hasMails && currentFolder is FolderType.ImapFolder.Default -> return
                    else -> {
                        // The null-safe binding calls skip the update when the view binding is
                        // gone.
                        binding?.pclSwipeLayout?.visibility = View.VISIBLE
                        binding?.pclItem?.setPCLMessage(
                            pclActionDelegate,
                            pclMessage,
                            pclActionCallback
                        )
                    }
                }
            }
        } else {
            // With no message the swipe layout is hidden; if the binding is null, nothing happens.
            mailListFragment.binding?.pclSwipeLayout?.apply {
                visibility = View.GONE
                ViewCompat.offsetLeftAndRight(getChildAt(0), 0)
            }
        }
    }
}

/**
 * Hands timeline errors to the exception helper, ignoring general network connection errors.
 */
class ErrorHandler(private val fragment: Fragment) : (Throwable) -> Unit {
    /**
     * The cast requires a TimelineFragment even though the class is typed on Fragment.
     */
    override fun invoke(error: Throwable) {
        val timelineFragment = fragment as TimelineFragment
        if (error is SmartDriveException) {
            // General network connection errors are dropped silently. All other errors, SmartDrive
            // or not, reach the exception helper.
            if (error.type == ErrorType.GENERAL_NETWORK_CONNECTION_ERROR) return
            // The activity, root view, child fragment manager and a reference to the fragment's
            // showSnackbar go to the helper together with the error.
            timelineFragment.exceptionHelper.handleException(
                activity = timelineFragment.requireActivity(),
                view = timelineFragment.fragmentRoot,
                throwable = error,
                fragmentManager = timelineFragment.childFragmentManager,
                snackbarHostState = timelineFragment::showSnackbar
            )
        } else {
            timelineFragment.exceptionHelper.handleException(
                activity = timelineFragment.requireActivity(),
                view = timelineFragment.fragmentRoot,
                throwable = error,
                fragmentManager = timelineFragment.childFragmentManager,
                snackbarHostState = timelineFragment::showSnackbar
            )
        }
    }
}
