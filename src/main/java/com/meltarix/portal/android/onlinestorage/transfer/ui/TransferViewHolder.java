/*
 * Holds the views of one transfer list item and renders a transfer's name, size, account,
 * progress, paused and failed states into them. Subclasses implement the row-typed update, pick
 * the icon, and then call the final update with plain values. That method also tags the cancel
 * button and error container with the row id, so the shared click listener can tell which row was
 * clicked. Progress is read from an LRU cache keyed by that id, and only while the status is in
 * progress.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui;

import android.graphics.Rect;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageFormatter;
import com.meltarix.portal.android.lib.util.DeviceUtils;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.utils.ErrorMessageHelper;

import java.util.Locale;

public abstract class TransferViewHolder<K> extends RecyclerView.ViewHolder {

    /**
     * These are the codes compared against the values the subclasses get from
     * TransferStatus.fromInteger.
     */
    static final int STATUS_IN_PROGRESS = 2;
    static final int STATUS_FAILED = 3;
    static final int STATUS_PAUSED = 6;

    public final ImageView icon;
    public final TextView name;
    public final TextView target;
    public final TextView txtUsername;
    public final ProgressBar progressBar;
    public final TextView txtProgress;
    public final View cancelButton;
    public final View errorContainer;
    public final TextView errorMessage;
    public final View pausedContainer;

    /**
     * Every id looked up here must exist in the inflated layout, because cancelButton.getParent()
     * below dereferences the result right away.
     */
    public TransferViewHolder(final View itemView, final View.OnClickListener clickListener) {
        super(itemView);
        icon = itemView.findViewById(R.id.file_entry_icon);
        name = itemView.findViewById(R.id.file_entry_name);
        target = itemView.findViewById(R.id.target);
        txtUsername = itemView.findViewById(R.id.username);
        progressBar = itemView.findViewById(R.id.progress);
        txtProgress = itemView.findViewById(R.id.progressText);
        cancelButton = itemView.findViewById(R.id.button_cancel);
        errorContainer = itemView.findViewById(R.id.ctr_error);
        errorMessage = itemView.findViewById(R.id.error);
        pausedContainer = itemView.findViewById(R.id.ctr_paused);

        // The hit rect is only valid after layout, so enlarging it is posted to the parent's
        // message queue. The parent holds a single touch delegate, so this replaces any earlier
        // one.
        final View parent = (View) cancelButton.getParent();
        parent.post(new Runnable() {
            @Override
            public void run() {
                final Rect touchArea = new Rect();
                cancelButton.getHitRect(touchArea);
                int margin = DeviceUtils.dpToPx(cancelButton.getContext(), 20.0F);
                // getHitRect gives coordinates relative to the parent, so 0 stretches the area up
                // to the parent's top edge, while the left, right and bottom sides grow by 20dp
                // each.
                touchArea.top = 0;
                touchArea.right += margin;
                touchArea.left -= margin;
                touchArea.bottom += margin;
                TouchDelegate touchDelegate = new TouchDelegate(touchArea, cancelButton);
                parent.setTouchDelegate(touchDelegate);
            }
        });

        // Progress values are whole percentages from 0 to 100.
        progressBar.setMax(100);

        // One listener serves both views; it can read the row id from the tags that update sets.
        cancelButton.setOnClickListener(clickListener);
        errorContainer.setOnClickListener(clickListener);
    }

    public final void update(final String name,
                         final Long size,
                         final int status,
                         final String txtUsername,
                         final ErrorType errorType,
                         final String databaseId,
                         final LruCache<String, Integer> progressCache) {
        cancelButton.setTag(databaseId);
        errorContainer.setTag(databaseId);
        this.name.setText(name);
        // size is unboxed here, so it must not be null; a size of zero or less hides the size
        // line.
        if (size > 0) {
            this.target.setVisibility(View.VISIBLE);
            String sizeString = DigitalStorageFormatter.INSTANCE.format(size);
            this.target.setText(sizeString);
        } else {
            this.target.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(txtUsername)) {
            this.txtUsername.setVisibility(View.VISIBLE);
            this.txtUsername.setText(txtUsername);
        } else {
            this.txtUsername.setVisibility(View.GONE);
        }
        // Only the in-progress case reads progressCache, so the cache must be non-null then; every
        // other status resets the bar to 0% instead of keeping a stale value.
        if (status == STATUS_IN_PROGRESS) {
            this.updateProgressbar(progressCache.get(databaseId));
        } else {
            this.updateProgressbar(null);
        }
        if (status == STATUS_PAUSED) {
            pausedContainer.setVisibility(View.VISIBLE);
        } else {
            pausedContainer.setVisibility(View.GONE);
        }
        if (status == STATUS_FAILED) {
            // A failed row with no error type falls back to the message for UNKNOWN.
            ErrorType finalErrorType = errorType == null ? ErrorType.UNKNOWN : errorType;
            errorMessage.setText(errorMessage.getContext().getString(ErrorMessageHelper.getErrorMessage(finalErrorType)));
            errorContainer.setVisibility(View.VISIBLE);
        } else {
            errorContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented per queue type to cast the row, pick the icon and delegate to the final update
     * above.
     */
    public abstract void update(K queueRow, LruCache<String, Integer> progressCache);

    /**
     * null means no known progress and shows 0%. A value of -1 switches the bar to indeterminate
     * and leaves the text as it was. Any other value is shown as that percent, so 42 sets the bar
     * to 42 and the text to "42%" in the default locale.
     */
    public final void updateProgressbar(final Integer transferredPercentage) {
        if (transferredPercentage == null) {
            progressBar.setIndeterminate(false);
            progressBar.setProgress(0);
            txtProgress.setText("0%");
        } else if (-1 == transferredPercentage) {
            progressBar.setIndeterminate(true);
        } else {
            progressBar.setIndeterminate(false);
            progressBar.setProgress(transferredPercentage);
            txtProgress.setText(String.format(Locale.getDefault(), "%d%%", transferredPercentage));
        }
    }

}
