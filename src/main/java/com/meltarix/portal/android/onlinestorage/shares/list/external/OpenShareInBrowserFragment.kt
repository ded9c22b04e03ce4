/*
 * Shows an empty-state screen for a share link and offers to open it. onCreate reads the link and
 * an own-share flag from the arguments. If the link's scheme is not exactly "https", it is turned
 * into a full URL. onViewCreated picks the title and text by the flag and shows them with an
 * animation and the URL. Its action tries to start Chrome with the link and, if Chrome resolves,
 * finishes the activity. Otherwise it copies the link to the clipboard and shows a toast.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateAnimation
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateViewManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast

class OpenShareInBrowserFragment : Fragment() {

    /**
     * Assigned in onCreate. That runs before onViewCreated and before the click handler, which
     * both read this value.
     */
    private lateinit var shareUrl: Uri
    private lateinit var shareUrlConstructor: ShareUrlConstructor
    private var isOwnShare = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        shareUrlConstructor = ComponentProvider.getApplicationComponent().shareUrlConstructor

        // The !! throws if arguments are missing or the key holds no Uri.
        val sharedToken = arguments?.getParcelable<Uri>("KEY_SHARE_DATA")!!
        // getBoolean returns false for an absent key. The !! only throws when there are no
        // arguments at all.
        isOwnShare = arguments?.getBoolean("KEY_OWN_SHARE")!!

        // ignoreCase is false, so "HTTPS" or "http" links both go through constructShareUrl.
        shareUrl = if ("https".equals(sharedToken.scheme, false)) {
            sharedToken
        } else {
            Uri.parse(shareUrlConstructor.constructShareUrl(sharedToken.toString()))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View {
        // Only inflates the layout. All content is filled in by onViewCreated.
        val root = inflater.inflate(R.layout.cloud_empty_state, container, false)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // For example, if isOwnShare is false, the title asks the user to log in and the text
        // includes the brand name.
        val title = if (isOwnShare) {
            getString(R.string.cloud_external_share_yours_title)
        } else {
            getString(R.string.cloud_external_share_log_in)
        }

        val description = if (isOwnShare) {
            getString(R.string.cloud_external_share_own_share_opened)
        } else {
            getString(R.string.cloud_external_share_no_account, getString(R.string.cloud_brand_name))
        } + " " + getString(R.string.cloud_external_share_open_in_browser)

        val stateAnimation = EmptyStateAnimation.LottieAnimation(R.raw.cloud_missing_account, false)
        val managerBody = EmptyStateViewManager(view)
        // The trailing lambda holds the open-or-copy action tied to the shown URL.
        managerBody.showState(title, description, stateAnimation, shareUrl.toString()) {
            val browserIntent = Intent(Intent.ACTION_VIEW, shareUrl)
            // The flag is required here because the activity is finished right after starting the
            // browser.
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Restricting the Intent to this package means a null resolve result stands for "no
            // Chrome activity can handle this URL".
            browserIntent.setPackage("com.android.chrome") // Let's try to open chrome
            // API 33 and newer need the ResolveInfoFlags overload. Older levels use the deprecated
            // int overload. Both pass MATCH_DEFAULT_ONLY, which keeps only activities in
            // CATEGORY_DEFAULT, as startActivity expects.
            val resolved: ResolveInfo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireActivity().packageManager.resolveActivity(browserIntent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong()))
            } else {
                @Suppress("DEPRECATION")
                requireActivity().packageManager.resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY)
            }

            if (resolved != null) { // If Chrome is installed, open the link with it.
                startActivity(browserIntent)
                // Closes the hosting activity once the browser has taken over the link.
                requireActivity().finish()
            } else { // Else we copy the link to the clipboard and tell the user about it
                val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The URL string serves as the clip label and the Uri as its content.
                val clip = ClipData.newRawUri(shareUrl.toString(), shareUrl)
                clipboard.setPrimaryClip(clip)

                StyledToast.make(requireActivity(), R.string.cloud_sharing_url_copied, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
