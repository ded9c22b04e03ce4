/*
 * Checks for an active network connection and, when there is none, shows a snackbar on the given
 * view whose action opens the Wi-Fi settings. The network helper and snackbar come from the
 * application component at construction, so that component must already be available.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.injection.ApplicationComponent;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel;

public final class InternetConnectionChecker {
    public final NetworkUtils networkUtils;
    public final CloudSnackbar cloudSnackbar;
    public final View containerView;

    public InternetConnectionChecker(View containerView) {
        ApplicationComponent appComponent = ComponentProvider.getApplicationComponent();
        networkUtils = appComponent.getNetworkUtils();
        cloudSnackbar = appComponent.getCloudSnackbar();
        this.containerView = containerView;
    }

    /**
     * @return true if there is an active network connection, false otherwise.
     * Also shows a snackbar in case of failure.
     */
    public final boolean performConnectionStateCheckAndShowSnackbar() {
        // On failure the snackbar is shown before returning false, so callers only need to abort
        // their action; the success path shows nothing.
        if (!networkUtils.hasActiveNetworkConnection()) {
            SnackbarModel.Builder builder = new SnackbarModel.Builder();
            builder.view(containerView);
            builder.text(R.string.alert_text_connection_unsuccessful);
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            // NEW_TASK lets the settings activity start even when the intent is launched from a
            // non-activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.intent(intent);
            builder.actionLabel(R.string.cloud_settings_title);
            cloudSnackbar.show(builder.build());
            return false;
        } else {
            return true;
        }
    }
}
