package com.meltarix.android.pcl.ui;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltarix.android.pcl.model.PCLMessage;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.string.StringUtils;

import java.util.regex.Pattern;

public final class PCLActionDelegate {
    /**
     * matches() needs the whole scheme to match and the pattern is case-sensitive, so "http" and
     * "https" pass, while "HTTPS" or "ftp" get the message identifiers appended.
     */
    public static final Pattern PATTERN_SCHEME_INTERNET_INTENT_HTTPS =
            Pattern.compile("https?");
    /**
     * Receives the shown, clicked and closed state updates; its database field is also used
     * directly to delete a message.
     */
    public final PCLProvider pclProvider;
    /**
     * Opens the final URI and is told when a message is shown, clicked or closed; the boolean it
     * returns from executeAction picks the clicked-or-delete branch.
     */
    public final PCLActionExecutor actionExecutor;
    /**
     * Notified only from executeClose; every use checks it for null.
     */
    @Nullable
    public final PCLActionCallback pclActionCallback;
    /**
     * Called after every non-close action, whichever branch ran; may be null.
     */
    @Nullable
    public final PCLActionExectutedCallback pclActionExectutedCallback;
    public final UriBuilderWrapper uriBuilderWrapper;
    /**
     * Tracking calls happen only when this is non-null and the message's getUclTrackingData() is
     * non-null as well.
     */
    @Nullable
    public final PCLTracking2Delegate pclTracking2Delegate;

    /**
     * Creates the action delegate without the {@link PCLActionCallback}
     *
     * @param pclProvider    the PCL provider for database operations
     * @param actionExecutor for handling actions of the PCL
     */
    public PCLActionDelegate(
            @NonNull final PCLProvider pclProvider,
            @NonNull final PCLActionExecutor actionExecutor,
            @NonNull final UriBuilderWrapper uriBuilderWrapper
    ) {
        // Passes null for both callbacks and the tracking delegate, so the delegate then only
        // reaches the provider and the executor.
        this(pclProvider, actionExecutor, null, null, uriBuilderWrapper, null);
    }

    /**
     * Creates a new action delegate with a {@link PCLActionCallback} and a {@link PCLActionExectutedCallback}.
     *
     * @param pclProvider           the PCL provider for database operations
     * @param actionExecutor        for handling actions of the PCL
     */
    public PCLActionDelegate(
            @NonNull final PCLProvider pclProvider,
            @NonNull final PCLActionExecutor actionExecutor,
            @Nullable final PCLActionCallback pclActionCallback,
            @Nullable final PCLActionExectutedCallback pclActionExectutedCallback,
            @NonNull final UriBuilderWrapper uriBuilderWrapper,
            @Nullable final PCLTracking2Delegate pclTracking2Delegate
    ) {
        this.pclProvider = pclProvider;
        this.actionExecutor = actionExecutor;
        this.pclActionCallback = pclActionCallback;
        this.pclActionExectutedCallback = pclActionExectutedCallback;
        this.uriBuilderWrapper = uriBuilderWrapper;
        this.pclTracking2Delegate = pclTracking2Delegate;
    }

    /**
     * action must be non-null, since equalsIgnoreCase is called on it and a null action throws
     * NullPointerException.
     */
    public void executeAction(final PCLMessage pclMessage, final String action) {
        if (action.equalsIgnoreCase("close://")) {
            executeClose(pclMessage, PCLCloseSource.BUTTON);
        } else {
            final Uri uri = Uri.parse(action)
                    .buildUpon()
                    .build();
            String scheme = uri.getScheme();
            final Uri uriToOpen;
            // Non-web schemes get the message identifiers appended as query parameters
            if (scheme == null || PATTERN_SCHEME_INTERNET_INTENT_HTTPS.matcher(scheme).matches()) {
                // An action with no scheme, such as "page/1", passes unchanged, just like http and
                // https links.
                uriToOpen = uri;
            } else {
                Uri.Builder uriBuilder = uri.buildUpon();
                String id = pclMessage.getId();
                String campaign = pclMessage.getCampaign();
                String variant = pclMessage.getVariant();
                if (id != null) {
                    uriBuilder.appendQueryParameter("id", id);
                }
                if (campaign != null) {
                    uriBuilder.appendQueryParameter("campaign", campaign);
                }
                if (variant != null) {
                    uriBuilder.appendQueryParameter("variant", variant);
                }
                uriToOpen = uriBuilder.build();
            }
            // The same URI built above is what the executor opens, so the appended parameters
            // reach it.
            final boolean amsReportNecessary = actionExecutor.executeAction(uriToOpen);
            if (amsReportNecessary) {
                // The clicked state goes through RxCommandExecutor, while the executor's
                // actionClicked notification is called directly after it.
                RxCommandExecutor.execute(() -> pclProvider.setActionClicked(pclMessage));
                actionExecutor.actionClicked(pclMessage);
            } else {
                // The delete is called directly on the database and not through RxCommandExecutor,
                // so it runs in the calling thread.
                pclProvider.database.deleteMessage(pclMessage.getId());
            }
            if (pclActionExectutedCallback != null) {
                pclActionExectutedCallback.onPclActionExecuted();
            }
        }
    }

    /**
     * Records the close, tells the executor, fires the close callback and then reports the close
     * with its source to tracking, each optional step only when its target is present.
     */
    public void executeClose(
            @NonNull final PCLMessage pclMessage,
            @NonNull final PCLCloseSource source
    ) {
        RxCommandExecutor.execute(() -> pclProvider.setClosed(pclMessage));
        actionExecutor.pclClosed(pclMessage);

        if (pclActionCallback != null) {
            pclActionCallback.onPCLClosed();
        }

        if (pclTracking2Delegate != null && pclMessage.getUclTrackingData() != null) {
            pclTracking2Delegate.pclClosed(pclMessage.getUclTrackingData(), source);
        }
    }

    public void executeFirstAction(final PCLMessage pclMessage) {
        final String firstAction = pclMessage.getFirstAction();
        if (!StringUtils.isEmpty(firstAction)) {
            executeAction(pclMessage, firstAction);

            if (pclTracking2Delegate != null && pclMessage.getUclTrackingData() != null) {
                pclTracking2Delegate.actionExecuted(pclMessage.getUclTrackingData(), firstAction);
            }
        }
    }

    /**
     * Marks the message shown, notifies the executor and reports it to tracking; unlike
     * executeAction, it notifies no callback.
     */
    public void setShown(@NonNull PCLMessage pclMessage) {
        RxCommandExecutor.execute(() -> pclProvider.setShown(pclMessage));
        actionExecutor.pclShown(pclMessage);

        if (pclTracking2Delegate != null && pclMessage.getUclTrackingData() != null) {
            pclTracking2Delegate.pclShown(pclMessage.getUclTrackingData());
        }
    }
}
