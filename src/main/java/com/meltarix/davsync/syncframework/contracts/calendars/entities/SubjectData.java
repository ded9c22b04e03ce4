package com.meltarix.davsync.syncframework.contracts.calendars.entities;

import android.text.TextUtils;

import com.meltarix.davsync.syncframework.defaults.TypeId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

/**
 * An Entity that contains the description of a subject element.
 */
public interface SubjectData extends Entity<SubjectData>
{
    /**
     * The type of an {@code SubjectData}.
     */
    Type<SubjectData> TYPE = new Type<SubjectData>()
    {
        @Override
        public boolean valuesEqual(final Entity left, final Entity right)
        {
            final SubjectData subjectData = (SubjectData) left;
            final SubjectData other = (SubjectData) right;
            // Both title and description must match. TextUtils.equals treats two nulls as equal
            // and null against a non-null value as unequal.
            return TextUtils.equals(subjectData.title(), other.title())
                    && TextUtils.equals(subjectData.description(), other.description());
        }
    };

    /**
     * The id of the {@code SubjectData}.
     */
    TypeId<SubjectData> ID = new TypeId<>(TYPE);


    /**
     * Name of the subject of an element.
     *
     * @return The title.
     */
    String title();


    /**
     * Description of the subject
     *
     * @return The description.
     */
    String description();
}
