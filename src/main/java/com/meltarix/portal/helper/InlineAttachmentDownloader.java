package com.meltarix.portal.helper;

import com.meltarix.portal.android.lib.util.Optional;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.rest.DownloadInlineAttachmentsCallable;
import com.meltarix.portal.commands.mail.rest.DownloadInlineAttachmentsCommand;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.ui.attachment.Attachment;

import io.reactivex.Observable;

import java.util.List;

/**
 * Downloads the inline attachments of a mail through the command factory's download commands.
 */
public final class InlineAttachmentDownloader {
    public final CommandFactory commandFactory;
    public final AttachmentRepository attachmentRepository;

    public InlineAttachmentDownloader(final CommandFactory commandFactoryArg,
                                      final AttachmentRepository attachmentRepositoryArg) {
        this.commandFactory = commandFactoryArg;
        this.attachmentRepository = attachmentRepositoryArg;
    }

    /**
     * Downloads the inline attachments of the mail, one download command each, once subscribed.
     * An attachment whose account is unknown gets no command and is skipped.
     */
    public Observable<Optional<Attachment>> downloadInlineAttachments(final long mailId) {
        final DownloadInlineAttachmentsCommand command = new DownloadInlineAttachmentsCommand(mailId, commandFactory, attachmentRepository);
        return Observable.fromCallable(new DownloadInlineAttachmentsCallable(command))
                .flatMapIterable(attachments -> (List<Attachment>) attachments)
                .flatMap(attachment -> {
                    final Observable<Optional<Attachment>> download = commandFactory.createDownloadAttachmentCommand(attachment);
                    return download != null ? download : Observable.<Optional<Attachment>>empty();
                });
    }

}
