/*
 * Runnable that closes a DownloadProgressDialogFragment and forwards its result, doing the same
 * work as the lambda the fragment queues for result codes 3 and 5. The event's fields are read
 * from the fragment when run executes, not when the Runnable is built.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Dismisses the fragment first, then posts DownloadFinishedEvent from its stored fields, but only
 * when it is resumed.
 */
public final class DownloadProgressDialogFragment$$ExternalSyntheticLambda0 implements Runnable {
    public final DownloadProgressDialogFragment fragment;

    public DownloadProgressDialogFragment$$ExternalSyntheticLambda0(DownloadProgressDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        DownloadProgressDialogFragment downloadProgressDialogFragment = this.fragment;
        downloadProgressDialogFragment.dismiss();
        // isResumed is checked after dismiss has already cancelled the download work, so a paused
        // fragment drops the result entirely.
        if (downloadProgressDialogFragment.isResumed()) {
            EventBus.getDefault().post(new DownloadProgressDialogFragment.DownloadFinishedEvent(
                    downloadProgressDialogFragment.resource, downloadProgressDialogFragment.resources,
                    downloadProgressDialogFragment.componentName, downloadProgressDialogFragment.fileModeAfterDownload,
                    downloadProgressDialogFragment.fileOpenScreen));
        }
    }
}
