package com.meltarix.portal.android.onlinestorage.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.WorkManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.DownloadProgressEvent;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.SmartDriveFileUtils;
import com.meltarix.portal.android.onlinestorage.utils.DataHelper;
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Shows the progress of a download. It listens on the default EventBus for DownloadProgressEvent
 * and, when the download ends, posts DownloadFinishedEvent with what is needed to open the file.
 */
public class DownloadProgressDialogFragment extends DialogFragment {
    public String title;
    public String openOnCompleteDownloadName;
    public int fileModeAfterDownload;
    public ComponentName componentName;
    public File openOnCompleteDownload;
    public AlertDialog progressDialog;
    public Context context;
    public TextView mainTextView;
    public ProgressBar progressBar;
    public long lastRefresh;
    public Resource resource;
    public List<ResourceBasic> resources;
    public FileOpenScreen fileOpenScreen;

    /**
     * The resources list goes through DataHelper under IMAGE_BROWSER, not the Bundle. onCreate
     * falls back to an empty list if the store no longer holds it.
     */
    public static DownloadProgressDialogFragment newInstance(String filename, File file,
                                                             Resource resource, List resources,
                                                             ComponentName componentName,
                                                             int fileModeAfterDownload,
                                                             FileOpenScreen fileOpenScreen) {
        DownloadProgressDialogFragment fragment = new DownloadProgressDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", "Download");
        args.putString("filename", filename);
        args.putSerializable("file", file);
        args.putParcelable("ARG_SELECTABLE_ITEM", resource);
        DataHelper.putResources(DataHelper.DataType.IMAGE_BROWSER, resources);
        args.putParcelable("ARG_COMPONENT_NAME", componentName);

        // Maps fileModeAfterDownload 1..5 to the stored mode 0, 1, 2, 3, -1, and any other value
        // throws. onCreate reverses this, so 4 is stored as 3 and read back as 4.
        int mode = 0;
        switch (fileModeAfterDownload) {
            case 1:
                break;
            case 2:
                mode = 1;
                break;
            case 3:
                mode = 2;
                break;
            case 4:
                mode = 3;
                break;
            case 5:
                mode = -1;
                break;
            default:
                throw new NullPointerException();
        }
        args.putInt("mode", mode);
        args.putSerializable("ARG_ORIGIN_SCREEN", fileOpenScreen);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void dismiss() {
        Timber.d("Canceling external download.");
        // Needs context, which is only set between onAttach and onDetach. Every dismissal cancels
        // this unique work, including the one after a download has finished.
        WorkManager.getInstance(context).cancelUniqueWork("name_ExternalDownloadWork");
        // progressDialog exists only after onCreateDialog has run.
        progressDialog.dismiss();
        dismissAllowingStateLoss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // EventBus rejects a second registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dismiss();
        // Cancelling deletes the partly downloaded file. The reference is cleared so a later
        // cancel does not try the delete again.
        if (openOnCompleteDownload != null) {
            SmartDriveFileUtils.deleteIfExists(openOnCompleteDownload);
            openOnCompleteDownload = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle argumentsBundle = requireArguments();
        title = argumentsBundle.getString("title");
        openOnCompleteDownloadName = argumentsBundle.getString("filename");
        openOnCompleteDownload = (File) argumentsBundle.getSerializable("file");
        resource = argumentsBundle.getParcelable("ARG_SELECTABLE_ITEM");
        List<ResourceBasic> resources =
            (List<ResourceBasic>) DataHelper.getResources(DataHelper.DataType.IMAGE_BROWSER);
        if (resources == null) {
            resources = new ArrayList<>();
        }
        this.resources = resources;
        componentName = argumentsBundle.containsKey("ARG_COMPONENT_NAME")
                ? (ComponentName) argumentsBundle.getParcelable("ARG_COMPONENT_NAME") : null;

        int fileModeAfterDownload;
        // Reverses the mapping in newInstance; -1 and any unknown value become 5.
        int mode = argumentsBundle.getInt("mode");
        switch (mode) {
            case 0:
                fileModeAfterDownload = 1;
                break;
            case 1:
                fileModeAfterDownload = 2;
                break;
            case 2:
                fileModeAfterDownload = 3;
                break;
            case 3:
                fileModeAfterDownload = 4;
                break;
            default:
                fileModeAfterDownload = 5;
        }
        this.fileModeAfterDownload = fileModeAfterDownload;
        fileOpenScreen = (FileOpenScreen) argumentsBundle.getSerializable("ARG_ORIGIN_SCREEN");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.cloud_horizontal_progress_fragment, null);

        mainTextView = view.findViewById(R.id.text);
        progressBar = view.findViewById(R.id.progress_indicator);
        MaterialAlertDialogBuilder progressBuilder = new MaterialAlertDialogBuilder(requireActivity());
        progressBuilder.setView(view);
        progressBuilder.setTitle(title);
        progressBuilder.setCancelable(true);
        mainTextView.setText(openOnCompleteDownloadName);
        progressBar.setIndeterminate(false);
        progressDialog = progressBuilder.create();
        progressDialog.show();
        return progressDialog;
    }

    @Override
    public void onDetach() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        context = null;
        super.onDetach();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        progressDialog.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadProgressEvent downloadProgressEvent) {
        String idInTable = downloadProgressEvent.idInTable;
        long fileSize = downloadProgressEvent.fileSize;
        int progress = downloadProgressEvent.progress;
        String filename = downloadProgressEvent.filename;

        // Only events whose idInTable equals String.valueOf(Integer.MAX_VALUE), i.e. "2147483647",
        // are handled; all others are ignored.
        if (String.valueOf(Integer.MAX_VALUE).equals(idInTable)) {
            switch (downloadProgressEvent.resultCode) {
                case 1:
                    // Progress bar counts in B, KB or MB depending on the file size
                    mainTextView.setText(filename);
                    // Example: fileSize 5,000,000 gives log base 1024 of about 2.22, so order is 2
                    // and max is 5,000,000 / 1,048,576 = 4 after truncation. 3,000 bytes gives
                    // order 1 and max 2. A size of zero or less makes the bar indeterminate.
                    if (fileSize > 0L) {
                        double d1 = fileSize;
                        double res = Math.log10(d1) / Math.log10(1024.0);
                        //res is not negative, because d1 is positive.
                        int order = (int) res;
                        //Now order is between 0 and maxOrderAllowed - 1
                        final int maxOrderAllowed = 3;
                        order = Math.max(0, Math.min(order, maxOrderAllowed - 1));
                        int maxSize = (int) (d1 / Math.pow(1024, order));
                        progressBar.setMax(maxSize);
                    } else {
                        progressBar.setIndeterminate(true);
                    }
                    break;
                case 2:
                    long curTime = System.currentTimeMillis();
                    // Redraws at most once every 40 ms. lastRefresh moves on even when the size or
                    // context check skips the update.
                    if (curTime > lastRefresh + 40L) {
                        if (fileSize > 0L && context != null) {
                            double d1 = fileSize;
                            double res = Math.log10(d1) / Math.log10(1024.0);
                            //res is not negative, because d1 is positive.
                            int order = (int) res;
                            //Now order is between 0 and maxOrderAllowed - 1
                            final int maxOrderAllowed = 3;
                            order = Math.max(0, Math.min(order, maxOrderAllowed - 1));
                            // progress is a percentage, computed in long arithmetic and scaled to
                            // the same unit as the max. Example: 50 of 5,000,000 is 2,500,000
                            // bytes, which is 2 after dividing by 1,048,576 and truncating.
                            double currentBytes = progress * fileSize / 100L / Math.pow(1024, order);
                            progressBar.setProgress((int) (currentBytes));
                        }
                        lastRefresh = curTime;
                    }
                    break;
                case 3:
                case 5:
                    Activity activity = getActivity();
                    if (activity != null) {
                        // dismiss runs before the event is posted. The event carries the fields
                        // read in onCreate.
                        activity.runOnUiThread(() -> {
                            dismiss();
                            // The result is only posted while the fragment is resumed
                            if (isResumed()) {
                                EventBus.getDefault().post(new DownloadFinishedEvent(resource, resources,
                                    componentName, fileModeAfterDownload, fileOpenScreen));
                            }
                        });
                    }
                    break;
                case 7:
                    // Dismisses only when the event names the same file this dialog shows.
                    if (StringUtils.areEqual(filename, openOnCompleteDownloadName)) {
                        dismiss();
                    }
                    break;
                default:
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The shared resource list is removed only when the activity is finishing, so a
        // configuration change keeps it for the recreated fragment.
        if (requireActivity().isFinishing()) {
            DataHelper.removeResources(DataHelper.DataType.IMAGE_BROWSER);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // super.show throws IllegalStateException once the manager has saved its state. The
        // exception is logged, and the dialog is then not shown.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            Timber.w(e, "trying to show downloaded file too late");
        }
    }

    /**
     * Carries what is needed to open the downloaded file. mode holds fileModeAfterDownload in its
     * 1..5 form, not the stored bundle value.
     */
    public static final class DownloadFinishedEvent {
        public final Resource resource;
        public final List<ResourceBasic> resources;
        public final ComponentName componentName;
        public final int mode;
        public final FileOpenScreen fileOpenScreen;

        public DownloadFinishedEvent(Resource resource, List<ResourceBasic> resources,
                              ComponentName componentName, int mode, FileOpenScreen fileOpenScreen) {
            this.resource = resource;
            this.resources = resources;
            this.componentName = componentName;
            this.mode = mode;
            this.fileOpenScreen = fileOpenScreen;
        }
    }
}
