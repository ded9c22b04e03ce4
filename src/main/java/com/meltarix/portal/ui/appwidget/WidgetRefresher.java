/*
 * Holds one compiled pattern: "/mail/" followed by one or more digits.
 */
package com.meltarix.portal.ui.appwidget;

import java.util.regex.Pattern;

public final class WidgetRefresher {
    public static final Pattern MAIL_URI_PATTERN = Pattern.compile("/mail/\\d+");
}
