/*
 * Builds and starts intents for the login, about, folder management and message view screens from
 * a given activity, so callers do not write extra keys themselves. Each static method fills the
 * target's extras and starts it right away, and only the message view is started for a result. The
 * class holds no state and cannot be instantiated.
 */
package com.meltarix.portal.helper;

import android.app.Activity;
import android.content.Intent;

import com.meltarix.portal.android.mail.login.tracking.Source;
import com.meltarix.portal.android.mail.login.view.LoginActivity;
import com.meltarix.portal.ui.foldermanagement.FolderManagementActivity;
import com.meltarix.portal.ui.maildetails.MailViewActivity;
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter;
import com.meltarix.portal.ui.preferences.AboutActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class Interactions {
    public static final String EXTRA_OPENED_FROM_INBOX = "opened_from_inbox";

    private Interactions() {

    }

    public static void startCreateNewAccount(Activity activity, Source source, Intent returnIntent) {
        Intent intent = LoginActivity.getIntent(activity, source);

        // The caller's intent is nested inside the login intent as an extra under the key
        // return_intent.
        intent.putExtra("return_intent", returnIntent);

        activity.startActivity(intent);
    }

    public static void startAboutScreen(Activity activity, boolean isInbox) {
        Intent aboutIntent = AboutActivity.getIntent(activity, isInbox);
        activity.startActivity(aboutIntent);
    }

    public static void startFolderManagementForExpireDayChange(Activity activity, long accountId, long
            folderId) {
        Intent intent = new Intent(activity, FolderManagementActivity.class);
        intent.putExtra("FolderManagementActivity.accountId", accountId);
        intent.putExtra("FolderManagementActivity.editFolderId", folderId);
        activity.startActivity(intent);
    }

    /**
     * A non-null uuids list takes precedence over the folder and query context. In that case the
     * folder id, query and filters are not written, and notComingFromSearch is written only in
     * that case.
     */
    public static void startViewMessage(
            Activity activity, long accountId, long clickedFolderId, long mailId, String query,
            Set<MailFilter> mailFilters, List<String> uuids, boolean notComingFromSearch) {

        Intent intent = new Intent(activity, MailViewActivity.class);
        intent.putExtra("MailViewActivity.AccountId", accountId);
        intent.putExtra("MailViewActivity.ClickedMailId", mailId);
        if (uuids == null) {
            intent.putExtra("MailViewActivity.FolderId", clickedFolderId);
            intent.putExtra("MailViewActivity.Query", query);

            // The filter list is always written, as enum names, so null or empty filters give an
            // empty list rather than a missing extra.
            ArrayList<String> arrayList = new ArrayList<>();
            if (mailFilters != null) {
                for (MailFilter mailFilter : mailFilters) {
                    arrayList.add(mailFilter.name());
                }
            }
            intent.putStringArrayListExtra("MailViewActivity.Filters", arrayList);
        } else {
            // The list is copied because putStringArrayListExtra needs an ArrayList, not any List.
            ArrayList<String> arrayList = new ArrayList<>(uuids);
            intent.putStringArrayListExtra("MailViewActivity.Uuids", arrayList);
            intent.putExtra("MailViewActivity.NOT_COMING_FROM_SEARCH_KEY", notComingFromSearch);
        }
        // Request code 1234 must match the code the calling activity checks when it handles the
        // result.
        activity.startActivityForResult(intent, 1234);
    }
}
