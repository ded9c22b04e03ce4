/*
 * Read-only content provider that serves locally stored mail attachments addressed by a numeric id
 * in the first path segment. openFile, query and getType each parse that id, ask the application
 * component's AttachmentRepository for matching data, and block the calling thread on the
 * repository's suspend call through runBlocking. query builds a one-row cursor whose display name
 * goes through decodeText, which hands each RFC 2047 encoded word to decodeEncodedWord. Inserts,
 * updates and deletes change nothing.
 */
package com.meltarix.portal.database.providers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.meltarix.portal.core.AttachmentInfo;
import com.meltarix.portal.core.protocol.transfer.MimeUtility;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.helper.UiPackageInfo;
import com.meltarix.portal.injection.ComponentProvider;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import org.apache.james.mime4j.codec.Base64InputStream;
import org.apache.james.mime4j.codec.QuotedPrintableInputStream;

import timber.log.Timber;

/**
 * Provides read-only access to locally stored attachments.
 */
public class AttachmentProvider extends ContentProvider {

    public static Uri getContentURI() {
        String baseAuthority = "com.meltarix.portal.mail";

        try {
            Context applicationContext = ComponentProvider.getApplicationComponent().getApplicationContext();
            String appPackageName = UiPackageInfo.fromContext(applicationContext).packageName;
            baseAuthority = appPackageName;
        } catch (SecurityException e) {
            Timber.e(e, "SecurityException in introspecting R.class");
        }

        return Uri.parse("content://" + baseAuthority + ".attachmentprovider");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Open an attachment in read-only mode using the content:// attachment
     * uri.  Only attachments which have already been downloaded locally
     * are accessible.
     *
     * Here we fetch the uri to the attachment file from attachmentRepository and then
     * create a ParcelFileDescriptor to that uri.
     */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The attachment id is the first path segment.
        String id = uri.getPathSegments().get(0);

        // A non-numeric segment makes Long.parseLong throw NumberFormatException, which this
        // method does not catch.
        long attachmentId = Long.parseLong(id);
        AttachmentRepository attachmentRepository = ComponentProvider.getApplicationComponent()
                .getAttachmentRepository();
        Uri attachmentUri;
        try {
            attachmentUri = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (coroutineScope, continuation) -> attachmentRepository.getAttachmentLocalPathUri(attachmentId, continuation));
        } catch (InterruptedException e) {
            // openFile can't declare InterruptedException, so sneakyThrow rethrows it unchanged as
            // an unchecked throw; its return value is never used because it always throws.
            throw sneakyThrow(e);
        }
        // A missing record or a URI without a path means there is no local file, so null is
        // returned instead of a descriptor.
        if (attachmentUri == null || attachmentUri.getPath() == null) {
            Timber.e("attachmentUri or its path is null");
            return null;
        }
        // The file is opened read-only whatever mode was requested; ParcelFileDescriptor.open
        // throws FileNotFoundException if the path no longer exists.
        return ParcelFileDescriptor.open(new File(attachmentUri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    /**
     * Returns a single row describing the attachment. The requested projection is always
     * extended by the data, display name and size columns.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        String[] defaultProjection = new String[] {
            BaseColumns._ID,
            MediaStore.MediaColumns.DATA,
            OpenableColumns.DISPLAY_NAME,
            OpenableColumns.SIZE
        };
        if (projection == null) {
            projection = defaultProjection;
        } else {
            // Passing through a HashSet drops duplicate column names and loses the caller's order,
            // so cursor columns come out in set iteration order; _ID is present only if requested.
            Set projectionSet = new HashSet<>(Arrays.asList(projection));
            projectionSet.add(MediaStore.MediaColumns.DATA);
            projectionSet.add(OpenableColumns.DISPLAY_NAME);
            projectionSet.add(OpenableColumns.SIZE);
            projection = (String[]) projectionSet.toArray(new String[]{});
        }

        String id = uri.getPathSegments().get(0);
        AttachmentInfo attachmentInfo = null;
        try {
            // Here the id is parsed as an int, so a non-numeric value or one outside the int
            // range, such as "3000000000", ends the query with null instead of an exception.
            int attachmentId = Integer.parseInt(id);
            AttachmentRepository attachmentRepository =
                    ComponentProvider.getApplicationComponent().getAttachmentRepository();


            attachmentInfo = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (coroutineScope, continuation) -> attachmentRepository.getAttachmentInfo(attachmentId, continuation));
        } catch (NumberFormatException e) {
            Timber.e(e, "NumberFormatException for id when querying uri %s", uri);
            return null;
        } catch (InterruptedException e) {
            throw sneakyThrow(e);
        }
        if (attachmentInfo == null) {
            Timber.e("No attachmentInfo for id %s", id);
            return null;
        }
        MatrixCursor ret = new MatrixCursor(projection);
        Object[] values = new Object[projection.length];

        // Each column is filled by name, so the row lines up with whatever order the merged
        // projection ended in; columns this provider knows nothing about get null.
        for (int i = 0, count = projection.length; i < count; i++) {
            String column = projection[i];
            if (BaseColumns._ID.equals(column)) {
                values[i] = id;
            } else if (MediaStore.MediaColumns.DATA.equals(column)) {
                // _data is supposed to contain a filename, but instead is a uri. So we are lying here.
                values[i] = uri.toString();
            } else if (OpenableColumns.DISPLAY_NAME.equals(column)) {
                // The stored name may contain RFC 2047 encoded words, for example
                // "=?UTF-8?Q?a_b?=" is shown as "a b".
                values[i] = decodeText(attachmentInfo.name);
            } else if (OpenableColumns.SIZE.equals(column)) {
                values[i] = attachmentInfo.size;
            } else {
                // No known information for other columns
                values[i] = null;
            }
        }
        ret.addRow(values);

        return ret;
    }

    /**
     * Decodes the RFC 2047 encoded words in the given text. Words that can't be decoded are
     * kept as they are, whitespace between two decoded words is dropped.
     */
    private static String decodeText(String text) {
        // Null passes through, and text without any "=?" is returned as-is without allocating a
        // builder.
        if (text == null) {
            return null;
        }
        if (!text.contains("=?")) {
            return text;
        }
        StringBuilder sb = new StringBuilder();
        int position = 0;
        boolean previousWasEncoded = false;
        while (true) {
            int begin = text.indexOf("=?", position);
            int charsetStart = begin + 2;
            int textStart;
            // textStart skips past the charset and encoding markers so the "?=" search can't match
            // early: in "=?UTF-8?Q?=41?=" index 9 holds "?=", but searching from 10 finds the real
            // end at 13.
            if (begin != -1 && (textStart = text.indexOf('?', text.indexOf('?', charsetStart) + 1)) != -1) {
                textStart++;
            } else {
                textStart = charsetStart;
            }
            int end = begin == -1 ? -1 : text.indexOf("?=", textStart);
            // When no further word has a closing "?=", the rest is copied verbatim; if nothing was
            // consumed yet, the original string is returned unchanged.
            if (end == -1) {
                if (position == 0) {
                    return text;
                }
                sb.append(text.substring(position));
                return sb.toString();
            }
            int wordEnd = end + 2;
            String separator = text.substring(position, begin);
            String decoded = decodeEncodedWord(text, begin, end);
            // An undecodable word is kept verbatim with the text before it, and previousWasEncoded
            // becomes false so the next separator is kept.
            if (decoded == null) {
                sb.append(separator);
                sb.append(text.substring(begin, wordEnd));
            } else {
                // Example: "=?UTF-8?Q?a?= =?UTF-8?Q?b?=" decodes "a" with an empty separator, then
                // drops the single space between the two decoded words, giving "ab".
                if (!previousWasEncoded || !isWhitespace(separator)) {
                    sb.append(separator);
                }
                sb.append(decoded);
            }
            previousWasEncoded = decoded != null;
            // Scanning resumes after the closing "?=", so each pass moves position forward and the
            // loop ends once no closing marker remains.
            position = wordEnd;
        }
    }

    /**
     * Decodes a single encoded word "=?charset?encoding?text?=" starting at begin, whose
     * closing "?=" is at end. Returns null if the word can't be decoded.
     */
    private static String decodeEncodedWord(String text, int begin, int end) {
        int charsetStart = begin + 2;
        int charsetEnd = text.indexOf('?', charsetStart);
        // A '?' right after the charset that is the closing one means there is no encoding
        // section, as in "=?UTF-8?=", so the word can't be decoded.
        if (charsetEnd == end) {
            return null;
        }
        int encodingStart = charsetEnd + 1;
        int encodingEnd = text.indexOf('?', encodingStart);
        // Likewise, if the '?' ending the encoding is the closing one, the word has no text
        // section and is rejected.
        if (encodingEnd == end) {
            return null;
        }
        String charset = text.substring(charsetStart, charsetEnd);
        String encoding = text.substring(encodingStart, encodingEnd);
        String encodedText = text.substring(encodingEnd + 1, end);

        if ("0".equals(charset)) {
            charset = "US-ASCII";
        }
        // Charset names are lowercased before comparison, so "CP932" and "cp932" both become
        // shift_jis and "KOI8-U" becomes koi8-r; a "0" charset was already turned into US-ASCII.
        String javaCharset = charset.toLowerCase();
        if (javaCharset.equals("cp932")) {
            javaCharset = "shift_jis";
        } else if (javaCharset.equals("koi8-u")) {
            javaCharset = "koi8-r";
        }

        // An empty text section, as in "=?UTF-8?Q??=", yields null so decodeText keeps the word
        // verbatim.
        if (encodedText.length() == 0) {
            Timber.w("Missing encoded text in encoded word: '" + text.substring(begin, end + 2) + "'");
            return null;
        }
        if (encoding.equalsIgnoreCase("Q")) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < encodedText.length(); i++) {
                char c = encodedText.charAt(i);
                // In Q encoding an underscore stands for a space, so it becomes the
                // quoted-printable escape "=20" before decoding: "a_b" turns into "a=20b" and then
                // "a b".
                if (c == '_') {
                    sb.append("=20");
                } else {
                    sb.append(c);
                }
            }
            byte[] bytes = sb.toString().getBytes(StandardCharsets.US_ASCII);
            QuotedPrintableInputStream stream = new QuotedPrintableInputStream(new ByteArrayInputStream(bytes));
            try {
                // A read failure makes only this word undecodable instead of failing the whole
                // query.
                return MimeUtility.readToString(stream, javaCharset);
            } catch (IOException e) {
                Timber.e(e, "Reading inputstream failed");
                return null;
            }
        } else if (encoding.equalsIgnoreCase("B")) {
            byte[] bytes = encodedText.getBytes(StandardCharsets.US_ASCII);
            Base64InputStream stream = new Base64InputStream(new ByteArrayInputStream(bytes));
            try {
                return MimeUtility.readToString(stream, javaCharset);
            } catch (IOException e) {
                Timber.e(e, "Reading inputstream failed");
                return null;
            }
        } else {
            Timber.w("Warning: Unknown encoding in encoded word '" + text.substring(begin, end + 2) + "'");
            return null;
        }
    }

    /**
     * Only space, tab, CR and LF count, and an empty string returns true.
     */
    private static boolean isWhitespace(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the mime type for the content with the given uri.
     */
    @Override
    public String getType(Uri uri) {
        String id = uri.getPathSegments().get(0);
        long attachmentId = Long.parseLong(id);
        AttachmentRepository attachmentRepository =
                ComponentProvider.getApplicationComponent().getAttachmentRepository();
        String contentType;
        try {
            contentType = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (coroutineScope, continuation) -> attachmentRepository.getAttachmentContentType(attachmentId, continuation));
        } catch (InterruptedException e) {
            throw sneakyThrow(e);
        }
        return contentType;
    }

    /**
     * Writes are not supported: update and delete report zero affected rows and insert returns
     * null, leaving stored attachments untouched.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        return 0;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    // Rethrows the checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
