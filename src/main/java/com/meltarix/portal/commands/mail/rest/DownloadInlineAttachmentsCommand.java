/*
 * Holds the mail id and attachment repository that DownloadInlineAttachmentsCallable reads when it
 * loads that mail's inline attachments.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.database.repositories.AttachmentRepository;

public final class DownloadInlineAttachmentsCommand {

    public final long mailId;

    public final AttachmentRepository attachmentRepository;

    public DownloadInlineAttachmentsCommand(long mailId, CommandFactory commandFactory, AttachmentRepository attachmentRepository) {
        this.mailId = mailId;
        this.attachmentRepository = attachmentRepository;
    }
}
