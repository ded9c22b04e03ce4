/*
 * Abstract base for a mail message that is both a MIME Part and a Body; subclasses supply storage
 * for headers, recipients, subject and body. The concrete helpers pick the text to show the user.
 * Each helper asks MimeUtility for the first text/html or text/plain part of this message. HTML is
 * read through MimeUtility and plain text through getStringFromTextBodyPart, which only
 * understands PlainTextBody and BinaryTempFileBody. Failures are logged through Timber and turned
 * into a null or empty result instead of being thrown.
 */
package com.meltarix.portal.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.core.exception.MessagingException;
import com.meltarix.portal.core.protocol.transfer.BinaryTempFileBody;
import com.meltarix.portal.core.protocol.transfer.Body;
import com.meltarix.portal.core.protocol.transfer.MimeUtility;
import com.meltarix.portal.core.protocol.transfer.Part;
import com.meltarix.portal.core.store.PlainTextBody;
import com.meltarix.portal.mail.maillist.helper.Address;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import timber.log.Timber;

public abstract class Message implements Part, Body {

    public static final String MIME_TYPE_TEXT_HTML = "text/html";
    public static final String MIME_TYPE_TEXT_PLAIN = "text/plain";
    /**
     * Internal date of message
     */
    protected long mInternalDate = System.currentTimeMillis();

    public enum RecipientType {
        TO, CC, BCC
    }

    public abstract void setSubject(String subject) throws MessagingException;

    public abstract void setRecipients(RecipientType type, Address[] addresses) throws MessagingException;

    public abstract void setReplyTo(Address[] replyToAddresses) throws MessagingException;

    public abstract void setFrom(Address from) throws MessagingException;

    @Override
    public abstract void addHeader(String name, String value) throws MessagingException;

    @Override
    public abstract void setHeader(String name, String value) throws MessagingException;

    @Override
    public abstract void removeHeader(String name) throws MessagingException;

    @Override
    public abstract Body getBody();

    @Override
    public abstract void setBody(Body body) throws MessagingException;

    public void setInternalDate(final long internalDate) {
        this.mInternalDate = internalDate;
    }

    public abstract String getContentType() throws MessagingException;

    /**
     * Returns the body part of the message that is most suitable for being displayed to the user.
     *
     * @return the HTML body, or the plain text body if there is no HTML part
     */
    public String getBodyAsHtmlForDisplaying() {
        String result = null;
        try {
            // HTML wins whenever such a part exists, even if its text comes back null; in that
            // case there is no fallback to plain text.
            Part part = MimeUtility.findFirstPartByMimeType(this, MIME_TYPE_TEXT_HTML);
            if (part != null) {
                result = MimeUtility.getTextFromPart(part);
                return result;
            }
            part = MimeUtility.findFirstPartByMimeType(this, MIME_TYPE_TEXT_PLAIN);
            if (part != null) {
                // Plain text is returned as is, without being converted to HTML. It is null when
                // the body is neither a PlainTextBody nor a BinaryTempFileBody.
                result = getStringFromTextBodyPart(part);
            }
        } catch (MessagingException | IOException e) {
            // On failure the method still returns null, because neither assignment to result
            // completed.
            Timber.w(e, "during rendering message body ");
        }
        return result;

    }

    /**
     * Matches the choice made by getBodyAsHtmlForDisplaying. It returns the HTML part's own
     * content type, or a fixed UTF-8 text/plain type when the plain body is one of the two
     * readable types, and null otherwise.
     */
    public String getContentTypeOfBodyForDisplaying() {
        try {
            Part part = MimeUtility.findFirstPartByMimeType(this, MIME_TYPE_TEXT_HTML);
            if (part != null) {
                return part.getContentType();
            }

            part = MimeUtility.findFirstPartByMimeType(this, MIME_TYPE_TEXT_PLAIN);
            if (part != null) {
                Body body = part.getBody();
                if (body instanceof PlainTextBody || body instanceof BinaryTempFileBody) {
                    return MIME_TYPE_TEXT_PLAIN + "; charset=utf-8"; // TODO, be more flexible when it comes to encoding
                }
            }
        } catch (MessagingException e) {
            Timber.w(e, "during rendering message body ");
        }
        return null;
    }

    public String getBodyAsTextForDisplaying() {
        try {
            String result = "";
            // Prefers plain text, the reverse of the HTML method; a plain part whose body cannot
            // be read falls through to the HTML part.
            Part part = MimeUtility.findFirstPartByMimeType(this, MIME_TYPE_TEXT_PLAIN);
            if (part != null) {
                String text = getStringFromTextBodyPart(part);
                if (text != null) {
                    return text;
                }
            }
            part = MimeUtility.findFirstPartByMimeType(this, MIME_TYPE_TEXT_HTML);
            if (part != null) {
                String text = MimeUtility.getTextFromPart(part);
                if (text != null) {
                    // Strip the HTML markup down to its plain text
                    Document doc = Jsoup.parse(text);
                    // Jsoup's text() joins the visible text with whitespace normalised, so line
                    // breaks and paragraph structure of the HTML are not kept.
                    return doc.text();
                }
            }
            return result;
        } catch (MessagingException | IOException e) {
            Timber.w(e, "during rendering message body ");
        }
        // Reached only after an exception, so this method hands callers an empty string and never
        // null.
        return "";
    }

    @Nullable
    private String getStringFromTextBodyPart(@NonNull final Part part)
            throws MessagingException, IOException {
        final String result;
        Body body = part.getBody();
        // A BinaryTempFileBody is read fully into memory as one String through commons-io, which
        // uses the platform default charset for this overload; any other Body type yields null.
        if (body instanceof PlainTextBody) {
            result = ((PlainTextBody) body).getText();
        } else if (body instanceof BinaryTempFileBody) {
            InputStream is = null;
            try {
                is = body.getInputStream();
                result = IOUtils.toString(is);
            } finally {
                // is starts as null, so this finally block also runs when getInputStream itself
                // throws before anything was assigned.
                Io.closeQuietly(is);
            }
        } else {
            result = null;
        }
        return result;
    }
}
