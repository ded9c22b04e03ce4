/*
 * Holds a set of resources plus their source and target containers and, when run, moves them
 * through the REST file system client. The object can be written to a Parcel and rebuilt, so it
 * can be passed in fragment arguments and later run with the policy the user chose.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist.targetoperation;

import android.os.Parcel;
import android.os.Parcelable;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.RestFSClient;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;

import java.util.ArrayList;

/**
 * A {@link GenericTargetOperationPerformer} which performs a move operation on some resources.
 */
public class MoveOperationPerformer extends GenericTargetOperationPerformer {
    public MoveOperationPerformer(final String sourceParentContainer, final String targetContainer, final ArrayList<Resource> resources) {
        super(sourceParentContainer, targetContainer, resources);
    }

    @Override
    public final void performTargetOperationSynchronous(final RestFSClient restFsClient, final int policy)
            throws SmartDriveException {
        // Keys are taken in list order; unlike copy, the move call also receives the source parent
        // container the resources leave.
        String[] resKeys = ResourceBasic.getArrayOfResKeys(new ArrayList<ResourceBasic>(resources));
        restFsClient.performMove(policy, sourceParentContainer, targetContainer, resKeys);
    }

    /**
     * Parcelable requires this static CREATOR, which rebuilds instances through the Parcel
     * constructor below.
     */
    public static final Parcelable.Creator<MoveOperationPerformer> CREATOR
            = new Parcelable.Creator<MoveOperationPerformer>() {
        public MoveOperationPerformer createFromParcel(Parcel in) {
            return new MoveOperationPerformer(in);
        }

        public MoveOperationPerformer[] newArray(int size) {
            return new MoveOperationPerformer[size];
        }
    };

    /**
     * {@link Parcelable} constructor.
     */
    public MoveOperationPerformer(Parcel in) {
        // Delegates to the base, which restores the containers and resources in the order they
        // were written.
        super(in);
    }
}
