package com.meltarix.davsync.syncframework.carddav.contacts;

import com.meltarix.davsync.syncframework.defaults.Switch;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

import ezvcard.VCard;

import org.dmfs.jems.function.Function;
import org.dmfs.jems.procedure.Procedure;

/**
 * A switch on the type of entities that provides a function for the {@link Procedure} to update child entities.
 */
public final class EntityUpdateProcedureFunction implements Function<Entity<?>, Procedure<VCard>> {

    public final Switch<Entity<?>, Procedure<VCard>> delegate;

    /**
     * Matches an entity when the type of its id equals the given type, and supplies the procedure
     * that writes that entity into the VCard.
     */
    public static final class CaseType implements Switch.Case {

        public final Type<?> type;
        public final Function<? super Entity<?>, Procedure<VCard>> updateProcedure;

        public CaseType(Type<?> type, Function<? super Entity<?>, Procedure<VCard>> updateProcedure)
        {
            this.type = type;
            this.updateProcedure = updateProcedure;
        }

        @Override
        public boolean satisfiedBy(Object entity) {
            // The switch value must be an Entity; anything else fails with a ClassCastException.
            return this.type.equals(((Entity<?>) entity).id().type());
        }

        @Override
        public Object value(Object entity) {
            return updateProcedure.value((Entity<?>) entity);
        }
    }

    /**
     * The switch picks the procedure for the type of the entity.
     */
    public EntityUpdateProcedureFunction(Switch<Entity<?>, Procedure<VCard>> aSwitch) {
        this.delegate = aSwitch;
    }

    @Override
    public Procedure<VCard> value(Entity<?> entity) {
        return delegate.value(entity);
    }
}
