/*
 * Keeps the views of one Meta native ad layout together with the ad, UUID and view holder
 * currently bound to them, and tears that binding down. The loader keeps maps keyed by UUID for
 * view owners, click-callback owners, loaded ads and cleanup callbacks. dispose checks these maps
 * so that a state unregisters or destroys only an ad it still owns. The children captured at
 * construction let later cleanup tell layout children apart from views the SDK inserted.
 */
package com.meltarix.portal.android.mail.advertising.presentation.ui.inboxad.meta

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdLayout
import com.google.android.material.button.MaterialButton
import com.meltarix.portal.android.mail.advertising.R
import com.meltarix.portal.android.mail.advertising.domain.inboxad.meta.MetaInboxAdLoader
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadge

/**
 * Holds the views of a Meta native ad layout and the ad currently bound to them.
 */
class MetaAdViewState(
    val nativeAdLayout: NativeAdLayout,
    private val metaInboxAdLoader: MetaInboxAdLoader,
) {
    val rootView: View = nativeAdLayout.findViewById(R.id.root_view)
    var adapterOwner: Any? = null
    val motionLayout: View = nativeAdLayout.findViewById(R.id.meta_motion_layout)
    val txtFrom: TextView = nativeAdLayout.findViewById(R.id.txt_ad_from)
    val txtSubject: TextView = nativeAdLayout.findViewById(R.id.txt_ad_subject)
    val txtBody: TextView = nativeAdLayout.findViewById(R.id.txt_ad_body)
    val txtLabel: TextView = nativeAdLayout.findViewById(R.id.txt_ad_label)
    val contactBadge: ContactBadge = nativeAdLayout.findViewById(R.id.contact_badge)
    val adIconView: MediaView = nativeAdLayout.findViewById(R.id.meta_ad_icon)
    val mediaView: MediaView = nativeAdLayout.findViewById(R.id.meta_media_view)
    val ctaButton: MaterialButton = nativeAdLayout.findViewById(R.id.btn_ad_cta)
    /**
     * This snapshot is taken at construction, before any ad is bound. removeSdkAddedLayoutViews
     * keeps only these children, so it relies on the layout being freshly inflated here.
     */
    val originalLayoutChildren: Set<View> = (0 until nativeAdLayout.childCount)
        .map { index -> nativeAdLayout.getChildAt(index) }
        .toSet()
    /**
     * The binding code sets these three fields, and dispose clears them together at its end.
     * Loader cleanup runs only when both the UUID and the ad are set.
     */
    var currentUuid: String? = null
    var currentAd: NativeAdBase? = null
    var currentHolder: MetaInboxAdViewHolder? = null

    fun dispose() {
        val uuid = currentUuid
        val ad = currentAd
        val holder = currentHolder

        if (uuid != null && ad != null) {
            if (holder != null) {
                metaInboxAdLoader.removeAdClickCallback(holder, uuid)
            }
            val ownerViewState = metaInboxAdLoader.getAdViewOwner(uuid)
            // The view is unregistered only when no state owns the UUID or this state does. This
            // keeps a reused state from unbinding an ad that another state has since taken.
            if (ownerViewState == null || ownerViewState === this) {
                ad.unregisterView()
                metaInboxAdLoader.removeAdViewRegistration(this, uuid)
            }

            var destroyedByThisState = false
            // The ownership checks and the conditional remove run under the loader's lock, so at
            // most one caller wins the remove and destroys the ad.
            synchronized(metaInboxAdLoader) {
                val currentOwnerViewState = metaInboxAdLoader.adViewOwners[uuid]
                val currentOwnerHolder = metaInboxAdLoader.adClickCallbackOwners[uuid]
                val viewStateOwnershipReleased = currentOwnerViewState == null || currentOwnerViewState === this
                val holderOwnershipReleased = currentOwnerHolder == null || currentOwnerHolder === holder

                if (viewStateOwnershipReleased && holderOwnershipReleased) {
                    val currentLoadedAd = metaInboxAdLoader.loadedMetaAds[uuid]
                    // remove(uuid, value) succeeds only for this exact mapping. As a result, an ad
                    // that replaced this one under the same UUID is left alone.
                    if (currentLoadedAd?.nativeAd === ad && metaInboxAdLoader.loadedMetaAds.remove(uuid, currentLoadedAd)) {
                        if (holder != null) {
                            metaInboxAdLoader.removeAdClickCallback(holder, uuid)
                        }
                        metaInboxAdLoader.removeAdViewRegistration(this, uuid)
                        metaInboxAdLoader.destroyOnMain(ad, uuid, this)
                        destroyedByThisState = true
                    }
                }
            }

            // If this state did not destroy the ad, it still drops a pending cleanup callback that
            // it registered itself, and leaves one owned by another state untouched.
            if (!destroyedByThisState) {
                synchronized(metaInboxAdLoader) {
                    val cleanupEntry = metaInboxAdLoader.adViewCleanupCallbacks[uuid]
                    if (cleanupEntry?.first === this) {
                        metaInboxAdLoader.adViewCleanupCallbacks.remove(uuid)
                    }
                }
            }
        }

        // Remove any views the ad SDK added to the layout
        removeSdkAddedLayoutViews()

        // Notify the holder that this state has been disposed
        currentHolder?.onViewStateDisposed(this)

        // This is cleared only after the holder is notified, because that notification reads
        // currentHolder.
        currentHolder = null
        currentAd = null
        currentUuid = null
    }

    /**
     * Removes all views in the layout that were added dynamically by the ad SDK
     * (i.e., not part of the original layout XML).
     */
    fun removeSdkAddedLayoutViews() {
        // Direct children missing from the snapshot are removed, except AdOptionsView, which the
        // nested pass below removes from whatever parent holds it.
        val toRemove = (0 until nativeAdLayout.childCount)
            .map { index -> nativeAdLayout.getChildAt(index) }
            .filter { child ->
                // Keep original layout children and AdOptionsView
                child !in originalLayoutChildren && child !is AdOptionsView
            }
        toRemove.forEach { nativeAdLayout.removeView(it) }

        // Also remove all AdOptionsView instances, including nested ones
        val adOptionsViews = ArrayList<View>()
        collectAdOptionsViews(nativeAdLayout, adOptionsViews)
        adOptionsViews.forEach { adOptionsView ->
            (adOptionsView.parent as? ViewGroup)?.removeView(adOptionsView)
        }
    }

    companion object {
        @JvmStatic
        fun collectAdOptionsViews(parent: ViewGroup, result: ArrayList<View>) {
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                if (child is AdOptionsView) {
                    result.add(child)
                } else if (child is ViewGroup) {
                    collectAdOptionsViews(child, result)
                }
            }
        }
    }
}
