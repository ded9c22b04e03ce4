package com.meltarix.portal.android.mail.advertising.presentation.ui.inboxad.meta

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeBannerAd
import com.meltarix.portal.android.mail.advertising.R
import com.meltarix.portal.android.mail.advertising.domain.inboxad.meta.MailListMetaAdItem
import com.meltarix.portal.android.mail.advertising.domain.inboxad.meta.MetaAd
import com.meltarix.portal.android.mail.advertising.domain.inboxad.meta.MetaInboxAdLoader
import com.meltarix.portal.android.mail.advertising.presentation.contract.DisposableInboxAd
import com.meltarix.portal.android.mail.advertising.presentation.contract.InboxAdActionsListener
import com.meltarix.portal.android.mail.mailutils.inboxad.CharacterDrawableFactory
import com.meltarix.portal.mail.maillist.data.MailListItem
import timber.log.Timber

/**
 * Meta inbox ad view holder. Meta ties a loaded ad to the views it was registered with, so each
 * shown ad keeps its own [MetaAdViewState] (a layout with the ad's views), which this holder puts
 * into its container. A recycled holder parks its state in [MetaAdViewStateCache] under the ad's
 * uuid, and a later bind of the same ad takes it back instead of registering the ad again.
 */
class MetaInboxAdViewHolder(
    nativeAdLayout: NativeAdLayout,
    private val contactBadgeHelper: CharacterDrawableFactory,
    private val inboxAdActionsListener: InboxAdActionsListener,
    private val metaInboxAdLoader: MetaInboxAdLoader,
    private val layoutFactory: () -> NativeAdLayout,
) : RecyclerView.ViewHolder(FrameLayout(nativeAdLayout.context)), DisposableInboxAd {

    /** The adapter that shows this holder; parked states are disposed per adapter. */
    var adapterOwner: Any? = null

    private val container = itemView as FrameLayout
    private var unusedLayout: NativeAdLayout? = nativeAdLayout
    private var viewState: MetaAdViewState? = null

    init {
        container.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    /**
     * Shows the loaded Meta ad of the item. A placeholder, an ad that is not loaded (yet) or a
     * null item leaves the holder empty; a placeholder whose ad is not loaded asks the loader for
     * it again.
     */
    fun bind(item: MailListItem?, owner: Any, isShoppingList: Boolean) {
        adapterOwner = owner
        val metaAd = item as? MetaAd
        val entry = metaAd?.let { metaInboxAdLoader.loadedMetaAds[it.uuid] }
        if (item !is MailListMetaAdItem || entry == null) {
            if (metaAd != null && entry == null) {
                metaInboxAdLoader.reloadAd(metaAd.uuid)
            }
            parkCurrentViewState(owner)
            container.isVisible = false
            return
        }
        container.isVisible = true
        val uuid = item.uuid
        if (viewState?.currentUuid == uuid && viewState?.currentAd === entry.nativeAd) {
            return
        }
        parkCurrentViewState(owner)
        Timber.d("MetaInboxAdViewHolder: bind uuid=%s, shoppingList=%s", uuid, isShoppingList)

        val parked = MetaAdViewStateCache.states[uuid]?.takeIf { it.currentAd === entry.nativeAd }
        val state = if (parked != null) {
            MetaAdViewStateCache.remove(uuid, parked)
            parked
        } else {
            createViewState().also { showAd(it, item, entry.nativeAd) }
        }
        state.currentHolder = this
        state.adapterOwner = owner
        metaInboxAdLoader.setAdClickCallback(this, uuid) {
            inboxAdActionsListener.onAdClicked(ad = item)
        }
        (state.nativeAdLayout.parent as? ViewGroup)?.removeView(state.nativeAdLayout)
        container.addView(state.nativeAdLayout)
        viewState = state
        if (parked == null) {
            inboxAdActionsListener.onAdDisplayed(ad = item)
        }
    }

    private fun createViewState(): MetaAdViewState {
        val layout = unusedLayout ?: layoutFactory()
        unusedLayout = null
        LayoutInflater.from(layout.context).inflate(R.layout.mail_list_meta_native_inbox_item, layout, true)
        return MetaAdViewState(layout, metaInboxAdLoader)
    }

    private fun showAd(state: MetaAdViewState, item: MailListMetaAdItem, ad: com.facebook.ads.NativeAdBase) {
        val sender = ad.advertiserName.orEmpty()
        state.txtFrom.text = sender
        state.txtSubject.text = ad.adHeadline
        state.txtBody.text = ad.adBodyText
        state.txtLabel.text = ad.sponsoredTranslation ?: state.txtLabel.text
        state.ctaButton.text = ad.adCallToAction
        state.ctaButton.isVisible = !ad.adCallToAction.isNullOrEmpty()
        state.contactBadge.setFrontImageDrawable(
            contactBadgeHelper.generateCharacterDrawable(
                contactBadgeHelper.generateContactColor(),
                sender,
                contactBadgeHelper.generateOnContactColor(),
            )
        )
        val clickableViews = listOf(state.rootView, state.ctaButton)
        when (ad) {
            is NativeAd -> ad.registerViewForInteraction(state.rootView, state.mediaView, state.adIconView, clickableViews)
            is NativeBannerAd -> {
                state.mediaView.isVisible = false
                ad.registerViewForInteraction(state.rootView, state.adIconView, clickableViews)
            }
        }
        state.currentUuid = item.uuid
        state.currentAd = ad
        metaInboxAdLoader.adViewOwners[item.uuid] = state
    }

    /**
     * Takes the shown state out of the container and keeps it, with its registered ad, until the
     * same ad is bound again or the adapter disposes its parked states.
     */
    fun parkCurrentViewState(owner: Any) {
        val state = viewState ?: return
        viewState = null
        container.removeView(state.nativeAdLayout)
        val uuid = state.currentUuid
        if (uuid == null) {
            state.dispose()
            return
        }
        metaInboxAdLoader.removeAdClickCallback(this, uuid)
        state.currentHolder = null
        state.adapterOwner = owner
        MetaAdViewStateCache.states.put(uuid, state)?.takeIf { it !== state }?.dispose()
    }

    /** Called by a state that is disposed while this holder still shows it. */
    fun onViewStateDisposed(state: MetaAdViewState) {
        if (viewState === state) {
            viewState = null
            container.removeView(state.nativeAdLayout)
        }
        state.currentUuid?.let { MetaAdViewStateCache.remove(it, state) }
    }

    override fun disposeResources() {
        viewState?.dispose()
        viewState = null
    }

    companion object {
        /** Disposes the states that the given adapter parked, when its list goes away. */
        @JvmStatic
        fun disposeCachedViewStates(owner: Any) {
            MetaAdViewStateCache.states.entries
                .filter { it.value.adapterOwner === owner }
                .forEach { (uuid, state) ->
                    MetaAdViewStateCache.remove(uuid, state)
                    state.dispose()
                }
        }
    }
}
