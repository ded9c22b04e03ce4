/*
 * A confirmation dialog about turning off sync for one folder. onCreate reads the folder id from
 * the fragment arguments. The positive button then builds an UpdateFolderStateRestCommand for that
 * id and runs it through this fragment's own executor. The negative button only dismisses the
 * dialog.
 */
package com.meltarix.portal.ui.foldermanagement.view;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.meltarix.portal.android.database.repository.FolderRepository;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.dialog.GenericDialogFragment;
import com.meltarix.portal.commands.mail.rest.UpdateFolderStateRestCommand;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.injection.DaggerLiveApplicationComponent;

/**
 * Alert Dialog informing the user, that the synchronization for folder will be disabled.
 */
public class DisableSyncAlertDialogFragment extends GenericDialogFragment {

    /**
     * Created once per fragment instance, so each dialog runs its command on its own executor.
     */
    public final RxCommandExecutor rxCommandExecutor = new RxCommandExecutor();

    public long folderId;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, otherwise the next line throws. A missing
        // "folderId" key silently yields Bundle's default of 0.
        final Bundle bundle = getArguments();
        bundle.getLong("accountId");
        folderId = getArguments().getLong("folderId");
    }

    @Override
    public void onNegativeButtonClicked() {
        // Uses the state-loss variant, so dismissal still works after the host has saved its
        // instance state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onPositiveButtonClicked() {
        final long selectedFolderId = folderId;
        // Reaches the repository through the application component at click time instead of by
        // injection. This cast requires the component to be the LiveApplicationComponentImpl type
        // and throws ClassCastException otherwise.
        final FolderRepository folderRepository =
                ((DaggerLiveApplicationComponent.LiveApplicationComponentImpl) ComponentProvider.getApplicationComponent())
                        .provideFolderRepositoryProvider.get();

        final UpdateFolderStateRestCommand command =
                new UpdateFolderStateRestCommand(folderRepository, selectedFolderId);
        rxCommandExecutor.execute(command);
    }
}
