/*
 * Loads a further batch of mail for one folder through MailSyncer, and for some accounts also for
 * a second folder of the same account. doCommand turns the view-level folder id into a stored
 * MailFolder via FolderRepository and hands each folder it finds to MailSyncer.loadMore. A folder
 * the repository cannot find is skipped without an error. A null account only logs a warning.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.commands.CompletableCommand;
import com.meltarix.portal.core.restmail.sync.MailSyncer;
import com.meltarix.portal.android.database.orm.MailFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.mail.maillist.view.Folder;

import timber.log.Timber;

/**
 * Remote command used to load more mail e.g. on reaching end of inbox.
 *
 */
public class LoadMoreMailsRestCommand implements CompletableCommand {

    private MailSyncer mailSyncer;
    private final Folder folder;
    private final Account account;
    private final FolderRepository folderRepository;
    private final boolean loadForSecondaryFolder;

    public LoadMoreMailsRestCommand(
            final MailSyncer mailSyncer,
            final Account account,
            final FolderRepository folderRepository,
            final Folder folder,
            final boolean loadForSecondaryFolder) {

        this.mailSyncer = mailSyncer;
        this.folder = folder;
        this.account = account;
        this.folderRepository = folderRepository;
        this.loadForSecondaryFolder = loadForSecondaryFolder;
    }

    @Override
    public void doCommand() {
        // A null account ends the command after a warning, so neither folder is touched.
        if (account != null) {
            if (this.folder.isVirtual()) {
                throw new RuntimeException("SmartFolderAPI Not implemented");
            } else {
                // The Folder from the mail list view only carries an id, so the stored MailFolder
                // has to be fetched before the syncer can use it.
                MailFolder mailFolder = folderRepository.getMailFolder(folder.getFolderId());
                if (mailFolder != null) {
                    mailSyncer.loadMore(account, mailFolder);
                }
                // This branch runs whether or not the primary folder was found, so the secondary
                // folder can still be loaded when the primary lookup returns null.
                if (loadForSecondaryFolder && account.isWEBDE()) {
                    // folder type 6 is the secondary folder loaded alongside for WEB.DE accounts
                    MailFolder secondaryFolder = folderRepository.getMailFolder(account.getUuid(), 6);
                    if (secondaryFolder != null) {
                        mailSyncer.loadMore(account, secondaryFolder);
                    }
                }
            }

        } else {
            Timber.w("load more messages called for invalid account");
        }
    }

    /**
     * Resolves a folder id to its stored path, or returns null when the repository has no folder
     * for that id.
     */
    protected String getFolderName(final long folderId) {
        MailFolder folder = folderRepository.getMailFolder(folderId);
        return folder != null ? folder.getPath() : null;
    }
}
