package com.meltarix.davsync.syncframework.model;

/**
 * A type of an {@link Entity}.
 *
 */
public interface Type<T>
{

    /**
     * Returns whether the entity of a certain type have the same data.
     *
     * @param left
     *          The left {@link Entity} to compare.
     * @param right
     *          The right {@link Entity} to compare.
     *
     * @return whether data of both {@link Entity} match.
     */
    boolean valuesEqual(Entity left, Entity right);


    /**
     * The id of the given entity, for types whose entities are identified by their values.
     */
    default Id<T> idOf(T entity)
    {
        throw new UnsupportedOperationException(String.format("%s entities have no value based ids", this));
    }

}
