/*
 * Holds a validation target and a supportedPclVersions value as plain Object fields, which one of
 * two constructors sets once.
 */
package com.meltarix.android.pcl.validation;

import android.content.Context;

import com.meltarix.android.pcl.model.PCLResponseHelper;
import com.meltarix.android.pcl.model.Version;
import com.meltarix.portal.coroutine.CustomScope;

import java.util.Collections;
import java.util.Objects;

/**
 * PCL Validator for CoCos API.
 */
public final class CocosPCLValidator {
    public final Object supportedPclVersions;
    public final Object pclValidationTarget;

    /**
     * Supported versions here form a one-element list holding only Version.V8.
     */
    public CocosPCLValidator(final CocosPCLValidationTarget pclValidationTarget, final PCLResponseHelper pclResponseHelper) {
        this.supportedPclVersions = Collections.singletonList(Version.V8);
        this.pclValidationTarget = pclValidationTarget;
    }

    public CocosPCLValidator(final Context pclValidationTarget) {
        // A null context is rejected with NullPointerException before any field is assigned.
        Objects.requireNonNull(pclValidationTarget);
        this.pclValidationTarget = pclValidationTarget;
        this.supportedPclVersions = new CustomScope();
    }
}
