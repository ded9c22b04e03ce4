package com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.ClassificationData;
import com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModel$$ExternalSyntheticLambda7;

import org.dmfs.android.contentpal.rowdata.DelegatingRowData;

public final class ClassificationRowData extends DelegatingRowData<CalendarContract.Events>
{
    /**
     * The access level is computed only when the operation builder is filled. It therefore
     * reflects classificationData at that moment, not at construction.
     */
    public ClassificationRowData(ClassificationData classificationData)
    {
        super(new IntegerRowData<>(CalendarContract.Events.ACCESS_LEVEL,
                new OnboardingViewModel$$ExternalSyntheticLambda7(classificationData)));
    }
}
