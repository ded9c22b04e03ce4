/*
 * Builds a yes/no dialog that asks whether to synchronize large drafts for one account, then
 * records the answer. newInstance picks the message from the account's stored draft-sync state and
 * fills in the pending size. Either button then stores a new state and requests a refresh of the
 * event's folder.
 */
package com.meltarix.portal.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;

import com.mail.mobile.android.mail.R;
import com.meltarix.portal.event.RequestSyncConfirmEvent;
import com.meltarix.portal.helper.DraftSyncHelper;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.service.PersistentCommandEnqueuer;

public class DraftSyncConfirmDialogFragment extends GenericDialogFragment {
    public static final String TAG = "dialog_confirm_sync";

    /**
     * Holds the account and folder that done acts on; newInstance is where it is assigned.
     */
    private RequestSyncConfirmEvent event;

    public static DraftSyncConfirmDialogFragment newInstance(RequestSyncConfirmEvent event) {
        Context applicationContext = ComponentProvider.getApplicationComponent().getApplicationContext();
        // A stored state of -1 selects the first-time text; any other value selects the regular
        // one.
        int draftSyncState = DraftSyncHelper.getDraftSyncState(event.getAccount());
        // Formatter turns the raw byte count into a localized size string, such as 2.5 MB, which
        // fills the message placeholder.
        String message = applicationContext.getString(
                draftSyncState == -1
                        ? R.string.big_drafts_notification_first_time
                        : R.string.big_drafts_notification,
                Formatter.formatFileSize(applicationContext, event.getAmountToSyncBytes()));
        DraftSyncConfirmDialogFragment fragment = new DraftSyncConfirmDialogFragment();
        fragment.event = event;
        Bundle args = getGenericArgsBundle(applicationContext.getString(R.string.synchronize_drafts), message,
                applicationContext.getString(android.R.string.yes),
                applicationContext.getString(android.R.string.no), false);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void onPositiveButtonClicked() {
        super.onPositiveButtonClicked();
        done(true);
    }

    @Override
    protected void onNegativeButtonClicked() {
        super.onNegativeButtonClicked();
        done(false);
    }

    /**
     * Both answers store a state, 0 for yes and 2 for no, and then enqueue the same folder
     * refresh, so the folder is refreshed whichever button is pressed.
     */
    private void done(boolean isConfirmed) {
        DraftSyncHelper.setDraftSyncState(event.getAccount(), isConfirmed ? 0 : 2);
        PersistentCommandEnqueuer persistentCommandEnqueuer = new PersistentCommandEnqueuer();
        persistentCommandEnqueuer.refreshFolder(event.getAccount().getUuid(), event.getFolder());
    }
}
