package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.database.repositories.AttachmentRepository;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

/**
 * Lets the suspending repository query be submitted as a plain Callable.
 */
public final class DownloadInlineAttachmentsCallable implements Callable<List> {

    public final DownloadInlineAttachmentsCommand command;

    public DownloadInlineAttachmentsCallable(DownloadInlineAttachmentsCommand command) {
        this.command = command;
    }

    @Override
    public List call() throws InterruptedException {
        AttachmentRepository attachmentRepository = command.attachmentRepository;
        // loads the mail's inline attachments, blocking the calling thread
        // With an empty context, runBlocking runs the query on the calling thread's own event
        // loop.
        return (List) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, continuation) -> attachmentRepository.getAllInlineAttachments(command.mailId, continuation));
    }

}
