/*
 * Maps a mail body's URI, text and numeric load state onto a view item with Optional fields and
 * exactly one state flag set true.
 */
package com.meltarix.portal.mailview.viewitem;

import com.meltarix.portal.android.lib.util.Optional;

public final class MailBodyItem {

    /**
     * Both Optionals are empty when the constructor gets null, so readers test presence instead of
     * checking for null.
     */
    public final Optional<String> textBody;
    public final Optional<String> bodyUri;
    /**
     * The constructor sets one of these four flags; they stay public and writable afterwards.
     */
    public boolean isBodyReady = false;
    public boolean isLoading = false;
    public boolean isEmpty = false;
    public boolean isError = false;

    public MailBodyItem(final String bodyUri, final String textBody, final int state) {
        this.bodyUri = Optional.ofNullable(bodyUri);
        this.textBody = Optional.ofNullable(textBody);
        // body states: 3 loading, 1 and 2 ready, 0 not loaded, anything else an error
        if (state == 3) {
            this.isLoading = true;
        } else if (state == 1 || state == 2) {
            this.isBodyReady = true;
        } else if (state == 0) {
            this.isEmpty = true;
        } else {
            // Every other value, such as -1 or 4, ends here.
            this.isError = true;
        }

    }

    @Override
    public final String toString() {
        return "MailBodyItem{textBody=" + textBody
                + ", bodyUri=" + bodyUri
                + ", isBodyReady=" + isBodyReady
                + ", isLoading=" + isLoading
                + ", isEmpty=" + isEmpty
                + ", isError=" + isError
                + '}';
    }

}
