/*
 * Takes a list of picked or shared URIs from the fragment arguments and turns them into a bulk
 * upload into a parent folder of an account. On resume, the arguments start
 * CheckFileNamesConflictsTask, which asks ResourceHelper in the background for name conflicts.
 * With none, it passes the URIs to PrepareSourcesTask; otherwise it hands them to a
 * ConflictDialogFragment that gets this fragment as its uploader. PrepareSourcesTask secures read
 * access to shared URIs, copying a content URI to a temporary file when access cannot be kept,
 * then enqueues the upload and can finish the activity. Dialogs requested while the fragment is
 * not resumed wait in a queue that is drained on the next resume.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.injection.ApplicationComponent;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.Source;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.transfer.service.BulkUploadEnqueuer;
import com.meltarix.portal.android.onlinestorage.utils.FileImportHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileUtils;
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class PrepareFilesToUploadFragment extends Fragment {

    /**
     * Dialogs paired with their fragment manager tag, queued because showing them needs a resumed,
     * attached fragment; drained in insertion order by onPrepareOptionsMenu.
     */
    public final ArrayList<Pair<DialogFragment, String>> pendingDialogFragments = new ArrayList<>();
    public Context appContext;
    public TransferHelper transferHelper;
    public FileImportHelper fileImportHelper;
    /**
     * Filled from the arguments in onResume and read by both background tasks, so it must be set
     * before either task is started.
     */
    public AccountId accountId;
    /**
     * When true, PrepareSourcesTask tries to keep a persistable read grant for each URI, and
     * onCancelled releases those grants again.
     */
    public boolean sharedFromAnotherApp;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationComponent applicationComponent = ComponentProvider.getApplicationComponent();
        transferHelper = applicationComponent.getTransferHelper();
        fileImportHelper = applicationComponent.getFileImportHelper();
        // The application context outlives this fragment, so the tasks can still read strings and
        // use the content resolver after the fragment is detached.
        appContext = requireContext().getApplicationContext();
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        // Show dialogs that were queued while the fragment was not resumed
        Iterator<Pair<DialogFragment, String>> iterator = pendingDialogFragments.iterator();
        // The loop stops as soon as the fragment is paused or detached, leaving the rest queued.
        // Removing each entry right after show means each dialog is shown once. onResume also
        // calls this with a null menu, so the menu must not be touched here.
        while (iterator.hasNext() && isResumed() && !isDetached()) {
            Pair<DialogFragment, String> next = iterator.next();
            next.first.show(requireActivity().getSupportFragmentManager(), next.second);
            iterator.remove();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Show dialogs that were queued while the fragment was not resumed
        onPrepareOptionsMenu(null);
        Bundle arguments = getArguments();

        if (null != arguments && arguments.containsKey("KEY_ACCOUNT_ID")) {
            this.accountId = arguments.getParcelable("KEY_ACCOUNT_ID");
            String parent = arguments.getString("KEY_PARENT_KEY");
            final ArrayList<Uri> items = arguments.getParcelableArrayList("KEY_URIS");
            // Missing keys fall back to null or false; only KEY_ACCOUNT_ID is checked before
            // reading.
            boolean shouldCloseCurrentActivity = arguments.getBoolean("KEY_SHOULD_CLOSE_ACTIVITY");
            sharedFromAnotherApp = arguments.getBoolean("KEY_SHARED_FROM_ANOTHER_APP");
            new CheckFileNamesConflictsTask(items, shouldCloseCurrentActivity, parent).execute();
            // Clearing the arguments after the task starts means they are consumed once, so a
            // later resume does not start the same check and upload again.
            arguments.clear();
        }
    }


    public final void showProgressDialog(@NonNull String title, @NonNull String message, @Nullable DialogInterface.OnCancelListener onCancelListener) {

        DialogFragment progressDialog = new IndeterminateProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("text", message);
        bundle.putBoolean("cancelable", true);
        progressDialog.setArguments(bundle);
        progressDialog.setCancelable(true);
        progressDialog.setRetainInstance(true);
        // This last call decides cancelability: the dialog can only be cancelled when a listener
        // is given. The conflict check's dialog therefore cannot be dismissed by the user, while
        // the prepare dialog can.
        progressDialog.setCancelable(onCancelListener != null);
        ((IndeterminateProgressDialogFragment) progressDialog).onCancelListener = onCancelListener;
        Pair<DialogFragment, String> dialogFragmentPair = new Pair<>(progressDialog, "IndeterminateProgressDialogFragment");

        // Showing a dialog after state is saved can throw, so while the fragment is not resumed
        // the dialog is queued under the same tag instead.
        if (isResumed() && !isDetached()) {
            progressDialog.show(requireActivity().getSupportFragmentManager(), "IndeterminateProgressDialogFragment");
        } else {
            pendingDialogFragments.add(dialogFragmentPair);
        }
    }

    public final void hideProgressDialog() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The lookup uses the tag shared by every progress dialog, so it dismisses whichever
            // one is currently shown; dismissAllowingStateLoss avoids an exception when state is
            // already saved.
            DialogFragment dialogFragmentByTag = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("IndeterminateProgressDialogFragment");
            if (dialogFragmentByTag != null) {
                dialogFragmentByTag.dismissAllowingStateLoss();
            } else {
                Timber.e("dialog is null");
            }
        }
    }

    /**
     * Carries either the prepared sources or the exception that stopped preparation;
     * doInBackground sets exactly one of the two.
     */
    public static final class AsyncTaskResult<T> {
        public ArrayList<Source> result;
        public Exception error;
    }

    public final class CheckFileNamesConflictsTask extends AsyncTask<Void, Void, Map<Uri, String>> {

        public final String parentKey;
        public final List<Uri> uris;
        public final boolean dialogShouldCloseActivity;

        public CheckFileNamesConflictsTask(final ArrayList<Uri> uris, boolean shouldCloseActivity, String parentKey) {
            this.uris = uris;
            this.dialogShouldCloseActivity = shouldCloseActivity;
            this.parentKey = parentKey;
        }

        @Override
        public final Map<Uri, String> doInBackground(Void... voids) {
            // Runs off the main thread; the returned map links each conflicting URI to a string
            // that the conflict dialog receives alongside it.
            return ResourceHelper.getConflictedItems(appContext.getContentResolver(), parentKey, uris, accountId);
        }

        @Override
        public final void onPreExecute() {
            showProgressDialog(appContext.getString(R.string.cloud_async_title), appContext.getString(R.string.cloud_txt_please_wait), null);
        }

        @Override
        public final void onPostExecute(Map<Uri, String> conflictedItems) {
            if (conflictedItems.isEmpty()) {
                // With no conflicts, every URI becomes a Source.Manual with a null existing
                // resource id.
                List<Source.Manual> sources = new ArrayList<>();
                if (uris != null) {
                    for (Uri uri : uris) {
                        sources.add(new Source.Manual(uri, null));
                    }
                }
                hideProgressDialog();
                new PrepareSourcesTask(parentKey, dialogShouldCloseActivity).execute(sources.toArray(new Source.Manual[0]));
            } else {
                hideProgressDialog();
                ConflictDialogFragment dialogFragment = new ConflictDialogFragment();
                dialogFragment.shouldFinishCurrentActivity = dialogShouldCloseActivity;
                Bundle bundle = new Bundle();
                // The conflicts are flattened into two parallel lists in the map's iteration
                // order, so index i of dupesKeys matches index i of dupesValues.
                bundle.putParcelableArrayList("items", new ArrayList<>(uris));
                bundle.putString("parent", parentKey);
                ArrayList<Uri> dupesKeys = new ArrayList<>();
                ArrayList<String> dupesValues = new ArrayList<>();
                for (Map.Entry<Uri, String> entry : conflictedItems.entrySet()) {
                    dupesKeys.add(entry.getKey());
                    dupesValues.add(entry.getValue());
                }
                bundle.putParcelableArrayList("dupesKeys", dupesKeys);
                bundle.putStringArrayList("dupesValues", dupesValues);
                dialogFragment.setArguments(bundle);
                dialogFragment.setRetainInstance(true);
                // The dialog keeps a direct reference back to this fragment, which the Bundle does
                // not carry.
                dialogFragment.fileUploader = PrepareFilesToUploadFragment.this;

                Pair<DialogFragment, String> dialogFragmentPair = new Pair<>(dialogFragment, "ConflictDialogFragment");
                if (isResumed() && !isDetached()) {
                    dialogFragment.show(requireActivity().getSupportFragmentManager(), "ConflictDialogFragment");
                } else {
                    pendingDialogFragments.add(dialogFragmentPair);
                }
            }
        }
    }

    public final class PrepareSourcesTask extends AsyncTask<Source.Manual, Void, AsyncTaskResult<List<Source>>> {
        public final boolean shouldCloseActivity;
        public final String parentKey;

        public PrepareSourcesTask(String parentKey, boolean shouldCloseActivity) {
            this.parentKey = parentKey;
            this.shouldCloseActivity = shouldCloseActivity;
        }

        @Override
        public final void onPreExecute() {
            // This dialog can be cancelled. Cancelling calls cancel(true) on this task, which
            // routes the result to onCancelled instead of onPostExecute.
            showProgressDialog(appContext.getString(R.string.cloud_async_title), appContext.getString(R.string.cloud_txt_please_wait), new PrepareSourcesCancelListener(this));
        }

        @Override
        public final AsyncTaskResult<List<Source>> doInBackground(Source.Manual... sources) {
            // Any exception, such as a failed copy, aborts the whole batch. For example, with
            // three URIs and a failing second copy, no sources are returned and only the error is
            // set.
            try {
                ArrayList<Source> result = new ArrayList<>(sources.length);
                for (Source.Manual source : sources) {
                    Uri uri = source.getUri();
                    if (sharedFromAnotherApp) {
                        try {
                            // A persistable grant lets the upload read the URI after the sharing
                            // app's temporary grant ends. If the provider refuses, a content URI
                            // is copied into a temporary file and replaced by its file URI, while
                            // other schemes keep the original URI.
                            appContext.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } catch (SecurityException e) {
                            if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
                                uri = Uri.fromFile(fileImportHelper.copyToTemporaryFileFromUri(appContext, accountId, uri));
                            }
                        }
                    }
                    result.add(new Source.Manual(uri, source.getExistingResourceId()));
                }

                AsyncTaskResult<List<Source>> taskResult = new AsyncTaskResult<>();
                taskResult.result = result;
                return taskResult;
            } catch (Exception e) {
                Timber.w(e, "Copying failed");
                AsyncTaskResult<List<Source>> taskResult = new AsyncTaskResult<>();
                taskResult.error = e;
                return taskResult;
            }
        }

        @Override
        public final void onCancelled(AsyncTaskResult<List<Source>> result) {
            hideProgressDialog();
            if (result.result != null) {
                for (Source source : result.result) {
                    Uri uri = source.getUri();
                    // Copies in the upload cache directory are skipped
                    if (uri != null && uri.getPath() != null && "file".equals(uri.getScheme())) {
                        File file = new File(uri.getPath());
                        if (file.getParent() != null && file.getParent()
                                .startsWith(FileUtils.getUploadResourceCacheDirectory(accountId).getAbsolutePath())) {
                            continue;
                        }
                    }
                    // A failed release is only logged, so the remaining sources are still
                    // processed.
                    if (sharedFromAnotherApp) {
                        try {
                            appContext.getContentResolver().releasePersistableUriPermission(source.getUri(), Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } catch (Exception e) {
                            Timber.w(e, "Failed to Release Persistable Uri Permission");
                        }
                    }
                }
            }
        }

        @Override
        public final void onPostExecute(AsyncTaskResult<List<Source>> resourcesResult) {
            hideProgressDialog();
            if (resourcesResult.result != null) {
                hideProgressDialog();
                if (!resourcesResult.result.isEmpty()) {
                    // The upload is enqueued with the executor and context held by TransferHelper,
                    // not with this fragment's context.
                    CancellableExecutor cancellableExecutor = transferHelper.cancellableExecutor;
                    Context context = transferHelper.context;
                    BulkUploadEnqueuer.Companion.startAsyncUpload(
                            cancellableExecutor, context, parentKey, resourcesResult.result, false, accountId);
                } else {
                    Timber.w("Trying to start upload with empty list of resources");
                }
                // Finishing with RESULT_OK happens even for an empty list; isAdded keeps
                // requireActivity from throwing when the fragment is already detached.
                if (shouldCloseActivity && isAdded()) {
                    requireActivity().setResult(Activity.RESULT_OK);
                    requireActivity().finish();
                }
            } else {
                String errorMessage = appContext.getString(R.string.cloud_error_file_could_not_be_loaded);
                Throwable error = resourcesResult.error;
                // The disk-full text is chosen only for an IOException whose message contains one
                // of the two phrases. For example, an IOException reading "No space left on
                // device" gets the disk-full text, and any other error gets the generic one.
                if (error instanceof IOException && error.getMessage() != null
                    && (error.getMessage().contains("No space left") || error.getMessage().contains("Quota exceeded"))) {

                    errorMessage = appContext.getString(R.string.cloud_error_disk_full);
                }

                final FragmentActivity activity = getActivity();
                // Falls back to the application context when the fragment is no longer attached,
                // so the error is still shown.
                if (activity != null) {
                    StyledToast.make(activity, errorMessage, Toast.LENGTH_LONG).show();
                } else {
                    StyledToast.make(appContext, errorMessage, Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
