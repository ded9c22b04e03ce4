/*
 * Parses an ottjump URI into a jump target and makes it Parcelable. The main constructor accepts a
 * URI only if its scheme is ottjump and its query has targetUrl, serviceID and scope. targetUrl
 * must also decode from URL-safe Base64 to a string containing the literal <OTT>, and any other
 * input ends in IllegalArgumentException. The parcel constructor and writeToParcel must keep the
 * same field order.
 */
package com.meltarix.portal.android.lib.ott;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltarix.portal.android.lib.string.StringUtils;

public class OttJump implements Parcelable {

    public final String jumpUrl;
    public final String serviceId;
    public final String scope;
    public final String campaign;
    public final String variant;

    public OttJump(final String jumpUrl, @NonNull final String campaign) {
        final Uri parsedJumpUrl = Uri.parse(jumpUrl);

        if ("ottjump".equals(parsedJumpUrl.getScheme())) {

            final String targetUrl = parsedJumpUrl.getQueryParameter("targetUrl");
            final String serviceId = parsedJumpUrl.getQueryParameter("serviceID");
            final String scope = parsedJumpUrl.getQueryParameter("scope");

            if (targetUrl != null && serviceId != null && scope != null) {
                // Android's Base64.decode throws IllegalArgumentException on malformed input, so
                // bad Base64 fails with the same exception type as the explicit rejection below.
                final String decodedJumpUrl = new String(Base64.decode(targetUrl, Base64.URL_SAFE));
                if (decodedJumpUrl.contains("<OTT>")) {
                    this.jumpUrl = decodedJumpUrl;
                    this.serviceId = serviceId;
                    this.scope = scope;
                    this.campaign = campaign;
                    // This constructor always leaves variant null.
                    this.variant = null;
                    return;
                }
            }
        }
        throw new IllegalArgumentException("Given jumpurl " + jumpUrl + " is not valid for ott jump.");
    }

    public static String appendCampaignAndVariant(@Nullable final String campaign, @Nullable final String variant, @NonNull final String jumpUrl) {
        String returnUrl = jumpUrl;
        if (!StringUtils.isEmpty(campaign)) {
            returnUrl = returnUrl + "&campaign=" + campaign;
        }

        if (!StringUtils.isEmpty(variant)) {
            returnUrl = returnUrl + "&variant=" + variant;
        }

        return returnUrl + "&mobile=true";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(jumpUrl);
        dest.writeString(serviceId);
        dest.writeString(scope);
        dest.writeString(campaign);
        dest.writeString(variant);
    }

    /**
     * Reads the five strings in exactly the order writeToParcel writes them, because reordering
     * either side would silently swap field values.
     */
    public OttJump(Parcel in) {
        jumpUrl = in.readString();
        serviceId = in.readString();
        scope = in.readString();
        campaign = in.readString();
        variant = in.readString();
    }

    public static final Parcelable.Creator<OttJump> CREATOR = new Parcelable.Creator<OttJump>() {
        @Override
        public OttJump createFromParcel(Parcel in) {
            return new OttJump(in);
        }

        @Override
        public OttJump[] newArray(int size) {
            return new OttJump[size];
        }
    };

}
