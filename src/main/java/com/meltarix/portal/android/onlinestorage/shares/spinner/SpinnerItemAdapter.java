/*
 * Shows SpinnerItemModel entries as drop-down rows in a RecyclerView, where slot 0 holds the
 * current selection and the other rows are choices. setList replaces all rows and replaceFirstItem
 * swaps only the selection. Each bound row gets its icon and arrow state from its position. A row
 * click looks up the model at that row's bound position and passes it to the listener set through
 * setOnClickListener.
 */
package com.meltarix.portal.android.onlinestorage.shares.spinner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meltarix.portal.android.onlinestorage.module.R;

import java.util.ArrayList;
import java.util.List;

public final class SpinnerItemAdapter<T> extends RecyclerView.Adapter {
    public interface ClickListener<T> {
        void onClick(SpinnerItemModel<T> item);
    }

    /**
     * Listener set by callers; while it is null, row clicks are ignored.
     */
    public ClickListener<T> clickListener;
    public final boolean showIconForAllItems;
    /**
     * Raw list of SpinnerItemModel entries; the element at index 0 is the current selection.
     */
    public ArrayList list = new ArrayList();
    /**
     * Reads clickListener when a click happens, so a listener set after binding is still used; it
     * is handed to every bound holder.
     */
    public final ClickListener<T> itemClickListener = item -> {
        if (clickListener != null) {
            clickListener.onClick(item);
        }
    };

    public SpinnerItemAdapter(boolean showIconForAllItems) {
        this.showIconForAllItems = showIconForAllItems;
    }

    public void setOnClickListener(ClickListener<T> clickListener) {
        this.clickListener = clickListener;
    }

    public void setList(java.util.List<SpinnerItemModel<T>> list) {
        // Copies the given list so later changes to the caller's list do not alter the rows, then
        // redraws every row.
        this.list = new ArrayList(list);
        notifyDataSetChanged();
    }

    /**
     * Puts item in slot 0, the current selection, in place of the entry there.
     */
    public void replaceFirstItem(SpinnerItemModel<T> item) {
        // Throws IndexOutOfBoundsException when the list is empty.
        this.list.set(0, item);
        notifyItemChanged(0);
    }

    public T getCurrentItem() {
        // Unwraps the model in slot 0; on an empty list ArrayList.get throws
        // IndexOutOfBoundsException.
        return (T) ((SpinnerItemModel) this.list.get(0)).getItem();
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean iconShown = true;
        ((SpinnerViewHolder) holder).bind((SpinnerItemModel) this.list.get(position), this.list.size() > 1);
        // Slot 0 always shows its icon; other rows show it only when showIconForAllItems is true.
        // With three items and the flag false, row 0 shows its icon and rows 1 and 2 hide theirs.
        if (!this.showIconForAllItems && position != 0) {
            iconShown = false;
        }
        ((SpinnerViewHolder) holder).ivIcon.setVisibility(iconShown ? 0 : 4);
        ((SpinnerViewHolder) holder).clickListener = this.itemClickListener;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View dropDownView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cloud_item_drop_down, parent, false);
        final SpinnerViewHolder holder = new SpinnerViewHolder(dropDownView);

        dropDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At NO_POSITION the holder is no longer bound, so the click is dropped.
                int pos = holder.getBindingAdapterPosition();
                // The holder must have been bound and an adapter listener must be set before the
                // model at pos is passed on.
                if (pos != RecyclerView.NO_POSITION && holder.clickListener != null && SpinnerItemAdapter.this.clickListener != null) {
                    SpinnerItemAdapter.this.clickListener.onClick((SpinnerItemModel) SpinnerItemAdapter.this.list.get(pos));
                }

            }
        });
        return holder;
    }
}
