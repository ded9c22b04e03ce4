/*
 * Holds one constructor argument in f$0 and offers two callbacks over it. run() casts it to an
 * ExternalShareViewModel and requests folder content. accept() casts it to a
 * NewsPreferenceFragment and handles an unregister result. Each instance must be given the object
 * type that matches the callback it serves, or the cast throws ClassCastException.
 */
package com.meltarix.portal.news.preferences;

import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareViewModel;
import com.meltarix.portal.android.ui.ColoredSnackbar;
import com.meltarix.portal.mail.R$string;
import com.meltarix.portal.news.push.SubscriptionType;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final /* synthetic */ class NewsPreferenceFragment$$ExternalSyntheticLambda3 implements Action, Consumer {
    public final /* synthetic */ Object f$0;

    public /* synthetic */ NewsPreferenceFragment$$ExternalSyntheticLambda3(Object obj) {
        this.f$0 = obj;
    }

    public final void run() {
        ExternalShareViewModel externalShareViewModel = (ExternalShareViewModel) this.f$0;
        externalShareViewModel.requestFolderContent$1();
    }

    public final void accept(Object obj) {
        NewsPreferenceFragment fragment = (NewsPreferenceFragment) this.f$0;
        Boolean bool = (Boolean) obj;
        // Repeats the fragment's unregister success steps: forget the push account, mark the
        // fragment unsubscribed, and warn only when the result is false.
        fragment.newsPreferenceManager.getSharedPreferences().edit().putLong("pushAccountId", -1L).apply();
        fragment.handlePushResult(SubscriptionType.NOT_SUBSCRIBED);
        if (!bool.booleanValue()) {
            ColoredSnackbar.make(fragment.requireView(), R$string.news_unregister_news_push_error, 0).show();
        }
    }
}
