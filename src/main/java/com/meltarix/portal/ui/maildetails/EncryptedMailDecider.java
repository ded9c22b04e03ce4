package com.meltarix.portal.ui.maildetails;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.meltarix.portal.core.BodyFileHelper;

import java.io.File;
import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.Scanner;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * This class is responsible to check if the body of an email is encrypted.
 * <p>
 * Only if "pgp/mime" or "pgp/inline" is within the contentType it can be treated as an encrypted Mail. If the body
 * is stored in a local file and its first line can be read, that line must also contain
 * "-----BEGIN PGP MESSAGE-----".
 */
public final class EncryptedMailDecider {

    @Inject public BodyFileHelper bodyFileHelper;

    /**
     * Null contentType gives false, and the match is case sensitive. If the body cannot be
     * checked, the content type alone decides and the result stays true.
     */
    public boolean isEncryptedMail(@Nullable final String contentType, @Nullable final String bodyUri) {
        boolean result = false;
        if ((contentType != null && contentType.contains("pgp/mime"))
                || contentType != null && contentType.contains("pgp/inline")) {
            result = true;
            // only bodies stored as local files are checked
            Uri uri = null;
            if (!TextUtils.isEmpty(bodyUri)) {
                uri = Uri.parse(bodyUri);
                // Content or remote URIs are skipped this way and keep the result at true.
                if (uri != null && !uri.toString().startsWith("file:///")) {
                    uri = null;
                }
            }
            if (uri != null) {
                String firstLine = null;
                try (Scanner scanner = new Scanner(new File(uri.getPath()), "UTF-8")) {
                    // An empty file throws NoSuchElementException. That and a missing file both
                    // leave firstLine null.
                    firstLine = scanner.nextLine();
                } catch (IOException | NoSuchElementException e) {
                    Timber.i(e, "Could not load file with body");
                }
                if (firstLine != null) {
                    // Example: contentType "pgp/inline" with a local body whose first line is
                    // "Hello" yields false.
                    result = firstLine.contains("-----BEGIN PGP MESSAGE-----");
                }
            }
        }
        return result;
    }
}
