package com.meltarix.portal.android.onlinestorage.fragment.resourcelist.targetoperation;

import android.os.Parcel;
import android.os.Parcelable;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.RestFSClient;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;

import java.util.ArrayList;

/**
 * Holds the inputs of a copy or move. It is Parcelable so it can travel through fragment arguments
 * into the conflict dialog and back to the caller.
 */
public abstract class GenericTargetOperationPerformer implements Parcelable {

    /**
     * The parent container of the source resources.
     */
    public final String sourceParentContainer;

    /**
     * The destination container.
     */
    public final String targetContainer;

    /**
     * The keys of these resources are what gets sent to the server.
     */
    public final ArrayList<Resource> resources;

    public GenericTargetOperationPerformer(String sourceParentContainer, String targetContainer, ArrayList<Resource> resources) {
        this.sourceParentContainer = sourceParentContainer;
        this.targetContainer = targetContainer;
        this.resources = resources;
    }

    /**
     * This method must be implemented by each child and should call the same synchronous method of {@link RestFSClient}.
     *
     * @param restFsClient the {@link RestFSClient} object to be passed to the method.
     * @param policy       the conflict resolution policy for the target resources
     * @throws SmartDriveException when the performed method do throw {@link SmartDriveException}.
     * @see RestFSClient
     */
    public abstract void performTargetOperationSynchronous(final RestFSClient restFsClient, final int policy)
            throws SmartDriveException;

    /**
     * {@link Parcelable} constructor.
     */
    public GenericTargetOperationPerformer(Parcel in) {
        // The read order must match writeToParcel: source container, then target container, then
        // the resource list.
        sourceParentContainer = in.readString();
        targetContainer = in.readString();
        // Resource's class loader is needed so the list elements can be unmarshalled.
        resources = in.readArrayList(Resource.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // writeToParcel is final, so subclasses cannot parcel fields of their own and must stay
        // stateless beyond these three.
        out.writeString(sourceParentContainer);
        out.writeString(targetContainer);
        out.writeList(resources);
    }
}
