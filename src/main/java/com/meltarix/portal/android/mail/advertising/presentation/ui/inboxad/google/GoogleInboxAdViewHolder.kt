/*
 * Binds a Google native ad from an ad loader's cache into one RecyclerView row of the mail list
 * and registers it with the ad SDK. bind picks a path: it hides the row for null items,
 * placeholders, expired ads and cache misses (and starts a reload on a miss), keeps a row that
 * already shows the same ad, or resets the row and fills in the texts, icon and media of a new ad.
 * showView makes the MotionLayout visible in a state chosen by handleMediaContent and defers
 * registerNativeAd to a later pre-draw pass. That pass runs only once the state has held for one
 * extra frame. The fields currentAd, currentAdUuid, currentAdLoader, needsAdReregistration and
 * pendingPreDrawListener are shared by bind, the attach/detach listener, resetView and
 * disposeResources. resetView and disposeResources release the old ad before clearing these
 * fields, because releaseMediatedAd reads them.
 */
package com.meltarix.portal.android.mail.advertising.presentation.ui.inboxad.google

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import coil3.load
import coil3.request.error
import coil3.request.placeholder

import com.facebook.ads.AdOptionsView
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaContent
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.meltarix.portal.android.mail.advertising.R
import com.meltarix.portal.android.mail.advertising.domain.inboxad.google.EndlessMailListGoogleAdItem
import com.meltarix.portal.android.mail.advertising.domain.inboxad.google.GoogleAd
import com.meltarix.portal.android.mail.advertising.domain.inboxad.google.GoogleInboxAdLoader
import com.meltarix.portal.android.mail.advertising.domain.inboxad.google.MailListGoogleAdItem
import com.meltarix.portal.android.mail.advertising.domain.inboxad.google.MailListGoogleAdItemPlaceholder
import com.meltarix.portal.android.mail.advertising.domain.model.ad_properties.PibaAdProperties
import com.meltarix.portal.android.mail.advertising.presentation.contract.DisposableInboxAd
import com.meltarix.portal.android.mail.advertising.presentation.contract.InboxAdActionsListener
import com.meltarix.portal.android.mail.mailutils.inboxad.CharacterDrawableFactory
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadge

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Google Inbox Ad view holder.
 */
class GoogleInboxAdViewHolder(
    private val nativeAdView: NativeAdView,
    private val contactBadgeHelper: CharacterDrawableFactory,
    private val inboxAdActionsListener: InboxAdActionsListener,
) : RecyclerView.ViewHolder(nativeAdView), DisposableInboxAd {

    /**
     * The ad this row last bound on the new-ad path. bind compares it with the cached instance to
     * choose between the same-ad and new-ad paths, and the pre-draw listener compares it to drop
     * stale registrations.
     */
    private var currentAd: NativeAd? = null
    /**
     * The cache key of currentAd. It is used to remove this row's click callback and to look the
     * ad up again in releaseMediatedAd.
     */
    private var currentAdUuid: String? = null
    /**
     * The loader that supplied currentAd. Through it the holder reaches the click-callback map and
     * the shared cache when releasing.
     */
    private var currentAdLoader: GoogleInboxAdLoader? = null
    /**
     * Set on detach for direct AdMob ads, and in bind when a null item cancels a pending
     * registration. It makes the next attach, or the same-ad path in bind, run registration again.
     */
    private var needsAdReregistration = false
    /**
     * The listener that showView has queued but that has not yet registered the ad. Keeping it
     * lets cancelPendingPreDraw remove it before another showView, reset or dispose.
     */
    private var pendingPreDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    private val motionLayout: MotionLayout
    private val mediaViewLayout: MediaView
    private val contactBadge: ContactBadge
    private val txtFrom: TextView
    private val txtBody: TextView
    private val txtSubject: TextView
    private val txtLabel: TextView
    /**
     * Computed once per holder and reused for every character avatar this row draws.
     */
    private val contactBadgeTextColor: Int
    private val contactBadgeSize: Int
    /**
     * One of R.id.no_image, R.id.square_image or R.id.rectangle_image. handleMediaContent sets it,
     * and showView, applyMediaVisibility, restoreMediaImage and the registration read it.
     */
    private var currentMotionStateId: Int = R.id.no_image

    init {
        motionLayout = nativeAdView.findViewById(R.id.root_view)
        mediaViewLayout = nativeAdView.findViewById(R.id.media_view)
        contactBadge = nativeAdView.findViewById(R.id.contact_badge)
        txtFrom = nativeAdView.findViewById(R.id.txt_ad_from)
        txtBody = nativeAdView.findViewById(R.id.txt_ad_body)
        txtSubject = nativeAdView.findViewById(R.id.txt_ad_subject)
        txtLabel = nativeAdView.findViewById(R.id.txt_ad_label)

        // Maps the text views to the SDK's asset slots, so registerNativeAd treats them as the
        // ad's advertiser, body and headline.
        nativeAdView.apply {
            advertiserView = txtFrom
            bodyView = txtBody
            headlineView = txtSubject
        }

        // The row starts hidden in the no-image state until bind shows an ad.
        motionLayout.jumpToState(R.id.no_image)
        motionLayout.isVisible = false
        contactBadgeTextColor = contactBadgeHelper.generateOnContactColor()

        // Re-registers a kept ad when the row comes back on screen, if the detach handler or bind
        // flagged it.
        nativeAdView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                Timber.d("GoogleInboxAdViewHolder: onViewAttachedToWindow: viewHolder=%s, uuid=%s, needsAdReregistration=%s, adHash=%s, hasIcon=%s, adChoicesViewHash=%s", hashCode(), currentAdUuid, needsAdReregistration, currentAd?.let { System.identityHashCode(it) }, currentAd?.icon != null, nativeAdView.adChoicesView?.let { System.identityHashCode(it) })
                // The flag is cleared before showView runs, and showView clears it as well, so one
                // attach triggers at most one re-registration.
                if (needsAdReregistration) {
                    needsAdReregistration = false
                    currentAd?.let { ad ->
                        Timber.d("GoogleInboxAdViewHolder: onViewAttachedToWindow: re-registering ad, uuid=$currentAdUuid, viewHolder=${hashCode()}, motionStateId=$currentMotionStateId, mediaView.visibility=${mediaViewLayout.visibility}")
                        // Media content and background are put back before showView, which then
                        // schedules the deferred registerNativeAd.
                        restoreMediaImage()
                        showView(ad)
                    }
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                val adapter = currentAd?.responseInfo?.adapterClassName
                // Only ads served by the AdMob adapter, with a known loader, are flagged.
                // releaseMediatedAd keeps these alive for re-registration and destroys other
                // adapters' ads.
                needsAdReregistration = currentAd != null &&
                        currentAdLoader != null &&
                        currentAd?.responseInfo?.adapterClassName == "com.google.ads.mediation.admob.AdMobAdapter"
                Timber.d("GoogleInboxAdViewHolder: onViewDetachedFromWindow: uuid=%s, viewHolder=%s, adHash=%s, adapter=%s, needsAdReregistrationOnReattach=%s, hasIcon=%s, adChoicesViewHash=%s", currentAdUuid, hashCode(), currentAd?.let { System.identityHashCode(it) }, adapter, needsAdReregistration, currentAd?.icon != null, nativeAdView.adChoicesView?.let { System.identityHashCode(it) })
            }
        })
        contactBadgeSize = nativeAdView.resources.getDimensionPixelSize(R.dimen.mail_list_contact_badge_size)
    }

    /**
     * Entry point from the adapter. It accepts null or GoogleAd items and throws for any other
     * MailListItem type.
     */
    fun bind(item: MailListItem?) {
        Timber.d("GoogleInboxAdViewHolder: Bind Google Ad, viewHolder=%s, mailIsNull=%s, mailClass=%s, nativeAdView=%s", System.identityHashCode(this), item == null, item?.javaClass?.simpleName, System.identityHashCode(nativeAdView))
        motionLayout.run {
            if (item == null) {
                Timber.d("GoogleInboxAdViewHolder: Bind Google Ad but mail is null, hiding view")
                // A queued registration that is cancelled here never ran. Flagging it makes the
                // next attach or same-ad bind register the ad again.
                if (pendingPreDrawListener != null) needsAdReregistration = true
                cancelPendingPreDraw()
                isVisible = false
                Timber.d("GoogleInboxAdViewHolder: hideView: motionLayout.visibility=GONE")
                mediaViewLayout.visibility = View.GONE
                return
            }
            if (item is GoogleAd) {
                val showVisuals = item.showVisuals
                // Built before the placeholder check. Afterwards only its uuid is read, as the
                // cache key.
                val pibaAdProperties = PibaAdProperties(
                    accountId = (item as MailListContentItem).accountId,
                    folderId = item.folderId,
                    mailType = "google",
                    mailDbEntityId = item.id,
                    uuid = item.uuid,
                    adUnitId = item.adUnitId,
                    showVisuals = showVisuals,
                    isUnread = item.isUnread,
                )
                // Placeholders carry no loaded ad yet, so the row is cleared and hidden.
                if (item is MailListGoogleAdItemPlaceholder) {
                    Timber.d("GoogleInboxAdViewHolder: MailListGoogleAdItemPlaceholder, hiding view")
                    resetView()
                    return
                }

                // Stays null unless the loader's cache holds a non-expired ad for this uuid.
                var ad: NativeAd? = null
                val adLoader = item.googleInboxAdLoader
                val scope = adLoader.scope
                val adClickCallback = adLoader.adClickCallbacks
                val loadedPibaProvider = adLoader.loadedPibaProvider
                val uuid = pibaAdProperties.uuid

                Timber.d("GoogleInboxAdViewHolder: Trying to get Google Ad from cache for uuid: $uuid")
                val cachedGoogleAd = loadedPibaProvider.getGoogleAd(uuid)

                if (cachedGoogleAd != null) {
                    ad = cachedGoogleAd.unifiedNativeAd
                    // An expired ad is evicted from the cache and its click callback is removed.
                    // It is destroyed on the loader's main dispatcher, then treated as a miss
                    // below.
                    if (cachedGoogleAd.isExpired) {
                        val expiredAd = ad
                        loadedPibaProvider.sharedGoogleAds.remove(uuid)
                        adClickCallback.remove(uuid)
                        // expiredAd is captured first, because ad is set to null on the next step
                        // before the coroutine runs.
                        scope.launch(adLoader.mainDispatcher) {
                            expiredAd?.destroy()
                        }
                        ad = null
                    } else {
                        val adapter = ad?.responseInfo?.adapterClassName
                        Timber.d("GoogleInboxAdLoader: getCached uuid=%s -> found=%s, adHash=%s, adapter=%s, hasIcon=%s, expiresAt=%s, now=%s", uuid, ad != null, ad?.let { System.identityHashCode(it) }, adapter, ad?.icon != null, cachedGoogleAd.expiresAt, System.currentTimeMillis())
                    }
                }

                // On a miss the row stays hidden. A reload is started only if the uuid is neither
                // cached nor already loading and is not in the permanent-failure set, so repeated
                // binds of the same item do not start duplicate loads.
                if (ad == null) {
                    Timber.d("GoogleInboxAdViewHolder: cache miss, uuid=%s, holder=%s, triggering reload", uuid, this@GoogleInboxAdViewHolder.hashCode())
                    val sharedGoogleAds = loadedPibaProvider.sharedGoogleAds
                    val loadingAds = loadedPibaProvider.loadingGoogleAds
                    if (!sharedGoogleAds.containsKey(uuid) && !loadingAds.containsKey(uuid)) {
                        if (uuid !in adLoader.failureTracker.permanentlyFailed) {
                            scope.launch {
                                adLoader.reloadAd(uuid)
                            }
                        }
                    }
                    resetView()
                    return
                }

                Timber.d("GoogleInboxAdViewHolder: cache hit, uuid=%s, holder=%s, sameAd=%s, attached=%s, needsReregistration=%s, adapter=%s, adHash=%s, hasIcon=%s, existingAdChoicesViewHash=%s", uuid, this@GoogleInboxAdViewHolder.hashCode(), currentAd == ad, nativeAdView.isAttachedToWindow, needsAdReregistration, ad.responseInfo?.adapterClassName, System.identityHashCode(ad), ad.icon != null, nativeAdView.adChoicesView?.let { System.identityHashCode(it) })
                // Even with a cached ad, any GoogleAd item that is neither a MailListGoogleAdItem
                // nor an EndlessMailListGoogleAdItem is shown as a hidden placeholder.
                if ((item is MailListGoogleAdItem ||
                        (item as MailListContentItem) is EndlessMailListGoogleAdItem).not()
                ) {
                    resetView()
                    Timber.d("GoogleInboxAdViewHolder: Still showing Google placeholder")
                    return
                }
                // Modify styles dynamically based on unread state
                val isUnread = item.isUnread
                // Text appearances are reapplied on every bind, including the same-ad path, so a
                // change in read state restyles a row that otherwise stays untouched.
                if (isUnread) {
                    txtFrom.setTextAppearance(R.style.InboxAd_Unread_Body1_Emphasized)
                    txtSubject.setTextAppearance(R.style.InboxAd_Unread_Body2_Emphasized)
                    txtBody.setTextAppearance(R.style.InboxAd_Unread_Body2_Emphasized_Secondary)
                    txtLabel.setTextAppearance(R.style.InboxAd_Unread_Body3_Emphasized)
                } else {
                    txtFrom.setTextAppearance(R.style.InboxAd_Read_Body1)
                    txtSubject.setTextAppearance(R.style.InboxAd_Read_Body2)
                    txtBody.setTextAppearance(R.style.InboxAd_Read_Body2_Light)
                    txtLabel.setTextAppearance(R.style.InboxAd_Read_Body3)
                }
                // Same ad object and uuid: preserve existing registration
                if (currentAd == ad && currentAdUuid == uuid) {
                    Timber.d("GoogleInboxAdViewHolder: [SAME-AD PATH] uuid=$uuid, viewHolder=${this@GoogleInboxAdViewHolder.hashCode()}")

                    if (!needsAdReregistration && motionLayout.isVisible) {
                        Timber.d("GoogleInboxAdViewHolder: preserving existing registration, uuid=%s, holder=%s", uuid, this@GoogleInboxAdViewHolder.hashCode())
                        return@run
                    }

                    if (needsAdReregistration) {
                        restoreMediaImage()
                    }
                    // With the flag set, the ad is re-registered through the deferred pass.
                    // Otherwise showView(null) only makes the hidden row visible again in its
                    // stored state, without registering.
                    showView(if (needsAdReregistration) ad else null)
                    return@run
                }
                Timber.d("GoogleInboxAdViewHolder: [DIFF-AD PATH] uuid=$uuid, viewHolder=${this@GoogleInboxAdViewHolder.hashCode()}")
                // resetView releases the previous ad using the old fields, so it must run before
                // those fields are overwritten with the new ad.
                resetView()
                this@GoogleInboxAdViewHolder.currentAd = ad
                this@GoogleInboxAdViewHolder.currentAdUuid = uuid
                this@GoogleInboxAdViewHolder.currentAdLoader = adLoader
                // These values are read only for the log line below; handleMediaContent reads the
                // media content again.
                val mediaContent = ad.mediaContent
                val aspectRatio = ad.mediaContent?.aspectRatio
                val mainImage = ad.mediaContent?.mainImage
                val hasIcon = ad.icon != null
                Timber.d("GoogleInboxAdViewHolder: New Google Ad: $ad and uuid: $uuid, showVisuals: $showVisuals, mediaContent: $mediaContent, aspectRatio: $aspectRatio, mainImage: $mainImage, hasIcon: $hasIcon")
                // Registered under the uuid, replacing any earlier callback for that key.
                // resetView and disposeResources remove it, so a recycled row stops reporting
                // clicks.
                adClickCallback[uuid] = {
                    Timber.d("GoogleAdClick: adLoader.setAdClickCallback $uuid, viewHolder=${this@GoogleInboxAdViewHolder.hashCode()}")
                    inboxAdActionsListener.onAdClicked(ad = item)
                }
                // Texts and icon are filled before showView, so they are in place when the
                // deferred registration runs.
                handleHeadline(ad)
                handleBody(ad)
                handleAdvertiser(ad)
                handleIcon(ad)

                handleMediaContent(mediaContent = mediaContent, showVisuals = showVisuals)
                showView(ad)
                // Reported only on the new-ad path, so rebinding the same ad does not report it as
                // displayed again.
                inboxAdActionsListener.onAdDisplayed(ad = item)
            } else {
                throw IllegalArgumentException("GoogleInboxAdViewHolder: The type of mail list time is incorrect")
            }
        }
    }

    /**
     * The character avatar is always built and serves as placeholder, error image, or the whole
     * badge when there is no icon. The colour is generated anew on each call.
     */
    private fun handleIcon(nativeAd: NativeAd) {
        Timber.d("GoogleInboxAdViewHolder: handleIcon: adHash=%s, hasIcon=%s, iconUri=%s, iconDrawable=%s, viewHolder=%s", System.identityHashCode(nativeAd), nativeAd.icon != null, nativeAd.icon?.uri, nativeAd.icon?.drawable != null, System.identityHashCode(this))
        val icon = nativeAd.icon
        // Generate character avatar as background (always)
        val senderText = nativeAd.advertiser ?: "Google"
        // Colour, text, text colour and size, as ContactBadgeHelper takes them.
        val backgroundDrawable = contactBadgeHelper.generateCharacterDrawable(
            contactBadgeHelper.generateContactColor(),
            senderText,
            contactBadgeTextColor,
            contactBadgeSize,
        )

        // With an icon, the badge's front image becomes the SDK icon view (assigned only once) and
        // Coil loads the icon into it. Without one, the icon slot is cleared so the SDK gets no
        // icon view.
        if (icon != null) {
            // Use iconView for icon-based ads
            if (nativeAdView.iconView == null) {
                nativeAdView.iconView = contactBadge.frontImage
            }

            val imageUrl = getGoogleAdIconImageUrl(nativeAd = nativeAd)
            (nativeAdView.iconView as ImageView).load(imageUrl) {
                placeholder(backgroundDrawable)
                error(backgroundDrawable)
            }
        } else {
            // Use character avatar as background for text-only ads
            nativeAdView.iconView = null
            contactBadge.setFrontImageDrawable(backgroundDrawable)
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the line's space in the layout when the ad has no body.
     */
    private fun handleBody(nativeAd: NativeAd) {
        if (nativeAd.body != null) {
            nativeAdView.bodyView?.let { bodyView ->
                (bodyView as TextView).text = nativeAd.body
                bodyView.isVisible = true
            }
        } else {
            nativeAdView.bodyView?.visibility = View.INVISIBLE
        }
    }

    /**
     * Same rule as handleBody: a missing advertiser hides the view but keeps its space.
     */
    private fun handleAdvertiser(nativeAd: NativeAd) {
        if (nativeAd.advertiser != null) {
            nativeAdView.advertiserView?.let { advertiserView ->
                (advertiserView as TextView).text = nativeAd.advertiser
                advertiserView.isVisible = true
            }
        } else {
            nativeAdView.advertiserView?.visibility = View.INVISIBLE
        }
    }

    /**
     * Picks the motion state from the aspect ratio. For example, 1.0 gives square_image, 1.91
     * gives rectangle_image, and 0.8, a null media content or showVisuals false give no_image with
     * the media view gone.
     */
    private fun handleMediaContent(mediaContent: MediaContent?, showVisuals: Boolean) {
        if (showVisuals && mediaContent != null && !(mediaContent.aspectRatio < 1.0f)) {
            val aspectRatio = mediaContent.aspectRatio
            val mainImage = mediaContent.mainImage
            val hasVideo = mediaContent.hasVideoContent()
            Timber.d("GoogleInboxAdViewHolder: handleMediaContent: HAS MEDIA — aspectRatio=$aspectRatio, mainImage=$mainImage, hasVideo=$hasVideo")
            mediaViewLayout.setMediaContent(mediaContent)
            // The main image is also set as the view's background, so a picture shows before or
            // without the SDK drawing the media.
            mediaViewLayout.background = mediaContent.mainImage
            mediaViewLayout.isVisible = true

            currentMotionStateId = if (mediaContent.aspectRatio == 1.0f) {
                R.id.square_image
            } else {
                R.id.rectangle_image
            }
            Timber.d("GoogleInboxAdViewHolder: handleMediaContent: motionStateId=$currentMotionStateId, mediaView.visibility=${mediaViewLayout.visibility}, mediaView.w=${mediaViewLayout.width}, mediaView.h=${mediaViewLayout.height}, background=${mediaViewLayout.background != null}")
        } else {
            Timber.d("GoogleInboxAdViewHolder: handleMediaContent: NO MEDIA — showVisuals=$showVisuals, mediaContent=$mediaContent, aspectRatio=${mediaContent?.aspectRatio}")
            mediaViewLayout.background = null
            mediaViewLayout.visibility = View.GONE
            currentMotionStateId = R.id.no_image
        }
    }

    /**
     * Returns the icon URI unless its string is blank, otherwise the icon drawable, or null
     * without an icon. Coil accepts either type as the load data.
     */
    private fun getGoogleAdIconImageUrl(nativeAd: NativeAd): Any? = nativeAd.icon
        ?.uri
        ?.takeUnless { it.toString().isNullOrBlank() }
        ?: nativeAd.icon
            ?.drawable

    private fun handleHeadline(nativeAd: NativeAd) {
        (nativeAdView.headlineView as TextView).text = nativeAd.headline
    }

    /**
     * Media visibility is derived only from the stored state id, so it can be reapplied whenever
     * MotionLayout may have changed it.
     */
    private fun applyMediaVisibility() {
        if (currentMotionStateId == R.id.no_image) {
            mediaViewLayout.visibility = View.GONE
        } else {
            mediaViewLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Used before re-registration, where the media view may have lost its content or background.
     * It does nothing in the no-image state or without a current ad.
     */
    private fun restoreMediaImage() {
        if (currentMotionStateId == R.id.no_image) return

        currentAd?.mediaContent?.let { mediaContent ->
            mediaViewLayout.setMediaContent(mediaContent)
            mediaViewLayout.background = mediaContent.mainImage
            Timber.d("GoogleInboxAdViewHolder: restoreMediaImage: motionStateId=$currentMotionStateId, mediaView.visibility=${mediaViewLayout.visibility}, background=${mediaViewLayout.background != null}, mainImage=${mediaContent.mainImage}")
        }
    }

    /**
     * Shows the row in the stored state. Only when ad is the current ad does it queue a pre-draw
     * listener that registers the ad. A null ad only restores visibility.
     */
    private fun showView(ad: NativeAd?) {
        // Clear the re-registration flag
        needsAdReregistration = false

        // Cancel any pending pre-draw listener from a previous ad
        cancelPendingPreDraw()

        Timber.d("GoogleInboxAdViewHolder: showView: BEFORE — viewHolder=${System.identityHashCode(this)}, motionLayout.currentState=${motionLayout.currentState}, motionLayout.visibility=${motionLayout.visibility}, motionLayout.w=${motionLayout.width}, motionLayout.h=${motionLayout.height}")
        motionLayout.isVisible = true
        motionLayout.jumpToState(currentMotionStateId)
        applyMediaVisibility()
        Timber.d("GoogleInboxAdViewHolder: showView: AFTER jumpToState — viewHolder=${System.identityHashCode(this)}, motionLayout.currentState=${motionLayout.currentState}, motionStateId=$currentMotionStateId, mediaView.visibility=${mediaViewLayout.visibility}")

        // Defer setNativeAd to a pre-draw pass once the MotionLayout state has settled.
        if (ad != null && currentAd == ad) {
            // Re-apply media content and background before pre-draw.
            if (currentMotionStateId != R.id.no_image) {
                ad.mediaContent?.let { mediaContent ->
                    mediaViewLayout.setMediaContent(mediaContent)
                    mediaViewLayout.background = mediaContent.mainImage
                }
            }
            Timber.d("GoogleInboxAdViewHolder: showView: deferring setNativeAd to pre-draw — viewHolder=${System.identityHashCode(this)}, motionLayout.currentState=${motionLayout.currentState}, motionStateId=$currentMotionStateId")
            // The expected state is captured when the listener is queued. Each pre-draw checks it
            // against what MotionLayout actually reports.
            val capturedMotionStateId = currentMotionStateId
            val vh = System.identityHashCode(this)
            // Trace: on frame 1 the state matches and the flag becomes true without registering;
            // on frame 2 the listener registers. If frame 1 finds the state reverted, it re-jumps
            // and keeps the flag false, so registration moves to frame 3.
            var skipFirstFrame = false
            val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val adMobNativeAdView = nativeAdView

                    // If the ad changed, cancel this pre-draw
                    if (currentAd != ad) {
                        // The listener removes itself here; otherwise it would fire again on every
                        // following frame. Returning true lets the frame draw.
                        motionLayout.viewTreeObserver.removeOnPreDrawListener(this)
                        pendingPreDrawListener = null
                        Timber.d("GoogleInboxAdViewHolder: [PRE-DRAW] ad changed, skipping — vh=$vh")
                        return true
                    }

                    // Re-enforce the expected MotionLayout state and media visibility.
                    if (motionLayout.currentState != capturedMotionStateId) {
                        Timber.d("GoogleInboxAdViewHolder: [PRE-DRAW] state reverted, re-enforcing — vh=$vh, current=${motionLayout.currentState}, expected=$capturedMotionStateId")
                        // The flag is reset after re-enforcing, so a full matching frame is still
                        // required before registering.
                        motionLayout.jumpToState(capturedMotionStateId)
                        applyMediaVisibility()
                        // Wait at least one more frame after re-enforcing the state.
                        skipFirstFrame = false
                        return true
                    }
                    // Re-assert media visibility even when the state matches.
                    applyMediaVisibility()

                    // Skip the first valid frame before registering.
                    if (!skipFirstFrame) {
                        skipFirstFrame = true
                        Timber.d("GoogleInboxAdViewHolder: [PRE-DRAW] waiting one more frame — vh=$vh")
                        return true
                    }

                    // State is stable — proceed with registration.
                    motionLayout.viewTreeObserver.removeOnPreDrawListener(this)
                    pendingPreDrawListener = null

                    // Every AdOptionsView anywhere under the ad view is detached before
                    // registering, so none left in the hierarchy sits beside the views of the new
                    // registration. The count only feeds the log.
                    val removedStaleAdOptionsViews = run {
                        val adOptionsViews = arrayListOf<View>()
                        collectAdOptionsViews(adMobNativeAdView, adOptionsViews)
                        var count = 0
                        adOptionsViews.forEach {
                            // The cast holds because collectAdOptionsViews adds only AdOptionsView
                            // instances.
                            val optionsView = it as AdOptionsView
                            (optionsView.parent as? ViewGroup)?.removeView(optionsView)
                            count += 1
                        }
                        count
                    }

                    Timber.d("GoogleInboxAdViewHolder: [REGISTER] calling registerNativeAd, vh=$vh, adHash=${System.identityHashCode(ad)}, adChoicesViewHashBefore=${adMobNativeAdView.adChoicesView?.let { System.identityHashCode(it) }}, motionStateId=$currentMotionStateId, removedStaleAdOptionsViews=$removedStaleAdOptionsViews")
                    // The media view is passed only for image states. In no_image the SDK gets
                    // null, matching the media view being GONE.
                    adMobNativeAdView.registerNativeAd(
                        ad,
                        if (currentMotionStateId == R.id.no_image) null else mediaViewLayout,
                    )
                    val adChoicesViewHashAfter = adMobNativeAdView.adChoicesView?.let { System.identityHashCode(it) }
                    // Counted again after registration, for the log only.
                    val adOptionsViewCountAfter = arrayListOf<View>().also { collectAdOptionsViews(adMobNativeAdView, it) }.size
                    Timber.d("GoogleInboxAdViewHolder: [REGISTER] registerNativeAd returned, vh=$vh, adHash=${System.identityHashCode(ad)}, adChoicesViewHashAfter=$adChoicesViewHashAfter, adOptionsViewCountAfter=$adOptionsViewCountAfter")
                    return true
                }
            }
            pendingPreDrawListener = preDrawListener
            motionLayout.viewTreeObserver.addOnPreDrawListener(preDrawListener)
        }
    }

    /**
     * Cancels any pending pre-draw listener on the motionLayout.
     */
    private fun cancelPendingPreDraw() {
        // Removing a listener from a ViewTreeObserver that is no longer alive throws, hence the
        // check. The field is cleared either way.
        pendingPreDrawListener?.let {
            if (motionLayout.viewTreeObserver.isAlive) {
                motionLayout.viewTreeObserver.removeOnPreDrawListener(it)
            }
            pendingPreDrawListener = null
        }
    }

    /**
     * Releases the current ad and its click callback, clears [currentAd]/[currentAdUuid]/[currentAdLoader]
     * and destroys the native ad view.
     */
    override fun disposeResources() {
        Timber.d("GoogleInboxAdViewHolder: dispose, uuid=%s, holder=%s, attached=%s, adapter=%s", currentAdUuid, System.identityHashCode(this), nativeAdView.isAttachedToWindow, currentAd?.responseInfo?.adapterClassName)
        cancelPendingPreDraw()
        currentAdUuid?.let { uuid -> currentAdLoader?.adClickCallbacks?.remove(uuid) }
        // Must run while currentAd, currentAdUuid and currentAdLoader are still set, because
        // releaseMediatedAd returns early when any of them is null.
        releaseMediatedAd()
        currentAd = null
        currentAdUuid = null
        currentAdLoader = null
        // Destroys the SDK view after the ad references are dropped. The holder is not meant to
        // show ads again after this.
        nativeAdView.destroy()
    }

    /**
     * Evicts the current mediated (non-AdMob) ad from the shared cache and destroys it.
     */
    private fun releaseMediatedAd() {
        // Nothing is released unless this row holds a key, an ad and its loader.
        val uuid = currentAdUuid ?: return
        val ad = currentAd ?: return
        val loader = currentAdLoader ?: return
        val loadedPibaProvider = loader.loadedPibaProvider

        // Don't destroy direct AdMob ads; they may be re-registered when the view reappears.
        val cachedAd =
            loadedPibaProvider.getGoogleAd(adUnitIdentifier = uuid)?.unifiedNativeAd ?: return
        val adapter = cachedAd.responseInfo.adapterClassName
        // Reference comparison: a newer ad cached under the same uuid belongs to another load and
        // must stay alive.
        if (cachedAd !== ad) {
            Timber.d("GoogleInboxAdLoader: release skipped, cached instance changed, uuid=%s, adapter=%s", uuid, adapter)
            return
        }
        if (cachedAd.responseInfo.adapterClassName == "com.google.ads.mediation.admob.AdMobAdapter") {
            // Do NOT destroy, allows re-registration
            Timber.d("GoogleInboxAdLoader: keeping direct AdMob ad, uuid=%s", uuid)
            return
        }
        // Atomically evict by uuid+value: a fresh load may have already swapped a new ad under this
        // uuid, and we must not destroy that one.
        val sharedGoogleAds = loadedPibaProvider.sharedGoogleAds
        val cachedData = sharedGoogleAds[uuid]
        // Destroys the ad only when the entry still holds this instance and the conditional remove
        // succeeds. A concurrent swap leaves toDestroy null.
        val toDestroy = if (cachedData != null &&
            cachedData.unifiedNativeAd === cachedAd &&
            sharedGoogleAds.remove(uuid, cachedData)
        ) {
            cachedData.unifiedNativeAd
        } else {
            null
        }
        Timber.d("GoogleInboxAdLoader: releasing mediated ad, uuid=%s, adapter=%s, evicted=%s", uuid, adapter, toDestroy != null)
        toDestroy?.destroy()
    }

    /**
     * Clears the row completely: click callback, ad release, state fields, pending registration,
     * visibility, texts and SDK view slots.
     */
    private fun resetView() {
        currentAdUuid?.let { uuid -> currentAdLoader?.adClickCallbacks?.remove(uuid) }
        Timber.d("GoogleInboxAdViewHolder: resetView: viewHolder=%s, uuid=%s, adHash=%s, adChoicesViewHashBefore=%s", System.identityHashCode(this), currentAdUuid, currentAd?.let { System.identityHashCode(it) }, nativeAdView.adChoicesView?.let { System.identityHashCode(it) })

        // Called before the fields are nulled, for the same reason as in disposeResources.
        releaseMediatedAd()
        currentAd = null
        currentAdUuid = null
        currentAdLoader = null
        // Cleared because no ad is kept after a reset, so a later attach has nothing to
        // re-register.
        needsAdReregistration = false
        cancelPendingPreDraw()

        motionLayout.run {
            isVisible = false
        }
        Timber.d("GoogleInboxAdViewHolder: hideView: motionLayout.visibility=GONE")
        mediaViewLayout.apply {
            background = null
            visibility = View.GONE
        }
        // Resetting the state here makes the next showView start from no_image unless
        // handleMediaContent picks an image state.
        currentMotionStateId = R.id.no_image
        // Only clear the ad's UI slots.
        (nativeAdView.headlineView as? TextView)?.text = null
        (nativeAdView.bodyView as? TextView)?.text = null
        (nativeAdView.advertiserView as? TextView)?.text = null
        // The icon slot is cleared so handleIcon decides afresh for the next ad whether an icon
        // view exists.
        nativeAdView.iconView = null

        // Remove the AdChoices view from its parent and clear it.
        nativeAdView.adChoicesView?.let { adChoicesView ->
            (adChoicesView.parent as? ViewGroup)?.removeView(adChoicesView)
        }
        // The AdChoices view is both detached from its parent and unset on the SDK view, so the
        // next registration starts without one.
        nativeAdView.adChoicesView = null
    }

    internal companion object {
        /**
         * Inflates the row without attaching it to parent, because the RecyclerView attaches it.
         * The cast requires the layout's root to be a NativeAdView.
         */
        fun create(
            parent: ViewGroup,
            contactBadgeHelper: CharacterDrawableFactory,
            inboxAdActionsListener: InboxAdActionsListener,
        ): GoogleInboxAdViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val adMobNativeAdView = inflater.inflate(
                R.layout.mail_list_google_native_inbox_item,
                parent,
                false,
            ) as NativeAdView
            return GoogleInboxAdViewHolder(adMobNativeAdView, contactBadgeHelper, inboxAdActionsListener)
        }

        /**
         * Depth-first search that collects AdOptionsView instances and does not descend into them.
         */
        private fun collectAdOptionsViews(root: ViewGroup, out: ArrayList<View>) {
            for (child in root.children) {
                if (child is AdOptionsView) {
                    out.add(child)
                } else if (child is ViewGroup) {
                    collectAdOptionsViews(child, out)
                }
            }
        }
    }
}
