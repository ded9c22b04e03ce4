/*
 * Creates OneInboxMailListRepo objects for Dagger from three providers held since construction:
 * the virtual-folder repository, the account preferences and the category navigation helper. Each
 * get() builds a fresh repo. Whether the dependencies themselves are shared between repos depends
 * on their own bindings.
 */
package com.meltarix.portal.ui.maillist.oneinbox;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.ui.maillist.view.CategoryNavigationHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OneInboxMailListRepo_Factory implements Factory<OneInboxMailListRepo> {
    public final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

    public final Provider<Preferences> preferencesProvider;

    public final Provider<CategoryNavigationHelper> categoryNavigationHelperProvider;

    public OneInboxMailListRepo_Factory(Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
            Provider<Preferences> preferencesProvider,
            Provider<CategoryNavigationHelper> categoryNavigationHelperProvider) {
        this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.categoryNavigationHelperProvider = categoryNavigationHelperProvider;
    }

    @Override
    public final OneInboxMailListRepo get() {
        // The arguments follow the OneInboxMailListRepo constructor order: repository, then
        // preferences, then navigation helper. All three providers are queried anew on each call.
        return new OneInboxMailListRepo(virtualFolderRepositoryProvider.get(), preferencesProvider.get(),
                categoryNavigationHelperProvider.get());
    }
}
