/*
 * Builds outgoing PGP compose messages and writes them to disk. buildPGPMessage fills a
 * MessageBuilder from the identity, subject, body, signature, quoted content and attachments, and
 * keeps a running size total. Before building, it rejects the message if that total is over a 10
 * MiB cap or would not fit in free external storage. It then builds with the current time.
 * saveToFile writes a finished MimeMessage into a new file from BodyFileHelper and returns that
 * file's path. The class holds no state, and both of its public methods are static.
 */
package com.meltarix.portal.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.meltarix.portal.android.mail.compose.data.ComposeIdentity;
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation;
import com.meltarix.portal.android.mail.compose.helper.InsertableHtmlContent;
import com.meltarix.portal.core.BodyFileHelper;
import com.meltarix.portal.core.exception.MessageTooBigMessagingException;
import com.meltarix.portal.core.exception.MessagingException;
import com.meltarix.portal.core.exception.NoFreeSpaceException;
import com.meltarix.portal.core.protocol.transfer.MessageBuilder;
import com.meltarix.portal.core.protocol.transfer.MimeMessage;
import com.meltarix.portal.entity.AttachmentHelper;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.mail.maillist.helper.Address;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MessageHelper {

    /**
     * Cap in bytes: 10 * 1024 * 1024 = 10,485,760.
     */
    private static final long MAIL_MAX_SIZE = 10 * 1024 * 1024;

    private MessageHelper() {
    }

    public static MimeMessage buildPGPMessage(ComposeIdentity identity,
                                              List<ComposeAttachmentRepresentation> composeAttachments,
                                              String subject,
                                              String content,
                                              String signature,
                                              InsertableHtmlContent quotedContent,
                                              AttachmentHelper attachmentHelper) throws MessagingException, NoFreeSpaceException {

        // The estimate counts the body's length in chars plus each attachment's raw size; subject,
        // signature, quoted content and base64 growth are not added.
        long size = 0;

        Address from = new Address();
        from.address = identity.getAddress();
        from.personal = identity.getName();
        // The application context comes from the component, so callers need not pass a Context;
        // the second argument is null.
        MessageBuilder messageBuilder = new MessageBuilder(ComponentProvider.getApplicationComponent().getApplicationContext(),
                from,
                null,
                attachmentHelper);
        messageBuilder.setSubject(subject);
        messageBuilder.setBody(content);
        messageBuilder.setQuotedContent(quotedContent);
        messageBuilder.setSignature(signature);

        size += content.length();

        // A null or empty list skips this block, so setAttachments is never called and the size
        // stays at the body length.
        if (composeAttachments != null && composeAttachments.size() > 0) {
            List<MessageBuilder.Attachment> attachments = new ArrayList<>(composeAttachments.size());
            for (ComposeAttachmentRepresentation composeAttachment : composeAttachments) {
                MessageBuilder.Attachment attachment = new MessageBuilder.Attachment();
                attachment.setName(composeAttachment.getName());
                attachment.setUri(composeAttachment.getLocalUri());
                attachment.setSize(composeAttachment.getSize());
                attachment.setContentType(composeAttachment.getContentType());
                // The base64 size is copied to the builder but plays no part in the size check
                // below.
                attachment.setBase64EncodedSize(composeAttachment.getBase64EncodedSize());
                attachments.add(attachment);

                // Example: a 2,000-char body plus one 3,000,000-byte attachment gives 3,002,000,
                // which is under the cap.
                size += composeAttachment.getSize();
            }
            messageBuilder.setAttachments(attachments);
        }
        // The cap is checked before free space, so an oversized message raises
        // MessageTooBigMessagingException even when the disk is also short.
        if (size > MAIL_MAX_SIZE) {
            throw new MessageTooBigMessagingException();
        }
        if (!isEnoughSpace(size)) {
            throw new NoFreeSpaceException();
        }

        return messageBuilder.buildMessage(System.currentTimeMillis());
    }

    /**
     * try-with-resources closes the stream even if writeTo throws; this method does not remove
     * tmpFile in that case.
     */
    public static String saveToFile(MimeMessage mimeMessage, Context context, final String accountUuid) throws MessagingException, IOException {
        File tmpFile = BodyFileHelper.getNewFile(context, accountUuid);
        try (FileOutputStream outputStream = new FileOutputStream(tmpFile)) {
            mimeMessage.writeTo(outputStream);
        }

        return tmpFile.getAbsolutePath();
    }

    /**
     * Measures free space on the external storage root: block size times available blocks gives
     * the free byte count.
     */
    @SuppressLint("NewApi")
    private static boolean isEnoughSpace(long size) {
        // Example: 4,096-byte blocks times 1,000,000 available blocks gives 4,096,000,000; size must be
        // strictly below that.
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return (size < (stat.getBlockSizeLong() * stat.getAvailableBlocksLong()));
    }
}
