/*
 * DiffUtil callback that compares two Resource lists by position. Identity is the resource id, and
 * content equality covers a fixed set of fields. Both lists are held by reference, so neither
 * should change while DiffUtil is running.
 */
package com.meltarix.portal.android.onlinestorage.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;

import java.util.List;
import java.util.Objects;

public final class ResourceDiff extends DiffUtil.Callback {
    @NonNull
    public final List<Resource> oldList;
    @NonNull
    public final List<Resource> newList;

    public ResourceDiff(@NonNull List<Resource> oldList,
                        @NonNull List<Resource> newList) {
        this.oldList = oldList;
        this.newList = newList;

    }

    @Override
    public final int getOldListSize() {
        return oldList.size();
    }

    @Override
    public final int getNewListSize() {
        return newList.size();
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        final Resource newItem = newList.get(newItemPosition);
        final Resource oldItem = oldList.get(oldItemPosition);
        // The same id means the same item even if it was renamed or moved; DiffUtil asks
        // areContentsTheSame only for such pairs.
        return oldItem.getResourceId().equals(newItem.getResourceId());
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        final Resource newItem = newList.get(newItemPosition);
        final Resource oldItem = oldList.get(oldItemPosition);

        // Primitive values are boxed so equals can compare them. A change in any single field, for
        // example only the ETag or the keep-offline flag, marks the row as changed so it is
        // rebound.
        boolean result = Objects.equals(newItem.getName(), oldItem.getName())
                && Objects.equals(newItem.getSystemFolder(), oldItem.getSystemFolder())
                && Objects.equals(newItem.getThumbnailUri(), oldItem.getThumbnailUri())
                && Objects.equals(newItem.getETag(), oldItem.getETag())
                && Boolean.valueOf(newItem.isKeepOffline()).equals(oldItem.isKeepOffline())
                && Boolean.valueOf(newItem.isFile()).equals(oldItem.isFile())
                && Boolean.valueOf(newItem.isContainer()).equals(oldItem.isContainer())
                && Boolean.valueOf(newItem.isShared()).equals(oldItem.isShared())
                && Boolean.valueOf(newItem.getHasSharePin()).equals(oldItem.getHasSharePin())
                && Long.valueOf(newItem.getShareExpirationDateMillis()).equals(oldItem.getShareExpirationDateMillis())
                && Long.valueOf(newItem.getModificationMillis()).equals(oldItem.getModificationMillis());

        // Creation time and size are compared only when the new item is not a container, so a
        // folder whose size differs still counts as unchanged.
        if (result && !newItem.isContainer()) {
            result = Long.valueOf(newItem.getCreationMillis()).equals(oldItem.getCreationMillis())
                    && Long.valueOf(newItem.getSize()).equals(oldItem.getSize());
        }
        return result;
    }
}
