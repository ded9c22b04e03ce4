package com.meltarix.portal.android.onlinestorage.utils;

import com.google.common.base.Strings;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FilenameUtils;

public final class FilenameConflictResolver {

    /**
     * Group 1 takes everything up to and including the last "~". Group 2 is a positive counter
     * with no leading zero.
     */
    public static final Pattern BASE_FILENAME_PATTERN = Pattern.compile("(.*~)([1-9][0-9]*)");

    /**
     * Generates a filename for a file that doesn't conflict with an existing
     * file name in the parent directory.
     *
     * @param filename the original file name
     * @return the file name with an incremented counter, without directory part
     */
    public static String getNonConflictingFileName(String filename) {
        // A null name is treated as empty and yields "~1".
        String baseFilename = FilenameUtils.getBaseName(filename == null ? "" : filename);
        String extension = FilenameUtils.getExtension(filename == null ? "" : filename);
        if (!Strings.isNullOrEmpty(extension)) {
            extension = "." + extension;
        } else {
            extension = "";
        }
        Matcher matcher = BASE_FILENAME_PATTERN.matcher(baseFilename);
        // "report~3.pdf" becomes "report~4.pdf", "report.pdf" becomes "report~1.pdf" and "a~0"
        // becomes "a~0~1". A counter beyond the int range makes parseInt throw
        // NumberFormatException.
        if (matcher.matches()) {
            int oldCount = Integer.parseInt(matcher.group(2));
            int newCount = oldCount + 1;
            return matcher.group(1) + newCount + extension;
        } else {
            return baseFilename + "~" + 1 + extension;
        }
    }
}
