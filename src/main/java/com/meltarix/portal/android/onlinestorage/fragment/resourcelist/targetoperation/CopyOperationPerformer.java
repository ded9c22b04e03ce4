/*
 * Holds a set of resources plus a target container and, when run, copies them there through the
 * REST file system client. The object can be written to a Parcel and rebuilt, so it can travel in
 * fragment arguments such as those of the conflict dialog.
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
 * A {@link GenericTargetOperationPerformer} which performs a copy operation on some resources.
 */
public class CopyOperationPerformer extends GenericTargetOperationPerformer {
    public CopyOperationPerformer(final String sourceParentContainer, final String targetContainer, final ArrayList<Resource> resources) {
        super(sourceParentContainer, targetContainer, resources);
    }

    @Override
    public final void performTargetOperationSynchronous(final RestFSClient restFsClient, final int policy)
            throws SmartDriveException {
        // The resources are viewed as ResourceBasic to extract their keys, in list order; the
        // source container is not sent, since the copy call takes only policy, target and keys.
        String[] resKeys = ResourceBasic.getArrayOfResKeys(new ArrayList<ResourceBasic>(resources));
        restFsClient.performCopy(policy, targetContainer, resKeys);
    }

    /**
     * Parcelable requires this static CREATOR, which rebuilds instances through the Parcel
     * constructor below.
     */
    public static final Parcelable.Creator<CopyOperationPerformer> CREATOR
            = new Parcelable.Creator<CopyOperationPerformer>() {
        public CopyOperationPerformer createFromParcel(Parcel in) {
            return new CopyOperationPerformer(in);
        }

        public CopyOperationPerformer[] newArray(int size) {
            return new CopyOperationPerformer[size];
        }
    };

    /**
     * {@link Parcelable} constructor.
     */
    public CopyOperationPerformer(Parcel in) {
        // The base reads both container strings and then the resource list, in the same order
        // writeToParcel writes them.
        super(in);
    }
}
