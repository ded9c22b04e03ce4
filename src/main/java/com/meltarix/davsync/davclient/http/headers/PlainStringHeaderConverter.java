/*
 * Converts header values to and from plain strings. Parsing trims the text. Formatting rejects
 * null and any character outside the allowed set.
 */
package com.meltarix.davsync.davclient.http.headers;

import java.util.regex.Pattern;

import org.dmfs.httpessentials.typedentity.EntityConverter;

public final class PlainStringHeaderConverter implements EntityConverter {

    /**
     * Allows tab, printable ASCII from 0x20 to 0x7E, and 0x80 to 0xFF. CR, LF and other control
     * characters therefore fail the match, as does anything above 0xFF, so a value cannot break
     * onto a new header line.
     */
    public static final Pattern VALID_CHARS = Pattern.compile("[\t\\x20-\\x7E\\x80-\\xFF]*");

    @Override
    public Object value(String valueString) {
        // Trims surrounding whitespace, so " abc " is read as "abc".
        return valueString.trim();
    }

    @Override
    public String valueString(Object valueObject) {
        String value = (String) valueObject;

        if (value != null) {
            // matches() tests the whole string, so one bad character anywhere rejects it. An empty
            // string passes.
            if(!VALID_CHARS.matcher(value).matches()){
                throw new IllegalArgumentException("header values contains invalid characters");
            } else {
                return value;
            }
        } else {
            throw new IllegalArgumentException("header values must not be null.");
        }


    }
}
