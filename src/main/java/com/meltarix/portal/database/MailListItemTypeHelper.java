/*
 * Classifies mail list entries as inbox ads, whether they come from a database cursor row, a list
 * item or a Mail. Every mail type other than MessageType.EMAIL's text, compared ignoring case,
 * counts as an ad.
 */
package com.meltarix.portal.database;

import android.database.Cursor;

import com.meltarix.portal.android.mail.commons.core.Mail;
import com.meltarix.portal.mail.maillist.data.MailListContentItem;
import com.meltarix.portal.model.MessageType;

public class MailListItemTypeHelper {

    private MailListItemTypeHelper() {
    }

    public static boolean isInboxAd(Cursor cursor) {
        // Throws IllegalArgumentException if the cursor lacks a mailType column.
        String mailType = cursor.getString(cursor.getColumnIndexOrThrow("mailType"));
        // A null mail type makes equalsIgnoreCase false, so the row is treated as an ad.
        return !MessageType.EMAIL.text.equalsIgnoreCase(mailType);
    }

    public static boolean isInboxAd(MailListContentItem mailListContentItem) {
        String mailType = mailListContentItem.getMailType();
        return !MessageType.EMAIL.text.equalsIgnoreCase(mailType);
    }

    public static boolean isInboxAd(Mail mail) {
        String mailType = mail.getMailType();
        return !MessageType.EMAIL.text.equalsIgnoreCase(mailType);
    }
}
