/*
 * Immutable snapshot of the internal shares screen. It holds the loading state, the list of share
 * items, an error wrapped in Unique and the confirmation event for deleting a share. Each is a
 * public final field, and any of them can be null.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal;

import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.LoadingState;
import com.meltarix.portal.android.onlinestorage.utils.Unique;

import java.util.List;

public final class InternalSharesState {
    public final LoadingState state;
    public final List<InternalShareListItem> shares;
    public final Unique<Throwable> exception;
    public final ConfirmationDialogFragment.ConfirmationDialogEvent deleteShareConformationEvent;

    /**
     * Arguments take shares before state, the reverse of the field order.
     */
    public InternalSharesState(
            List<InternalShareListItem> shares,
            LoadingState state,
            Unique<Throwable> exception,
            ConfirmationDialogFragment.ConfirmationDialogEvent deleteShareConformationEvent) {

        this.state = state;
        this.shares = shares;
        this.exception = exception;
        this.deleteShareConformationEvent = deleteShareConformationEvent;
    }

    /**
     * Builds a state with all four fields null.
     */
    public InternalSharesState() {
        this(null, null, null, null);
    }

    @Override
    public String toString() {
        // The output is labelled SharesState and the event key is printed as
        // deleteShareConfirmationEvent, so the printed names differ from the class and field
        // names.
        return "SharesState{" +
                "state=" + state +
                ", shares=" + shares +
                ", exception=" + exception +
                ", deleteShareConfirmationEvent=" + deleteShareConformationEvent +
                '}';
    }
}
