/*
 * Turns a phone entity into a VCard procedure: value casts the entity to Phone and wraps it in an
 * AddPhone procedure, which the caller later applies to a VCard.
 */
package com.meltarix.davsync.syncframework.carddav.contacts;

import com.meltarix.davsync.syncframework.carddav.contacts.procedures.AddPhone;
import com.meltarix.davsync.syncframework.contracts.contacts.Phone;
import com.meltarix.davsync.syncframework.model.Entity;

import ezvcard.VCard;

import io.reactivex.functions.Action;

import org.dmfs.jems.function.Function;
import org.dmfs.jems.procedure.Procedure;

import timber.log.Timber;

/**
 * This function provides a {@link Procedure} to add the {@link Phone} to a {@link VCard}
 */
public final class AddPhoneFunction implements Function<Entity<?>, Procedure<VCard>>, Action {

    @Override
    public Procedure<VCard> value(Entity<?> phoneEntity) {
        // The cast throws ClassCastException for any entity that is not a Phone, so callers must
        // only pass phone entities, for example by choosing this function by entity type.
        return new AddPhone((Phone) phoneEntity);
    }

    @Override
    public void run() {
        Timber.Forest.i("Unregistering FCM Token successful!");
    }
}
