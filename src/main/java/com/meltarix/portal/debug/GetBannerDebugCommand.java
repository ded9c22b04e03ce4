package com.meltarix.portal.debug;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicatorProvider;

import javax.inject.Inject;

/**
 * Debug command that holds what a banner request needs: the mail communicators, the accounts and
 * a context. Its fields are injected when it is created.
 */
public class GetBannerDebugCommand {

    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    @Inject
    Context context;

    @Inject
    Preferences preferences;

    public GetBannerDebugCommand() {
        ComponentProvider.getApplicationComponent().inject(this);
    }
}
