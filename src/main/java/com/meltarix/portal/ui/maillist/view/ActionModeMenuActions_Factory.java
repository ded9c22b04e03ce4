/*
 * Assembles ActionModeMenuActions for Dagger by field injection. get() creates the object with its
 * no-argument constructor, then resolves each dependency from its provider and writes it into a
 * field before returning. The context, command enqueuer, compose starter, action provider and
 * preferences end up on the instance. The command enqueuer arrives through a DelegateFactory,
 * whose delegate has to be set before get() runs.
 */
package com.meltarix.portal.ui.maillist.view;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.repository.MailRepository;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListActionProvider;

import dagger.internal.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ActionModeMenuActions_Factory implements Factory<ActionModeMenuActions> {
    public final Provider<Context> contextProvider;

    public final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

    public final Provider<MailComposeStarter> mailComposeStarterProvider;

    public final Provider<MailListActionProvider> mailListActionProvider;

    public final Provider<MailRepository> mailRepositoryProvider;

    public final Provider<Preferences> preferencesProvider;

    /**
     * The enqueuer parameter is a DelegateFactory stored as a plain Provider. In Dagger, calling
     * get() on it before its delegate is assigned fails.
     */
    public ActionModeMenuActions_Factory(Provider<Context> contextProvider,
            DelegateFactory<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
            Provider<MailComposeStarter> mailComposeStarterProvider,
            Provider<MailListActionProvider> mailListActionProvider, Provider<MailRepository> mailRepositoryProvider,
            Provider<Preferences> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
        this.mailComposeStarterProvider = mailComposeStarterProvider;
        this.mailListActionProvider = mailListActionProvider;
        this.mailRepositoryProvider = mailRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final ActionModeMenuActions get() {
        // Fields are filled only after construction, so the constructor cannot rely on any of
        // them. Callers see a fully populated instance only once get() returns.
        ActionModeMenuActions instance = new ActionModeMenuActions();
        instance.context = contextProvider.get();
        instance.persistentCommandEnqueuer = persistentCommandEnqueuerProvider.get();
        instance.mailComposeStarter = mailComposeStarterProvider.get();
        instance.mailListActionProvider = mailListActionProvider.get();
        // The repository is resolved but not stored on the instance.
        mailRepositoryProvider.get();
        // Preferences are assigned last. The object is complete only after this line.
        instance.preferences = preferencesProvider.get();
        return instance;
    }
}
