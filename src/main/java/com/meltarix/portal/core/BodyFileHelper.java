package com.meltarix.portal.core;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import timber.log.Timber;

public final class BodyFileHelper {

    /**
     * Copies {@code in} InputStream to {@code target} File. When it fails, it tries to delete the {@code target} file.
     * The {@code in} InputStream is closed afterwards in any case.
     *
     * @param in InputStream to copy from
     * @param target File to copy the data of {@code in} to. Deleted if copying fails.
     */
    public static void copyInputStreamToFile(@NonNull final InputStream in, @NonNull final File target) {
        // Opening the stream truncates an existing target. It is closed before the finally block
        // closes the input.
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[1024];
            int len;
            // The loop ends when read returns -1 at the end of the stream.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }

        } catch (Exception e) {
            Timber.e(e, "Error copying InputStream to file");
            // delete the partially written target file
            if (!target.delete()) {
                Timber.e(e, "Error also trying to delete the file");
            }
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                Timber.e(e, "Error copying InputStream to file");
            }
        }
    }

    /**
     * A file under a new random name in the account's body folder, for a body that has no mail id
     * yet.
     */
    public static File getNewFile(Context context, String accountUuid) {
        return getNewFileForMailBody(context, accountUuid, UUID.randomUUID().toString());
    }

    /**
     * Path is cache/room_mail_bodies/<accountUuid>/<mailUuid>.html, e.g. account "a1", mail "m1"
     * gives cache/room_mail_bodies/a1/m1.html. The file itself is not created here.
     */
    public static File getNewFileForMailBody(Context context, String accountUuid, String mailUuid) {
        final File baseDir = new File(context.getCacheDir(), "room_mail_bodies");
        final File folder = new File(baseDir, accountUuid);
        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                // A failed mkdirs is only logged, so the returned File may point into a missing
                // folder.
                Timber.e("The directory does not exist and could not be created for path: %s", folder.getAbsolutePath());
            }
        }
        return new File(folder, mailUuid + ".html");
    }
}
