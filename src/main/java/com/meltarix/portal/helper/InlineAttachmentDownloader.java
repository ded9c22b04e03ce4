package com.meltarix.portal.helper;

import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.database.repositories.AttachmentRepository;

/**
 * Only holds the command factory and attachment repository it was created with.
 */
public final class InlineAttachmentDownloader {
    public final CommandFactory commandFactory;
    public final AttachmentRepository attachmentRepository;

    public InlineAttachmentDownloader(final CommandFactory commandFactoryArg,
                                      final AttachmentRepository attachmentRepositoryArg) {
        this.commandFactory = commandFactoryArg;
        this.attachmentRepository = attachmentRepositoryArg;
    }

}
