/*
 * Reads the DeeplinkRoute parcelable stored under the KEY_DEEPLINK_ROUTE intent extra, using the
 * class-typed getParcelableExtra overload that Android added in API 33.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.deeplink;

import android.content.Intent;

public final /* synthetic */ class DeeplinkRouteExtraApi33 {
    public static Object getDeeplinkRouteExtra(Intent intent) {
        return intent.getParcelableExtra("KEY_DEEPLINK_ROUTE", DeeplinkRoute.class);
    }
}
