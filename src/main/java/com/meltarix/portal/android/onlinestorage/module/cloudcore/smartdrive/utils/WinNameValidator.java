/*
 * Checks and repairs file names against Windows naming rules, a length cap and a UTF-8 byte check.
 * getFileNameValidation and formatFileName apply the same three tests: byte sequences, the
 * filename pattern and the length. They differ in their output: the first classifies a failure,
 * while the second returns a corrected name that is either truncated or stripped of forbidden
 * symbols.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils;

import java.util.regex.Pattern;

import javax.annotation.Nullable;

public class WinNameValidator {

    /**
     * With COMMENTS set, whitespace and # text are ignored, so the escaped space in the last class
     * is what bans a trailing space. Matching is case-insensitive, so "con.txt" and "Lpt1" fail.
     * "report." fails on its trailing dot, ".hidden" fails on its leading dot, and the empty
     * string fails because the final class needs one character.
     */
    private static final Pattern pattern = Pattern.compile(
            "# Match a valid Windows filename (unspecified file system).          \n"
                    +
                    "^                                # Anchor to start of string.        \n"
                    + "(?!                              # Assert filename is not: CON, PRN, \n"
                    +
                    "  (?:                            # AUX, NUL, COM1, COM2, COM3, COM4, \n"
                    +
                    "    CON|PRN|AUX|NUL|             # COM5, COM6, COM7, COM8, COM9,     \n"
                    +
                    "    COM[1-9]|LPT[1-9]            # LPT1, LPT2, LPT3, LPT4, LPT5,     \n"
                    +
                    "  )                              # LPT6, LPT7, LPT8, and LPT9...     \n"
                    +
                    "  (?:\\.[^.]*)?                  # followed by optional extension    \n"
                    +
                    "  $                              # and end of string                 \n"
                    +
                    ")                                # End negative lookahead assertion. \n"
                    + "^(?!\\.)                         # Leading dot is not allowed        \n"
                    +
                    "[^<>:\"“”/\\\\|?*\\x00-\\x1F]*     # Zero or more valid filename chars.\n"
                    +
                    "[^<>:\"“”/\\\\|?*\\x00-\\x1F\\ .]  # Last char is not a space or dot.  \n"
                    + "$                                # Anchor to end of string.            ",
            Pattern.CASE_INSENSITIVE | Pattern.COMMENTS | Pattern.UNICODE_CASE);

    /**
     * Used only for stripping. It lists fewer characters than the main pattern, leaving out
     * backslash, curly quotes and control characters.
     */
    private static final Pattern invalidSymbolsPattern = Pattern.compile("[<>:\"/|?*]");

    public enum FileNameValidation {
        VALID,
        INVALID_CHARACTERS,
        TOO_LONG;
    }

    /**
     * Compared against String.length(), so it counts UTF-16 chars, not bytes.
     */
    private static final int MAX_CHARACTERS = 231;

    /**
     * Any failing name within the length cap is INVALID_CHARACTERS. Any name over the cap is
     * TOO_LONG, even if its characters are also bad.
     */
    public static FileNameValidation getFileNameValidation(String fileName) {
        if (fileName != null
                && hasValidUtfCharacters(fileName)
                && pattern.matcher(fileName).matches()
                && doesNotExceedMaximumLength(fileName)) {
            return FileNameValidation.VALID;
        } else {
            return doesNotExceedMaximumLength(fileName) ? FileNameValidation.INVALID_CHARACTERS
                    : FileNameValidation.TOO_LONG;
        }
    }

    /**
     * Returns the name unchanged when it is valid. A name over the cap is cut to its first 231
     * chars with no symbol stripping, so a 300-char name becomes 231 chars. Otherwise, only the
     * seven symbols of invalidSymbolsPattern are removed.
     */
    @Nullable public static String formatFileName(String fileName) {
        if (fileName == null) {
            return null;
        }
        if (hasValidUtfCharacters(fileName)
                && pattern.matcher(fileName).matches()
                && doesNotExceedMaximumLength(fileName)) {
            return fileName;
        } else {
            if (!doesNotExceedMaximumLength(fileName)) {
                return fileName.substring(0, MAX_CHARACTERS);
            } else {
                return invalidSymbolsPattern.matcher(fileName).replaceAll("");
            }
        }
    }

    //Rejects UTF-8 sequences of four or more bytes (e.g. emoji) and truncated multi-byte sequences.
    public static boolean hasValidUtfCharacters(String text) {
        // getBytes uses the platform default charset, which on Android is UTF-8, and the checks
        // below read that encoding.
        byte[] bytes = text.getBytes();
        int count = 0;
        for (int i = 0; i < bytes.length; i++) {
            byte character = bytes[i];
            boolean nonAscii = character < 0;
            if (!nonAscii) {
                continue;   // Skip ascii characters.
            }
            // A 110xxxxx lead byte expects one continuation byte and a 1110xxxx lead expects two.
            // For example, "é" is C3 A9, which sets count to 2 and checks A9 once.
            if ((character & 0xE0) == 0xC0) {
                count = 2;
            } else if ((character & 0xF0) == 0xE0) {
                count = 3;
            }
            if ((character & 0xF8) == 0xF0 || (character & 0xFC) == 0xF8 || (character & 0xFE) == 0xFC) {
                return false;
            }
            // Predecrementing makes the loop test count minus one bytes; running past the end of
            // the array means the sequence was truncated.
            while (--count > 0) {
                i++;
                if (i >= bytes.length) {
                    return false;
                }
                character = bytes[i];
                if ((character & 0xC0) != 0x80) {   //Mask to test if this is a continuation byte.
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns false for null as well as for names longer than MAX_CHARACTERS.
     */
    public static boolean doesNotExceedMaximumLength(String filename) {
        return filename != null && filename.length() <= MAX_CHARACTERS;
    }
}
