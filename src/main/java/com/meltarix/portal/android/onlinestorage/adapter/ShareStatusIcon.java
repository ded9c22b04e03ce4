/*
 * Shows at most one share badge on an ImageView, or hides it. Unshared resources hide the badge.
 * Among shared ones, an expired share wins over a pin-protected one, and a pin-protected one wins
 * over a plain share. The view starts hidden when this object is built, and callers run update on
 * each bind.
 */
package com.meltarix.portal.android.onlinestorage.adapter;

import android.view.View;
import android.widget.ImageView;

import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;

/**
 * Shows the share state (expired, pin protected or shared) of a resource as an icon.
 */

public final class ShareStatusIcon {
    /**
     * Kept from the constructor; the expiry checks below call the static isExpired instead.
     */
    private final ShareExpirityDecider expirityDecider;
    private final ImageView imageView;

    public ShareStatusIcon(
            ShareExpirityDecider expirityDecider,
            ImageView shareStatusIcon) {
        this.expirityDecider = expirityDecider;
        this.imageView = shareStatusIcon;
        this.imageView.setImageBitmap(null);
        this.imageView.setVisibility(View.GONE);

    }

    /**
     * Clearing the bitmap as well as hiding drops the previous image when the view is reused.
     */
    void update(boolean isShared, Long shareExpirationDateMillis, boolean hasSharePin) {
        if (!isShared) {
            imageView.setImageBitmap(null);
            imageView.setVisibility(View.GONE);
            return;
        }

        update(shareExpirationDateMillis, hasSharePin);
    }

    /**
     * Callable directly by code that already knows the resource is shared. Expiry is checked
     * first, so an expired share with a pin shows the expired badge; a share that is neither
     * expired nor pin-protected gets the plain share badge.
     */
    public void update(Long shareExpirationDateMillis, boolean hasSharePin) {
        if (ShareExpirityDecider.isExpired(shareExpirationDateMillis)) {
            imageView.setImageResource(R.drawable.cloud_ic_resource_share_expired);
            imageView.setVisibility(View.VISIBLE);
        } else if (hasSharePin) {
            imageView.setImageResource(R.drawable.cloud_ic_resource_share_pin);
            imageView.setVisibility(View.VISIBLE);
        } else if (!ShareExpirityDecider.isExpired(shareExpirationDateMillis)) {
            imageView.setImageResource(R.drawable.cloud_ic_resource_share);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setImageBitmap(null);
            imageView.setVisibility(View.GONE);
        }
    }
}
