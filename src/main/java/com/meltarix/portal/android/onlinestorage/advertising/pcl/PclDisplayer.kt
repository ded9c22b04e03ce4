/*
 * Shows a PCL message either as a big teaser dialog or inline in a given item view, chosen by the
 * message's type. Each call first loads the shared executor with the message, the host's currently
 * selected account, the fragment manager and the tab color. It then builds an action delegate from
 * the provider and that executor, which marks the message shown when asked and drives the inline
 * view's actions. Type 1 opens a big teaser fragment unless one is already attached, type 3 binds
 * the view, and any other type gets only the executor setup and the optional shown marking.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl

import com.meltarix.android.pcl.ui.PCLActionCallback
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PCLProvider
import com.meltarix.android.pcl.ui.PCLActionDelegate
import com.meltarix.android.pcl.ui.PCLBigTeaserFragment
import com.meltarix.android.pcl.ui.PCLItemView
import com.meltarix.android.pcl.ui.UriBuilderWrapper
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.module.R

class PclDisplayer(
    private val pclProvider: PCLProvider,
    private val hostApi: HostApi,
) {
    fun displayPcl(
        pclMessage: PCLMessage,
        executor: OnlineStoragePclActionExecutor,
        fragmentManager: FragmentManager,
        pclItemView: PCLItemView,
        isShowingMessage: Boolean,
        chromeTabColor: Int,
    ) {
        // These assignments change the caller's executor in place, so its fields must be set
        // before the delegate can act on them; a reused executor keeps the values from the latest
        // call.
        executor.pclMessage = pclMessage
        executor.selectedAccount = hostApi.currentSelectedAccount
        executor.fragmentManager = fragmentManager
        executor.chromeTabColor = chromeTabColor

        val actionDelegate = getPCLActionDelegate(executor)

        // The message is marked shown before the type check, so this also happens for types that
        // are not rendered.
        if (isShowingMessage) {
            actionDelegate.setShown(pclMessage)
        }

        when (pclMessage.type) {
            // big teaser
            1 -> {
                // The tag lookup stops a second big teaser from stacking when this is called again
                // while one is showing; the same tag is passed to show below.
                if (fragmentManager.findFragmentByTag("PCLBigTeaserFragment") == null) {
                    val defaultBigTeaserBgResId = R.drawable.cloud_default_bg_teaser_big
                    val pclBigTeaserFragment = PCLBigTeaserFragment()
                    val arguments = Bundle()
                    arguments.putParcelable("KEY_PCL_BIG_TEASER_MESSAGE", pclMessage)
                    // This database name matches the one PclSetup reports and the one
                    // LocalPclEnqueuer opens.
                    arguments.putString("KEY_PCL_BIG_TEASER_DATABASE_NAME", "OnlineStoragePcl.db")
                    arguments.putInt("KEY_PCL_CIRCLE_BG_COLOR_RES", android.R.color.black)
                    arguments.putInt("KEY_PCL_CIRCLE_TEXT_COLOR_RES", android.R.color.white)
                    arguments.putInt("KEY_PCL_BIG_TEASER_CIRCLE_TEXT_COLOR_RES", android.R.color.black)
                    arguments.putInt("KEY_PCL_BIG_TEASER_DEFAULT_BACKGROUND_IMAGE_RES", defaultBigTeaserBgResId)
                    pclBigTeaserFragment.arguments = arguments
                    pclBigTeaserFragment.show(fragmentManager, "PCLBigTeaserFragment")
                }
            }
            // inline text teaser
            3 -> {
                // The close callback only hides the view with GONE; it does nothing to the stored
                // message.
                pclItemView.setPCLMessage(actionDelegate, pclMessage, object : PCLActionCallback {
                    override fun close() {
                        pclItemView.visibility = View.GONE
                    }
                })
            }
        }
    }

    /**
     * A new delegate is created on every displayPcl call, wrapping the shared provider and the
     * executor as set up for that call.
     */
    private fun getPCLActionDelegate(executor: OnlineStoragePclActionExecutor): PCLActionDelegate {
        return PCLActionDelegate(pclProvider, executor, UriBuilderWrapper())
    }
}
