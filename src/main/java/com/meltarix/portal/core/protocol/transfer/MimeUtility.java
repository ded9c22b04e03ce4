package com.meltarix.portal.core.protocol.transfer;

import android.util.SparseIntArray;

import com.meltarix.portal.core.stream.Iso2022JpToShiftJisInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;

import org.apache.commons.io.IOUtils;

import timber.log.Timber;

public final class MimeUtility {
    /**
     * Keys and values are code points. readToString looks each code point up with itself as the
     * default, so code points without an entry pass through unchanged.
     */
    public static final SparseIntArray CODE_POINT_MAPPING = CodePointMappingBuilder.array;

    /**
     * Reads the whole stream into a string. Vendor specific charsets of the form x-&lt;vendor&gt;-iso-2022-jp-2007
     * and x-&lt;vendor&gt;-shift_jis-2007 are decoded as Shift_JIS; for the "iphone" vendor the code points are
     * remapped afterwards. Unsupported charsets fall back to US-ASCII.
     *
     * @param inputStream the stream to read
     * @param charset     the name of the charset of the stream
     * @return the decoded content of the stream
     * @throws IOException if reading the stream fails
     */
    public static String readToString(InputStream inputStream, String charset) throws IOException {
        // The stream is wrapped first, then the name is rewritten to the matching
        // x-<vendor>-shift_jis-2007 form so the next check picks it up. The minimum is 2 + 17 =
        // 19, so at least one vendor character must be present.
        if (isCharset(charset, "x-".length() + "-iso-2022-jp-2007".length(), "-iso-2022-jp-2007")) {
            inputStream = new Iso2022JpToShiftJisInputStream(inputStream);
            final String baseCodepage = charset.substring(
                    "x-".length(),
                    charset.length() - "-iso-2022-jp-2007".length()
            );
            charset = "x-" + baseCodepage + "-shift_jis-2007";
        }

        boolean isIphoneEncoding = false;
        // This check must follow the ISO-2022-JP step. The minimum is 2 + 15 = 17. Only the exact,
        // case-sensitive vendor "iphone" gets the remapping below.
        if (isCharset(charset, "x-".length() + "-shift_jis-2007".length(), "-shift_jis-2007")) {
            final String vendor = charset.substring(
                    "x-".length(),
                    charset.length() - "-shift_jis-2007".length()
            );
            charset = "shift_jis";
            isIphoneEncoding = vendor.equals("iphone");
        }

        // An illegal name is logged and then treated like an unsupported one, so both fall back to
        // US-ASCII.
        boolean charsetSupported = false;
        try {
            charsetSupported = Charset.isSupported(charset);
        } catch (IllegalCharsetNameException e) {
            Timber.e(e, "Illegal character found");
        }

        if (!charsetSupported) {
            Timber.e("I don't know how to deal with the charset " + charset + ". Falling back to US-ASCII");
            charset = "US-ASCII";
        }

        String result = IOUtils.toString(inputStream, charset);
        if (isIphoneEncoding) {
            final StringBuilder stringBuilder = new StringBuilder(result.length());
            // This steps by code point, not by char, so a surrogate pair is looked up as one
            // value.
            for (int offset = 0; offset < result.length(); offset = result.offsetByCodePoints(offset, 1)) {
                int codepoint = result.codePointAt(offset);
                codepoint = CODE_POINT_MAPPING.get(codepoint, codepoint);
                stringBuilder.appendCodePoint(
                        codepoint
                );
            }

            result = stringBuilder.toString();
        }
        return result;
    }

    /**
     * Checks whether a string is a non-standard charset name.
     *
     * @param charset           String which contains the charset name
     * @param minimumLength     Length the charset name has to exceed
     * @param postfix           String containing the character set postfix
     * @return true if it is a non-standard charset name, false otherwise
     */
    public static boolean isCharset(String charset, int minimumLength, String postfix) {
        // A name the platform supports is never reported as non-standard, even when it matches the
        // pattern.
        return charset.length() > minimumLength
                && charset.startsWith("x-")
                && charset.endsWith(postfix)
                && !Charset.isSupported(charset);
    }
}
