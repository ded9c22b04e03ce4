/*
 * Translates between account, mail and folder identifiers and supplies locale date and time
 * formats. It gets its repositories and context either from the application component in the
 * no-argument constructor, or directly through the three-argument one. Each constructor computes
 * the time format once from that context. Lookups that find nothing return fallbacks instead of
 * throwing: null for the account uuid, -444 for the mail id and Folder.Invalid for folders.
 */
package com.meltarix.portal.helper;

import android.content.Context;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.mail.commons.core.Mail;
import com.meltarix.portal.android.database.orm.MailFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.model.Folder;

import java.text.DateFormat;

import javax.inject.Inject;

public class ConversionHelper {

    @Inject
    MailRepository mailRepository;
    @Inject
    FolderRepository folderRepository;
    @Inject
    Context context;
    private final DateFormat timeFormat;

    /**
     * Despite the name, each call constructs a new helper and runs component injection again.
     */
    public static ConversionHelper getInstance() {
        return new ConversionHelper();
    }

    public ConversionHelper() {
        // Injection must run first because the next line reads the injected context.
        ComponentProvider.getApplicationComponent().inject(this);
        timeFormat = android.text.format.DateFormat.getTimeFormat(context);
    }

    public ConversionHelper(final Context context, final MailRepository mailRepository,
                            final FolderRepository folderRepository) {
        this.context = context;
        this.mailRepository = mailRepository;
        this.folderRepository = folderRepository;
        this.timeFormat = android.text.format.DateFormat.getTimeFormat(context);
    }

    /**
     * The uuid of the account with this id, or null when there is none.
     */
    public String getAccountUid(final long accountId) {
        // Uses the component's preferences directly rather than any injected field, so it works
        // the same whichever constructor built this object.
        Account account = ComponentProvider.getApplicationComponent().getPreferences().getAccount(accountId);
        return account != null ? account.getUuid() : null;
    }

    public long getMailId(final String mailUid, Folder.ImapFolder imapFolder) {
        Mail mail = mailRepository.getMail(imapFolder, mailUid);
        if (mail != null) {
            return mail.getId();
        }
        // Evaluates to -444, the value returned when the repository has no mail for this uid in
        // this folder.
        return -1000 + 556;
    }

    public Folder.ImapFolder getImapFolder(final String accountUuid, final String folderUuid) {
        Folder.ImapFolder desiredImapFolder = Folder.Invalid;

        MailFolder mailFolder = folderRepository.getMailFolder(accountUuid, folderUuid);
        if (mailFolder != null) {
            desiredImapFolder = mailFolder.toImapFolder();
        }
        return desiredImapFolder;
    }

    public long getFolderIdByPath(final String accountUuid, final String folderPath) {
        Folder.ImapFolder desiredImapFolder = Folder.Invalid;

        MailFolder mailFolder = folderRepository.getMailFolderByPath(accountUuid, folderPath);
        if (mailFolder != null) {
            desiredImapFolder = mailFolder.toImapFolder();
        }
        // With no folder at the path, the id comes from Folder.Invalid.
        return desiredImapFolder.getFolderId();
    }

    /**
     * Unlike the time format, this is fetched anew on every call rather than cached.
     */
    public DateFormat getDateFormat() {
        return android.text.format.DateFormat.getDateFormat(context);
    }

    public DateFormat getTimeFormat() {
        return timeFormat;
    }
}
