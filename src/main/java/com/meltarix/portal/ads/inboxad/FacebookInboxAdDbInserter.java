/*
 * Writes placeholder inbox-ad mail rows into every inbox-ad folder of an account. For each folder
 * it takes the ad list from the application's inbox ad loader, but only when that loader is a
 * FacebookInboxAdLoader. It queues removal of the folder's older ad rows, adds one mail row per ad
 * dated from the ad's position and the folder's existing mails, and commits everything as one
 * batch. The cursor over existing mails is closed in all cases.
 */
package com.meltarix.portal.ads.inboxad;

import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.RemoteException;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.mail.types.MailSyncState;
import com.meltarix.portal.database.MailProviderBatchOperation;
import com.meltarix.portal.database.providers.clients.FolderProviderClient;
import com.meltarix.portal.database.providers.clients.MailProviderClient;

import java.util.List;

import timber.log.Timber;

public class FacebookInboxAdDbInserter extends InboxAdDbInserter {
    private final MailApplication mailApplication;
    private final MailProviderClient mailProviderClient;
    private final FolderProviderClient folderProviderClient;

    public FacebookInboxAdDbInserter(MailApplication mailApplication, MailProviderClient mailProviderClient, FolderProviderClient folderProviderClient) {
        this.mailApplication = mailApplication;
        this.mailProviderClient = mailProviderClient;
        this.folderProviderClient = folderProviderClient;
    }

    @Override
    public void refreshInboxAds(Account account) {
        for (final Long inboxAdFolderId : folderProviderClient.getInboxAdFolderIdsForAccount(account.getId())) {
            refreshInboxAds(account, inboxAdFolderId);
        }
    }

    /**
     * With a loader of another type, or a null or empty list, nothing is removed or written for
     * this folder.
     */
    private void refreshInboxAds(Account account, long folderId) {
        final InboxAdLoader inboxAdLoader = mailApplication.getInboxAdBusinessManagerFactory().getInboxAdLoader();
        final List<InboxAd> inboxAdList = inboxAdLoader instanceof FacebookInboxAdLoader ? ((FacebookInboxAdLoader) inboxAdLoader).getFacebookInboxAds() : null;
        if (inboxAdList != null && !inboxAdList.isEmpty()) {
            Timber.d("Refresh inboxAd amount %s", inboxAdList.size());
            final MailProviderBatchOperation operation = new MailProviderBatchOperation();
            // The batch is reset so it starts with no queued operations before the removal is
            // added.
            operation.reset();

            // Removal is queued ahead of the inserts in the same batch, so old and new ad rows
            // change in a single commit.
            operation.removeOldInboxAdsForFolder(account.getId(), inboxAdList, folderId);

            Cursor mailsCursor = null;
            try {
                if (!inboxAdList.isEmpty()) {
                    final String[] projection = {"_id", "internal_date"};
                    // Only _id and internal_date are read, which is what the date lookup needs
                    // from the folder's mails.
                    mailsCursor = mailProviderClient.getAllMailsCursor(folderId, false, false, projection);

                    for (final InboxAd inboxAd : inboxAdList) {

                        if (inboxAd != null) {
                            // Ads from FacebookInboxAdLoader carry positions 3 and 8, which
                            // together with the cursor give each ad its date.
                            final long dateOfInboxAd = getInboxAdDate(inboxAd.getPosition(), mailsCursor);

                            // The ad's UUID serves as both the mail id and the subject; content
                            // fields stay null, the date is used for both date columns, the sync
                            // state is SYNCED and the type comes from the ad.
                            operation.addMail(inboxAd.getUuid(), folderId, account.getId(), inboxAd.getUuid(), null, null, null, null,
                                    null, null, dateOfInboxAd, dateOfInboxAd, null, null, null, null, null, false,
                                    true, false, false, false, MailSyncState.SYNCED.ordinal(), null, null, true, true, true,
                                    null, null, inboxAd.getType(), true, true);

                        }
                    }
                }

                operation.commit();
            } catch (OperationApplicationException | RemoteException e) {
                Timber.e(e, "Failed to add NMA ");
            } finally {
                Io.closeQuietly(mailsCursor);
            }
        }
    }

}
