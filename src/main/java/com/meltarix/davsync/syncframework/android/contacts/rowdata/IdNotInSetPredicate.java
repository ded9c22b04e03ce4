package com.meltarix.davsync.syncframework.android.contacts.rowdata;

import com.meltarix.davsync.syncframework.model.Id;

import java.util.HashSet;

import org.dmfs.jems.predicate.Predicate;

/**
 * A Predicate used to check if an ID is not part of a set of IDs.
 */
public final class IdNotInSetPredicate implements Predicate<Id<?>> {

    /**
     * The caller's set is kept by reference, not copied, so later changes to it alter the results.
     */
    private final HashSet<? extends Id<?>> ids;


    /**
     * IdNotInSetPredicate constructor.
     * @param ids The HashSet of IDs which will be checked against.
     */
    public IdNotInSetPredicate(HashSet<? extends Id<?>> ids) {
        this.ids = ids;
    }

    /**
     * Evaluates the predicate on {@code entity}.
     *
     * @param entity The evaluation argument.
     *
     * @return {@code true} if {@code entity} is not found in the set of IDs, otherwise {@code false}.
     */
    @Override
    public boolean satisfiedBy(Id<?> entity) {
        // The lookup uses the equals and hashCode of Id, so an equal id counts as found even when
        // it is a different instance.
        return !this.ids.contains(entity);
    }

}
