/*
 * Creates the mail view activity's view model from injected preferences, the module adapter and
 * the virtual folder repository. The mail list repository comes from the adapter and the IO
 * dispatcher from Dispatchers. The injected fields must be set before create runs, and each call
 * builds a new view model.
 */
package com.meltarix.portal.mailview.ui;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.mailview.MailViewModuleAdapter;

import javax.inject.Inject;

import kotlinx.coroutines.Dispatchers;

public final class MailViewActivityViewModelFactory implements ViewModelProvider.Factory {

    @Inject
    public PreferencesInterface preferences;
    @NonNull
    @Inject
    public MailViewModuleAdapter moduleAdapter;
    @Inject
    public VirtualFolderRepository virtualFolderRepository;

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // True when the requested class is MailViewActivityViewModel or one of its supertypes, so
        // a request for ViewModel itself also gets this model.
        if (modelClass.isAssignableFrom(MailViewActivityViewModel.class)) {
            return (T) new MailViewActivityViewModel(
                    moduleAdapter.provideMailListRepository(),
                    virtualFolderRepository,
                    preferences,
                    moduleAdapter,
                    Dispatchers.getIO()
            );
        }
        // Any unrelated class is rejected rather than returning null.
        throw new IllegalArgumentException("Only MailViewFragmentViewModelFactory can be created by this factory");
    }
}
